// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

public class ForgeRegistries {
	/**
	 * A new, empty registry in this stub, unlike Forge's, which is an IForgeRegistry.
	 */
	public static final Registry<StructureFeature<?>> STRUCTURE_FEATURES = new Registry<>();
}
