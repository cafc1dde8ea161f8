// Stands in for Minecraft's item.
package net.minecraft.world.item;

public class Item {
    private final String descriptionId;

    public Item(String id) {
        descriptionId = "item." + id.replace(':', '.');
    }

    public String m_5524_() {
        return descriptionId;
    }
}
