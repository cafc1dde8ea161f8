// Stands in for Electroblob's Wizardry's spell cast events.
package com.binaris.wizardry.api.content.event;

import com.binaris.wizardry.api.content.spell.Spell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SpellCastEvent {
    public enum Source { WAND, SCROLL }

    public static class Pre {
        private final Source source;
        private final LivingEntity caster;
        private final Spell spell;
        private final Level level;
        private boolean canceled;

        public Pre(Source source, LivingEntity caster, Spell spell, Level level) {
            this.source = source;
            this.caster = caster;
            this.spell = spell;
            this.level = level;
        }

        public Source getSource() {
            return source;
        }

        public LivingEntity getCaster() {
            return caster;
        }

        public Spell getSpell() {
            return spell;
        }

        public Level getLevel() {
            return level;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
    }
}
