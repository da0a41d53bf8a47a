/*
 * Checks the one-line report that a player's hit on the zombie puts in chat: the damage part and
 * the potion-effect count each appear only when their switch is on and their value is above its
 * threshold.
 */
package welmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

import welmeza.handlers.ViralConfig;

public class DamageDealtTest extends WorldFixture {
    @Before
    public void giveZombieEffects() {
        zombie.addPotionEffect(new PotionEffect(new Potion("effect.moveSlowdown"), 0));
        zombie.addPotionEffect(new PotionEffect(new Potion("effect.weakness"), 1));
    }

    @Test
    public void playersHitReportsDamageAndEffectsInOneLine() {
        // 7.00 is the attack attribute's base 1 plus the fixture sword's 6, at full strength; the
        // two effects added before each test give the count of 2.
        assertEquals("Dealt (7.00) damage to Zombie with 2 potion effect/s", swing(false).get(0));
    }

    @Test
    public void eachPartFollowsItsSwitch() {
        ViralConfig.potionEffect.enableMobPotionEffectCounter = false;
        assertEquals("Dealt (7.00) damage to Zombie", swing(false).get(0));

        ViralConfig.potionEffect.enableMobPotionEffectCounter = true;
        ViralConfig.playerDealtDmg.enablePlayerDamageTracking = false;
        assertEquals("Zombie with 2 potion effect/s", swing(false).get(0));

        ViralConfig.potionEffect.enableMobPotionEffectCounter = false;
        List<String> chat = swing(false);
        // With both parts off no report line is left, so the first chat line is the start of the
        // hit's trace.
        assertTrue(chat.toString(), chat.get(0).startsWith("AtkDmg"));
    }

    @Test
    public void nothingAtOrUnderTheThresholds() {
        ViralConfig.playerDealtDmg.damageDealtThres = 7;
        ViralConfig.potionEffect.potionEffectThreshold = 2;
        // Values equal to the thresholds, 7 damage and 2 effects, give no line at all, so each
        // must be exceeded.
        assertEquals(0, swing(false).size());
    }
}
