// Stand-in for Minecraft's ITextComponent: a chat line.
package net.minecraft.util.text;

public interface ITextComponent {
    /** getFormattedText: the text with its formatting codes. */
    String func_150254_d();
}
