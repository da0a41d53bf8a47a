// Stand-in for RLCombat's offhand hurt-resistance capability; here it only delivers an offhand hit.
package bettercombat.mod.capability;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class CapabilityOffhandHurtResistance {
    public boolean attackEntityFromOffhand(Entity target, DamageSource source, float amount) {
        return target.func_70097_a(source, amount);
    }
}
