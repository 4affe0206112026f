/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.universe.world.chunk;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;

/** A loaded chunk's blocks; here flat ground at one height. */
public class BlockChunk {
    private static final ComponentType<ChunkStore, BlockChunk> COMPONENT_TYPE = new ComponentType<>(BlockChunk.class);

    private final int groundHeight;

    public BlockChunk(int groundHeight) {
        this.groundHeight = groundHeight;
    }

    public static ComponentType<ChunkStore, BlockChunk> getComponentType() {
        return COMPONENT_TYPE;
    }

    /** The height of the highest solid block of the column. */
    public int getHeight(int blockX, int blockZ) {
        return groundHeight;
    }
}
