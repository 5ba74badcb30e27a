// Stand-in for Forge's biome loading event.
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
	private final ResourceLocation name;
	private final Biome.BiomeCategory category;
	/**
	 * Only generation settings are carried; Forge's event also holds climate, effects and spawns.
	 */
	private final BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();

	public BiomeLoadingEvent(ResourceLocation name, Biome.BiomeCategory category) {
		this.name = name;
		this.category = category;
	}

	public ResourceLocation getName() {
		return name;
	}

	public Biome.BiomeCategory getCategory() {
		return category;
	}

	public BiomeGenerationSettingsBuilder getGeneration() {
		return generation;
	}
}
