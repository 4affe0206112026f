/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component.system.tick;

import com.hypixel.hytale.component.Store;

/** Ticks its entities once per interval instead of every world tick. */
public abstract class DelayedEntitySystem<S> extends EntityTickingSystem<S> {
    private final float intervalSeconds;
    private float elapsed;

    protected DelayedEntitySystem(float intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void runTick(float dt, Store<S> store) {
        elapsed += dt;
        // The small margin keeps float sums such as 20 x 0.05 from missing the interval.
        if (elapsed + 1.0E-4F >= intervalSeconds) {
            float passed = elapsed;
            elapsed = 0.0F;
            super.runTick(passed, store);
        }
    }
}
