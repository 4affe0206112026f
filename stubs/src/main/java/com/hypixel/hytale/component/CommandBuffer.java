/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component;

/** What a system reads through while it ticks; here it reads the store directly. */
public class CommandBuffer<S> implements ComponentAccessor<S> {
    private final Store<S> store;

    public CommandBuffer(Store<S> store) {
        this.store = store;
    }

    @Override
    public <T> T getComponent(Ref<S> ref, ComponentType<S, T> type) {
        return store.getComponent(ref, type);
    }
}
