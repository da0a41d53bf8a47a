/*
 * Wraps every listener call made by EventBus.post. For LivingHurtEvent and LivingDamageEvent with
 * a player as attacker, and with that player's field_70170_p.field_72995_K false, it reads the
 * victim's health and the event amount around the single call. If either value moved, it appends a
 * line to the LogBuffer queue, which EntityLivingBaseMixin later sends or clears. Any other event
 * goes straight to the listener.
 */
package welmeza.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.ASMEventHandler;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.eventhandler.IEventListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import welmeza.LogBuffer;

@Mixin(value = EventBus.class)
public abstract class EventBusMixin {

    // Logs the damage and health change caused by each individual hurt/damage handler
    @Redirect(method = "post", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fml/common/eventhandler/IEventListener;invoke(Lnet/minecraftforge/fml/common/eventhandler/Event;)V"), remap = false)
    private void perHandlerMessage(IEventListener listener, Event event) {
        if (!eventCorrectType(event)) {
            // Every path must still invoke the listener exactly once, or the event would skip that
            // handler.
            listener.invoke(event);
            return ;
        }
        EntityPlayer player = getPlayer(event);
        if (player == null || player.field_70170_p.field_72995_K) {
            listener.invoke(event);
            return ;
        }

        EntityLivingBase victim = ((LivingEvent) event).getEntityLiving();
        double healthBefore = victim.func_110143_aJ();
        double damageBefore = getAmount(event);
        listener.invoke(event);
        double healthAfter = victim.func_110143_aJ();
        double damageAfter = getAmount(event);


        // A listener that changes neither value adds no line.
        if (doubleValuesSimilar( damageAfter, damageBefore) && doubleValuesSimilar(healthAfter, healthBefore)) {
            return ;
        }

        double addChangeDmg = round(damageAfter - damageBefore);
        double addChangeHealth = round(healthAfter - healthBefore);

        // Ratios divide by the before values; for example, an amount going from 10 to 15 gives
        // +5.0 or x1.5. A before value of 0 yields an infinite or NaN ratio.
        double multChangeDmg = round(damageAfter / damageBefore);
        double multChangeHealth = round(healthAfter / healthBefore);
        String dmgSign = (addChangeDmg >= 0 )?  "+" : "";
        String hpSign = (addChangeHealth >= 0 )?  "+" : "";
        // ASMEventHandler wraps the real listener, so its handler field is read and the third
        // underscore-separated part of that class's simple name is used; for example, a_b_c_d
        // gives c. A name with fewer than two underscores throws.
        String msg = TextFormatting.DARK_GRAY + ((listener instanceof ASMEventHandler)?((ASMEventHandlerAccessor)listener).getHandler().getClass().getSimpleName().split("_")[2] : listener.getClass().getSimpleName())
                + TextFormatting.RESET;

        msg += " " + dmgSign + TextFormatting.GRAY + addChangeDmg + TextFormatting.RESET + " or x" + TextFormatting.GRAY + multChangeDmg + TextFormatting.RESET;
        // Health is added in parentheses only when it actually changed.
        if (!doubleValuesSimilar(healthAfter, healthBefore)) {
            msg += " ( "+ hpSign  + TextFormatting.GRAY + addChangeHealth + TextFormatting.RESET + " or x" + TextFormatting.GRAY + multChangeHealth + TextFormatting.RESET + "on side)";
        }

        LogBuffer.QUEUE.get().add(new TextComponentString(msg));
    }

    @Unique
    private boolean doubleValuesSimilar(double a, double b) {
        return Math.abs(a -b) < 0.0001;
    }

    @Unique
    private double round(double a) {
        return Math.round(a * 100.0) / 100.0;

    }

    @Unique
    private EntityPlayer getPlayer(Event event) {
    	Entity attacker = null;
        // Both event types are checked separately; any other event leaves attacker null and
        // returns null.
        if (event instanceof LivingHurtEvent) {
        	attacker = ((LivingHurtEvent)event).getSource().func_76346_g();
        }
        if (event instanceof LivingDamageEvent) {
        	attacker = ((LivingDamageEvent)event).getSource().func_76346_g();
        }
        if (attacker instanceof EntityPlayer) {
        	return (EntityPlayer) attacker;
        }
        return null;
    }

    @Unique
    private boolean eventCorrectType(Event event) {
        return event instanceof LivingHurtEvent || event instanceof LivingDamageEvent;
    }

    @Unique
    private double getAmount(Event event) {
        // Returns 0 for other event types, a case perHandlerMessage already filters out.
        if (event instanceof LivingHurtEvent) {
            return ((LivingHurtEvent) event).getAmount();
        }
        if (event instanceof LivingDamageEvent) {
            return ((LivingDamageEvent) event).getAmount();
        }
        return 0;
    }



}
