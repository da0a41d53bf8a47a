// Stand-in for Minecraft's PotionEffect.
package net.minecraft.potion;

public class PotionEffect {
    public final Potion potion;
    private final int amplifier;

    /**
     * Takes no duration, unlike Minecraft's.
     */
    public PotionEffect(Potion potion, int amplifier) {
        this.potion = potion;
        this.amplifier = amplifier;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public String func_76453_d() {
        return potion.name;
    }
}
