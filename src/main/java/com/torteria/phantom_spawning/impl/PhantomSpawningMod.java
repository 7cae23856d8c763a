/*
 * Loads the mod's JSON settings into ConfigWrap's static state when the loader initializes the
 * mod; the relative path resolves against the working directory.
 */
package com.torteria.phantom_spawning.impl;

import com.torteria.phantom_spawning.impl.config.ConfigWrap;

import net.fabricmc.api.ModInitializer;

import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhantomSpawningMod implements ModInitializer
{
    public static final Logger LOGGER = LoggerFactory.getLogger("phantom-spawning");

    @Override
    public void onInitialize()
    {
        ConfigWrap.load(Path.of("config", "phantom-spawning.json"));
    }
}
