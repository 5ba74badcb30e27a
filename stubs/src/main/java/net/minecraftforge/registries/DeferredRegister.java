// Stand-in for Forge's deferred register.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fmllegacy.RegistryObject;

public class DeferredRegister<T extends ForgeRegistryEntry<T>> {
	private final Registry<T> registry;
	private final String modid;
	private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(Registry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B extends ForgeRegistryEntry<B>> DeferredRegister<B> create(Registry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		// Forge refuses entries added after its registry event; this stub accepts them.
		ResourceLocation id = new ResourceLocation(modid, name);
		// A repeated name replaces the earlier supplier, while Forge throws
		// IllegalArgumentException.
		entries.put(id, supplier);
		return new RegistryObject<>(id, registry);
	}

	public void register(IEventBus bus) {
		bus.addListener(this::addEntries);
	}

	private void addEntries(RegistryEvent.Register event) {
		if(event.getRegistry() != registry)
			return;
		entries.forEach((id, supplier) -> {
			T entry = supplier.get();
			entry.setRegistryName(id);
			Registry.m_122965_(registry, id, entry);
		});
	}
}
