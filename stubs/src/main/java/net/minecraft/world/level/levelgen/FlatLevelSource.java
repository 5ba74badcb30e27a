// Stand-in for Minecraft's flat chunk generator.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class FlatLevelSource extends ChunkGenerator {
	public static final Codec<FlatLevelSource> CODEC = new Codec<>() {};

	/**
	 * Minecraft's constructor takes flat generator settings rather than structure settings.
	 */
	public FlatLevelSource(StructureSettings settings) {
		super(settings);
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_() {
		return CODEC;
	}
}
