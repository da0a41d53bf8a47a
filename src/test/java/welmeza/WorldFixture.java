// Shared by the tests: loads the mod as the example's host does, sets its switches and thresholds, and builds
// a hard world with a player holding a +6 sword and a zombie.
package welmeza;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;

import bettercombat.mod.util.Helpers;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

import welmeza.handlers.ViralConfig;

public abstract class WorldFixture {
    protected EntityPlayer player;
    protected EntityMob zombie;

    @Before
    public void setUp() throws ClassNotFoundException {
        Example.load();
        // ViralConfig's settings are static and tests change them, so every test starts again from
        // these values.
        ViralConfig.PlayerDamagedByMob taken = ViralConfig.playerDmgedByMob;
        taken.enableDamageTracking = taken.enableViralTracking = taken.enableRageTracking = true;
        taken.damageThres = 5;
        ViralConfig.playerDealtDmg.enablePlayerDamageTracking = true;
        // The thresholds are low enough that a plain 7-damage swing and any effect count get
        // reported.
        ViralConfig.playerDealtDmg.damageDealtThres = 1;
        ViralConfig.potionEffect.enableMobPotionEffectCounter = true;
        ViralConfig.potionEffect.showPotionEffectList = true;
        ViralConfig.potionEffect.potionEffectThreshold = 0;
        // Each test gets a fresh world, so no entities carry over from an earlier test.
        World world = new World(EnumDifficulty.HARD);
        player = new EntityPlayer(world, "Steve");
        player.attackDamage.applyModifier(new AttributeModifier(6, 0));
        zombie = new EntityMob(world, "Zombie");
        // The zombie gets enough health that several 7-damage swings leave it alive.
        zombie.health = 100;
    }

    /** The chat so far, without formatting codes; the chat starts anew. */
    protected List<String> takeChat() {
        // This strips each section sign together with the code character after it.
        List<String> lines = player.chat.stream().map(line -> line.replaceAll("\u00a7.", "")).collect(Collectors.toList());
        player.chat.clear();
        return lines;
    }

    /** A swing after the zombie's hurt-resistance window has passed. */
    protected List<String> swing(boolean offhand) {
        // Without this reset, a swing inside the last one's window would be cut by the damage
        // already taken.
        zombie.hurtResistantTime = 0;
        Helpers.attackTargetEntityItem(player, zombie, offhand, 0, 0, 0);
        return takeChat();
    }
}
