/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.universe.world.storage;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.math.util.ChunkUtil;
import com.hypixel.hytale.server.core.universe.world.chunk.BlockChunk;

import java.util.HashMap;
import java.util.Map;

/** A world's loaded chunks, each an entity of the chunk store. */
public class ChunkStore {
    private final Store<ChunkStore> store = new Store<>(this);
    private final Map<Long, Ref<ChunkStore>> chunks = new HashMap<>();

    public Store<ChunkStore> getStore() {
        return store;
    }

    /** Null when the chunk is not loaded. */
    public Ref<ChunkStore> getChunkReference(long chunkIndex) {
        return chunks.get(chunkIndex);
    }

    public Ref<ChunkStore> loadChunk(int chunkX, int chunkZ, BlockChunk blocks) {
        Ref<ChunkStore> ref = store.addEntity();
        store.putComponent(ref, BlockChunk.getComponentType(), blocks);
        Ref<ChunkStore> previous = chunks.put(ChunkUtil.indexChunk(chunkX, chunkZ), ref);
        if (previous != null) {
            store.removeEntity(previous);
        }
        return ref;
    }
}
