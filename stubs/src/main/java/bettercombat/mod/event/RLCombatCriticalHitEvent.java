// Stand-in for RLCombat's RLCombatCriticalHitEvent: the multiplier of a critical hit.
package bettercombat.mod.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RLCombatCriticalHitEvent extends Event {
    private final float damageModifier;

    public RLCombatCriticalHitEvent(float damageModifier) {
        this.damageModifier = damageModifier;
    }

    public float getDamageModifier() {
        return damageModifier;
    }
}
