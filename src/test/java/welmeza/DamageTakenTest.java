package welmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

import welmeza.handlers.ViralConfig;

public class DamageTakenTest extends WorldFixture {
    /** A zombie with Rage II hits a player with Viral I and 8 armor. */
    private void zombieHits(EntityPlayer target, EntityMob attacker, float damage) {
        target.armor = 8;
        target.addPotionEffect(new PotionEffect(SRPPotions.VIRA_E, 0));
        attacker.addPotionEffect(new PotionEffect(SRPPotions.RAGE_E, 1));
        target.func_70097_a(new DamageSource("mob", attacker, true), damage);
    }

    @Test
    public void mobHitWithRageAndViralIsReported() {
        zombieHits(player, zombie, 16);
        // The expected numbers hang together: 16 on hard becomes 24 (×1.5), and 24 / 1.2 is the
        // 20.00 shown without Rage II; 24 × 1.1 is Viral I's 26.40; 24 × 0.68 is the 16.32 taken,
        // and 1 − 16.32 / 26.40 is the 38.18% DR. The report is followed by a blank chat line.
        assertEquals(Arrays.asList("\u00a76Zombie\u00a7r\u00a7f (\u00a7c20.00\u00a7r) with \u00a74Rage II\u00a7r (\u00a7424.00\u00a7f)"
                + " and \u00a7aViral I\u00a7r (\u00a7a26.40\u00a7r) dealt \u00a7f(\u00a7c16.32\u00a7r) damage \u00a7f(\u00a7b38.18% DR\u00a7r)", ""),
                player.chat);
    }

    @Test
    public void noReportAtThresholdOrWithTrackingOff() {
        // A threshold equal to the 16.32 taken still gives no report, so the damage must exceed
        // it.
        ViralConfig.playerDmgedByMob.damageThres = 16.32f;
        zombieHits(player, zombie, 16);
        assertEquals(0, player.chat.size());

        ViralConfig.playerDmgedByMob.damageThres = 5;
        ViralConfig.playerDmgedByMob.enableDamageTracking = false;
        // Clears the hurt-resistance window the first hit opened, so the second hit lands in full.
        player.hurtResistantTime = 0;
        zombieHits(player, zombie, 16);
        assertEquals(0, player.chat.size());
    }

    @Test
    public void rageAndViralPartsFollowTheirSwitches() {
        ViralConfig.playerDmgedByMob.enableRageTracking = false;
        zombieHits(player, zombie, 16);
        String report = takeChat().get(0);
        assertTrue(report, report.startsWith("Zombie (20.00) and Viral I (26.40) dealt"));

        ViralConfig.playerDmgedByMob.enableRageTracking = true;
        ViralConfig.playerDmgedByMob.enableViralTracking = false;
        player.hurtResistantTime = 0;
        zombieHits(player, zombie, 16);
        report = takeChat().get(0);
        assertTrue(report, report.startsWith("Zombie (20.00) with Rage II (24.00) dealt"));
    }

    @Test
    public void damageIsScaledForEasyAndPeaceful() {
        World easy = new World(EnumDifficulty.EASY);
        EntityPlayer easyPlayer = new EntityPlayer(easy, "Alex");
        zombieHits(easyPlayer, new EntityMob(easy, "Husk"), 16);
        // On easy, 16 becomes 16 / 2 + 1 = 9, which is shown as 9.00 with Rage II and as 7.50 (9 /
        // 1.2) before it.
        assertTrue(easyPlayer.chat.get(0).replaceAll("\u00a7.", "").startsWith("Husk (7.50) with Rage II (9.00)"));

        World peaceful = new World(EnumDifficulty.PEACEFUL);
        EntityPlayer peacefulPlayer = new EntityPlayer(peaceful, "Alex");
        zombieHits(peacefulPlayer, new EntityMob(peaceful, "Husk"), 16);
        // On peaceful the player keeps all 20 health and gets no report.
        assertEquals(0, peacefulPlayer.chat.size());
        assertEquals(20, peacefulPlayer.func_110143_aJ(), 0);
    }

    @Test
    public void effectLevelsAreNumerals() {
        // An amplifier of -1 gives no numeral, 3 gives the Roman IV for level 4, and 12 gives the
        // plain number 13.
        assertEquals("", Tracker.translateEffectLvl(-1));
        assertEquals("IV", Tracker.translateEffectLvl(3));
        assertEquals("13", Tracker.translateEffectLvl(12));
    }
}
