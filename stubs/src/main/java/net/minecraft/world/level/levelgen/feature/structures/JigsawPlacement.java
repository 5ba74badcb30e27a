// Stand-in for Minecraft's jigsaw placement: one piece from the start pool.
package net.minecraft.world.level.levelgen.feature.structures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class JigsawPlacement {
	public static void m_161612_(RegistryAccess registryAccess, JigsawConfiguration config, PieceFactory factory, ChunkGenerator generator, StructureManager manager, BlockPos pos, StructureStart<?> pieces, Random random, boolean expansionHack, boolean projectToHeightmap, LevelHeightAccessor heightAccessor) {
		// Adds at most one piece, and none for a missing pool; Minecraft's also joins pieces
		// through jigsaw blocks up to the depth.
		StructureTemplatePool pool = config.startPool().get();
		if(pool != null)
			pieces.pieces.add(factory.create(pool, pos));
	}

	public interface PieceFactory {
		PoolElementStructurePiece create(StructureTemplatePool pool, BlockPos pos);
	}
}
