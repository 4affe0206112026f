/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.system.tick.EntityTickingSystem;

import java.util.ArrayList;
import java.util.List;

/** The component types and systems a plug-in adds to one kind of store. */
public class ComponentRegistry<S> {
    private final List<EntityTickingSystem<S>> systems = new ArrayList<>();

    public <T> ComponentType<S, T> registerComponent(Class<T> type) {
        return new ComponentType<>(type);
    }

    public void registerSystem(EntityTickingSystem<S> system) {
        systems.add(system);
    }

    public List<EntityTickingSystem<S>> getSystems() {
        return systems;
    }
}
