/*
 * Holds the tuning numbers for three pills as getter and setter pairs. The field initializers are
 * the values a new instance holds, and the setters take any number without checks.
 */
package plugin.siren.Utils.Config;

/** Pill effects and durations. */
public class AlchemyConfig {
    /**
     * The qi pill's two values are a multiplier, 1.5 by default, and a duration of 60 seconds.
     */
    private float qiPillGainMultiplier = 1.5F;
    private float qiPillDurationSeconds = 60.0F;
    /**
     * The clarity pill lasts 120 seconds, twice the qi pill's default duration.
     */
    private float clarityPillRitualSpeedMultiplier = 1.25F;
    private float clarityPillDurationSeconds = 120.0F;
    /**
     * The ward pill's values are counts and stored as int: 3 charges per use, and at most 5
     * stored. Nothing here makes the first stay at or below the second.
     */
    private int wardPillShieldCharges = 3;
    private int wardPillMaxStoredCharges = 5;

    public float getQiPillGainMultiplier() {
        return qiPillGainMultiplier;
    }

    public void setQiPillGainMultiplier(float qiPillGainMultiplier) {
        this.qiPillGainMultiplier = qiPillGainMultiplier;
    }

    public float getQiPillDurationSeconds() {
        return qiPillDurationSeconds;
    }

    public void setQiPillDurationSeconds(float qiPillDurationSeconds) {
        this.qiPillDurationSeconds = qiPillDurationSeconds;
    }

    public float getClarityPillRitualSpeedMultiplier() {
        return clarityPillRitualSpeedMultiplier;
    }

    public void setClarityPillRitualSpeedMultiplier(float clarityPillRitualSpeedMultiplier) {
        this.clarityPillRitualSpeedMultiplier = clarityPillRitualSpeedMultiplier;
    }

    public float getClarityPillDurationSeconds() {
        return clarityPillDurationSeconds;
    }

    public void setClarityPillDurationSeconds(float clarityPillDurationSeconds) {
        this.clarityPillDurationSeconds = clarityPillDurationSeconds;
    }

    public int getWardPillShieldCharges() {
        return wardPillShieldCharges;
    }

    public void setWardPillShieldCharges(int wardPillShieldCharges) {
        this.wardPillShieldCharges = wardPillShieldCharges;
    }

    public int getWardPillMaxStoredCharges() {
        return wardPillMaxStoredCharges;
    }

    public void setWardPillMaxStoredCharges(int wardPillMaxStoredCharges) {
        this.wardPillMaxStoredCharges = wardPillMaxStoredCharges;
    }
}
