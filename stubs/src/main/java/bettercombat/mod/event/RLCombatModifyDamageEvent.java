// Stand-in for RLCombat's RLCombatModifyDamageEvent: lets handlers add to a swing's damage before the
// cooldown and the crit, and (as Post) after them.
package bettercombat.mod.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RLCombatModifyDamageEvent extends Event {
    private final float cooledStrength;
    private float damageModifier;

    public RLCombatModifyDamageEvent(float cooledStrength) {
        this.cooledStrength = cooledStrength;
    }

    public float getCooledStrength() {
        return cooledStrength;
    }

    public float getDamageModifier() {
        return damageModifier;
    }

    public void setDamageModifier(float damageModifier) {
        this.damageModifier = damageModifier;
    }

    public static class Post extends RLCombatModifyDamageEvent {
        public Post(float cooledStrength) {
            super(cooledStrength);
        }
    }
}
