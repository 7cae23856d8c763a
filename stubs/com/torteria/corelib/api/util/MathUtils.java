// Stand-in for core-lib's MathUtils.
package com.torteria.corelib.api.util;

public final class MathUtils
{
    public static int clamp(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}
