/*
 * Gates spell casting on worn armor through a Forge configuration spec. Every option is defined on
 * one shared builder, then frozen into SPEC. On each config event, the spec's current values are
 * copied into public static fields that the spell-cast check reads. The boolean and integer
 * options are copied as they are. Each of the eight element lists holds item names: every entry is
 * checked by validateItemName, and on load each list is resolved into a set of registry items.
 * Until onLoad first runs, the fields hold Java defaults: false, 0 and null sets.
 */
package pelmetra.wizardry_require;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Listening on the MOD bus is what lets onLoad receive ModConfigEvent, which Forge posts on the
 * mod event bus rather than the general one.
 */
@Mod.EventBusSubscriber(modid = "wizardry_require", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * Options join the spec in the order their static initializers run, so every definition must
     * come before SPEC is built below.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue REQUIRE_MATCHING_ELEMENT_ARMOR = BUILDER.comment("Require matching elemental armor (spell element)")
            .define("requireMatchingElementArmor", false);

    private static final ForgeConfigSpec.BooleanValue REQUIRE_ONLY_HAT = BUILDER.comment("Require only wizardry hat to be present to cast spells")
            .define("requireOnlyHat", false);

    /**
     * Values outside 1 to 4 are rejected by the range. The default of 4 means all four armor slots
     * must hold counted pieces.
     */
    private static final ForgeConfigSpec.IntValue REQUIRE_AT_LEAST = BUILDER.comment("Require at least X armor pieces to be wizardry ones to cast spells.")
            .defineInRange("requireAtLeast", 4, 1, 4);

    private static final ForgeConfigSpec.BooleanValue LOG_ARMOR = BUILDER.comment("Enabled if we log casting spells with armor. Gives information about pieces you wear.")
            .define("logArmor", false);

    /**
     * Entries are strings of registry names. Each entry must pass validateItemName to be kept.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_MAGIC
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementMagic", List.of(""), Config::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_SORCERY
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementSorcery", List.of(""), Config::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_FIRE
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementFire", List.of(""), Config::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_ICE
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementIce", List.of(""), Config::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_EARTH
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementEarth", List.of(""), Config::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_LIGHTNING
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementLightning", List.of(""), Config::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_HEALING
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementHealing", List.of(""), Config::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONSIDER_ELEMENT_NECROMANCY
            = BUILDER.comment("A list of items to log on common setup.")
            .defineListAllowEmpty("considerElementNecromancy", List.of(""), Config::validateItemName);

    /**
     * build() captures only the options defined on BUILDER so far. An option declared after this
     * line would not be part of SPEC.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These public copies of the spec values are refreshed by onLoad, and the cast check reads
     * them directly instead of calling get().
     */
    public static boolean requireMatchingElementArmor;

    public static boolean requireOnlyHat;
    public static boolean logArmor;
    public static int requireAtLeast;
    /**
     * These sets are matched by Item instance in the cast check, so a piece counts only if its
     * exact registered item appears here.
     */
    public static Set<Item> considerElementMagic;
    public static Set<Item> considerElementSorcery;
    public static Set<Item> considerElementFire;
    public static Set<Item> considerElementIce;
    public static Set<Item> considerElementEarth;
    public static Set<Item> considerElementLightning;
    public static Set<Item> considerElementHealing;
    public static Set<Item> considerElementNecromancy;

    /**
     * A non-string entry fails the pattern match before any parsing. A string passes only if its
     * parsed name is a key in the item registry.
     */
    private static boolean validateItemName(final Object obj)
    {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(ResourceLocation.m_135820_(itemName));
    }

    /**
     * Runs on loading and reloading alike, and overwrites every field so the statics always mirror
     * the current file.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        requireMatchingElementArmor = REQUIRE_MATCHING_ELEMENT_ARMOR.get();
        requireOnlyHat = REQUIRE_ONLY_HAT.get();
        logArmor = LOG_ARMOR.get();
        requireAtLeast = REQUIRE_AT_LEAST.get();
        // Each name is looked up in the item registry and collected into a set, so duplicate names
        // collapse to a single Item.
        considerElementMagic = CONSIDER_ELEMENT_MAGIC.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
        considerElementSorcery = CONSIDER_ELEMENT_SORCERY.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
        considerElementFire = CONSIDER_ELEMENT_FIRE.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
        considerElementIce = CONSIDER_ELEMENT_ICE.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
        considerElementEarth = CONSIDER_ELEMENT_EARTH.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
        considerElementLightning = CONSIDER_ELEMENT_LIGHTNING.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
        considerElementHealing = CONSIDER_ELEMENT_HEALING.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
        considerElementNecromancy = CONSIDER_ELEMENT_NECROMANCY.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName)))
                .collect(Collectors.toSet());
    }
}
