// Stand-in for the Purging Blade enchantment: a hit with it removes one of the victim's effects and deals
// more damage for each level of that effect.
package com.shultrea.rin.enchantments.weapon;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentPurgingBlade extends Enchantment {
    public EnchantmentPurgingBlade() {
        super(null, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onLivingHurtEvent(LivingHurtEvent event) {
        if (!(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
            return;
        }
        EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();
        Integer level = attacker.mainHand.enchantments.get(this);
        EntityLivingBase victim = event.getEntityLiving();
        if (level == null || victim.func_70651_bq().isEmpty()) {
            return;
        }
        PotionEffect effect = victim.func_70651_bq().iterator().next();
        victim.removePotionEffect(effect.potion);
        event.setAmount(event.getAmount() + level * (effect.func_76458_c() + 1));
    }
}
