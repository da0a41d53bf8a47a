// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.enchantment;

import java.util.Map;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    /** getModifierForCreature: the stack's damage bonus against that kind of creature. */
    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute attribute) {
        float bonus = 0;
        for (Map.Entry<Enchantment, Integer> entry : stack.enchantments.entrySet()) {
            bonus += entry.getKey().damageBonus(entry.getValue(), attribute);
        }
        return bonus;
    }
}
