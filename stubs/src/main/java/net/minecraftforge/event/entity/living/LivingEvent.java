// Stand-in for Forge's LivingEvent. It also keeps the source and amount that the three damage events carry.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event {
    private final EntityLivingBase entity;
    private final DamageSource source;
    private float amount;

    public LivingEvent(EntityLivingBase entity, DamageSource source, float amount) {
        this.entity = entity;
        this.source = source;
        this.amount = amount;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityLivingBase getEntityLiving() {
        return entity;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Forge gives LivingAttackEvent no setter; here it exists, and onLivingAttack ignores the
     * amount.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }
}
