/*
 * Per-player phantom hooks reached through one shared instance: one may replace a player's time
 * since rest using the config, the other logs how many phantoms came.
 */
package com.torteria.phantom_spawning.impl.events;

import com.torteria.phantom_spawning.impl.PhantomSpawningMod;
import com.torteria.phantom_spawning.impl.config.ConfigWrap;

import net.minecraft.class_3222;

public class PlayerEventsHandler
{
    private static final PlayerEventsHandler INSTANCE = new PlayerEventsHandler();

    public static PlayerEventsHandler getInstance()
    {
        return INSTANCE;
    }

    // Under the 72000-tick insomnia threshold no phantom comes
    public int onCheckBypassInsomnia(class_3222 player, int value)
    {
        // Null players and players not set to false keep the real value; otherwise 1 stands in, so
        // a random roll bounded by it can only be 0.
        if (player == null || ConfigWrap.mayPhantomsSpawnFor(player.method_5820()))
            return value;

        PhantomSpawningMod.LOGGER.warn("[PhantomSpawner]: phantoms off for [{}], time since rest: [{}] --> [1]", player.method_5820(), value);
        return 1;
    }

    public void onPhantomSpawn(class_3222 player, int count)
    {
        PhantomSpawningMod.LOGGER.warn("[PhantomSpawner]: [{}] phantom(s) for [{}]", count, player.method_5820());
    }
}
