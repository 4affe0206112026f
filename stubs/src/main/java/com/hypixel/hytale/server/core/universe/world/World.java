/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.universe.world;

import com.hypixel.hytale.component.system.tick.EntityTickingSystem;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

/** One world: its entities, its loaded chunks and its systems. Tasks given to it run on its next tick. */
public class World implements Executor {
    private final WorldConfig worldConfig;
    private final EntityStore entityStore = new EntityStore(this);
    private final ChunkStore chunkStore = new ChunkStore();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final List<EntityTickingSystem<EntityStore>> systems = new ArrayList<>();

    public World(long seed) {
        this.worldConfig = new WorldConfig(seed);
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public WorldConfig getWorldConfig() {
        return worldConfig;
    }

    public EntityStore getEntityStore() {
        return entityStore;
    }

    public ChunkStore getChunkStore() {
        return chunkStore;
    }

    public void addSystem(EntityTickingSystem<EntityStore> system) {
        systems.add(system);
    }

    /** Runs the queued tasks, then every system. */
    public void tick(float dt) {
        for (int pending = tasks.size(); pending > 0; pending--) {
            tasks.poll().run();
        }
        for (EntityTickingSystem<EntityStore> system : systems) {
            system.runTick(dt, entityStore.getStore());
        }
    }
}
