// Stand-in for Minecraft's noise chunk generator.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
	public static final Codec<NoiseBasedChunkGenerator> CODEC = new Codec<>() {};

	/**
	 * Minecraft's constructor takes a biome source, seed and noise settings rather than structure
	 * settings.
	 */
	public NoiseBasedChunkGenerator(StructureSettings settings) {
		super(settings);
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_() {
		return CODEC;
	}
}
