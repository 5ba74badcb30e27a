// Stand-in for Forge's event bus, handed on to a net.neoforged bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;

public interface IEventBus {
	net.neoforged.bus.api.IEventBus bus();

	static IEventBus create() {
		net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
		return () -> bus;
	}

	default <T extends Event> void addListener(Consumer<T> listener) {
		bus().addListener(listener);
	}

	default <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
		bus().addListener(net.neoforged.bus.api.EventPriority.valueOf(priority.name()), listener);
	}

	/**
	 * Returns the event itself, whereas Forge's post returns whether the event was cancelled.
	 */
	default <T extends Event> T post(T event) {
		return bus().post(event);
	}
}
