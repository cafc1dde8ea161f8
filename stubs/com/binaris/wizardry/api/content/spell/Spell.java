// Stands in for Electroblob's Wizardry's spell.
package com.binaris.wizardry.api.content.spell;

public record Spell(Element getElement) {}
