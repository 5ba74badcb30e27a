// Stand-in for Minecraft's template pool: its id.
package net.minecraft.world.level.levelgen.feature.structures;

import net.minecraft.resources.ResourceLocation;

public record StructureTemplatePool(ResourceLocation name) {
}
