// Stand-in for Minecraft's built-in registries.
package net.minecraft.data;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;

public class BuiltinRegistries {
	public static final Registry<ConfiguredStructureFeature<?, ?>> f_123862_ = new Registry<>();
	public static final Registry<NoiseGeneratorSettings> f_123866_ = new Registry<>();

	static {
		// Only two settings, both with empty spacing tables; Minecraft's start from vanilla
		// spacings.
		Registry.m_122965_(f_123866_, new ResourceLocation("overworld"), new NoiseGeneratorSettings(new StructureSettings(ImmutableMap.of())));
		Registry.m_122965_(f_123866_, new ResourceLocation("nether"), new NoiseGeneratorSettings(new StructureSettings(ImmutableMap.of())));
	}
}
