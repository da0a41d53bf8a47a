// The example start. It does the host's part, loading WelmeZa as Forge would, then lets a mob with Rage II
// hit a player with Viral I, and the player swing back, main hand then offhand. The chat is printed as it
// arrives. Arguments: [difficulty] [damage of each mob hit...], by default "hard 16 24".
package welmeza;

import java.util.Arrays;

import bettercombat.mod.util.Helpers;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.shultrea.rin.enchantments.weapon.EnchantmentPurgingBlade;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import welmeza.handlers.ViralConfig;

public class Example {
    /** The host's part: what Forge does to load the mod. Later calls do nothing. */
    public static void load() throws ClassNotFoundException {
        // WelmeZa.instance doubles as the loaded flag, so each test's setUp can call this, and
        // only the first call builds the mod and registers its handlers.
        if (WelmeZa.instance != null) {
            return;
        }
        WelmeZa.instance = new WelmeZa();
        WelmeZa.instance.preInit(new FMLPreInitializationEvent());
        // The handler is registered as a class, so the bus calls its static handlers; this is what
        // lets config-changed events for welmeza reload the settings.
        MinecraftForge.EVENT_BUS.register(Class.forName("welmeza.handlers.ViralConfig$EventHandler"));
        ConfigManager.register(ViralConfig.class);
        ConfigManager.sync(WelmeZa.MODID, Config.Type.INSTANCE);
    }

    public static void main(String[] args) throws ClassNotFoundException {
        load();
        // The first argument, in any case, names the difficulty; a name that is no difficulty
        // makes valueOf throw.
        World world = new World(EnumDifficulty.valueOf(args.length > 0 ? args[0].toUpperCase() : "HARD"));
        EntityPlayer player = new EntityPlayer(world, "Steve");
        player.health = 100;
        player.armor = 8;
        player.addPotionEffect(new PotionEffect(SRPPotions.VIRA_E, 0));
        EntityMob zombie = new EntityMob(world, "Zombie");
        zombie.addPotionEffect(new PotionEffect(SRPPotions.RAGE_E, 1));

        for (String damage : args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] {"16", "24"}) {
            System.out.println("== Zombie hits Steve for " + damage);
            // Each hit starts with the player's hurt-resistance window cleared, so the second hit
            // is not cut by the first.
            player.hurtResistantTime = 0;
            player.func_70097_a(new DamageSource("mob", zombie, true), Float.parseFloat(damage));
        }

        // Attack becomes (1 + 6) × (1 + 0.2) = 8.4: the first modifier adds to the base, and the
        // second scales that sum.
        player.attackDamage.applyModifier(new AttributeModifier(6, 0));
        player.attackDamage.applyModifier(new AttributeModifier(0.2, 1));
        // The enchantment is worth 2.5 a level against undead, so 5 at level 2; it counts only
        // because the zombie is made undead below.
        player.mainHand.enchantments.put(new Enchantment(EnumCreatureAttribute.UNDEAD, 2.5f), 2);
        player.mainHand.enchantments.put(new EnchantmentPurgingBlade(), 1);
        zombie.creatureAttribute = EnumCreatureAttribute.UNDEAD;
        zombie.health = 100;
        zombie.armor = 4;
        zombie.absorption = 2;
        zombie.addPotionEffect(new PotionEffect(new Potion("effect.moveSlowdown"), 0));
        zombie.addPotionEffect(new PotionEffect(Potion.RESISTANCE, 0));
        // The skeleton is a bystander for a sweeping swing: Helpers deals sweep damage to each
        // other living entity in the world's list.
        new EntityMob(world, "Skeleton");

        System.out.println("== Steve swings his sword at Zombie");
        Helpers.attackTargetEntityItem(player, zombie, false, 0, 0, 0);
        System.out.println("== Steve swings his offhand at Zombie, falling, before the cooldown is over");
        zombie.hurtResistantTime = 0;
        // Strength 0.6 scales damage by 0.2 + 0.6² × 0.8 = 0.488, so the offhand's 8.4 × 0.5 = 4.2
        // becomes about 2.05 before the crit.
        player.cooledStrength = 0.6f;
        // Any fall distance makes the swing a ×1.5 crit, about 3.07 here, and a crit does not
        // sweep.
        player.fallDistance = 1;
        Helpers.attackTargetEntityItem(player, zombie, true, 0, 0, 0);
    }
}
