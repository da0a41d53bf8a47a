// Stand-in for RLCombat's Helpers: a plain swing of the player's main hand or offhand at a target, through
// RLCombat's events. A falling player hits critically; a swing at full strength that is no crit sweeps.
package bettercombat.mod.util;

import bettercombat.mod.capability.CapabilityOffhandHurtResistance;
import bettercombat.mod.event.RLCombatCriticalHitEvent;
import bettercombat.mod.event.RLCombatModifyDamageEvent;
import bettercombat.mod.event.RLCombatSweepEvent;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;

public class Helpers {
    private static final CapabilityOffhandHurtResistance OFFHAND = new CapabilityOffhandHurtResistance();

    /**
     * motionX, motionY and motionZ are ignored here, and no knockback or fire is applied.
     * RLCombat's own method follows the vanilla attack, which uses such values to restore a hit
     * player's motion after knockback.
     */
    public static void attackTargetEntityItem(EntityPlayer player, Entity targetEntity, boolean offhand, double motionX, double motionY, double motionZ) {
        float damage = offhand ? getOffhandDamage(player) : (float) player.attackDamage.func_111126_e();
        EnumCreatureAttribute attribute = targetEntity instanceof EntityLivingBase
                ? ((EntityLivingBase) targetEntity).creatureAttribute : EnumCreatureAttribute.UNDEFINED;
        float creatureBonus = EnchantmentHelper.func_152377_a(offhand ? player.offHand : player.mainHand, attribute);
        float cooled = player.cooledStrength;

        RLCombatModifyDamageEvent pre = new RLCombatModifyDamageEvent(cooled);
        MinecraftForge.EVENT_BUS.post(pre);
        damage += pre.getDamageModifier();
        damage *= 0.2f + cooled * cooled * 0.8f;
        creatureBonus *= cooled;
        boolean critical = player.fallDistance > 0;
        if (critical) {
            RLCombatCriticalHitEvent crit = new RLCombatCriticalHitEvent(1.5f);
            MinecraftForge.EVENT_BUS.post(crit);
            damage *= crit.getDamageModifier();
        }
        damage += creatureBonus;
        RLCombatModifyDamageEvent.Post post = new RLCombatModifyDamageEvent.Post(cooled);
        MinecraftForge.EVENT_BUS.post(post);
        damage += post.getDamageModifier();
        RLCombatSweepEvent sweep = new RLCombatSweepEvent(!critical && cooled > 0.9f, 0);
        MinecraftForge.EVENT_BUS.post(sweep);
        boolean sweeps = sweep.getDoSweep();
        float sweepDamage = 1 + sweep.getSweepModifier() * damage;

        DamageSource source = new DamageSource("player", player, false);
        boolean hit = offhand ? OFFHAND.attackEntityFromOffhand(targetEntity, source, damage) : targetEntity.func_70097_a(source, damage);
        if (hit && sweeps) {
            for (Entity entity : player.field_70170_p.entities) {
                if (entity != player && entity != targetEntity && entity instanceof EntityLivingBase) {
                    ((EntityLivingBase) entity).func_70097_a(source, sweepDamage);
                }
            }
        }
    }

    /** The attack attribute, scaled by the offhand efficiency when weakerOffhand is on. */
    public static float getOffhandDamage(EntityPlayer player) {
        float damage = (float) player.attackDamage.func_111126_e();
        return ConfigurationHandler.server.weakerOffhand ? damage * ConfigurationHandler.server.offhandEfficiency : damage;
    }
}
