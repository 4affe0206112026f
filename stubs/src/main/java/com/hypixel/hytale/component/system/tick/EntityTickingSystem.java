/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component.system.tick;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;

/** Ticks every entity that matches its query, once per world tick. */
public abstract class EntityTickingSystem<S> {
    public abstract Query<S> getQuery();

    public abstract void tick(float dt, int index, ArchetypeChunk<S> archetypeChunk, Store<S> store, CommandBuffer<S> commandBuffer);

    /** Called by the world on each of its ticks. */
    public void runTick(float dt, Store<S> store) {
        ArchetypeChunk<S> chunk = store.query(getQuery());
        CommandBuffer<S> commandBuffer = new CommandBuffer<>(store);
        for (int i = 0; i < chunk.size(); i++) {
            tick(dt, i, chunk, store, commandBuffer);
        }
    }
}
