/*
 * Wraps each of Main's nine structures in a configured structure with the shared empty
 * configuration, then files those in the built-in registry of configured structures so that biome
 * code can name them. The static fields are built while the class loads, each by calling get on a
 * registry object, so the first use of this class decides when those calls happen.
 * registerConfiguredStructures only files objects that already exist.
 */
package com.dalsaria;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.fmllegacy.RegistryObject;

/**
 * The configured structures that biomes get. This class must first load after registration.
 */
public class Configured {
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_GIANT_TREE = configure(Main.GIANT_TREE);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_DEFAULT_JUNGLE = configure(Main.DEFAULT_JUNGLE);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_OAK_PALACE = configure(Main.OAK_PALACE);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_DESERT_TEMPLE = configure(Main.DESERT_TEMPLE);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_SWAMP_TEMPLE = configure(Main.SWAMP_TEMPLE);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_THE_Z_TOWER = configure(Main.THE_Z_TOWER);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_MUSHROOM_ABANDONNED = configure(Main.MUSHROOM_ABANDONNED);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_USINE = configure(Main.THE_USINE);
	public static final ConfiguredStructureFeature<?, ?> CONFIGURED_WITCH_CASTLE = configure(Main.WITCH_CASTLE);

	// Each is registered under "configured_" and the id that Main computed.
	public static void registerConfiguredStructures() {
		register(Main.GIANT_TREE_ID, CONFIGURED_GIANT_TREE);
		register(Main.DEFAULT_JUNGLE_ID, CONFIGURED_DEFAULT_JUNGLE);
		register(Main.OAK_PALACE_ID, CONFIGURED_OAK_PALACE);
		register(Main.DESERT_TEMPLE_ID, CONFIGURED_DESERT_TEMPLE);
		register(Main.SWAMP_TEMPLE_ID, CONFIGURED_SWAMP_TEMPLE);
		register(Main.THE_Z_TOWER_ID, CONFIGURED_THE_Z_TOWER);
		register(Main.MUSHROOM_ABANDONNED_ID, CONFIGURED_MUSHROOM_ABANDONNED);
		register(Main.THE_USINE_ID, CONFIGURED_USINE);
		register(Main.WITCH_CASTLE_ID, CONFIGURED_WITCH_CASTLE);
	}

	/**
	 * get runs during field initialization, so the structure must already be present in its
	 * registry object, or Forge's RegistryObject throws.
	 */
	private static ConfiguredStructureFeature<?, ?> configure(RegistryObject<SimpleStructure> structure) {
		return structure.get().m_67065_(NoneFeatureConfiguration.f_67816_);
	}

	private static void register(String id, ConfiguredStructureFeature<?, ?> configured) {
		// The key is <mod id>:configured_<id>. A disabled structure's id already starts with
		// disabled_, which gives configured_disabled_the_usine in the test.
		Registry.m_122965_(BuiltinRegistries.f_123862_, new ResourceLocation(Main.MOD_ID, "configured_" + id), configured);
	}
}
