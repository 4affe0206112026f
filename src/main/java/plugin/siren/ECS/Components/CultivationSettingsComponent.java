package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

/** A player's own cultivation settings. */
public class CultivationSettingsComponent {
    private static ComponentType<EntityStore, CultivationSettingsComponent> componentType;

    private boolean senseEnabled = true;
    private String menuOpenKeybind = "C";

    public static ComponentType<EntityStore, CultivationSettingsComponent> getComponentType() {
        return componentType;
    }

    public static void setComponentType(ComponentType<EntityStore, CultivationSettingsComponent> type) {
        componentType = type;
    }

    /** True unless the player has opted out of spirit sense. */
    public boolean isSenseEnabled() {
        return senseEnabled;
    }

    public void setSenseEnabled(boolean senseEnabled) {
        this.senseEnabled = senseEnabled;
    }

    /** The key that opens the cultivation menu. */
    public String getMenuOpenKeybind() {
        return menuOpenKeybind;
    }
}
