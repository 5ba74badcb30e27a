// Stand-in for Forge's world events.
package net.minecraftforge.event.world;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
	private final Level world;

	/**
	 * Takes a Level, where Forge's takes the wider LevelAccessor.
	 */
	public WorldEvent(Level world) {
		this.world = world;
	}

	public Level getWorld() {
		return world;
	}

	public static class Load extends WorldEvent {
		public Load(Level world) {
			super(world);
		}
	}
}
