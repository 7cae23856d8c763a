// Stand-in for the Minecraft server's start. Args: the ambient mobs around, then players as name:ticksSinceRest.
package net.minecraft.server;

import java.util.Arrays;
import net.minecraft.*;

public class Main
{
    public static void main(String[] args)
    {
        // Prints results; Minecraft starts a server.
        final class_3218 level = new class_3218(Arrays.stream(args).skip(1).map(player -> new class_3222(player.split(":")[0], Integer.parseInt(player.split(":")[1]))).toList(), new class_5819());
        System.out.println("Ambient cap per chunk: " + class_1311.field_6303.method_6134());
        System.out.println("Bats may spawn: " + new class_1948.class_5262(Integer.parseInt(args[0])).method_27826(class_1311.field_6303, null));
        System.out.println("Phantoms spawned: " + new class_2910().method_6445(level, true, true));
    }
}
