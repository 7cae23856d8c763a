// Stand-in for Minecraft's NaturalSpawner and its SpawnState, with ChunkPos.
package net.minecraft;

public class class_1948
{
    public record class_5262(int mobsAround)
    {
        /**
         * Ignores pos and chunk count; Minecraft scales the cap.
         */
        public boolean method_27826(class_1311 category, class_1923 pos) { return mobsAround < category.method_6134(); }
    }
}

class class_1923 {}
