// Stand-in for Minecraft's Enchantment: a damage enchantment adds a bonus a level against one kind of creature.
package net.minecraft.enchantment;

import net.minecraft.entity.EnumCreatureAttribute;

public class Enchantment {
    private final EnumCreatureAttribute target;
    private final float bonusPerLevel;

    public Enchantment(EnumCreatureAttribute target, float bonusPerLevel) {
        this.target = target;
        this.bonusPerLevel = bonusPerLevel;
    }

    public float damageBonus(int level, EnumCreatureAttribute attribute) {
        return attribute == target ? level * bonusPerLevel : 0;
    }
}
