/*
 * Holds the levelling and bonus numbers for life-bound weapons and armour. The field initializers
 * are the values a new instance holds, and each setter stores its number with no range checks,
 * even the proc chance.
 */
package plugin.siren.Utils.Config;

/** Life-bound weapons and armour: levelling and bonuses (the awakened proc chance as a fraction from 0 to 1). */
public class LifeBoundConfig {
    /**
     * XP needs start from a base of 100 with a growth rate of 1.2.
     */
    private float lifeBoundBaseXpRequirement = 100.0F;
    private float lifeBoundXpGrowthRate = 1.2F;
    private int lifeBoundMaxLevel = 10;
    /**
     * Weapons gain XP from damage dealt and armour from damage taken, both 1 XP per point of
     * damage by default.
     */
    private float lifeBoundWeaponXpPerDamageDealt = 1.0F;
    private float lifeBoundArmorXpPerDamageTaken = 1.0F;
    /**
     * At the defaults, 2 percent per level times the 10 levels reaches exactly the 20 percent on
     * the next line; nothing ties the three values together.
     */
    private float lifeBoundWeaponDamagePercentPerLevel = 2.0F;
    private float lifeBoundWeaponMaxDamagePercent = 20.0F;
    /**
     * Armour is set by its value at max level, 15 by default, rather than per level, and has its
     * own limit of 30.
     */
    private float lifeBoundArmorReductionPercentAtMaxLevel = 15.0F;
    private float lifeBoundArmorMaxDamageReductionPercent = 30.0F;
    /**
     * A percent, 10 by default.
     */
    private float awakenedBonusPercent = 10.0F;
    /**
     * Defaults to 0.1, where the percent fields above are written as whole numbers like 10.
     */
    private float awakenedProcChance = 0.1F;

    public float getLifeBoundBaseXpRequirement() {
        return lifeBoundBaseXpRequirement;
    }

    public void setLifeBoundBaseXpRequirement(float lifeBoundBaseXpRequirement) {
        this.lifeBoundBaseXpRequirement = lifeBoundBaseXpRequirement;
    }

    public float getLifeBoundXpGrowthRate() {
        return lifeBoundXpGrowthRate;
    }

    public void setLifeBoundXpGrowthRate(float lifeBoundXpGrowthRate) {
        this.lifeBoundXpGrowthRate = lifeBoundXpGrowthRate;
    }

    public int getLifeBoundMaxLevel() {
        return lifeBoundMaxLevel;
    }

    public void setLifeBoundMaxLevel(int lifeBoundMaxLevel) {
        this.lifeBoundMaxLevel = lifeBoundMaxLevel;
    }

    public float getLifeBoundWeaponXpPerDamageDealt() {
        return lifeBoundWeaponXpPerDamageDealt;
    }

    public void setLifeBoundWeaponXpPerDamageDealt(float lifeBoundWeaponXpPerDamageDealt) {
        this.lifeBoundWeaponXpPerDamageDealt = lifeBoundWeaponXpPerDamageDealt;
    }

    public float getLifeBoundArmorXpPerDamageTaken() {
        return lifeBoundArmorXpPerDamageTaken;
    }

    public void setLifeBoundArmorXpPerDamageTaken(float lifeBoundArmorXpPerDamageTaken) {
        this.lifeBoundArmorXpPerDamageTaken = lifeBoundArmorXpPerDamageTaken;
    }

    public float getLifeBoundWeaponDamagePercentPerLevel() {
        return lifeBoundWeaponDamagePercentPerLevel;
    }

    public void setLifeBoundWeaponDamagePercentPerLevel(float lifeBoundWeaponDamagePercentPerLevel) {
        this.lifeBoundWeaponDamagePercentPerLevel = lifeBoundWeaponDamagePercentPerLevel;
    }

    public float getLifeBoundWeaponMaxDamagePercent() {
        return lifeBoundWeaponMaxDamagePercent;
    }

    public void setLifeBoundWeaponMaxDamagePercent(float lifeBoundWeaponMaxDamagePercent) {
        this.lifeBoundWeaponMaxDamagePercent = lifeBoundWeaponMaxDamagePercent;
    }

    public float getLifeBoundArmorReductionPercentAtMaxLevel() {
        return lifeBoundArmorReductionPercentAtMaxLevel;
    }

    public void setLifeBoundArmorReductionPercentAtMaxLevel(float lifeBoundArmorReductionPercentAtMaxLevel) {
        this.lifeBoundArmorReductionPercentAtMaxLevel = lifeBoundArmorReductionPercentAtMaxLevel;
    }

    public float getLifeBoundArmorMaxDamageReductionPercent() {
        return lifeBoundArmorMaxDamageReductionPercent;
    }

    public void setLifeBoundArmorMaxDamageReductionPercent(float lifeBoundArmorMaxDamageReductionPercent) {
        this.lifeBoundArmorMaxDamageReductionPercent = lifeBoundArmorMaxDamageReductionPercent;
    }

    public float getAwakenedBonusPercent() {
        return awakenedBonusPercent;
    }

    public void setAwakenedBonusPercent(float awakenedBonusPercent) {
        this.awakenedBonusPercent = awakenedBonusPercent;
    }

    public float getAwakenedProcChance() {
        return awakenedProcChance;
    }

    /**
     * Stores any float, including values outside the 0 to 1 range.
     */
    public void setAwakenedProcChance(float awakenedProcChance) {
        this.awakenedProcChance = awakenedProcChance;
    }
}
