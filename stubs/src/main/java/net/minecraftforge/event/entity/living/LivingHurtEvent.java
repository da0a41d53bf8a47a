// Stand-in for Forge's LivingHurtEvent: damage reaches an entity, before armor.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class LivingHurtEvent extends LivingEvent {
    public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity, source, amount);
    }
}
