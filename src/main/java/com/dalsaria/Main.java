/*
 * Registers nine custom structures with Forge, reads each one's enable flag, spacing and
 * separation from a per-mod Configuration, and wires them into world generation. At class load the
 * Props are registered, each structure ID is chosen from its flag, and a deferred registration is
 * queued. The constructor attaches that register and three event listeners. Common setup writes
 * each structure's spacing into the static StructureSettings map and into every built-in settings
 * entry. Biome loading attaches configured structures by biome, and world load copies the spacings
 * into each server level's generator settings, reading the entries that setup wrote.
 */
package com.dalsaria;

import com.command_block.libraryferret.conf.Configuration;
import com.command_block.libraryferret.conf.Props;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.Codec;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("awesomedungeon")
public class Main {
	/**
	 * Serves as the mod id, the Configuration namespace passed to registry and get, the
	 * DeferredRegister namespace and the logger name.
	 */
	@SuppressWarnings("WeakerAccess")
	public static final String MOD_ID = "awesomedungeon";
	@SuppressWarnings("WeakerAccess")
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	/**
	 * Each structure has three Props: an enable flag defaulting to "true", a separation defaulting
	 * to "50" and a spacing defaulting to "100". The key strings are what Configuration stores, so
	 * renaming one changes which stored value is read.
	 */
	public static final Props ENABLED_STRUCTURE_DEFAULT_JUNGLE_TEMPLE = new Props("bool.enable.structure.default_jungle_temple", "true");
	public static final Props SEPARATION_STRUCTURE_DEFAULT_JUNGLE_TEMPLE = new Props("number.separation.enable.structure.default_jungle_temple", "50");
	public static final Props SPACING_STRUCTURE_DEFAULT_JUNGLE_TEMPLE = new Props("number.spacing.structure.default_jungle_temple", "100");

	public static final Props ENABLED_STRUCTURE_DESERT_TEMPLE_HUSK = new Props("bool.enable.structure.desert_templte_husk", "true");
	public static final Props SEPARATION_STRUCTURE_DESERT_TEMPLE_HUSK = new Props("number.separation.structure.desert_templte_husk", "50");
	public static final Props SPACING_STRUCTURE_DESERT_TEMPLE_HUSK = new Props("number.spacing.structure.desert_templte_husk", "100");

	public static final Props ENABLED_STRUCTURE_GIANT_JUNGLE_TREE = new Props("bool.enable.structure.giant_jungle_tree", "true");
	public static final Props SEPARATION_STRUCTURE_GIANT_JUNGLE_TREE = new Props("number.separation.structure.giant_jungle_tree", "50");
	public static final Props SPACING_STRUCTURE_GIANT_JUNGLE_TREE = new Props("number.spacing.structure.giant_jungle_tree", "100");

	public static final Props ENABLED_STRUCTURE_OAK_PALACE = new Props("bool.enable.structure.oak_palace", "true");
	public static final Props SEPARATION_STRUCTURE_OAK_PALACE = new Props("number.separation.structure.oak_palace", "50");
	public static final Props SPACING_STRUCTURE_OAK_PALACE = new Props("number.spacing.structure.oak_palace", "100");

	public static final Props ENABLED_STRUCTURE_SWAMP_TEMPLE = new Props("bool.enable.structure.swamp_temple", "true");
	public static final Props SEPARATION_STRUCTURE_SWAMP_TEMPLE = new Props("number.separation.structure.swamp_temple", "50");
	public static final Props SPACING_STRUCTURE_SWAMP_TEMPLE = new Props("number.spacing.structure.swamp_temple", "100");

	public static final Props ENABLED_STRUCTURE_THE_Z_TOWER = new Props("bool.enable.structure.the_z_tower", "true");
	public static final Props SEPARATION_STRUCTURE_THE_Z_TOWER = new Props("number.separation.structure.the_z_tower", "50");
	public static final Props SPACING_STRUCTURE_THE_Z_TOWER = new Props("number.spacing.structure.the_z_tower", "100");

	public static final Props ENABLED_STRUCTURE_MUSHROOM_ABANDONNED = new Props("bool.enable.structure.mushroom_abandonned", "true");
	public static final Props SEPARATION_STRUCTURE_MUSHROOM_ABANDONNED = new Props("number.separation.mushroom_abandonned", "50");
	public static final Props SPACING_STRUCTURE_MUSHROOM_ABANDONNED = new Props("number.spacing.mushroom_abandonned", "100");

	public static final Props ENABLED_STRUCTURE_USINE = new Props("bool.enable.structure.the_usine", "true");
	public static final Props SEPARATION_STRUCTURE_USINE = new Props("number.separation.the_usine", "50");
	public static final Props SPACING_STRUCTURE_USINE = new Props("number.spacing.the_usine", "100");

	public static final Props ENABLED_STRUCTURE_WITCH_CASTLE = new Props("bool.enable.structure.witch_castle", "true");
	public static final Props SEPARATION_STRUCTURE_WITCH_CASTLE = new Props("number.separation.witch_castle", "50");
	public static final Props SPACING_STRUCTURE_WITCH_CASTLE = new Props("number.spacing.witch_castle", "100");

	static {
		// Java runs static initializers in text order, so this block runs before the ID fields
		// below call Configuration.get(MOD_ID) to read the enable flags. The array lists all 27
		// Props, three per structure.
		Configuration.registry(MOD_ID, new Props[]{
				ENABLED_STRUCTURE_DEFAULT_JUNGLE_TEMPLE, SEPARATION_STRUCTURE_DEFAULT_JUNGLE_TEMPLE, SPACING_STRUCTURE_DEFAULT_JUNGLE_TEMPLE,
				ENABLED_STRUCTURE_DESERT_TEMPLE_HUSK, SEPARATION_STRUCTURE_DESERT_TEMPLE_HUSK, SPACING_STRUCTURE_DESERT_TEMPLE_HUSK,
				ENABLED_STRUCTURE_GIANT_JUNGLE_TREE, SEPARATION_STRUCTURE_GIANT_JUNGLE_TREE, SPACING_STRUCTURE_GIANT_JUNGLE_TREE,
				ENABLED_STRUCTURE_OAK_PALACE, SEPARATION_STRUCTURE_OAK_PALACE, SPACING_STRUCTURE_OAK_PALACE,
				ENABLED_STRUCTURE_SWAMP_TEMPLE, SEPARATION_STRUCTURE_SWAMP_TEMPLE, SPACING_STRUCTURE_SWAMP_TEMPLE,
				ENABLED_STRUCTURE_THE_Z_TOWER, SEPARATION_STRUCTURE_THE_Z_TOWER, SPACING_STRUCTURE_THE_Z_TOWER,
				ENABLED_STRUCTURE_MUSHROOM_ABANDONNED, SEPARATION_STRUCTURE_MUSHROOM_ABANDONNED, SPACING_STRUCTURE_MUSHROOM_ABANDONNED,
				ENABLED_STRUCTURE_USINE, SEPARATION_STRUCTURE_USINE, SPACING_STRUCTURE_USINE,
				ENABLED_STRUCTURE_WITCH_CASTLE, SEPARATION_STRUCTURE_WITCH_CASTLE, SPACING_STRUCTURE_WITCH_CASTLE
		});
	}

	/**
	 * Every structure below is queued here, and nothing is registered until the constructor hands
	 * DEF to the mod event bus.
	 */
	public static final DeferredRegister<StructureFeature<?>> DEF = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, MOD_ID);
	//@formatter:off
	public static final String GIANT_TREE_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_GIANT_JUNGLE_TREE) ? "jungle_giant_tree" : "disabled_jungle_giant_tree";
	/**
	 * The ID is fixed once, at class initialization. With the flag true the name is
	 * "jungle_giant_tree"; with it false it is "disabled_jungle_giant_tree". A false flag changes
	 * only the registry name, because the structure is still registered, spaced and added to
	 * biomes in this class. The supplier passes the same ID into SimpleStructure.
	 */
	public static final RegistryObject<SimpleStructure> GIANT_TREE = DEF.register(GIANT_TREE_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_, GIANT_TREE_ID));
	public static final String DEFAULT_JUNGLE_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_DEFAULT_JUNGLE_TEMPLE) ? "better_default_jungle_temple" : "disabled_better_default_jungle_temple";
	/**
	 * The same flag-to-ID pattern applies to this and each following pair. For example, a false
	 * oak palace flag registers "disabled_abandoned_oak_palace".
	 */
	public static final RegistryObject<SimpleStructure> DEFAULT_JUNGLE = DEF.register(DEFAULT_JUNGLE_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,DEFAULT_JUNGLE_ID));
	public static final String OAK_PALACE_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_OAK_PALACE) ? "abandoned_oak_palace" : "disabled_abandoned_oak_palace";
	public static final RegistryObject<SimpleStructure> OAK_PALACE = DEF.register(OAK_PALACE_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,OAK_PALACE_ID));
	public static final String DESERT_TEMPLE_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_DESERT_TEMPLE_HUSK) ? "desert_temple_husk" : "disabled_desert_temple_husk";
	public static final RegistryObject<SimpleStructure> DESERT_TEMPLE = DEF.register(DESERT_TEMPLE_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,DESERT_TEMPLE_ID));
	public static final String SWAMP_TEMPLE_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_SWAMP_TEMPLE) ? "swamp_big_temple" : "disabled_swamp_big_temple";
	public static final RegistryObject<SimpleStructure> SWAMP_TEMPLE = DEF.register(SWAMP_TEMPLE_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,SWAMP_TEMPLE_ID));
	public static final String THE_Z_TOWER_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_THE_Z_TOWER) ? "the_ztower" : "disabled_the_ztower";
	public static final RegistryObject<SimpleStructure> THE_Z_TOWER = DEF.register(THE_Z_TOWER_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,THE_Z_TOWER_ID));
	public static final String MUSHROOM_ABANDONNED_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_MUSHROOM_ABANDONNED) ? "mushroom_abandonned" : "disabled_mushroom_abandonned";
	public static final RegistryObject<SimpleStructure> MUSHROOM_ABANDONNED = DEF.register(MUSHROOM_ABANDONNED_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,MUSHROOM_ABANDONNED_ID));
	public static final String THE_USINE_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_USINE) ? "the_usine" : "disabled_the_usine";
	public static final RegistryObject<SimpleStructure> THE_USINE = DEF.register(THE_USINE_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,THE_USINE_ID));
	public static final String WITCH_CASTLE_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLED_STRUCTURE_WITCH_CASTLE) ? "witch_castle" : "disabled_witch_castle";
	public static final RegistryObject<SimpleStructure> WITCH_CASTLE = DEF.register(WITCH_CASTLE_ID, () -> new SimpleStructure(NoneFeatureConfiguration.f_67815_,WITCH_CASTLE_ID));
	//@formatter:on

	public Main() {
		Configuration.get(MOD_ID);

		// DEF must be registered on the mod bus for the RegistryObject.get() calls in setup and
		// the listeners to find their entries.
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		DEF.register(modEventBus);
		// setup listens on the mod bus because FMLCommonSetupEvent is a mod lifecycle event. World
		// and biome events are posted on MinecraftForge.EVENT_BUS instead.
		modEventBus.addListener(this::setup);
		var forgeBus = MinecraftForge.EVENT_BUS;
		forgeBus.addListener(EventPriority.NORMAL, this::addDimensionalSpacing);
		// HIGH priority makes biomeModification run before NORMAL-priority listeners for the same
		// BiomeLoadingEvent.
		forgeBus.addListener(EventPriority.HIGH, this::biomeModification);
	}

	/**
	 * enqueueWork defers the body to run on the main thread after the parallel setup dispatch.
	 * That keeps the edits to the shared static maps in one thread.
	 */
	public void setup(final FMLCommonSetupEvent event) {
	    event.enqueueWork(() -> {
		    // The constructor takes spacing first, then separation, then the salt. Keep
		    // separation below spacing. With 100 and 50, each 100-chunk region gets one attempt,
		    // placed within its first 50 chunks on each axis.
		    setupMapSpacingAndLand(GIANT_TREE.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_GIANT_JUNGLE_TREE),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_GIANT_JUNGLE_TREE),
		            10479212), true);
		    // The salts differ per structure except the desert temple, which reuses the giant
		    // tree's 10479212. Spacing and separation come from Configuration with the Props
		    // defaults as fallback.
		    setupMapSpacingAndLand(DEFAULT_JUNGLE.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_DEFAULT_JUNGLE_TEMPLE),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_DEFAULT_JUNGLE_TEMPLE),
		            1035712), true);
		    setupMapSpacingAndLand(OAK_PALACE.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_OAK_PALACE),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_OAK_PALACE),
		            104544872), true);
		    setupMapSpacingAndLand(DESERT_TEMPLE.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_DESERT_TEMPLE_HUSK),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_DESERT_TEMPLE_HUSK),
		            10479212), true);
		    setupMapSpacingAndLand(SWAMP_TEMPLE.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_SWAMP_TEMPLE),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_SWAMP_TEMPLE),
		            104212), true);
		    setupMapSpacingAndLand(THE_Z_TOWER.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_THE_Z_TOWER),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_THE_Z_TOWER),
		            1044562212), true);
		    setupMapSpacingAndLand(MUSHROOM_ABANDONNED.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_MUSHROOM_ABANDONNED),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_MUSHROOM_ABANDONNED),
		            228924156), true);
		    setupMapSpacingAndLand(THE_USINE.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_USINE),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_USINE),
		            4566246), true);
		    setupMapSpacingAndLand(WITCH_CASTLE.get(), new StructureFeatureConfiguration(
		            Configuration.get(MOD_ID).getNumberOrDefault(SPACING_STRUCTURE_WITCH_CASTLE),
		            Configuration.get(MOD_ID).getNumberOrDefault(SEPARATION_STRUCTURE_WITCH_CASTLE),
		            34846246), true);
		    // This runs only after all nine structures have been given spacing entries in the
		    // static maps.
		    Configured.registerConfiguredStructures();
	    });
	}

	/**
	 * Four categories are skipped before any name check: OCEAN, THEEND, NETHER and NONE. For
	 * example, a biome with category OCEAN gets nothing even if its name matched a key below.
	 * Otherwise the else-if chain compares the event's name with six Biomes keys, so a biome
	 * receives at most one branch's structures.
	 */
	public void biomeModification(final BiomeLoadingEvent event) {
		final Biome.BiomeCategory biomeCat = event.getCategory();
		if(biomeCat == Biome.BiomeCategory.OCEAN)
			return;
		if(biomeCat == Biome.BiomeCategory.THEEND)
			return;
		if(biomeCat == Biome.BiomeCategory.NETHER)
			return;
		if(biomeCat == Biome.BiomeCategory.NONE)
			return;
		if(event.getName().equals(Biomes.f_48203_.m_135782_())) {
			// The supplier reads Configured.CONFIGURED_DESERT_TEMPLE only when it is invoked, not
			// when it is added here.
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_DESERT_TEMPLE);
		} else if (event.getName().equals(Biomes.f_48222_.m_135782_())) {
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_DEFAULT_JUNGLE);
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_GIANT_TREE);
		} else if (event.getName().equals(Biomes.f_48205_.m_135782_())) {
			// This branch adds five structures, the most of any. The usine also appears under
			// f_48208_, and the witch castle, Z tower and oak palace also appear under f_48202_.
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_MUSHROOM_ABANDONNED);
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_THE_Z_TOWER);
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_OAK_PALACE);
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_USINE);
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_WITCH_CASTLE);
		} else if (event.getName().equals(Biomes.f_48208_.m_135782_())) {
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_USINE);
		} else if (event.getName().equals(Biomes.f_48202_.m_135782_())) {
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_WITCH_CASTLE);
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_THE_Z_TOWER);
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_OAK_PALACE);
		} else if (event.getName().equals(Biomes.f_48207_.m_135782_())) {
			event.getGeneration().getStructures().add(() -> Configured.CONFIGURED_SWAMP_TEMPLE);
		}
	}

	/**
	 * Found on first use and cached for later world loads, so the reflective lookup happens once
	 * per run unless it fails.
	 */
	private static Method GETCODEC_METHOD;
	/**
	 * Only server levels are handled; any other level from WorldEvent.Load is ignored. A generator
	 * in the "terraforged" namespace returns early, and so does a flat generator in the f_46428_
	 * dimension. Every other level gets its settings map rebuilt with the nine structures.
	 */
	public void addDimensionalSpacing(final WorldEvent.Load event) {
		if(event.getWorld() instanceof ServerLevel){
			ServerLevel serverWorld = (ServerLevel)event.getWorld();

			try {
				if(GETCODEC_METHOD == null) GETCODEC_METHOD = ObfuscationReflectionHelper.findMethod(ChunkGenerator.class, "m_6909_"); // codec
				// The codec returned by the reflected m_6909_ is looked up in Registry.f_122890_
				// to get its key, and the key's namespace identifies the generator.
				@SuppressWarnings("unchecked") ResourceLocation cgRL = Registry.f_122890_.m_7981_((Codec<? extends ChunkGenerator>)GETCODEC_METHOD.invoke(serverWorld.m_7726_().f_8328_));
				// The null check covers a codec with no registry key, which falls through to the
				// spacing step.
				if(cgRL != null && cgRL.m_135827_().equals("terraforged")) return;
			}
			catch(Exception e){
				// Any reflection or lookup failure is logged, and the method continues as if the
				// generator were not in the excluded namespace.
				LOGGER.error("Was unable to check if " + serverWorld.m_46472_().m_135782_() + " is using Terraforged's ChunkGenerator.");
			}

			// A flat generator in the overworld gets no added spacing.
			if(serverWorld.m_7726_().m_8481_() instanceof FlatLevelSource && serverWorld.m_46472_().equals(Level.f_46428_)){
				return;
			}

			// Copying into a HashMap allows additions whether or not the level's stored map is
			// mutable.
			Map<StructureFeature<?>, StructureFeatureConfiguration> tempMap = new HashMap<>(serverWorld.m_7726_().f_8328_.m_62205_().m_64590_());
			// putIfAbsent keeps any entry the level already has for a structure. Only missing ones
			// are taken from StructureSettings.f_64580_, which setup filled. If setup had not run,
			// get returns null and HashMap stores that null.
			tempMap.putIfAbsent(GIANT_TREE.get(), StructureSettings.f_64580_.get(GIANT_TREE.get()));
			tempMap.putIfAbsent(DEFAULT_JUNGLE.get(), StructureSettings.f_64580_.get(DEFAULT_JUNGLE.get()));
			tempMap.putIfAbsent(OAK_PALACE.get(), StructureSettings.f_64580_.get(OAK_PALACE.get()));
			tempMap.putIfAbsent(DESERT_TEMPLE.get(), StructureSettings.f_64580_.get(DESERT_TEMPLE.get()));
			tempMap.putIfAbsent(SWAMP_TEMPLE.get(), StructureSettings.f_64580_.get(SWAMP_TEMPLE.get()));
			tempMap.putIfAbsent(THE_Z_TOWER.get(), StructureSettings.f_64580_.get(THE_Z_TOWER.get()));
			tempMap.putIfAbsent(MUSHROOM_ABANDONNED.get(), StructureSettings.f_64580_.get(MUSHROOM_ABANDONNED.get()));
			tempMap.putIfAbsent(THE_USINE.get(), StructureSettings.f_64580_.get(THE_USINE.get()));
			tempMap.putIfAbsent(WITCH_CASTLE.get(), StructureSettings.f_64580_.get(WITCH_CASTLE.get()));
			// The level's own f_64582_ now holds the copy with the added entries, the same field
			// that setupMapSpacingAndLand writes for built-in settings.
			serverWorld.m_7726_().f_8328_.m_62205_().f_64582_ = tempMap;
		}
	}

	/**
	 * The structure is recorded in four places. It goes into the static name map f_67012_,
	 * optionally into the list f_67031_, into the static settings map f_64580_, and into the map
	 * of every entry of BuiltinRegistries.f_123866_. Call it once per structure: Guava's
	 * ImmutableMap builder throws on duplicate keys, so a second call for the same structure fails
	 * when f_64580_ is rebuilt.
	 */
	public static <F extends StructureFeature<?>> void setupMapSpacingAndLand(
			F structure,
			StructureFeatureConfiguration structureSeparationSettings,
			boolean transformSurroundingLand)
	{
		// The key is the full registry name string, such as "awesomedungeon:the_usine".
		// getRegistryName() is non-null only after DEF has registered the structure.
		StructureFeature.f_67012_.put(structure.getRegistryName().toString(), structure);

		if(transformSurroundingLand){
			// The list is immutable, so the structure is appended by building a new list from the
			// old contents plus this one.
			StructureFeature.f_67031_ = ImmutableList.<StructureFeature<?>>builder().addAll(StructureFeature.f_67031_).add(structure).build();
		}

		// This rebuilds the map rather than putting into it, since the static map is an
		// ImmutableMap. build() rejects a key that is already present.
		StructureSettings.f_64580_ = ImmutableMap.<StructureFeature<?>, StructureFeatureConfiguration>builder()
				.putAll(StructureSettings.f_64580_)
				.put(structure, structureSeparationSettings)
				.build();

		// The loop visits each registered settings value in BuiltinRegistries.f_123866_ so that
		// every one carries this structure's spacing.
		BuiltinRegistries.f_123866_.m_6579_().forEach(settings -> {
			Map<StructureFeature<?>, StructureFeatureConfiguration> structureMap = settings.getValue().m_64457_().m_64590_();

			// Immutable maps are replaced by a mutable copy holding the new entry
			if(structureMap instanceof ImmutableMap){
				Map<StructureFeature<?>, StructureFeatureConfiguration> tempMap = new HashMap<>(structureMap);
				tempMap.put(structure, structureSeparationSettings);
				// The copy replaces the settings' f_64582_ field, so the next call for another
				// structure finds a HashMap and takes the else branch.
				settings.getValue().m_64457_().f_64582_ = tempMap;
			}
			else{
				// A mutable map is updated in place, and put overwrites any existing entry for
				// this structure.
				structureMap.put(structure, structureSeparationSettings);
			}
		});
	}
}
