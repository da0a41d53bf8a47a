// Stand-in for Minecraft's Potion: an effect kind, named by its translation key.
package net.minecraft.potion;

public class Potion {
    public static final Potion RESISTANCE = new Potion("effect.resistance");

    public final String name;

    public Potion(String name) {
        this.name = name;
    }
}
