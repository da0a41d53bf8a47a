/*
 * Gives each thread its own list of chat text components, created empty on that thread's first
 * access.
 */
package welmeza;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class LogBuffer
{
    public static final ThreadLocal<List<ITextComponent>> QUEUE =
            ThreadLocal.withInitial(ArrayList::new);
}
