// Stand-in for Forge's LivingAttackEvent: an entity is attacked, before difficulty scaling and hurt resistance.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class LivingAttackEvent extends LivingEvent {
    public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount) {
        // It inherits setAmount, which the attack hook ignores; Forge's LivingAttackEvent has no
        // setter.
        super(entity, source, amount);
    }
}
