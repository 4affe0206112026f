/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.modules.entitystats;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.HashMap;
import java.util.Map;

/** An entity's stats; here only max health: a base plus named modifiers. */
public class EntityStatMap {
    public static final float BASE_MAX_HEALTH = 100.0F;
    private static final ComponentType<EntityStore, EntityStatMap> COMPONENT_TYPE = new ComponentType<>(EntityStatMap.class);

    private final Map<String, Float> maxHealthModifiers = new HashMap<>();

    public static ComponentType<EntityStore, EntityStatMap> getComponentType() {
        return COMPONENT_TYPE;
    }

    /** Sets or replaces the modifier under the given key. */
    public void putMaxHealthModifier(String key, float amount) {
        maxHealthModifiers.put(key, amount);
    }

    public float getMaxHealth() {
        float max = BASE_MAX_HEALTH;
        for (float amount : maxHealthModifiers.values()) {
            max += amount;
        }
        return max;
    }
}
