// Stands in for Electroblob's Wizardry's elements.
package com.binaris.wizardry.setup.registries;

import com.binaris.wizardry.api.content.spell.Element;

public class Elements {
    public static final Element MAGIC = new Element("magic"), SORCERY = new Element("sorcery"), FIRE = new Element("fire"),
            ICE = new Element("ice"), EARTH = new Element("earth"), LIGHTNING = new Element("lightning"),
            HEALING = new Element("healing"), NECROMANCY = new Element("necromancy");
}
