/*
 * Holds the settings as one static instance that Gson fills from JSON, read through static
 * accessors; each load that parses something replaces the whole instance, so accessors reflect a
 * file only after load has run.
 */
package com.torteria.phantom_spawning.impl.config;

import com.google.gson.Gson;
import com.torteria.phantom_spawning.impl.config.data.options.BatOptions;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ConfigWrap
{
    private static ConfigWrap config = new ConfigWrap();

    private BatOptions bats = new BatOptions();
    private Map<String, Boolean> players = new HashMap<>();

    // A missing file leaves the defaults
    public static void load(Path file)
    {
        if (Files.exists(file))
            try (Reader reader = Files.newBufferedReader(file))
            {
                // Blank or whitespace-only input makes Gson return null, so the earlier settings
                // stay; keys absent from the JSON keep their field initializers.
                config = Objects.requireNonNullElse(new Gson().fromJson(reader, ConfigWrap.class), config);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
    }

    public static BatOptions batOpt()
    {
        return config.bats;
    }

    public static boolean mayPhantomsSpawnFor(String playerName)
    {
        // Players not listed default to true, so phantoms stay allowed for them.
        return config.players.getOrDefault(playerName, true);
    }
}
