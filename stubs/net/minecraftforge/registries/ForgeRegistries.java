// Stands in for Forge's registries, here the item registry that the game fills.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * An unknown key gives null here, unlike Forge's item registry, which gives air.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
        private final Map<ResourceLocation, Item> items = new HashMap<>();

        public void register(ResourceLocation key, Item value) {
            items.put(key, value);
        }

        public boolean containsKey(ResourceLocation key) {
            return items.containsKey(key);
        }

        public Item getValue(ResourceLocation key) {
            return items.get(key);
        }
    };
}
