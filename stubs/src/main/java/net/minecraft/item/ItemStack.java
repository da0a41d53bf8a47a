// Stand-in for Minecraft's ItemStack: a held item and its enchantment levels.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;

public class ItemStack {
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
}
