/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.universe.world;

public class WorldConfig {
    private final long seed;

    public WorldConfig(long seed) {
        this.seed = seed;
    }

    public long getSeed() {
        return seed;
    }
}
