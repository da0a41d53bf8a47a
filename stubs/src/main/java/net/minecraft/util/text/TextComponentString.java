// Stand-in for Minecraft's TextComponentString: a plain text with a style.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final Style style = new Style();

    public TextComponentString(String text) {
        this.text = text;
    }

    public Style func_150256_b() {
        return style;
    }

    @Override
    public String func_150254_d() {
        // Minecraft ends every non-empty text with RESET; here an unstyled text gets no codes at
        // all.
        return style.color == null ? text : style.color + text + TextFormatting.RESET;
    }
}
