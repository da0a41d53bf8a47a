// Stand-in for Minecraft's TextComponentTranslation. With no language files loaded, a key translates to itself.
package net.minecraft.util.text;

public class TextComponentTranslation extends TextComponentString {
    public TextComponentTranslation(String key, Object... args) {
        // The args are dropped, unlike Minecraft, which fills them into the text's %s markers.
        super(key);
    }
}
