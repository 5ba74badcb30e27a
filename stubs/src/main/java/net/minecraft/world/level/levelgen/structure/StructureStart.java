// Stand-in for Minecraft's structure start.
package net.minecraft.world.level.levelgen.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public abstract class StructureStart<C> {
	public final List<PoolElementStructurePiece> pieces = new ArrayList<>();
	protected final Random f_73564_;

	public StructureStart(StructureFeature<C> feature, ChunkPos pos, int references, long seed) {
		// Feature, position and references are dropped here; Minecraft's start keeps them.
		f_73564_ = new Random(seed);
	}

	public abstract void m_142743_(RegistryAccess registryAccess, ChunkGenerator generator, StructureManager manager, ChunkPos pos, Biome biome, C config, LevelHeightAccessor heightAccessor);
}
