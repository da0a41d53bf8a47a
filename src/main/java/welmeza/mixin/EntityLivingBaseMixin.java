/*
 * Records how damage dealt by a player to a living entity is built up and reduced, and sends that
 * breakdown to the player. At the head of damageEntity the LogBuffer queue is cleared. For
 * "player" sources, the attack terms that EntityPlayerMixin stores on the player are then written
 * out. Redirects around ForgeHooks.onLivingHurt, func_70672_c and ForgeHooks.onLivingDamage save
 * the amount after each stage and log the change from the stage before, so they depend on running
 * in that order. The queue is flushed to the player at the last stage.
 */
package welmeza.mixin;

import java.util.Objects;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welmeza.EntityPlayerInterface;
import welmeza.LogBuffer;
import welmeza.handlers.ViralConfig;

@Mixin(value = EntityLivingBase.class)
public abstract class EntityLivingBaseMixin {

    @Shadow
    protected float field_110153_bc;
    /**
     * Stage amounts are stored on the entity being hurt and are overwritten only by the next
     * player-caused hit.
     */
    @Unique
    private float afterIframeDmg;
    @Unique
    private float afterHurtDmg;
    @Unique
    private float afterArmorDmg;
    @Unique
    private float afterPotionDmg;

    @Unique
    private float afterAbsorptionDmg;

    @Shadow private boolean field_70752_e;

    @Shadow protected abstract float func_70672_c(DamageSource p_70672_1_, float p_70672_2_);

    @Shadow public abstract EnumHandSide func_184591_cq();

    @Inject(method = "damageEntity", at = @At("HEAD"))
    private void startMessage(DamageSource src, float amount, CallbackInfo ci) {
        if (!(src.func_76346_g() instanceof EntityPlayer)) {
            return;
        }
        // Clearing first drops leftover lines, so the queue holds only this hit.
        LogBuffer.QUEUE.get().clear();
        afterIframeDmg = amount;
        EntityPlayer player = (EntityPlayer) src.func_76346_g();

        if (src.field_76373_n.equals("player")) {
            startMsg(player);
        }

        // A changed amount logs the negated field_110153_bc as the iframe reduction; for example,
        // a field value of 4 logs (-4.0).
        if (amount != field_110153_bc) {
            float red = -field_110153_bc;
            msg(player, "Reduction due to iframes " + fmt(red, false));
        }
    }

    /**
     * Every term read here except the crit multiplier is unboxed with no null check, so those
     * player values must be set before a "player" hit arrives. Lines follow a fixed order from
     * attack damage to sweep.
     */
    @Unique
    private void startMsg(EntityPlayer playerEntity) {

        EntityPlayerInterface player = (EntityPlayerInterface) playerEntity;
        String baseDmg = getAtkDmgModifierMsg(player);
        msg(playerEntity, baseDmg);

        if (player.getIsOffhand()) {
            msg(playerEntity, "Offhand x" + fmt(player.getOffhandMulti(), false));
        }

        float preAdd = player.getPreAdd();
        // Pre-add shows only when positive, while creature modifier and post-add show for any
        // non-zero value, negatives included.
        if (preAdd > 0) {
            msg(playerEntity, "RLCombatPre " + fmt(preAdd, true));
        }
        if (player.getCooledStr() < 1.0f) {
            msg(playerEntity, "AtkCooldown " + fmt(player.getCooledStr() * 100, false) + "% (x"+fmt(player.getCooledStrModified(),false) +")");
        }
        if (player.getCritMulti() != null) {
            msg(playerEntity, "RLCombatCrit x" + fmt(player.getCritMulti(), false));
        }
        if (player.getCreatMod() != 0) {
            String creatMod = "CreatureModifier " + fmt(player.getCreatMod(), true);
            // Partial cooldown scales the creature bonus, for example +(2.5) x (0.5) = +(1.25).
            if (player.getCooledStr() < 1.0f) {
                creatMod += " x " + fmt(player.getCooledStr(), false);
                creatMod += " = " + fmt(player.getCooledStr() * player.getCreatMod(), true);
            }
            msg(playerEntity, creatMod);
        }

        if (player.getPostAdd() != 0) {
            msg(playerEntity, "RLCombatPost " + fmt(player.getPostAdd(), true));
        }

        if (player.getIsSweep()) {
            msg(playerEntity, "Sweep x" + fmt(player.getSweepMulti(), false) + " and +1");
        }
    }

    /**
     * Writes the base plus the operation-0 amounts, then one factor of 1 plus all operation-1
     * amounts, then 1 plus each operation-2 amount. For example, base 1, op0 [4], op1 [0.5], op2
     * [0.2] and total 9 give AtkDmg ((1.0) +(4.0)) x (1 +(0.5)) x (1.2) = (9.0).
     */
    @Unique
    private String getAtkDmgModifierMsg(EntityPlayerInterface player) {
        String baseDmg = "AtkDmg ";
        boolean hasAtkDmgMultis = player.getAtkDmgOp1() != null && !player.getAtkDmgOp1().isEmpty();
        hasAtkDmgMultis = hasAtkDmgMultis ||   (player.getAtkDmgOp2() != null && !player.getAtkDmgOp2().isEmpty()) ;
        if (hasAtkDmgMultis) {
            baseDmg += "(";
        }
        baseDmg += fmt(player.getAtkDmgBase(), false);
        if (player.getAtkDmgOp0() != null) {
            for (AttributeModifier mod : player.getAtkDmgOp0()) {
                baseDmg += " " + fmt((float) mod.func_111164_d(), true);
            }
        }
        if (hasAtkDmgMultis) {
            baseDmg += ")";

        }
        if (player.getAtkDmgOp1() != null && !player.getAtkDmgOp1().isEmpty()) {
            baseDmg += " x (1";
            for (AttributeModifier mod : player.getAtkDmgOp1()) {
                baseDmg += " " + fmt((float) mod.func_111164_d(), true);
            }
            baseDmg += ")";

        }
        if (player.getAtkDmgOp2() != null) {
            for (AttributeModifier mod : player.getAtkDmgOp2()) {
                baseDmg += " x " + fmt(1.0F+(float)mod.func_111164_d(), false);
            }
        }
        // Objects.equals compares the boxed values, so the total is shown only when it differs
        // from the base.
        if (!Objects.equals(player.getAtkDmg(), player.getAtkDmgBase())) {
            baseDmg += " = " + fmt(player.getAtkDmg(), false);
        }




        return baseDmg;
    }


    /**
     * Passes the Forge hook's result through unchanged and saves it as the baseline that
     * armorMessage compares against.
     */
    @Redirect(method="damageEntity", at=@At(value="INVOKE", target="Lnet/minecraftforge/common/ForgeHooks;onLivingHurt(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/util/DamageSource;F)F"), remap = false)
    private float saveAfterHurt(EntityLivingBase instance,  DamageSource src, float amount) {
        float returnValue = ForgeHooks.onLivingHurt(instance, src, amount);

        if (src.func_76346_g() instanceof EntityPlayer) {
            afterHurtDmg = returnValue;
        }
        return returnValue;
    }

    /**
     * The amount arriving here is taken as the post-armor value. The real calculation still runs
     * through the shadowed func_70672_c, and its result is compared next. For example, 10 down to
     * 6 logs (40.0)% (x(0.6)).
     */
    @Redirect(method="damageEntity", at=@At(value="INVOKE", target="Lnet/minecraft/entity/EntityLivingBase;applyPotionDamageCalculations(Lnet/minecraft/util/DamageSource;F)F"))
    private float armorMessage(EntityLivingBase instance, DamageSource src, float amount) {
        if (src.func_76346_g() instanceof EntityPlayer) {
            afterArmorDmg = amount;

            if (floatValuesDifferent(afterArmorDmg, afterHurtDmg)) {
                EntityPlayer player = (EntityPlayer) src.func_76346_g();
                float multi = afterArmorDmg / afterHurtDmg;
                float dr = 100.0f * (1.0f - multi);
                msg(player, "DR due to armor " + fmt(dr, false) + "% (x" + fmt(multi, false) + ")");
            }
        }

        float returnValue = func_70672_c(src, amount);

        if (src.func_76346_g() instanceof EntityPlayer) {
            afterPotionDmg = returnValue;
            if (floatValuesDifferent(afterArmorDmg, afterPotionDmg)) {
                EntityPlayer player2 = (EntityPlayer) src.func_76346_g();
                float multi2 = afterPotionDmg / afterArmorDmg;
                float dr2 = 100.0f * (1.0f - multi2);
                msg(player2, "DR due to resistance or protection " + fmt(dr2, false) + "% (x" + fmt(multi2, false) + ")");
            }
        }
        return returnValue;
    }

    /**
     * The amount here is taken as the post-absorption value and its signed change is logged; for
     * example, 6 down to 4 logs (-2.0).
     */
    @Redirect(method = "damageEntity", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/common/ForgeHooks;onLivingDamage(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/util/DamageSource;F)F"), remap = false)
    private float absorptionMessage(EntityLivingBase entity, DamageSource src, float amount) {
        if (src.func_76346_g() instanceof EntityPlayer) {
            afterAbsorptionDmg = amount;

            if (floatValuesDifferent(afterPotionDmg, afterAbsorptionDmg)) {
                EntityPlayer player = (EntityPlayer) src.func_76346_g();
                float red = afterAbsorptionDmg - afterPotionDmg;
                msg(player, "Reduction due to absorption " + fmt(red, false));
            }
        }
        float returnValue = ForgeHooks.onLivingDamage(entity, src, amount);

        if (src.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) src.func_76346_g();
            msg(player, TextFormatting.GREEN + "Resulting dmg "+ TextFormatting.RESET + fmt(returnValue, false));
            msg(player," ");
            // Lines reach the player through func_145747_a only when the final damage exceeds the
            // configured threshold; the queue is cleared either way.
            if (returnValue > ViralConfig.playerDealtDmg.damageDealtThres) {
                for (ITextComponent component : LogBuffer.QUEUE.get()) {
                    player.func_145747_a(component);
                }
            }
            LogBuffer.QUEUE.get().clear();

        }

        return returnValue;
    }

    @Unique
    private String fmt(float value, boolean useSign) {
        String signStr = (value >= 0f && useSign) ? "+" : "";
        return TextFormatting.GRAY + signStr + TextFormatting.RESET + "("+TextFormatting.GOLD+round(value)+TextFormatting.RESET+")";
    }

    @Unique
    private float round(float a) {
        // Rounds to two decimals through double, for example 1.234 to 123.4 to 123 to 1.23.
        return (float) (Math.round(a * 100.0) / 100.0);

    }

    @Unique
    private boolean floatValuesDifferent(float a, float b) {
        // Differences under 0.0001 count as equal, so float noise logs no line.
        return Math.abs(a -b) >= 0.0001f;
    }



    @Unique
    private void msg(EntityPlayer player, String msg) {
        LogBuffer.QUEUE.get().add(new TextComponentString(msg));
    }

}
