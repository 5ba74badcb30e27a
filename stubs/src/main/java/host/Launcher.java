// Stand-in for Forge's mod loading: starts a @Mod class and prints what it did.
package host;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.Codec;

import java.util.Objects;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Launcher {
	public static void main(String[] args) throws Exception {
		Class<?> modClass = Class.forName(args[0]);
		if(!modClass.isAnnotationPresent(Mod.class))
			throw new IllegalArgumentException(args[0] + " is not a @Mod class");
		IEventBus modBus = FMLJavaModLoadingContext.construct(modClass);
		// Only the structure-feature registry gets a Register event here; Forge posts one for each
		// registry.
		modBus.post(new RegistryEvent.Register(ForgeRegistries.STRUCTURE_FEATURES));
		// Queued work runs at once on this thread; Forge runs setup for mods in parallel and runs
		// queued work afterwards on the main thread.
		modBus.post(new FMLCommonSetupEvent()).queued.forEach(Runnable::run);
		ForgeRegistries.STRUCTURE_FEATURES.m_6579_().forEach(structure -> System.out.println("registered " + structure.getKey() + " " + StructureSettings.f_64580_.get(structure.getValue())));
		for(int i = 1; i < args.length; i++) {
			if(args[i].contains("="))
				loadBiome(args[i]);
			else
				loadWorld(args[i]);
		}
	}

	private static void loadBiome(String word) {
		String[] biome = word.split("=");
		BiomeLoadingEvent event = MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(new ResourceLocation(biome[0]), Biome.BiomeCategory.valueOf(biome[1])));
		if(event.getGeneration().getStructures().isEmpty())
			System.out.println(word + " gets none");
		event.getGeneration().getStructures().forEach(supplier -> System.out.println(word + " gets " + generate(supplier.get())));
	}

	private static <C> String generate(ConfiguredStructureFeature<C, ?> configured) {
		ChunkPos pos = new ChunkPos(0, 0);
		StructureStart<C> start = configured.feature().m_6258_().create(configured.feature(), pos, 0, 0L);
		// The generator, manager, biome and height accessor are null here, where Minecraft passes
		// real ones.
		start.m_142743_(new RegistryAccess(), null, null, pos, null, configured.config(), null);
		return BuiltinRegistries.f_123862_.m_7981_(configured) + ": " + (start.pieces.isEmpty() ? "no piece" : start.pieces.stream().map(piece -> "piece from " + piece.pool().name() + " at " + piece.pos()).toList());
	}

	private static void loadWorld(String word) {
		int colon = word.lastIndexOf(':');
		String generatorName = word.substring(colon + 1);
		StructureSettings settings = new StructureSettings(ImmutableMap.of());
		ChunkGenerator generator;
		if(generatorName.equals("noise"))
			generator = new NoiseBasedChunkGenerator(settings);
		else if(generatorName.equals("flat"))
			generator = new FlatLevelSource(settings);
		else {
			Codec<ChunkGenerator> codec = Registry.m_122965_(Registry.f_122890_, new ResourceLocation(generatorName, "chunk_generator"), new Codec<>() {});
			generator = new ChunkGenerator(settings) {
				@Override
				protected Codec<? extends ChunkGenerator> m_6909_() {
					return codec;
				}
			};
		}
		ServerLevel world = new ServerLevel(new ResourceKey<>(new ResourceLocation(word.substring(0, colon))), generator);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		ForgeRegistries.STRUCTURE_FEATURES.m_6579_().forEach(structure -> System.out.println(word + " holds for " + structure.getKey() + " " + Objects.toString(world.m_7726_().m_8481_().m_62205_().m_64590_().get(structure.getValue()), "none")));
	}
}
