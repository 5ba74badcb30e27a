// Stand-in for Forge's registry reference.
package net.minecraftforge.fmllegacy;

import java.util.Objects;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> {
	private final ResourceLocation name;
	private final Registry<?> registry;

	public RegistryObject(ResourceLocation name, Registry<?> registry) {
		this.name = name;
		this.registry = registry;
	}

	@SuppressWarnings("unchecked")
	public T get() {
		// Looks the entry up on each call, while Forge returns a cached value.
		return (T)Objects.requireNonNull(registry.m_7745_(name), () -> "Registry Object not present: " + name);
	}
}
