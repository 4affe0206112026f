/*
 * Holds the dao tuning numbers: damage and counter modifiers, a wood heal, a switch cost and a
 * balance bonus. Percents are written on a 0 to 100 scale, and every field has an unchecked
 * setter.
 */
package plugin.siren.Utils.Config;

/** Dao bonuses, counters and switching cost. */
public class DaoConfig {
    /**
     * The plain dao bonus defaults to 10, the counter bonus to 15 and the counter penalty to 10.
     */
    private float daoDamageBonusPercent = 10.0F;
    private float daoCounterBonusPercent = 15.0F;
    private float daoCounterPenaltyPercent = 10.0F;
    /**
     * A percent of damage rather than of health; it defaults to 5.
     */
    private float daoWoodHealPercentOfDamage = 5.0F;
    /**
     * A qi amount, not a percent; it defaults to 100, the same figure as CultivationConfig's base
     * qi requirement.
     */
    private float daoSwitchBaseQiCost = 100.0F;
    /**
     * Defaults to 5, the smallest of the bonus percents in this class.
     */
    private float balanceBonusPercent = 5.0F;

    public float getDaoDamageBonusPercent() {
        return daoDamageBonusPercent;
    }

    public void setDaoDamageBonusPercent(float daoDamageBonusPercent) {
        this.daoDamageBonusPercent = daoDamageBonusPercent;
    }

    public float getDaoCounterBonusPercent() {
        return daoCounterBonusPercent;
    }

    public void setDaoCounterBonusPercent(float daoCounterBonusPercent) {
        this.daoCounterBonusPercent = daoCounterBonusPercent;
    }

    public float getDaoCounterPenaltyPercent() {
        return daoCounterPenaltyPercent;
    }

    public void setDaoCounterPenaltyPercent(float daoCounterPenaltyPercent) {
        this.daoCounterPenaltyPercent = daoCounterPenaltyPercent;
    }

    public float getDaoWoodHealPercentOfDamage() {
        return daoWoodHealPercentOfDamage;
    }

    public void setDaoWoodHealPercentOfDamage(float daoWoodHealPercentOfDamage) {
        this.daoWoodHealPercentOfDamage = daoWoodHealPercentOfDamage;
    }

    public float getDaoSwitchBaseQiCost() {
        return daoSwitchBaseQiCost;
    }

    public void setDaoSwitchBaseQiCost(float daoSwitchBaseQiCost) {
        this.daoSwitchBaseQiCost = daoSwitchBaseQiCost;
    }

    public float getBalanceBonusPercent() {
        return balanceBonusPercent;
    }

    public void setBalanceBonusPercent(float balanceBonusPercent) {
        this.balanceBonusPercent = balanceBonusPercent;
    }
}
