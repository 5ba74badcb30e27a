// Stand-in for Minecraft's chunk generator; it generates nothing.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.StructureSettings;

public abstract class ChunkGenerator {
	private final StructureSettings settings;

	/**
	 * Takes only structure settings, whereas Minecraft's constructor also needs a biome source.
	 */
	protected ChunkGenerator(StructureSettings settings) {
		this.settings = settings;
	}

	protected abstract Codec<? extends ChunkGenerator> m_6909_();

	public StructureSettings m_62205_() {
		return settings;
	}
}
