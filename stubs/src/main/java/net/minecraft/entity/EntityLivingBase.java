// Stand-in for Minecraft's EntityLivingBase: health, armor, absorption, effects, held items and the damage path.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityLivingBase extends Entity {
    public float health = 20;
    /** Armor points; each takes 4% of a hit, at most 80%. */
    public float armor;
    public float absorption;
    /** Ticks left of the hurt-resistance window; the host lowers it as time passes. */
    public int hurtResistantTime;
    public EnumCreatureAttribute creatureAttribute = EnumCreatureAttribute.UNDEFINED;
    public final ItemStack mainHand = new ItemStack();
    public final ItemStack offHand = new ItemStack();
    /** The damage last taken inside the hurt-resistance window. */
    protected float field_110153_bc;
    private boolean field_70752_e;
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();

    public EntityLivingBase(World world, String name) {
        super(world, name);
    }

    public float func_110143_aJ() {
        return health;
    }

    public PotionEffect func_70660_b(Potion potion) {
        return effects.get(potion);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return effects.values();
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.potion, effect);
    }

    public void removePotionEffect(Potion potion) {
        effects.remove(potion);
    }

    public abstract EnumHandSide func_184591_cq();

    /** The amount after the attack event; players scale it by difficulty. */
    protected float scaleDamage(DamageSource source, float amount) {
        return amount;
    }

    /** attackEntityFrom: a hit inside the hurt-resistance window passes on only its excess over the last one. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!ForgeHooks.onLivingAttack(this, source, amount)) {
            return false;
        }
        amount = scaleDamage(source, amount);
        if (amount <= 0 || health <= 0) {
            return false;
        }
        if (hurtResistantTime > 10) {
            if (amount <= field_110153_bc) {
                return false;
            }
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
        } else {
            hurtResistantTime = 20;
            field_110153_bc = amount;
            func_70665_d(source, amount);
        }
        return true;
    }

    /** damageEntity: hurt handlers, armor, resistance, absorption, damage handlers, then health. */
    protected void func_70665_d(DamageSource source, float amount) {
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0) {
            return;
        }
        // Unlike Minecraft, armor toughness and the size of the hit are ignored: each point takes
        // a flat 4%, up to 20 points.
        amount *= 1 - Math.min(armor, 20) / 25;
        amount = this.func_70672_c(source, amount);
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        amount = ForgeHooks.onLivingDamage(this, source, amount - absorbed);
        // Unlike Minecraft's setHealth, health is not clamped here and can drop below zero.
        health -= amount;
    }

    /** applyPotionDamageCalculations: Resistance takes 20% a level. */
    protected float func_70672_c(DamageSource source, float amount) {
        PotionEffect resistance = func_70660_b(Potion.RESISTANCE);
        return resistance == null ? amount : amount * Math.max(0, 1 - (resistance.func_76458_c() + 1) * 0.2f);
    }
}
