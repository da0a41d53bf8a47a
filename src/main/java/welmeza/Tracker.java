/*
 * Reports combat numbers to players in chat on the server. A highest-priority attack handler
 * stores the incoming hit on a player, scaled by difficulty, in a static field. A lowest-priority
 * damage handler then compares that stored value with the final damage and with the attacker's
 * Rage and the player's Viral levels, which gives a reduction percentage and effect contributions.
 * A second lowest-priority damage handler reports a player's own hits and the victim's active
 * effect count. Every toggle and threshold is read from ViralConfig.
 */
package welmeza;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import welmeza.handlers.ViralConfig;

public class Tracker {


    // Incoming damage on the player after difficulty scaling, before any reductions
    private static float baseDmg = 0.0f;

    /**
     * Runs before other handlers so the amount is taken before they change it. A single field is
     * shared by all players, so the damage handler sees whatever the most recent attack event
     * stored.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event){
        EntityLivingBase entity = event.getEntityLiving();

        // Only the server world is handled; client-side events return here.
        if (entity.field_70170_p.field_72995_K)
        {
            return;
        }

        if (!(entity instanceof EntityPlayer))
        {
            return;
        }

        DamageSource dmgType = event.getSource();
        float dmg = event.getAmount();

        // Apply the same difficulty scaling the game applies to player damage
        if(dmgType.func_76350_n()){
            if(entity.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL){
                dmg = 0;
            }
            if(entity.field_70170_p.func_175659_aa() == EnumDifficulty.EASY){
                dmg = Math.min((dmg / 2.0f) + 1.0f , dmg);
            }
            if(entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD)
                dmg = (dmg * 3.0f) / 2.0f;
        }

        // Stored even for sources without difficulty scaling, where dmg is simply the raw event
        // amount.
        baseDmg = dmg;
    }



    /**
     * Lowest priority, so getAmount already reflects armour, effects and other handlers' changes;
     * that final figure is what gets compared against baseDmg.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event){
        EntityLivingBase entity = event.getEntityLiving();


        if (!(entity instanceof EntityPlayer))
        {
            return;
        }

        EntityPlayer plr = (EntityPlayer) entity;


        if (entity.field_70170_p.field_72995_K)
        {
            return;
        }


        // instanceof also rejects a null entity, so damage with no attributed living attacker
        // stops here.
        if(!(event.getSource().func_76346_g() instanceof EntityLivingBase)){
            return;
        }

        EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();

        if (source == null)
        {
            return;
        }

        // Viral is read from the victim and Rage from the attacker. An amplifier of -1 marks an
        // absent effect, which later makes that effect's multiplier exactly 1.
        PotionEffect viral = plr.func_70660_b(SRPPotions.VIRA_E);
        PotionEffect rage = source.func_70660_b(SRPPotions.RAGE_E);
        int ampViral = -1;
        int ampRage = -1;

        if(viral != null){
             ampViral = viral.func_76458_c();
        }
        if(rage != null){
             ampRage = rage.func_76458_c();
        }
        if(ampViral == -1 && ampRage == -1){
            sendMessageAndCalc(source, plr, -1, -1, baseDmg, event);
        }
        else{
            sendMessageAndCalc(source, plr, ampViral, ampRage, baseDmg, event);
        }

    }



    /**
     * Handles the other direction: a player's hit on any living entity, including another player.
     * The damage and potion reports are independent, and a message goes out only if at least one
     * applies.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerDamage(LivingDamageEvent event){
        if(event.getEntity().field_70170_p.field_72995_K) return;
        if(!(event.getSource().func_76346_g() instanceof EntityPlayer)) return;
        EntityPlayer plr = (EntityPlayer) event.getSource().func_76346_g();
        EntityLivingBase mob = event.getEntityLiving();

        boolean damageEnabled = ViralConfig.playerDealtDmg.enablePlayerDamageTracking;
        boolean potionEnabled = ViralConfig.potionEffect.enableMobPotionEffectCounter;

        float damage = event.getAmount();
        String victimName = mob.func_70005_c_();
        int potionCount = mob.func_70651_bq().size();

        StringBuilder message = new StringBuilder();

        // Both thresholds are strict, so with the default potion threshold of 0 any victim with
        // one or more active effects qualifies.
        boolean showDamage = damageEnabled && damage > ViralConfig.playerDealtDmg.damageDealtThres;
        boolean showPotion = potionEnabled && potionCount > ViralConfig.potionEffect.potionEffectThreshold;

        if (showDamage) {

            message.append("Dealt (")
                    .append(TextFormatting.RED)
                    .append(String.format("%.2f", damage))
                    .append(TextFormatting.RESET)
                    .append(") damage to ")
                    .append(TextFormatting.GOLD)
                    .append(victimName)
                    .append(TextFormatting.RESET);
        }


        if (showPotion) {

            // Without the damage clause the line opens with the victim's name instead, e.g.
            // "Zombie with 3 potion effect/s".
            if(showDamage) message.append(" with ");
            else{
                message
                        .append(TextFormatting.GOLD)
                        .append(victimName)
                        .append(TextFormatting.RESET)
                        .append(" with ");
            }

            message
                    .append(TextFormatting.YELLOW)
                    .append(potionCount)
                    .append(TextFormatting.RESET)
                    .append(" potion effect/s");

        }

        // An empty builder means neither report applied, so nothing is sent.
        if (message.length() > 0) {
            plr.func_145747_a(new TextComponentString(message.toString()));
        }
    }

    /**
     * damage is the final amount rounded to two decimals. Each multiplier is 1 plus (amplifier +
     * 1) times a per-level step, so an absent effect (-1) gives exactly 1; Rage uses 0.10 per
     * level, so amplifier 1 gives 1.2. fixedDamage divides Rage back out of baseDmg: 12 / 1.2 =
     * 10.00.
     */
    private static void sendMessageAndCalc(EntityLivingBase attacker, EntityPlayer plr, int ampViral, int ampRage, float baseDmg, LivingDamageEvent event){
        float afterDmg = event.getAmount();
        float damage = (Math.abs(Math.round(afterDmg * 100.00f) / 100.00f));
        float viralMulti = 1.00f +((ampViral + 1) * (SRPConfigSystems.viralAmount* 100.00f));
        float rageMulti = (float) (1.00 + ((ampRage+1) * 0.10));
        float fixedDamage = (Math.abs(Math.round((baseDmg / rageMulti) * 100.00f) / 100.00f));
        // dr is how far, in percent, the final damage differs from baseDmg times the Viral
        // multiplier, rounded to two decimals: 6 against 12 with no Viral gives |100 - 50| =
        // 50.00. Because of Math.abs, a final amount above that reference also shows as a positive
        // figure.
        float dr = (Math.abs(100.00f - (Math.round(((damage / (baseDmg * viralMulti)) * 100.00f) * 100.00f)/100.00f)));

        String viralMsg = "";
        String rageMsg = "";

        // Empty strings go in; damageonDeal only reassigns its own parameters, so these locals
        // stay empty.
        damageonDeal(attacker, plr, ampViral, ampRage, damage, viralMulti, rageMulti, fixedDamage, dr, viralMsg, rageMsg);


    }
    /**
     * Turns an amplifier into a level numeral, so 0 is "I". -1 gives an empty string, and levels
     * past X are printed as digits.
     */
    public static String translateEffectLvl(int lvl) {
        switch (lvl) {
            case -1:
                return "";
            case 0:
                return "I";
            case 1:
                return "II";
            case 2:
                return "III";
            case 3:
                return "IV";
            case 4:
                return "V";
            case 5:
                return "VI";
            case 6:
                return "VII";
            case 7:
                return "VIII";
            case 8:
                return "IX";
            case 9:
                return "X";
            default:
                return Integer.toString(lvl + 1);

        }
    }

    /**
     * The whole report is gated first by enableDamageTracking and then by the final damage
     * exceeding damageThres. Each effect clause is added only when its effect is present and its
     * own toggle is on.
     */
    private static void damageonDeal(EntityLivingBase attacker, EntityPlayer plr, int ampViral, int ampRage, float damage, float viralMulti, float rageMulti, float fixedDamage, float dr, String viralMsg, String rageMsg) {
        if(!ViralConfig.playerDmgedByMob.enableDamageTracking) return;
        if ((ampViral != -1) && ViralConfig.playerDmgedByMob.enableViralTracking) {
            // Multiplies fixedDamage back up by both multipliers: with fixedDamage 10, Rage 1.2
            // and a Viral multiplier of 1.5 it shows 18.00.
            viralMsg = String.format(
                    " and %sViral %s%s (%s%.2f%s)",
                    TextFormatting.GREEN,
                    translateEffectLvl(ampViral),
                    TextFormatting.RESET,
                    TextFormatting.GREEN,
                    Math.abs(Math.round((fixedDamage * rageMulti * viralMulti) * 100.00f) / 100.00f),
                    TextFormatting.RESET
            );
        }

        if ((ampRage != -1) && ViralConfig.playerDmgedByMob.enableRageTracking) {
            // fixedDamage times the Rage multiplier restores baseDmg up to rounding, e.g. 10 × 1.2
            // = 12.00.
            rageMsg = String.format(
                    " with %sRage %s%s (%s%.2f%s)",
                    TextFormatting.DARK_RED,
                    translateEffectLvl(ampRage),
                    TextFormatting.RESET,
                    TextFormatting.DARK_RED,
                    Math.abs(Math.round((fixedDamage * rageMulti) * 100.00f) / 100.00f),
                    TextFormatting.WHITE
            );
        }

        if (damage > ViralConfig.playerDmgedByMob.damageThres) {
            // The Rage clause comes before the Viral clause, and both sit between the attacker's
            // amount and "dealt". Example: "Zombie (10.00) with Rage II (12.00) and Viral I
            // (18.00) dealt (6.00) damage (50.00% DR)".
            String msg = String.format(
                    "%s%s%s%s (%s%.2f%s)%s dealt %s(%s%.2f%s) damage %s(%s%.2f%% DR%s)",
                    TextFormatting.GOLD,
                    attacker.func_70005_c_(),
                    TextFormatting.RESET,
                    TextFormatting.WHITE,
                    TextFormatting.RED,
                    fixedDamage,
                    TextFormatting.RESET,
                    rageMsg + viralMsg,
                    TextFormatting.WHITE,
                    TextFormatting.RED,
                    damage,
                    TextFormatting.RESET,
                    TextFormatting.WHITE,
                    TextFormatting.AQUA,
                    dr,
                    TextFormatting.RESET
            );
            plr.func_145747_a(new TextComponentString(msg));
            // An empty component follows as a blank spacer line in chat.
            plr.func_145747_a(new TextComponentString(""));
        }
    }


}
