/*
 * Holds a player's race id and a count of race choices still owed, both changed only through the
 * setter and the adder.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

/** A player's race (null until one is set) and the race choices the player may still make. */
public class RaceComponent {
    private static ComponentType<EntityStore, RaceComponent> componentType;

    /**
     * Stored exactly as given; PlayerRace.fromName lowercases its input, so a mixed-case id still
     * resolves there.
     */
    private String raceId;
    private int pendingRaceChoices;

    public static ComponentType<EntityStore, RaceComponent> getComponentType() {
        return componentType;
    }

    public static void setComponentType(ComponentType<EntityStore, RaceComponent> type) {
        componentType = type;
    }

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public int getPendingRaceChoices() {
        return pendingRaceChoices;
    }

    /**
     * Adds the amount as given: a negative amount lowers the count, nothing stops it from going
     * below 0, and int overflow wraps.
     */
    public void addPendingRaceChoices(int amount) {
        pendingRaceChoices += amount;
    }
}
