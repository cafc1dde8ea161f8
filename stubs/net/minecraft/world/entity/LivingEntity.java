// Stands in for Minecraft's living entity, here a player; its armor is listed feet first.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record LivingEntity(Iterable<ItemStack> m_6168_) {
    public void m_213846_(Component message) {
        System.out.println("[chat] " + message);
    }
}
