/*
 * Holds a count of unspent skill-tree points that starts at 0 and changes only through addPoints.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

/** A player's unspent skill-tree points. */
public class SkillTreeComponent {
    private static ComponentType<EntityStore, SkillTreeComponent> componentType;

    private int points;

    public static ComponentType<EntityStore, SkillTreeComponent> getComponentType() {
        return componentType;
    }

    public static void setComponentType(ComponentType<EntityStore, SkillTreeComponent> type) {
        componentType = type;
    }

    public int getPoints() {
        return points;
    }

    /**
     * A negative amount spends points; there is no floor at 0 and no overflow check.
     */
    public void addPoints(int amount) {
        points += amount;
    }
}
