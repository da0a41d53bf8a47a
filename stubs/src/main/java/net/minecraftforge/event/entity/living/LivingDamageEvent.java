// Stand-in for Forge's LivingDamageEvent: damage is about to lower an entity's health.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class LivingDamageEvent extends LivingEvent {
    public LivingDamageEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity, source, amount);
    }
}
