/*
 * Holds spirit-vein and spirit-sense settings; SpiritVeinManager.read takes the chances, the
 * dragon qi range and the regen values from here to roll and refill each chunk's vein. The vein
 * fields have setters that store any value unchecked. The spirit-sense fields have only getters
 * here.
 */
package plugin.siren.Utils.Config;

/** Spirit veins (chances as fractions from 0 to 1) and the spirit sense that reads them. */
public class SpiritVeinConfig {
    /**
     * The base regen per second; read multiplies it by the tier's regen multiplier, so at the
     * defaults a plain vein refills 1 qi per second, a rich one 2 and a dragon one 4.
     */
    private float spiritVeinRegenPerSecond = 1.0F;
    private float spiritVeinDrainPerSecond = 5.0F;
    /**
     * read checks dragon first, so the rich band sits just above it: a tier roll below 0.01 gives
     * dragon, one below 0.06 gives rich, and anything else gives plain. If the two chances sum to
     * 1 or more, no chunk is plain.
     */
    private float spiritVeinRichChance = 0.05F;
    private float spiritVeinRichRegenMultiplier = 2.0F;
    private float spiritVeinDragonChance = 0.01F;
    /**
     * read picks a dragon vein's max qi uniformly between these, so a roll of 0.5 gives 1500; if
     * min is above max, the result still lands between the two.
     */
    private float spiritVeinDragonMinQi = 1000.0F;
    private float spiritVeinDragonMaxQi = 2000.0F;
    private float spiritVeinDragonRegenMultiplier = 4.0F;
    private boolean spiritSenseEnabled = true;
    private int spiritSenseMinRealm = 1;
    private int spiritSenseRadiusPerRealm = 1;
    private int spiritSenseMaxRadiusChunks = 4;
    private int spiritSensePreciseMinRealm = 3;
    private int spiritSenseMoteBudget = 8;
    private int spiritSenseBeaconMinTier = 1;

    public float getSpiritVeinRegenPerSecond() {
        return spiritVeinRegenPerSecond;
    }

    public void setSpiritVeinRegenPerSecond(float spiritVeinRegenPerSecond) {
        this.spiritVeinRegenPerSecond = spiritVeinRegenPerSecond;
    }

    public float getSpiritVeinDrainPerSecond() {
        return spiritVeinDrainPerSecond;
    }

    public void setSpiritVeinDrainPerSecond(float spiritVeinDrainPerSecond) {
        this.spiritVeinDrainPerSecond = spiritVeinDrainPerSecond;
    }

    public float getSpiritVeinRichChance() {
        return spiritVeinRichChance;
    }

    public void setSpiritVeinRichChance(float spiritVeinRichChance) {
        this.spiritVeinRichChance = spiritVeinRichChance;
    }

    public float getSpiritVeinRichRegenMultiplier() {
        return spiritVeinRichRegenMultiplier;
    }

    public void setSpiritVeinRichRegenMultiplier(float spiritVeinRichRegenMultiplier) {
        this.spiritVeinRichRegenMultiplier = spiritVeinRichRegenMultiplier;
    }

    public float getSpiritVeinDragonChance() {
        return spiritVeinDragonChance;
    }

    public void setSpiritVeinDragonChance(float spiritVeinDragonChance) {
        this.spiritVeinDragonChance = spiritVeinDragonChance;
    }

    public float getSpiritVeinDragonMinQi() {
        return spiritVeinDragonMinQi;
    }

    public void setSpiritVeinDragonMinQi(float spiritVeinDragonMinQi) {
        this.spiritVeinDragonMinQi = spiritVeinDragonMinQi;
    }

    public float getSpiritVeinDragonMaxQi() {
        return spiritVeinDragonMaxQi;
    }

    public void setSpiritVeinDragonMaxQi(float spiritVeinDragonMaxQi) {
        this.spiritVeinDragonMaxQi = spiritVeinDragonMaxQi;
    }

    public float getSpiritVeinDragonRegenMultiplier() {
        return spiritVeinDragonRegenMultiplier;
    }

    public void setSpiritVeinDragonRegenMultiplier(float spiritVeinDragonRegenMultiplier) {
        this.spiritVeinDragonRegenMultiplier = spiritVeinDragonRegenMultiplier;
    }

    public boolean isSpiritSenseEnabled() {
        return spiritSenseEnabled;
    }

    public int getSpiritSenseMinRealm() {
        return spiritSenseMinRealm;
    }

    public int getSpiritSenseRadiusPerRealm() {
        return spiritSenseRadiusPerRealm;
    }

    public int getSpiritSenseMaxRadiusChunks() {
        return spiritSenseMaxRadiusChunks;
    }

    public int getSpiritSensePreciseMinRealm() {
        return spiritSensePreciseMinRealm;
    }

    public int getSpiritSenseMoteBudget() {
        return spiritSenseMoteBudget;
    }

    public int getSpiritSenseBeaconMinTier() {
        return spiritSenseBeaconMinTier;
    }
}
