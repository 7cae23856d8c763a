/*
 * Checks, through the game's spawn code, that a config raises the ambient cap and blocks phantoms
 * for a listed player only, and that a later blank file keeps the loaded settings.
 */
package com.torteria.phantom_spawning.impl;

import static org.junit.Assert.*;

import com.torteria.phantom_spawning.impl.config.ConfigWrap;

import java.nio.file.*;
import java.util.List;

import net.minecraft.*;

import org.junit.Test;

// Loaded through Knot (pom's argLine): the game's classes carry the mixins
public class PhantomSpawningTest
{
    private static int phantomsFor(String player)
    {
        // A fresh spawner runs on its first call; a huge time since rest makes a roll of 72000 or
        // more near certain for players left alone.
        return new class_2910().method_6445(new class_3218(List.of(new class_3222(player, Integer.MAX_VALUE)), new class_5819()), true, true);
    }

    @Test
    public void configCapsAmbientMobsAndSparesPlayers() throws Exception
    {
        final Path file = Files.createTempFile("phantom-spawning", ".json");
        // Single quotes parse because Gson reads leniently.
        Files.writeString(file, "{'bats': {'enableBatConfig': true, 'setPerChunkAmbientMobCap': 5000}, 'players': {'Steve': false}}");
        ConfigWrap.load(file);

        // 5000 is requested, yet 1024 is expected, while the monster cap stays 70.
        assertEquals(1024, class_1311.field_6303.method_6134());
        assertEquals(70, class_1311.field_6302.method_6134());
        assertTrue(new class_1948.class_5262(1000).method_27826(class_1311.field_6303, null));
        assertEquals(0, phantomsFor("Steve"));
        assertTrue(phantomsFor("Alex") > 0);
        Files.writeString(file, " ");
        ConfigWrap.load(file);
        assertEquals(0, phantomsFor("Steve"));
    }
}
