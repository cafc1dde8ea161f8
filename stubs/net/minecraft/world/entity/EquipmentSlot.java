// Stands in for Minecraft's armor slots, in the game's order.
package net.minecraft.world.entity;

/**
 * Only the four armor slots, unlike Minecraft, which also has MAINHAND and OFFHAND.
 */
public enum EquipmentSlot { FEET, LEGS, CHEST, HEAD }
