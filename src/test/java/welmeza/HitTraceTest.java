/*
 * Checks the step-by-step trace of a player's swing that the tracker puts in chat. The trace runs
 * from the attack attribute through RLCombat's additions, cooldown, creature bonus, sweep, armor,
 * resistance, absorption and hurt resistance to the result, with offhand and crit steps where they
 * apply. Other tests cover the threshold that drops a whole trace and the effect that Purging
 * Blade removes. A class-wide handler on RLCombat's damage events lets a test inject additions,
 * which are reset after each test.
 */
package welmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import bettercombat.mod.event.RLCombatModifyDamageEvent;
import bettercombat.mod.util.Helpers;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.shultrea.rin.enchantments.weapon.EnchantmentPurgingBlade;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import welmeza.handlers.ViralConfig;

public class HitTraceTest extends WorldFixture {
    /**
     * Kept as one instance for the class: the constructor registers it on the event bus, so a new
     * one per test would stack up listeners.
     */
    private static final EnchantmentPurgingBlade PURGING_BLADE = new EnchantmentPurgingBlade();
    /** What RLCombat's damage events add to a swing, before and after the cooldown; 0 in the other tests. */
    private static float preAdd;
    private static float postAdd;

    static {
        // Registering the class hooks up the static handler, which receives both the plain event
        // and its Post subclass.
        MinecraftForge.EVENT_BUS.register(HitTraceTest.class);
    }

    @SubscribeEvent
    public static void onModifyDamage(RLCombatModifyDamageEvent event) {
        event.setDamageModifier(event instanceof RLCombatModifyDamageEvent.Post ? postAdd : preAdd);
    }

    @After
    public void noAdditions() {
        preAdd = postAdd = 0;
    }

    @Test
    public void mainHandSwingIsTracedStageByStage() {
        preAdd = 1;
        postAdd = 2;
        player.attackDamage.applyModifier(new AttributeModifier(0.5, 1));
        player.attackDamage.applyModifier(new AttributeModifier(0.1, 2));
        player.cooledStrength = 0.95f;
        player.mainHand.enchantments.put(new Enchantment(EnumCreatureAttribute.UNDEAD, 2.5f), 2);
        zombie.creatureAttribute = EnumCreatureAttribute.UNDEAD;
        zombie.armor = 5;
        zombie.absorption = 2;
        zombie.addPotionEffect(new PotionEffect(Potion.RESISTANCE, 0));
        ViralConfig.playerDealtDmg.enablePlayerDamageTracking = false;
        ViralConfig.potionEffect.enableMobPotionEffectCounter = false;

        assertEquals(Arrays.asList(
                "AtkDmg ((1.0) +(6.0)) x (1 +(0.5)) x (1.1) = (11.55)",
                "RLCombatPre +(1.0)",
                "AtkCooldown (95.0)% (x(0.92))",
                "CreatureModifier +(5.0) x (0.95) = +(4.75)",
                "RLCombatPost +(2.0)",
                "Sweep x(0.0) and +1",
                "DR due to armor (20.0)% (x(0.8))",
                "DR due to resistance or protection (20.0)% (x(0.8))",
                "Reduction due to absorption (-2.0)",
                "Resulting dmg (9.73)",
                " "), swing(false));
    }

    @Test
    public void offhandSwingShowsItsMultiplierAndCrit() {
        // Any fall distance makes a crit: 7 × 0.5 for the offhand × 1.5 = 5.25.
        player.fallDistance = 1;
        List<String> chat = swing(true);
        assertTrue(chat.toString(), chat.containsAll(Arrays.asList("Offhand x(0.5)", "RLCombatCrit x(1.5)", "Resulting dmg (5.25)")));
    }

    @Test
    public void traceUnderThresholdIsDroppedAndValuesAreCleared() {
        ViralConfig.playerDealtDmg.damageDealtThres = 7;
        // The swing's 7 damage equals the threshold of 7, so the whole trace is dropped.
        assertEquals(0, swing(false).size());
        assertTrue(LogBuffer.QUEUE.get().isEmpty());
        // Every value the swing recorded on the player must be null afterwards, so none carries
        // into the next swing.
        EntityPlayerInterface recorded = (EntityPlayerInterface) player;
        assertNull(recorded.getAtkDmg());
        assertNull(recorded.getCooledStr());
        assertNull(recorded.getIsOffhand());
        assertNull(recorded.getIsSweep());
    }

    @Test
    public void hitInsideHurtResistanceWindowShowsIframes() {
        swing(false);
        player.fallDistance = 1;
        // A second swing inside the window the first one opened, made a crit by falling: only the
        // part of its 10.5 above the last hit's 7 lands, which is 3.5.
        Helpers.attackTargetEntityItem(player, zombie, false, 0, 0, 0);
        List<String> chat = takeChat();
        assertTrue(chat.toString(), chat.containsAll(Arrays.asList("Reduction due to iframes (-7.0)", "Resulting dmg (3.5)")));
    }

    @Test
    public void purgedEffectIsListedBesideTheBladesOwnChange() {
        player.mainHand.enchantments.put(PURGING_BLADE, 1);
        zombie.addPotionEffect(new PotionEffect(SRPPotions.RAGE_E, 1));
        List<String> chat = swing(false);
        int purged = chat.indexOf("Purged effect.rage 2");
        assertTrue(chat.toString(), purged >= 0);
        // Rage II's amplifier 1 gives the level-1 blade 1 × (1 + 1) = +2, and (7 + 2) / 7 ≈ 1.29.
        assertEquals("EnchantmentPurgingBlade +2.0 or x1.29", chat.get(purged + 1));

        ViralConfig.potionEffect.showPotionEffectList = false;
        // The first swing purged the Rage, so it is put back.
        zombie.addPotionEffect(new PotionEffect(SRPPotions.RAGE_E, 1));
        chat = swing(false);
        assertTrue(chat.contains("EnchantmentPurgingBlade +2.0 or x1.29"));
        assertFalse(chat.toString(), chat.stream().anyMatch(line -> line.startsWith("Purged")));
    }
}
