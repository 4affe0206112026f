/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.query.Query;

/** The key of one kind of component; as a query it matches the entities that have it. */
public class ComponentType<S, T> implements Query<S> {
    private final Class<T> type;

    public ComponentType(Class<T> type) {
        this.type = type;
    }

    @Override
    public boolean test(Store<S> store, Ref<S> ref) {
        return store.getComponent(ref, this) != null;
    }

    @Override
    public String toString() {
        return type.getSimpleName();
    }
}
