/*
 * Before each setAmount call in the Purging Blade enchantment's hurt handler, adds a "Purged
 * <effect> <level>" line to the LogBuffer queue. This happens only when the attacker is a player
 * and the potion-effect list is enabled in ViralConfig.
 */
package welmeza.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.shultrea.rin.enchantments.weapon.EnchantmentPurgingBlade;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welmeza.LogBuffer;
import welmeza.handlers.ViralConfig;

@Mixin(value =  EnchantmentPurgingBlade.class)
public class OPurgeBlade {
    @Inject(method = "onLivingHurtEvent", at = @At(value="INVOKE", target="Lnet/minecraftforge/event/entity/living/LivingHurtEvent;setAmount(F)V"), remap = false)
    public void capturePurgeMessage(LivingHurtEvent event, CallbackInfo ci, @Local(ordinal = 0) EntityLivingBase attacker, @Local PotionEffect effect){

        if (attacker instanceof EntityPlayer) {
            if (!ViralConfig.potionEffect.showPotionEffectList) {
                return;
            }
            TextComponentTranslation effectName = new TextComponentTranslation(effect.func_76453_d(), new Object[0]);
            effectName.func_150256_b().func_150238_a(TextFormatting.YELLOW);
            // The level is the amplifier plus one, so amplifier 0 shows 1; the effect name is
            // translated and colored yellow.
            String msg = TextFormatting.YELLOW + "Purged " + effectName.func_150254_d() + " " + TextFormatting.GOLD + (effect.func_76458_c()+1);
            LogBuffer.QUEUE.get().add(new TextComponentString(msg));

        }
    }
}
