/*
 * Helpers for command permissions: prefixed node checks through the Fabric permissions API, node
 * cleanup, and a player lookup that returns null on failure.
 */
package com.torteria.phantom_spawning.impl.commands;

import javax.annotation.Nonnull;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class PermsWrap
{
    /**
     * A negated class, so it matches runs of disallowed characters.
     */
    public static final String REGEX_ALLOWED = "[^a-z0-9:_./\\-]+";

    /**
     * Checks the node under the "phantom-spawning." prefix,
     * falling back to the given permission level.
     */
    public static boolean check(@Nonnull class_2168 src, @Nonnull String node, int pl)
    {
        String prefixed = "phantom-spawning." + node;

        return Permissions.check(src, prefixed, pl);
    }

    public static String sanitizeNode(@Nonnull String node)
    {
        // Lowercasing first keeps uppercase letters, e.g. "Foo Bar!" becomes "foo bar!" then
        // "foobar".
        return node.toLowerCase().replaceAll(REGEX_ALLOWED, "");
    }

    public static class_3222 playerOrNull(@Nonnull class_2168 src)
    {
        try
        {
            return src.method_9207();
        }
        catch (Exception e)
        {
            return null;
        }
    }

}
