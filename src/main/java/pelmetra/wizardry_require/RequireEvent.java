/*
 * Decides whether a wand spell may be cast, based on the caster's armor. registerWiz hooks preCast
 * to wizardry's pre-cast event. preCast walks the caster's m_6168_ stacks and counts armor pieces
 * that are wizard armor or appear in one of Config's element sets. It then cancels the cast for an
 * element mismatch or a short count, and sends the caster a gold message. All decisions read
 * Config's static fields, so Config.onLoad must have run before any cast.
 */
package pelmetra.wizardry_require;

import com.binaris.wizardry.api.content.event.SpellCastEvent;
import com.binaris.wizardry.api.content.spell.Element;
import com.binaris.wizardry.content.item.armor.WizardArmorItem;
import com.binaris.wizardry.core.event.WizardryEventBus;
import com.binaris.wizardry.setup.registries.Elements;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "wizardry_require")
public class RequireEvent {
    public static void registerWiz() {
        WizardryEventBus.getInstance().register(SpellCastEvent.Pre.class, RequireEvent::preCast);
    }

    public static void preCast(SpellCastEvent.Pre event) {
        // Casts from any source other than a wand pass through unchecked.
        if (event.getSource() != SpellCastEvent.Source.WAND) return;
        // Returning here also guards the later getCaster() calls against a null caster.
        if (event.isCanceled() || event.getCaster() == null) return;

        Element element = event.getSpell().getElement();
        int count = 0;
        // The value of cause chooses which message is sent after the loop.
        int cause = 0; // 1 - элемент
        for (ItemStack stack : event.getCaster().m_6168_()) {
            String translation = stack.m_41720_().m_5524_();

            // Non-armor stacks are skipped entirely; they neither count nor face the element
            // check.
            if (!(stack.m_41720_() instanceof ArmorItem item)) continue;
            Element item_element = null;
            boolean counted = false;

            if (Config.logArmor) {
                WizardryRequire.LOGGER.warn("ARMOR PIECE IS....");
                WizardryRequire.LOGGER.warn(translation);
            }


            if (stack.m_41720_() instanceof WizardArmorItem wizardArmorItem) {
                item_element = wizardArmorItem.getElement();
                if (Config.logArmor) WizardryRequire.LOGGER.warn(wizardArmorItem.getElement().getName());
                counted = true;
            }

            // The magic list counts a piece without setting item_element, so with matching on,
            // such a piece passes only for MAGIC spells unless it is also wizard armor.
            if (Config.considerElementMagic.contains(item)) {
                if (Config.logArmor) WizardryRequire.LOGGER.warn("MAGIC");
                counted = true;
            }
            // Each later list overwrites item_element. An item in several lists takes the element
            // of the last match, with necromancy checked last, and a list entry overrides a wizard
            // armor's own element.
            if (Config.considerElementSorcery.contains(item)) {
                item_element = Elements.SORCERY;
                if (Config.logArmor) WizardryRequire.LOGGER.warn("SORCERY");
                counted = true;
            }
            if (Config.considerElementFire.contains(item)) {
                item_element = Elements.FIRE;
                if (Config.logArmor) WizardryRequire.LOGGER.warn("FIRE");
                counted = true;
            }
            if (Config.considerElementIce.contains(item)) {
                item_element = Elements.ICE;
                if (Config.logArmor) WizardryRequire.LOGGER.warn("ICE");
                counted = true;
            }
            if (Config.considerElementEarth.contains(item)) {
                item_element = Elements.EARTH;
                if (Config.logArmor) WizardryRequire.LOGGER.warn("EARTH");
                counted = true;
            }
            if (Config.considerElementLightning.contains(item)) {
                item_element = Elements.LIGHTNING;
                if (Config.logArmor) WizardryRequire.LOGGER.warn("LIGHTNING");
                counted = true;
            }
            if (Config.considerElementHealing.contains(item)) {
                item_element = Elements.HEALING;
                if (Config.logArmor) WizardryRequire.LOGGER.warn("HEALING");
                counted = true;
            }
            if (Config.considerElementNecromancy.contains(item)) {
                item_element = Elements.NECROMANCY;
                if (Config.logArmor) WizardryRequire.LOGGER.warn("NECROMANCY");
                counted = true;
            }

            if (!counted) {
                if (Config.logArmor) WizardryRequire.LOGGER.warn("NOT COUNTED!");
                continue;
            } else {
                if (Config.logArmor) WizardryRequire.LOGGER.warn("COUNTED!");
            }

            // With matching on, a Fire spell meeting an ICE piece cancels at once with cause 1. A
            // piece with no element cancels unless the spell is MAGIC, and the remaining pieces
            // are not checked.
            if (Config.requireMatchingElementArmor && (item_element == null && element != Elements.MAGIC || item_element != element && item_element != null)) {
                event.setCanceled(true);
                cause = 1;
                break;
            }

            // In hat-only mode, a counted head piece sets count to the threshold and ends the
            // loop. Pieces after it are never checked for element.
            if (Config.requireOnlyHat && item.m_40402_() == EquipmentSlot.HEAD) {
                count = Config.requireAtLeast;
                break;
            } else {
                count++;
            }
        }

        // With requireAtLeast 4, three counted pieces cancel the cast. After a cause-1 break the
        // event is already canceled, so this line changes nothing.
        if (count < Config.requireAtLeast) event.setCanceled(true);

        if (event.isCanceled() && !event.getLevel().f_46443_) {
            MutableComponent component = Component.m_237115_("wizardry_require.cant_cast").m_130940_(ChatFormatting.GOLD);
            // The element-specific message replaces the generic one only when the cancel came from
            // the element check.
            if (cause == 1) component = Component.m_237115_("wizardry_require.cant_cast_must_element").m_130940_(ChatFormatting.GOLD);
            event.getCaster().m_213846_(component);
        }
    }

}
