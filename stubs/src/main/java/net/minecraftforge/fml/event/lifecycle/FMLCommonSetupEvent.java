// Stand-in for Forge's common setup event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	public final List<Runnable> queued = new ArrayList<>();

	public void enqueueWork(Runnable work) {
		// This stub only stores the work, while Forge schedules it to run.
		queued.add(work);
	}
}
