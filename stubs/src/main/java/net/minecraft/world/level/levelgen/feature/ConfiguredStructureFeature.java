// Stand-in for Minecraft's configured structure.
package net.minecraft.world.level.levelgen.feature;

public record ConfiguredStructureFeature<C, F extends StructureFeature<C>>(F feature, C config) {
}
