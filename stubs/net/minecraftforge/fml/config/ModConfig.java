// Stands in for Forge's mod config, here only its types.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only COMMON, unlike Forge, which also has CLIENT and SERVER.
     */
    public enum Type { COMMON }
}
