// Stand-in for Minecraft's ServerPlayer: its name (method_5820) and the ticks since it last rested.
package net.minecraft;

public record class_3222(String method_5820, int ticksSinceRest)
{
    /**
     * Fixed position; Minecraft gives the player's block.
     */
    public class_2338 method_24515() { return new class_2338(0, 64, 0); }
}
