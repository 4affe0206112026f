/*
 * Holds spirit-core settings as plain mutable fields with defaults; each setter stores any value
 * unchecked.
 */
package plugin.siren.Utils.Config;

/** How much qi each kind of spirit core holds. */
public class SpiritCoreConfig {
    /**
     * At the defaults each core grade holds four times the qi of the grade below it: 25, then 100,
     * then 400.
     */
    private float spiritCoreQiValue = 25.0F;
    private float profoundCoreQiValue = 100.0F;
    private float divineCoreQiValue = 400.0F;
    /**
     * A multiplier, not a percent: 1.5 means half again as much.
     */
    private float meditationCoreBonusMultiplier = 1.5F;

    public float getSpiritCoreQiValue() {
        return spiritCoreQiValue;
    }

    public void setSpiritCoreQiValue(float spiritCoreQiValue) {
        this.spiritCoreQiValue = spiritCoreQiValue;
    }

    public float getProfoundCoreQiValue() {
        return profoundCoreQiValue;
    }

    public void setProfoundCoreQiValue(float profoundCoreQiValue) {
        this.profoundCoreQiValue = profoundCoreQiValue;
    }

    public float getDivineCoreQiValue() {
        return divineCoreQiValue;
    }

    public void setDivineCoreQiValue(float divineCoreQiValue) {
        this.divineCoreQiValue = divineCoreQiValue;
    }

    public float getMeditationCoreBonusMultiplier() {
        return meditationCoreBonusMultiplier;
    }

    public void setMeditationCoreBonusMultiplier(float meditationCoreBonusMultiplier) {
        this.meditationCoreBonusMultiplier = meditationCoreBonusMultiplier;
    }
}
