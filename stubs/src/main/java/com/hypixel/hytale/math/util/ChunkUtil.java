/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.math.util;

/** Chunk coordinates: a chunk is 16 by 16 blocks; its index packs x in the high and z in the low 32 bits. */
public final class ChunkUtil {
    private static final int CHUNK_BITS = 4;

    private ChunkUtil() {
    }

    public static int chunkCoordinate(int block) {
        return block >> CHUNK_BITS;
    }

    public static long indexChunk(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }

    public static long indexChunkFromBlock(int blockX, int blockZ) {
        return indexChunk(chunkCoordinate(blockX), chunkCoordinate(blockZ));
    }
}
