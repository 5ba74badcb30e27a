// Stand-in for Minecraft's structure spacing.
package net.minecraft.world.level.levelgen.feature.configurations;

public record StructureFeatureConfiguration(int spacing, int separation, int salt) {
}
