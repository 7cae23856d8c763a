/*
 * Checks whether a command source holds a permission node under the "phantom-spawning:" namespace,
 * asking the player itself when the source is a player and the command source otherwise.
 */
package com.torteria.phantom_spawning.impl.commands;

import javax.annotation.Nonnull;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.util.Mth;

public class PermsWrap
{
    // Matches characters that are not allowed in a permission node
    public static final String REGEX_ALLOWED = "[^a-z0-9:_./\\-]+";

    public static boolean check(@Nonnull CommandSourceStack src,
                                @Nonnull String node,
                                int pl)
    {
        // Integer levels are clamped to the range 0 to the OWNERS id, so -3 becomes 0 and anything
        // above becomes OWNERS.
        return check(src, node, PermissionLevel.byId(Mth.clamp(pl, 0, PermissionLevel.OWNERS.id())));
    }

    public static boolean check(@Nonnull CommandSourceStack src,
                                @Nonnull String node,
                                @Nonnull PermissionLevel pl)
    {
        // The prefix is sanitized along with the node, and ':' is allowed, so "Spawn Rate" yields
        // "phantom-spawning:spawnrate"; if parsing still fails, the check denies.
        Identifier id1 = Identifier.tryParse(sanitizeNode("phantom-spawning:" + node));

        if (id1 != null)
        {
            ServerPlayer p = playerOrNull(src);

            if (p != null)
            {
                return p.checkPermission(id1, pl);
            }

            return src.checkPermission(id1, pl);
        }

        return false;
    }

    public static String sanitizeNode(@Nonnull String node)
    {
        return node.toLowerCase().replaceAll(REGEX_ALLOWED, "");
    }

    public static ServerPlayer playerOrNull(@Nonnull CommandSourceStack src)
    {
        try
        {
            // Any exception, such as one from a non-player source, is turned into null.
            return src.getPlayerOrException();
        }
        catch (Exception ignore)
        {
            return null;
        }
    }
}
