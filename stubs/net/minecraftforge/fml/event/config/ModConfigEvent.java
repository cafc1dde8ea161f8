// Stands in for Forge's event sent when a mod's config is loaded.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {}
