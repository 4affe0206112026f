/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.query.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds entities and their components; S is the data the store belongs to (a world's entities or chunks). */
public class Store<S> implements ComponentAccessor<S> {
    private final S externalData;
    private final Map<Ref<S>, Map<ComponentType<S, ?>, Object>> entities = new LinkedHashMap<>();

    public Store(S externalData) {
        this.externalData = externalData;
    }

    public S getExternalData() {
        return externalData;
    }

    public Ref<S> addEntity() {
        Ref<S> ref = new Ref<>(this);
        entities.put(ref, new HashMap<>());
        return ref;
    }

    public void removeEntity(Ref<S> ref) {
        entities.remove(ref);
        ref.invalidate();
    }

    public <T> void putComponent(Ref<S> ref, ComponentType<S, T> type, T component) {
        entities.get(ref).put(type, component);
    }

    @Override
    public <T> T getComponent(Ref<S> ref, ComponentType<S, T> type) {
        Map<ComponentType<S, ?>, Object> components = ref == null ? null : entities.get(ref);
        return components == null ? null : (T) components.get(type);
    }

    /** The entities that match the query right now. */
    public ArchetypeChunk<S> query(Query<S> query) {
        List<Ref<S>> matching = new ArrayList<>();
        for (Ref<S> ref : entities.keySet()) {
            if (query.test(this, ref)) {
                matching.add(ref);
            }
        }
        return new ArchetypeChunk<>(this, matching);
    }
}
