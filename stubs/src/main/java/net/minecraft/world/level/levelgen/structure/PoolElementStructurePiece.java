// Stand-in for Minecraft's jigsaw piece.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

/**
 * Holds a pool and a position, whereas Minecraft's piece holds a pool element, rotation and
 * bounds.
 */
public record PoolElementStructurePiece(StructureTemplatePool pool, BlockPos pos) {
}
