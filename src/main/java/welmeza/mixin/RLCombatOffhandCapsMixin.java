/*
 * Stores the damage amount of an offhand hit on the attacking player as attackEntityFromOffhand
 * begins, filling the same slot the attackEntityFrom redirects in RLCombatMixin write.
 */
package welmeza.mixin;

import bettercombat.mod.capability.CapabilityOffhandHurtResistance;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import welmeza.EntityPlayerInterface;

//runs when offhand deals damage
@Mixin(CapabilityOffhandHurtResistance.class)
public abstract class RLCombatOffhandCapsMixin {
    /**
     * Injected at HEAD, so amount is the value passed in before the method body runs; the return
     * value is not touched.
     */
    @Inject(
            method = "attackEntityFromOffhand",
            at = @At("HEAD"),
            remap = false
    )
    void getFullDmgOffhand(Entity target, DamageSource dmgSrc, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The player is taken from the entity the damage source returns.
        EntityPlayer player = (EntityPlayer) dmgSrc.func_76346_g();
        // Damage sources with no entity leave the stored amount unchanged.
        if(player != null) {
            ((EntityPlayerInterface) player).setAttackEntityFromValue(amount);
        }
    }
}
