/*
 * Holds sect settings as plain mutable fields with defaults; each setter stores its argument
 * unchecked, so a zero or negative cap or expiry passes through as given.
 */
package plugin.siren.Utils.Config;

/** Sects: size, halls on spirit veins and invites. */
public class SectConfig {
    private int sectMaxMembers = 20;
    /**
     * Tier numbers match SpiritVeinManager's (0 plain, 1 rich, 2 dragon), so the default of 1 puts
     * plain-vein chunks below the minimum.
     */
    private int sectHallMinVeinTier = 1;
    /**
     * A percent, not a fraction: 10.0 stands for ten percent, unlike the 0 to 1 chances in
     * SpiritVeinConfig.
     */
    private float sectQiBonusPercentRichHall = 10.0F;
    private float sectQiBonusPercentDragonHall = 25.0F;
    /**
     * In seconds, so the default of 300 is five minutes.
     */
    private int sectInviteExpirySeconds = 300;

    public int getSectMaxMembers() {
        return sectMaxMembers;
    }

    public void setSectMaxMembers(int sectMaxMembers) {
        this.sectMaxMembers = sectMaxMembers;
    }

    public int getSectHallMinVeinTier() {
        return sectHallMinVeinTier;
    }

    public void setSectHallMinVeinTier(int sectHallMinVeinTier) {
        this.sectHallMinVeinTier = sectHallMinVeinTier;
    }

    public float getSectQiBonusPercentRichHall() {
        return sectQiBonusPercentRichHall;
    }

    public void setSectQiBonusPercentRichHall(float sectQiBonusPercentRichHall) {
        this.sectQiBonusPercentRichHall = sectQiBonusPercentRichHall;
    }

    public float getSectQiBonusPercentDragonHall() {
        return sectQiBonusPercentDragonHall;
    }

    public void setSectQiBonusPercentDragonHall(float sectQiBonusPercentDragonHall) {
        this.sectQiBonusPercentDragonHall = sectQiBonusPercentDragonHall;
    }

    public int getSectInviteExpirySeconds() {
        return sectInviteExpirySeconds;
    }

    public void setSectInviteExpirySeconds(int sectInviteExpirySeconds) {
        this.sectInviteExpirySeconds = sectInviteExpirySeconds;
    }
}
