// Stand-in for Minecraft's PhantomSpawner, with Mth and BlockPos.
package net.minecraft;

public class class_2910
{
    private int nextTick;

    /**
     * Both flags are ignored; Minecraft's spawner returns 0 when monster spawning is off.
     */
    public int method_6445(class_3218 level, boolean spawnMonsters, boolean spawnAnimals)
    {
        final class_5819 random = level.random();
        if (--nextTick > 0)
            return 0;
        nextTick += (60 + random.method_43048(60)) * 20;
        int spawned = 0;
        for (class_3222 player : level.players())
        {
            class_2338 pos = player.method_24515();
            if (random.method_43048(class_3532.method_15340(player.ticksSinceRest(), 1, Integer.MAX_VALUE)) >= 72000)
            {
                pos = new class_2338(pos.x() + random.method_43048(21) - 10, pos.y() + 20 + random.method_43048(15), pos.z() + random.method_43048(21) - 10);
                spawned += 1 + random.method_43048(3);
            }
        }
        return spawned;
    }
}

record class_2338(int x, int y, int z) {}

class class_3532
{
    static int method_15340(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}
