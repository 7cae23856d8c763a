// Stand-in for Minecraft's ServerLevel.
package net.minecraft;

public record class_3218(java.util.List<class_3222> players, class_5819 random) {}
