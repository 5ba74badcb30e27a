// Stand-in for Minecraft's noise settings.
package net.minecraft.world.level.levelgen;

public record NoiseGeneratorSettings(StructureSettings m_64457_) {
}
