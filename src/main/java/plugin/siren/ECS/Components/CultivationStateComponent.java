/*
 * Keeps two kinds of short-lived per-player data: the latest spirit-sense reading, marked valid by
 * senseActive, and a breakthrough progress value that can only be reset.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

/**
 * A cultivator's passing state: the latest spirit-sense reading of the vein underfoot, and the
 * progress of a breakthrough under way.
 */
public class CultivationStateComponent {
    private static ComponentType<EntityStore, CultivationStateComponent> componentType;

    /**
     * Says whether the reading fields below hold a real reading; getSenseRatio returns 0 whenever
     * it is false.
     */
    private boolean senseActive;
    private boolean sensePrecise;
    private int senseTier;
    private int senseAlignment;
    private float senseQi;
    private float senseMaxQi;
    private float breakthroughProgress;

    public static ComponentType<EntityStore, CultivationStateComponent> getComponentType() {
        return componentType;
    }

    public static void setComponentType(ComponentType<EntityStore, CultivationStateComponent> type) {
        componentType = type;
    }

    public boolean isSenseActive() {
        return senseActive;
    }

    public boolean isSensePrecise() {
        return sensePrecise;
    }

    public int getSenseTier() {
        return senseTier;
    }

    public int getSenseAlignment() {
        return senseAlignment;
    }

    public float getSenseQi() {
        return senseQi;
    }

    public float getSenseMaxQi() {
        return senseMaxQi;
    }

    /** The sensed qi as a share of the vein's max, 0 when no reading is held. */
    public float getSenseRatio() {
        // A reading of 30 qi out of a max of 120 gives 0.25. With float division, an active
        // reading whose max is 0 yields NaN or Infinity instead of throwing.
        return senseActive ? senseQi / senseMaxQi : 0.0F;
    }

    /**
     * Every call marks the reading active, whatever the values passed.
     */
    public void setSenseReading(boolean precise, int tier, int alignment, float qi, float maxQi) {
        senseActive = true;
        sensePrecise = precise;
        senseTier = tier;
        senseAlignment = alignment;
        senseQi = qi;
        senseMaxQi = maxQi;
    }

    public void clearSenseReading() {
        // Reuses setSenseReading to zero the fields, but that also sets senseActive to true, so
        // the next line must run afterwards; without it getSenseRatio would compute 0/0 and return
        // NaN.
        setSenseReading(false, 0, 0, 0.0F, 0.0F);
        senseActive = false;
    }

    /**
     * Sets progress back to 0.
     */
    public void resetBreakthroughProgress() {
        breakthroughProgress = 0.0F;
    }
}
