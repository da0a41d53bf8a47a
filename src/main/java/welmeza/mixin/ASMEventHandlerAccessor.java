/*
 * Reads ASMEventHandler's handler field, letting EventBusMixin name the wrapped listener's class
 * in its per-handler damage log lines.
 */
package welmeza.mixin;

import net.minecraftforge.fml.common.eventhandler.ASMEventHandler;
import net.minecraftforge.fml.common.eventhandler.IEventListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ASMEventHandler.class)
public interface ASMEventHandlerAccessor {
    @Accessor(value="handler", remap = false)
    IEventListener getHandler();
}
