/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component;

/** A handle to one entity of a store; invalid once the entity is removed. */
public class Ref<S> {
    private final Store<S> store;
    private boolean valid = true;

    Ref(Store<S> store) {
        this.store = store;
    }

    public boolean isValid() {
        return valid;
    }

    public Store<S> getStore() {
        return store;
    }

    void invalidate() {
        valid = false;
    }
}
