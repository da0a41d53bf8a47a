// Stand-in for Minecraft's World: its side, its difficulty and the entities in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World {
    /** isRemote: true on a client's copy of the world. */
    public boolean field_72995_K;
    public final List<Entity> entities = new ArrayList<>();
    private final EnumDifficulty difficulty;

    public World(EnumDifficulty difficulty) {
        this.difficulty = difficulty;
    }

    public EnumDifficulty func_175659_aa() {
        return difficulty;
    }
}
