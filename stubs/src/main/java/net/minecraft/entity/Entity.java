// Stand-in for Minecraft's Entity: a named thing in a world that can be hit and told things.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float fallDistance;
    private final String name;

    public Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
        // Unlike Minecraft, where spawnEntity adds an entity to the world, here constructing one
        // is enough to join it.
        world.entities.add(this);
    }

    public String func_70005_c_() {
        return name;
    }

    /** attackEntityFrom: a plain entity takes no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** sendMessage: a plain entity has no chat. */
    public void func_145747_a(ITextComponent component) {
    }
}
