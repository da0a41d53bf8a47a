// Stand-in for Scape and Run Parasites' SRPConfigSystems: the Viral damage setting.
package com.dhanantry.scapeandrunparasites.util.config;

public class SRPConfigSystems {
    /** The extra damage a Viral level adds, in hundredths (0.001 is 10% a level). */
    public static float viralAmount = 0.001f;
}
