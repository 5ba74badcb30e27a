// Stand-in for Minecraft's world height bounds.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
}
