/*
 * Holds skill-tree settings as plain mutable fields with defaults; each setter stores any value
 * unchecked.
 */
package plugin.siren.Utils.Config;

/** Skill-tree points and the cap on qi cost reduction. */
public class SkillTreeConfig {
    private int pointsPerAdvancement = 1;
    /**
     * By default a breakthrough grants three times the points of one advancement.
     */
    private int pointsPerBreakthrough = 3;
    /**
     * On a 0 to 100 scale: 50.0 caps the reduction at half the qi cost.
     */
    private float qiCostReductionCapPercent = 50.0F;

    public int getPointsPerAdvancement() {
        return pointsPerAdvancement;
    }

    public void setPointsPerAdvancement(int pointsPerAdvancement) {
        this.pointsPerAdvancement = pointsPerAdvancement;
    }

    public int getPointsPerBreakthrough() {
        return pointsPerBreakthrough;
    }

    public void setPointsPerBreakthrough(int pointsPerBreakthrough) {
        this.pointsPerBreakthrough = pointsPerBreakthrough;
    }

    public float getQiCostReductionCapPercent() {
        return qiCostReductionCapPercent;
    }

    public void setQiCostReductionCapPercent(float qiCostReductionCapPercent) {
        this.qiCostReductionCapPercent = qiCostReductionCapPercent;
    }
}
