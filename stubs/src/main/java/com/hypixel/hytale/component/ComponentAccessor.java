/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component;

/** Reads an entity's components; served by the store and by a command buffer alike. */
public interface ComponentAccessor<S> {
    <T> T getComponent(Ref<S> ref, ComponentType<S, T> type);
}
