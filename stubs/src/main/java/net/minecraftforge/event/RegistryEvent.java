// Stand-in for Forge's registry events.
package net.minecraftforge.event;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent {
	/**
	 * Not generic here, unlike Forge's Register<T>.
	 */
	public static class Register extends Event {
		private final Registry<?> registry;

		public Register(Registry<?> registry) {
			this.registry = registry;
		}

		public Registry<?> getRegistry() {
			return registry;
		}
	}
}
