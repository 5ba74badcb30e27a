// Stand-in for Forge's biome generation settings.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;

public class BiomeGenerationSettingsBuilder {
	/**
	 * Keeps only structures, unlike Forge's, which also keeps features and carvers.
	 */
	private final List<Supplier<ConfiguredStructureFeature<?, ?>>> structures = new ArrayList<>();

	public List<Supplier<ConfiguredStructureFeature<?, ?>>> getStructures() {
		return structures;
	}
}
