package plugin.siren.ECS.Realms;

import java.util.Arrays;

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
        return Arrays.stream(values()).filter(stage -> stage.name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
