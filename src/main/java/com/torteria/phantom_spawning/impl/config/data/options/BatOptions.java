/*
 * Bat settings that Gson fills from the config's bats object.
 */
package com.torteria.phantom_spawning.impl.config.data.options;

public class BatOptions
{
    public boolean enableBatConfig = false;
    public int setPerChunkAmbientMobCap = 15;
}
