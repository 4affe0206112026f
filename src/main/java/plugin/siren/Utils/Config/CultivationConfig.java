/*
 * Holds the core cultivation tuning numbers and one debug switch. The field initializers are the
 * values a new instance holds, and the setters store numbers unchecked.
 */
package plugin.siren.Utils.Config;

/** Cultivation settings: qi requirements, realm multipliers, realm stat bonuses and the hotkey debug switch. */
public class CultivationConfig {
    /**
     * Qi requirement defaults: a base of 100 with a substage growth rate of 1.25.
     */
    private float baseQiRequirement = 100.0F;
    private float substageGrowthRate = 1.25F;
    /**
     * The two realm multipliers default to 2.0 and 1.5 and are set independently.
     */
    private float realmBaseMultiplier = 2.0F;
    private float realmBreakthroughMultiplier = 1.5F;
    /**
     * Realm stat bonuses per level default to 5 health and 2 percent damage.
     */
    private float healthPerLevel = 5.0F;
    private float damagePercentPerLevel = 2.0F;
    /**
     * Of all the fields in this class, only this one has a getter and no setter, so its methods
     * can never turn it on; a new instance holds false.
     */
    private boolean techniqueHotkeyDebug = false;

    public float getBaseQiRequirement() {
        return baseQiRequirement;
    }

    public void setBaseQiRequirement(float baseQiRequirement) {
        this.baseQiRequirement = baseQiRequirement;
    }

    public float getSubstageGrowthRate() {
        return substageGrowthRate;
    }

    public void setSubstageGrowthRate(float substageGrowthRate) {
        this.substageGrowthRate = substageGrowthRate;
    }

    public float getRealmBaseMultiplier() {
        return realmBaseMultiplier;
    }

    public void setRealmBaseMultiplier(float realmBaseMultiplier) {
        this.realmBaseMultiplier = realmBaseMultiplier;
    }

    public float getRealmBreakthroughMultiplier() {
        return realmBreakthroughMultiplier;
    }

    public void setRealmBreakthroughMultiplier(float realmBreakthroughMultiplier) {
        this.realmBreakthroughMultiplier = realmBreakthroughMultiplier;
    }

    public float getHealthPerLevel() {
        return healthPerLevel;
    }

    public void setHealthPerLevel(float healthPerLevel) {
        this.healthPerLevel = healthPerLevel;
    }

    public float getDamagePercentPerLevel() {
        return damagePercentPerLevel;
    }

    public void setDamagePercentPerLevel(float damagePercentPerLevel) {
        this.damagePercentPerLevel = damagePercentPerLevel;
    }

    public boolean isTechniqueHotkeyDebug() {
        return techniqueHotkeyDebug;
    }
}
