// Stand-in for Minecraft's server chunk source.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
	public final ChunkGenerator f_8328_;

	/**
	 * Unlike Minecraft's constructor, which needs the level, storage and executors, this one takes
	 * only a generator.
	 */
	public ServerChunkCache(ChunkGenerator generator) {
		f_8328_ = generator;
	}

	public ChunkGenerator m_8481_() {
		return f_8328_;
	}
}
