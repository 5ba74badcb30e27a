// Stand-in for Forge's registry entry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
	private ResourceLocation registryName;

	public final void setRegistryName(ResourceLocation name) {
		// Overwrites any name, while Forge throws if one is already set.
		registryName = name;
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}
}
