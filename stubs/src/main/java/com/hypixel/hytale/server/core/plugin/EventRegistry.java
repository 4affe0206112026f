/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The server events a plug-in listens to; here a player joining. */
public class EventRegistry {
    private final List<Consumer<Ref<EntityStore>>> joinListeners = new ArrayList<>();

    public void onPlayerJoin(Consumer<Ref<EntityStore>> listener) {
        joinListeners.add(listener);
    }

    void firePlayerJoin(Ref<EntityStore> ref) {
        joinListeners.forEach(listener -> listener.accept(ref));
    }
}
