// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Drops the style, which Minecraft's applies.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    @Override
    public String getString() { return String.format(Language.getInstance().getOrDefault(key), args); }
}
