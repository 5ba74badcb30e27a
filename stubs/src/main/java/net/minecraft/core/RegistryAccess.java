// Stand-in for Minecraft's dynamic registries: template pools from data/ only.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

public class RegistryAccess {
	private final Registry<StructureTemplatePool> pools = new Registry<>() {
		@Override
		public StructureTemplatePool m_7745_(ResourceLocation id) {
			String file = "/data/" + id.m_135827_() + "/worldgen/template_pool/" + id.m_135815_() + ".json";
			return RegistryAccess.class.getResource(file) == null ? null : new StructureTemplatePool(id);
		}
	};

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		// Every registry except template pools counts as missing here; Minecraft's dynamic
		// registries hold many.
		if(!key.equals(Registry.f_122884_))
			throw new IllegalStateException("Missing registry: " + key.m_135782_());
		return (Registry<E>)pools;
	}
}
