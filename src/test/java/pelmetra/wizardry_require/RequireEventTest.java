/*
 * Checks the mod's cast rules end to end: each case writes a TOML config to a temp file, loads it
 * through Game, fires one spell cast with the given armor ids and compares everything printed.
 * Game.start runs once first, registering the armor items and building the mod, and SHOWN captures
 * the output, cleared after each load.
 */
package pelmetra.wizardry_require;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Game;

class RequireEventTest {
    static final String REFUSED = "[chat] GOLD wizardry_require.cant_cast\ncast cancelled\n";
    /**
     * Only the key's trailing "cast\n" matches, which gives cant_cast_must_element with the same
     * verdict line.
     */
    static final String WRONG_ELEMENT = REFUSED.replace("cast\n", "cast_must_element\n");
    static final String AHEAD = "cast goes ahead\n";
    static final String WIZARD = "ebwizardry:wizard_";

    static final ByteArrayOutputStream SHOWN = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        System.setOut(new PrintStream(SHOWN));
        System.setErr(System.out);
    }

    /**
     * Every call loads a fresh config, so no setting carries over between cases, and an empty
     * string leaves every value at its default.
     */
    static String cast(String config, String source, String element, String... armor) throws Exception {
        Game.load(Files.writeString(Files.createTempFile("wizardry_require", ".toml"), config));
        SHOWN.reset();
        Game.cast(source, element, armor);
        return SHOWN.toString();
    }

    @Test
    void defaultNeedsFourPiecesForWandCasts() throws Exception {
        // With defaults a wand cast needs four wizard pieces of any elements, so three are
        // refused, while a scroll cast with no armor goes ahead.
        assertEquals(REFUSED, cast("", "wand", "fire", WIZARD + "boots_fire", WIZARD + "robe_ice", WIZARD + "hat_fire"));
        assertEquals(AHEAD, cast("", "wand", "fire", WIZARD + "boots_fire", WIZARD + "leggings_magic", WIZARD + "robe_ice", WIZARD + "hat_fire"));
        assertEquals(AHEAD, cast("", "scroll", "fire"));
    }

    @Test
    void listedItemsCountTowardsRequireAtLeast() throws Exception {
        // The unregistered id does no harm. Listed iron pieces count even for an ice spell, so
        // boots plus helmet reach two, but chestplate plus helmet reach only one.
        String config = "requireAtLeast = 2\nconsiderElementFire = ['no_such_item', 'iron_helmet', 'iron_boots']";
        assertEquals(AHEAD, cast(config, "wand", "ice", "iron_boots", "iron_helmet"));
        assertEquals(REFUSED, cast(config, "wand", "ice", "iron_chestplate", "iron_helmet"));
    }

    @Test
    void matchingElementRefusesOtherElements() throws Exception {
        String config = "requireMatchingElementArmor = true\nrequireAtLeast = 1\nconsiderElementMagic = ['iron_helmet']";
        // One piece of another element refuses the cast even beside a matching piece, and a listed
        // item counts under its listed element.
        assertEquals(WRONG_ELEMENT, cast(config, "wand", "fire", WIZARD + "boots_fire", WIZARD + "hat_ice"));
        assertEquals(WRONG_ELEMENT, cast(config, "wand", "fire", "iron_helmet"));
        assertEquals(AHEAD, cast(config, "wand", "fire", WIZARD + "hat_fire"));
        assertEquals(AHEAD, cast(config, "wand", "magic", "iron_helmet"));
    }

    @Test
    void onlyHatLetsTheHatAloneCast() throws Exception {
        assertEquals(AHEAD, cast("requireOnlyHat = true", "wand", "fire", WIZARD + "hat_fire"));
        assertEquals(REFUSED, cast("requireOnlyHat = true", "wand", "fire", WIZARD + "boots_fire", WIZARD + "leggings_fire", WIZARD + "robe_fire"));
    }

    @Test
    void logArmorLogsEachPiece() throws Exception {
        // replaceAll strips everything up to the logger's " - ", so only the logged text and the
        // verdict line remain.
        String log = cast("logArmor = true\nrequireAtLeast = 1", "wand", "fire", "iron_boots", WIZARD + "hat_fire");
        assertEquals("ARMOR PIECE IS....\nitem.minecraft.iron_boots\nNOT COUNTED!\nARMOR PIECE IS....\n"
                + "item.ebwizardry.wizard_hat_fire\nfire\nCOUNTED!\n" + AHEAD, log.replaceAll(".* - ", ""));
    }

    @Test
    void langFileHoldsBothMessages() throws Exception {
        String lang = new String(getClass().getResourceAsStream("/assets/wizardry_require/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains("\"wizardry_require.cant_cast\":") && lang.contains("\"wizardry_require.cant_cast_must_element\":"));
    }
}
