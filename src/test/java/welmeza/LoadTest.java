/*
 * Checks that loading the mod applied exactly the expected mixins to their target classes. It
 * collects the mixin names recorded on merged methods, then checks that a mob hit gives a report.
 */
package welmeza;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import bettercombat.mod.capability.CapabilityOffhandHurtResistance;
import bettercombat.mod.util.Helpers;

import com.shultrea.rin.enchantments.weapon.EnchantmentPurgingBlade;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.ASMEventHandler;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class LoadTest extends WorldFixture {
    @Test
    public void loadingAppliesEveryMixinAndRegistersTracker() {
        Set<String> merged = new HashSet<>();
        for (Class<?> target : new Class<?>[] {ASMEventHandler.class, EntityLivingBase.class, EntityPlayer.class, EventBus.class,
                EnchantmentPurgingBlade.class, Helpers.class, CapabilityOffhandHurtResistance.class}) {
            for (Method method : target.getDeclaredMethods()) {
                // Mixin marks each method it merges into a target with MixinMerged, which names
                // the mixin the method came from.
                if (method.isAnnotationPresent(MixinMerged.class)) {
                    merged.add(method.getAnnotation(MixinMerged.class).mixin());
                }
            }
        }
        Set<String> mixins = new HashSet<>();
        for (String name : Arrays.asList("ASMEventHandlerAccessor", "EntityLivingBaseMixin", "EntityPlayerMixin", "EventBusMixin",
                "OPurgeBlade", "RLCombatMixin", "RLCombatOffhandCapsMixin")) {
            mixins.add("welmeza.mixin." + name);
        }
        // The sets are equal when every listed mixin merged a method into one of these classes and
        // no other mixin did.
        assertEquals(mixins, merged);

        // 10 on hard is 15, over the threshold of 5, so the report and its blank line make 2 chat
        // lines.
        player.func_70097_a(new DamageSource("mob", zombie, true), 10);
        assertEquals(2, takeChat().size());
    }
}
