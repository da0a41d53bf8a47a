// Stand-in for Scape and Run Parasites' SRPPotions: the Viral and Rage effects.
package com.dhanantry.scapeandrunparasites.init;

import net.minecraft.potion.Potion;

public class SRPPotions {
    public static final Potion VIRA_E = new Potion("effect.viral");
    public static final Potion RAGE_E = new Potion("effect.rage");
}
