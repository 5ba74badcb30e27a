// Stand-in for Minecraft's registry: a two-way map.
package net.minecraft.core;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

public class Registry<T> {
	public static final ResourceKey<Registry<StructureTemplatePool>> f_122884_ = new ResourceKey<>(new ResourceLocation("worldgen/template_pool"));
	public static final Registry<Codec<? extends ChunkGenerator>> f_122890_ = new Registry<>();

	static {
		// Only the noise and flat codecs are registered here; Minecraft also registers a debug
		// one.
		m_122965_(f_122890_, new ResourceLocation("noise"), NoiseBasedChunkGenerator.CODEC);
		m_122965_(f_122890_, new ResourceLocation("flat"), FlatLevelSource.CODEC);
	}

	private final BiMap<ResourceLocation, T> entries = HashBiMap.create();

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		registry.entries.put(id, value);
		return value;
	}

	public T m_7745_(ResourceLocation id) {
		return entries.get(id);
	}

	public ResourceLocation m_7981_(T value) {
		return entries.inverse().get(value);
	}

	public Set<Map.Entry<ResourceLocation, T>> m_6579_() {
		return entries.entrySet();
	}
}
