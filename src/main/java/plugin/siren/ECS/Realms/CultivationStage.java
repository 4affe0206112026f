package plugin.siren.ECS.Realms;

import javax.annotation.Nullable;

/** The stages within each realm, lowest first. */
public enum CultivationStage {
    EARLY,
    MIDDLE,
    LATE,
    PEAK;

    public String getTranslationKey() {
        return "server.cultivation.stage." + name().toLowerCase();
    }

    /** Matches case-insensitively; null or unknown input returns null. */
    @Nullable
    public static CultivationStage fromName(@Nullable String name) {
        if (name == null) {
            return null;
        }
        for (CultivationStage stage : values()) {
            if (stage.name().equalsIgnoreCase(name)) {
                return stage;
            }
        }
        return null;
    }
}
