// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext constructing;
	private final IEventBus modEventBus = IEventBus.create();

	public static FMLJavaModLoadingContext get() {
		return constructing;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}

	// Forge's loader part: constructs the mod within a new context.
	public static IEventBus construct(Class<?> modClass) throws ReflectiveOperationException {
		constructing = new FMLJavaModLoadingContext();
		modClass.getConstructor().newInstance();
		return constructing.modEventBus;
	}
}
