// Stand-in for Minecraft's structure type.
package net.minecraft.world.level.levelgen.feature;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class StructureFeature<C> extends ForgeRegistryEntry<StructureFeature<?>> {
	public static final BiMap<String, StructureFeature<?>> f_67012_ = HashBiMap.create();
	public static List<StructureFeature<?>> f_67031_ = ImmutableList.of();

	/**
	 * The codec is ignored here; Minecraft's builds the configured structure's codec from it.
	 */
	public StructureFeature(Codec<C> codec) {
	}

	public ConfiguredStructureFeature<C, StructureFeature<C>> m_67065_(C config) {
		return new ConfiguredStructureFeature<>(this, config);
	}

	public abstract StructureStartFactory<C> m_6258_();

	public interface StructureStartFactory<C> {
		StructureStart<C> create(StructureFeature<C> feature, ChunkPos pos, int references, long seed);
	}
}
