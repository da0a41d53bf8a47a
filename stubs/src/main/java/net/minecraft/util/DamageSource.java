// Stand-in for Minecraft's DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    /** The damage type, such as "mob" or "player". */
    public final String field_76373_n;
    private final Entity trueSource;
    private final boolean difficultyScaled;

    public DamageSource(String type, Entity trueSource, boolean difficultyScaled) {
        this.field_76373_n = type;
        this.trueSource = trueSource;
        this.difficultyScaled = difficultyScaled;
    }

    /**
     * Minecraft's plain DamageSource returns null; its entity subclasses hold one.
     */
    public Entity func_76346_g() {
        return trueSource;
    }

    public boolean func_76350_n() {
        return difficultyScaled;
    }
}
