// Stands in for Electroblob's Wizardry's spell element.
package com.binaris.wizardry.api.content.spell;

public record Element(String getName) {}
