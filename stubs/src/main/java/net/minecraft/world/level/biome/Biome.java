// Stand-in for Minecraft's biome: its categories.
package net.minecraft.world.level.biome;

public class Biome {
	public enum BiomeCategory {
		NONE, OCEAN, THEEND, NETHER, DESERT, FOREST, JUNGLE, PLAINS, SWAMP, RIVER
	}
}
