/*
 * Holds one entity's cultivation level, realm and stage, and its stored qi; the setters store each
 * value as given, with no range or null checks.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.ECS.Realms.CultivationStage;

/** A cultivator's realm, stage and qi. */
public class CultivationComponent {
    /**
     * Assigned once in setup through setComponentType; it is null before then.
     */
    private static ComponentType<EntityStore, CultivationComponent> componentType;

    /**
     * A new component starts at the lowest realm and the lowest stage, with qi at 0.
     */
    private CultivationRealm realm = CultivationRealm.BODY_REFINEMENT;
    private CultivationStage stage = CultivationStage.EARLY;
    private float qi;

    public static ComponentType<EntityStore, CultivationComponent> getComponentType() {
        return componentType;
    }

    public static void setComponentType(ComponentType<EntityStore, CultivationComponent> type) {
        componentType = type;
    }

    public CultivationRealm getRealm() {
        return realm;
    }

    public void setRealm(CultivationRealm realm) {
        this.realm = realm;
    }

    public CultivationStage getStage() {
        return stage;
    }

    public void setStage(CultivationStage stage) {
        this.stage = stage;
    }

    public float getQi() {
        return qi;
    }

    public void setQi(float qi) {
        this.qi = qi;
    }
}
