// Stand-in for a plain Minecraft mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;

public class EntityMob extends EntityLivingBase {
    public EntityMob(World world, String name) {
        super(world, name);
    }

    @Override
    public EnumHandSide func_184591_cq() {
        // Fixed; Minecraft mobs can be left-handed.
        return EnumHandSide.RIGHT;
    }
}
