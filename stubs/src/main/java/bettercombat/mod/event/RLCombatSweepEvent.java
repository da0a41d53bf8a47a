// Stand-in for RLCombat's RLCombatSweepEvent: whether a swing sweeps, and its sweep modifier.
package bettercombat.mod.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RLCombatSweepEvent extends Event {
    private final boolean doSweep;
    private final float sweepModifier;

    public RLCombatSweepEvent(boolean doSweep, float sweepModifier) {
        this.doSweep = doSweep;
        this.sweepModifier = sweepModifier;
    }

    public boolean getDoSweep() {
        return doSweep;
    }

    public float getSweepModifier() {
        return sweepModifier;
    }
}
