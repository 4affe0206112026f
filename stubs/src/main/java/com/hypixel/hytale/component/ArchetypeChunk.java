/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component;

import java.util.List;

/** The entities a system ticks, by index. */
public class ArchetypeChunk<S> {
    private final Store<S> store;
    private final List<Ref<S>> refs;

    ArchetypeChunk(Store<S> store, List<Ref<S>> refs) {
        this.store = store;
        this.refs = refs;
    }

    public int size() {
        return refs.size();
    }

    public Ref<S> getReferenceTo(int index) {
        return refs.get(index);
    }

    public <T> T getComponent(int index, ComponentType<S, T> type) {
        return store.getComponent(refs.get(index), type);
    }
}
