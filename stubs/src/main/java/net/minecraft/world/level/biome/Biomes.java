// Stand-in for Minecraft's biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
	public static final ResourceKey<Biome> f_48202_ = key("plains");
	public static final ResourceKey<Biome> f_48203_ = key("desert");
	public static final ResourceKey<Biome> f_48205_ = key("forest");
	public static final ResourceKey<Biome> f_48207_ = key("swamp");
	public static final ResourceKey<Biome> f_48208_ = key("river");
	public static final ResourceKey<Biome> f_48222_ = key("jungle");

	/**
	 * Keys here hold only a location, with no biome registry name as Minecraft's keys carry.
	 */
	private static ResourceKey<Biome> key(String name) {
		return new ResourceKey<>(new ResourceLocation(name));
	}
}
