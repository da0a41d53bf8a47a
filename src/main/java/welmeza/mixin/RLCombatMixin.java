/*
 * Records each intermediate number of a melee attack on the attacking player as
 * Helpers.attackTargetEntityItem and getOffhandDamage compute it, storing the numbers through the
 * EntityPlayerInterface cast. A HEAD injection seeds the offhand flag and the sweep defaults. Each
 * redirect replaces one call inside the attack with the same call plus a setter, and returns
 * exactly what the replaced call returned, so the attack's damage math is unchanged. A RETURN
 * injection nulls most tracked values, though not the attackEntityFrom amount.
 */
package welmeza.mixin;

import bettercombat.mod.event.RLCombatCriticalHitEvent;
import bettercombat.mod.event.RLCombatModifyDamageEvent;
import bettercombat.mod.event.RLCombatSweepEvent;
import bettercombat.mod.util.ConfigurationHandler;
import bettercombat.mod.util.Helpers;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welmeza.EntityPlayerInterface;

@Mixin(Helpers.class)
public abstract class RLCombatMixin {

//    Defaults
    @Inject(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "HEAD"
            ),
            remap = false
    )
    private static void getOffhand_setDefaults(EntityPlayer player, Entity targetEntity, boolean offhand, double motionX, double motionY, double motionZ, CallbackInfo ci) {
        ((EntityPlayerInterface) player).setIsOffhand(offhand);

        ((EntityPlayerInterface) player).setIsSweep(false);
        ((EntityPlayerInterface) player).setSweepMulti(1f);
    }

    /**
     * Runs where attackTargetEntityItem reads the attack damage attribute. It saves the
     * attribute's base, the func_111130_a results for 0, 1 and 2, and the final value. It also
     * marks the hit as mainhand with an offhand multiplier of 1, overwriting the flag the head
     * hook took from the offhand argument.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/ai/attributes/IAttributeInstance;getAttributeValue()D"
            ),
            remap = false
    )
    private static double getAtkDmg(IAttributeInstance dmgAttr, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setAtkDmgBase((float) dmgAttr.func_111125_b());
        ((EntityPlayerInterface) player).setAtkDmgOp0(dmgAttr.func_111130_a(0));
        ((EntityPlayerInterface) player).setAtkDmgOp1(dmgAttr.func_111130_a(1));
        ((EntityPlayerInterface) player).setAtkDmgOp2(dmgAttr.func_111130_a(2));
        ((EntityPlayerInterface) player).setIsOffhand(false);
        ((EntityPlayerInterface) player).setOffhandMulti(1.0f);
        // The value is read once, then both stored and returned, so the tracked damage matches
        // what the attack uses; the float cast narrows only the stored copy.
        double atkDmg = dmgAttr.func_111126_e();
        ((EntityPlayerInterface) player).setAtkDmg((float) atkDmg);
        return atkDmg;
    }

    /**
     * Same capture for getOffhandDamage, but it flags the hit as offhand. It has no remap = false,
     * so its target name is remapped. For example, with weakerOffhand false the multiplier stored
     * is 1.0, and with it true it is whatever offhandEfficiency holds.
     */
    @Redirect(
            method = "getOffhandDamage",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/ai/attributes/IAttributeInstance;getAttributeValue()D"
            )
    )
    private static double getAtkDmgOffhand(IAttributeInstance dmgAttr, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setAtkDmgBase((float) dmgAttr.func_111125_b());
        ((EntityPlayerInterface) player).setAtkDmgOp0(dmgAttr.func_111130_a(0));
        ((EntityPlayerInterface) player).setAtkDmgOp1(dmgAttr.func_111130_a(1));
        ((EntityPlayerInterface) player).setAtkDmgOp2(dmgAttr.func_111130_a(2));
        ((EntityPlayerInterface) player).setIsOffhand(true);
        ((EntityPlayerInterface) player).setOffhandMulti(ConfigurationHandler.server.weakerOffhand ? ConfigurationHandler.server.offhandEfficiency : 1.0f);
        // As on the mainhand path, one read feeds both the stored copy and the returned value.
        double atkDmg = dmgAttr.func_111126_e();
        ((EntityPlayerInterface) player).setAtkDmg((float) atkDmg);
        return atkDmg;
    }


    /**
     * Wraps the enchantment bonus against the target's creature attribute. The stack and attribute
     * pass straight through, so the attack receives the original result.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/enchantment/EnchantmentHelper;getModifierForCreature(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/EnumCreatureAttribute;)F"
            )
    )
    private static float getCreatMod(ItemStack stack, EnumCreatureAttribute creatureAttribute, @Local(argsOnly = true) EntityPlayer player) {
        // This calls the same helper the redirect replaced, so only the side effect of storing
        // creatMod is added.
        float creatMod = EnchantmentHelper.func_152377_a(stack, creatureAttribute);
        ((EntityPlayerInterface) player).setCreatMod(creatMod);
        return creatMod;
    }

    /**
     * Hooks the pre-damage modify event where its modifier is read, and takes the cooled strength
     * from the same event object.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lbettercombat/mod/event/RLCombatModifyDamageEvent;getDamageModifier()F"
            ),
            remap = false
    )
    private static float getCooledStr_preAdd(RLCombatModifyDamageEvent dmgModPreEvent, @Local(argsOnly = true) EntityPlayer player) {
        // Cooled strength c becomes 0.2 + 0.8·c². With c = 1 this gives 1.0, with c = 0.5 it gives
        // 0.2 + 0.25·0.8 = 0.4, and with c = 0 it gives a floor of 0.2.
        float cooledStr = dmgModPreEvent.getCooledStrength();
        ((EntityPlayerInterface) player).setCooledStr(cooledStr);
        ((EntityPlayerInterface) player).setCooledStrModified(0.2f + cooledStr * cooledStr * 0.8f);
        ((EntityPlayerInterface) player).setPreAdd(dmgModPreEvent.getDamageModifier());
        // The getter runs a second time for the return; it yields the same number stored as
        // preAdd.
        return dmgModPreEvent.getDamageModifier();
    }

    /**
     * critMulti is set only when the attack reads this event's modifier. The head hook gives it no
     * default, so on attacks without that read this class leaves it unset until the return hook
     * nulls it.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lbettercombat/mod/event/RLCombatCriticalHitEvent;getDamageModifier()F"
            ),
            remap = false
    )
    private static float getCritMulti(RLCombatCriticalHitEvent critEvent, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setCritMulti(critEvent.getDamageModifier());

        return critEvent.getDamageModifier();
    }

    /**
     * Captures the post-modify event's additive modifier the same way, just before the attack uses
     * it.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lbettercombat/mod/event/RLCombatModifyDamageEvent$Post;getDamageModifier()F"
            ),
            remap = false
    )
    private static float getPostAdd(RLCombatModifyDamageEvent.Post dmgModPostEvent, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setPostAdd(dmgModPostEvent.getDamageModifier());
        return dmgModPostEvent.getDamageModifier();
    }

    /**
     * The head hook already set isSweep to false, so it stays false unless this read happens and
     * the event says to sweep.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lbettercombat/mod/event/RLCombatSweepEvent;getDoSweep()Z"
            ),
            remap = false
    )
    private static boolean getIsSweep(RLCombatSweepEvent sweepEvent, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setIsSweep(sweepEvent.getDoSweep());
        return sweepEvent.getDoSweep();
    }

    /**
     * Overwrites the default sweep multiplier of 1 set at the head, only when the attack reads the
     * sweep modifier.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lbettercombat/mod/event/RLCombatSweepEvent;getSweepModifier()F"
            ),
            remap = false
    )
    private static float getSweepMulti(RLCombatSweepEvent sweepEvent, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setSweepMulti(sweepEvent.getSweepModifier());
        return sweepEvent.getSweepModifier();
    }

    /**
     * Stores the final damage amount passed to attackEntityFrom. This redirect and the
     * EntityLivingBase one write the same slot, so when an attack makes several such calls, the
     * value left is the last call's.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/Entity;attackEntityFrom(Lnet/minecraft/util/DamageSource;F)Z"
            )
    )
    private static boolean getFullDmgMain(Entity instance, DamageSource src, float amount, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setAttackEntityFromValue(amount);
        return instance.func_70097_a(src, amount);
    }

    /**
     * A separate redirect is needed because this call is declared on EntityLivingBase, a different
     * method descriptor that the Entity target would not match.
     */
    @Redirect(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/EntityLivingBase;attackEntityFrom(Lnet/minecraft/util/DamageSource;F)Z"
            )
    )
    private static boolean getFullDmgSweep(EntityLivingBase instance, DamageSource src, float amount, @Local(argsOnly = true) EntityPlayer player) {
        ((EntityPlayerInterface) player).setAttackEntityFromValue(amount);
        return instance.func_70097_a(src, amount);
    }

//    Reset after
    @Inject(
            method = "attackTargetEntityItem",
            at = @At(
                    value = "RETURN"
            ),
            remap = false
    )
    private static void resetTrackedValues(EntityPlayer player, Entity targetEntity, boolean offhand, double motionX, double motionY, double motionZ, CallbackInfo ci) {
        ((EntityPlayerInterface) player).setAtkDmgBase(null);
        ((EntityPlayerInterface) player).setAtkDmgOp0(null);
        ((EntityPlayerInterface) player).setAtkDmgOp1(null);
        ((EntityPlayerInterface) player).setAtkDmgOp2(null);
        ((EntityPlayerInterface) player).setAtkDmg(null);
        ((EntityPlayerInterface) player).setCreatMod(null);
        ((EntityPlayerInterface) player).setPreAdd(null);
        ((EntityPlayerInterface) player).setPostAdd(null);

        ((EntityPlayerInterface) player).setCritMulti(null);
        ((EntityPlayerInterface) player).setCooledStr(null);
        ((EntityPlayerInterface) player).setCooledStrModified(null);

        ((EntityPlayerInterface) player).setIsSweep(null);
        ((EntityPlayerInterface) player).setSweepMulti(null);

        ((EntityPlayerInterface) player).setIsOffhand(null);
        ((EntityPlayerInterface) player).setOffhandMulti(null);
    }
}
