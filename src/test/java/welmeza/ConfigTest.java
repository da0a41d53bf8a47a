/*
 * Checks that a config-changed event reloads WelmeZa's settings from config/welmeza.cfg only when
 * the event names this mod. Two new values are written to that file, relative to the working
 * directory. An event for another mod id must leave the fixture's damage threshold at 5, and one
 * for welmeza must load 42 and 3. The file is deleted in finally, even when an assertion fails.
 */
package welmeza;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import welmeza.handlers.ViralConfig;

public class ConfigTest extends WorldFixture {
    @Test
    public void configChangedEventSyncsOnlyThisModsSettings() throws IOException {
        Path file = Paths.get("config", "welmeza.cfg");
        Files.createDirectories(file.getParent());
        Files.write(file, Arrays.asList("Player Damaged By Mob.Damage Threshold when to send message=42",
                "Potion Effects.Potion Effect Threshold=3"));
        try {
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
            assertEquals(5, ViralConfig.playerDmgedByMob.damageThres, 0);

            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("welmeza"));
            assertEquals(42, ViralConfig.playerDmgedByMob.damageThres, 0);
            assertEquals(3, ViralConfig.potionEffect.potionEffectThreshold);
        } finally {
            Files.delete(file);
        }
    }
}
