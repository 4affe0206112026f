/*
 * Holds the tuning numbers for realm breakthroughs, stage advancements and the tribulations that
 * come with them. The field initializers are the values a new instance holds, and each setter
 * stores its number unchecked.
 */
package plugin.siren.Utils.Config;

/** Breakthroughs between realms, advancements between stages, and their tribulations. */
public class BreakthroughConfig {
    /**
     * The breakthrough fields come in three that match the advancement fields below: a minimum
     * chunk qi, a base duration and a realm multiplier. Breakthrough uses 50, 30 seconds and 1.5
     * by default; advancement uses 20, 10 seconds and 1.25.
     */
    private float breakthroughMinChunkQi = 50.0F;
    private float breakthroughBaseSeconds = 30.0F;
    private float breakthroughDurationRealmMultiplier = 1.5F;
    private float advancementMinChunkQi = 20.0F;
    private float advancementBaseSeconds = 10.0F;
    private float advancementDurationRealmMultiplier = 1.25F;
    private float tribulationStrikeIntervalSeconds = 5.0F;
    private float tribulationDamagePercentOfMaxHealth = 10.0F;
    private float tribulationDamageRealmMultiplier = 1.2F;
    /**
     * Advancement has its own damage percent but no strike interval or realm multiplier of its own
     * in this class.
     */
    private float advancementTribulationDamagePercentOfMaxHealth = 5.0F;

    public float getBreakthroughMinChunkQi() {
        return breakthroughMinChunkQi;
    }

    /**
     * Like every setter here, it accepts negative or zero values unchanged.
     */
    public void setBreakthroughMinChunkQi(float breakthroughMinChunkQi) {
        this.breakthroughMinChunkQi = breakthroughMinChunkQi;
    }

    public float getBreakthroughBaseSeconds() {
        return breakthroughBaseSeconds;
    }

    public void setBreakthroughBaseSeconds(float breakthroughBaseSeconds) {
        this.breakthroughBaseSeconds = breakthroughBaseSeconds;
    }

    public float getBreakthroughDurationRealmMultiplier() {
        return breakthroughDurationRealmMultiplier;
    }

    public void setBreakthroughDurationRealmMultiplier(float breakthroughDurationRealmMultiplier) {
        this.breakthroughDurationRealmMultiplier = breakthroughDurationRealmMultiplier;
    }

    public float getAdvancementMinChunkQi() {
        return advancementMinChunkQi;
    }

    public void setAdvancementMinChunkQi(float advancementMinChunkQi) {
        this.advancementMinChunkQi = advancementMinChunkQi;
    }

    public float getAdvancementBaseSeconds() {
        return advancementBaseSeconds;
    }

    public void setAdvancementBaseSeconds(float advancementBaseSeconds) {
        this.advancementBaseSeconds = advancementBaseSeconds;
    }

    public float getAdvancementDurationRealmMultiplier() {
        return advancementDurationRealmMultiplier;
    }

    public void setAdvancementDurationRealmMultiplier(float advancementDurationRealmMultiplier) {
        this.advancementDurationRealmMultiplier = advancementDurationRealmMultiplier;
    }

    public float getTribulationStrikeIntervalSeconds() {
        return tribulationStrikeIntervalSeconds;
    }

    public void setTribulationStrikeIntervalSeconds(float tribulationStrikeIntervalSeconds) {
        this.tribulationStrikeIntervalSeconds = tribulationStrikeIntervalSeconds;
    }

    public float getTribulationDamagePercentOfMaxHealth() {
        return tribulationDamagePercentOfMaxHealth;
    }

    public void setTribulationDamagePercentOfMaxHealth(float tribulationDamagePercentOfMaxHealth) {
        this.tribulationDamagePercentOfMaxHealth = tribulationDamagePercentOfMaxHealth;
    }

    public float getTribulationDamageRealmMultiplier() {
        return tribulationDamageRealmMultiplier;
    }

    public void setTribulationDamageRealmMultiplier(float tribulationDamageRealmMultiplier) {
        this.tribulationDamageRealmMultiplier = tribulationDamageRealmMultiplier;
    }

    public float getAdvancementTribulationDamagePercentOfMaxHealth() {
        return advancementTribulationDamagePercentOfMaxHealth;
    }

    public void setAdvancementTribulationDamagePercentOfMaxHealth(float advancementTribulationDamagePercentOfMaxHealth) {
        this.advancementTribulationDamagePercentOfMaxHealth = advancementTribulationDamagePercentOfMaxHealth;
    }
}
