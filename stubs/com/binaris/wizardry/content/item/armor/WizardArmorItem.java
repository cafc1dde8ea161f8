// Stands in for Electroblob's Wizardry's wizard armor.
package com.binaris.wizardry.content.item.armor;

import com.binaris.wizardry.api.content.spell.Element;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;

public class WizardArmorItem extends ArmorItem {
    private final Element element;

    public WizardArmorItem(String id, EquipmentSlot slot, Element element) {
        super(id, slot);
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
