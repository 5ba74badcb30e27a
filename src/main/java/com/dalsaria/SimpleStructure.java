/*
 * Defines a structure type with no settings of its own whose start places jigsaw pieces from a
 * template pool named after its id. m_6258_ hands out a factory for the inner Start class, and
 * each Start reads the id of the structure that made it, so one class serves all nine structures
 * in Configured.
 */
package com.dalsaria;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

/**
 * A structure built from the start pool "awesomedungeon:<id>/start_pool". A "disabled_" id has none.
 */
public class SimpleStructure extends StructureFeature<NoneFeatureConfiguration> {
	private final String id;

	public SimpleStructure(Codec<NoneFeatureConfiguration> codec, String id) {
		super(codec);
		this.id = id;
	}

	@Override
	public StructureStartFactory<NoneFeatureConfiguration> m_6258_() {
		// Start is an inner class, so Start::new binds this structure as the outer instance, which
		// is where Start gets id.
		return Start::new;
	}

	public class Start extends StructureStart<NoneFeatureConfiguration> {
		public Start(StructureFeature<NoneFeatureConfiguration> feature, ChunkPos pos, int references, long seed) {
			super(feature, pos, references, seed);
		}

		@Override
		public void m_142743_(RegistryAccess registryAccess, ChunkGenerator generator, StructureManager manager, ChunkPos pos, Biome biome, NoneFeatureConfiguration config, LevelHeightAccessor heightAccessor) {
			// The supplier delays the pool lookup until placement asks for it, and 10 is the depth
			// limit. For desert_temple_husk the test expects
			// awesomedungeon:desert_temple_husk/start_pool placed at 0,0,0 for chunk 0,0.
			JigsawPlacement.m_161612_(registryAccess,
					new JigsawConfiguration(() -> registryAccess.m_175515_(Registry.f_122884_).m_7745_(new ResourceLocation(Main.MOD_ID, id + "/start_pool")), 10),
					PoolElementStructurePiece::new, generator, manager, new BlockPos(pos.m_45604_(), 0, pos.m_45605_()),
					this, f_73564_, false, true, heightAccessor);
		}
	}
}
