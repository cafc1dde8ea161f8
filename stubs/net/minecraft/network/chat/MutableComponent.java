// Stands in for Minecraft's styled chat component; it shows its colour and translation key.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private String shown;

    MutableComponent(String key) {
        shown = key;
    }

    public MutableComponent m_130940_(ChatFormatting colour) {
        shown = colour + " " + shown;
        return this;
    }

    @Override
    public String toString() {
        return shown;
    }
}
