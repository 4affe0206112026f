/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.Config;

import java.nio.file.Path;

/** A server plug-in: the server creates it with its data folder, then runs its setup. */
public abstract class JavaPlugin {
    private final Path dataDirectory;
    private final ComponentRegistry<EntityStore> entityStoreRegistry = new ComponentRegistry<>();
    private final ComponentRegistry<ChunkStore> chunkStoreRegistry = new ComponentRegistry<>();
    private final CommandRegistry commandRegistry = new CommandRegistry();
    private final EventRegistry eventRegistry = new EventRegistry();

    protected JavaPlugin(Path dataDirectory) {
        this.dataDirectory = dataDirectory;
    }

    protected abstract void setup();

    public Path getDataDirectory() {
        return dataDirectory;
    }

    public ComponentRegistry<EntityStore> getEntityStoreRegistry() {
        return entityStoreRegistry;
    }

    public ComponentRegistry<ChunkStore> getChunkStoreRegistry() {
        return chunkStoreRegistry;
    }

    public CommandRegistry getCommandRegistry() {
        return commandRegistry;
    }

    public EventRegistry getEventRegistry() {
        return eventRegistry;
    }

    /** The config stored as name.json in the data folder. */
    protected <T> Config<T> withConfig(String name, Class<T> type) {
        return new Config<>(dataDirectory.resolve(name + ".json"), type);
    }
}
