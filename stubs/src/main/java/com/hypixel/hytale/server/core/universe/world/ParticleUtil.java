/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.universe.world;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.List;

/** Sends a particle effect to the players of the audience only. */
public final class ParticleUtil {
    private static final String PARTICLE_FOLDER = "Server/Particles/";

    private ParticleUtil() {
    }

    /** Refuses an effect whose definition is not on the classpath. */
    public static void spawnParticleEffect(String particleId, double x, double y, double z, float yaw, float pitch, float roll,
                                           float scale, Ref<EntityStore> sourceRef, String color,
                                           List<Ref<EntityStore>> audience, ComponentAccessor<EntityStore> accessor) {
        if (ParticleUtil.class.getClassLoader().getResource(PARTICLE_FOLDER + particleId + ".json") == null) {
            throw new IllegalArgumentException("Particle system not found: " + particleId);
        }
        for (Ref<EntityStore> ref : audience) {
            PlayerRef player = accessor.getComponent(ref, PlayerRef.getComponentType());
            if (player != null) {
                player.show("particle", String.format("%s at %.1f %.1f %.1f scale %.2f", particleId, x, y, z, scale));
            }
        }
    }
}
