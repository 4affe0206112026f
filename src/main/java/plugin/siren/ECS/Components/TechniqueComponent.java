/*
 * Maps hotkeys to technique ids for one player, in a map owned by the component and given out
 * directly.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.LinkedHashMap;
import java.util.Map;

/** A player's technique hotkey binds: hotkey to technique id; none are bound at first. */
public class TechniqueComponent {
    private static ComponentType<EntityStore, TechniqueComponent> componentType;

    /**
     * A LinkedHashMap keeps binds in the order their hotkeys were first put in, and rebinding a
     * hotkey keeps its place.
     */
    private final Map<String, String> binds = new LinkedHashMap<>();

    public static ComponentType<EntityStore, TechniqueComponent> getComponentType() {
        return componentType;
    }

    public static void setComponentType(ComponentType<EntityStore, TechniqueComponent> type) {
        componentType = type;
    }

    /**
     * Returns the live map, so callers add, change and remove binds on the component itself.
     */
    public Map<String, String> getBinds() {
        return binds;
    }
}
