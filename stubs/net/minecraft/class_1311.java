// Stand-in for Minecraft's MobCategory.
package net.minecraft;

public enum class_1311
{
    /**
     * Minecraft's MobCategory has more constants.
     */
    field_6302("monster", 70), field_6303("ambient", 15);

    private final int field_6297;
    private final String field_6304;

    class_1311(String name, int cap) { field_6304 = name; field_6297 = cap; }
    public String method_6133() { return field_6304; }
    public int method_6134() { return field_6297; }
}
