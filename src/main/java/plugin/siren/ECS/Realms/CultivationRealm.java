package plugin.siren.ECS.Realms;

import javax.annotation.Nullable;

/** The great realms of cultivation, lowest first. */
public enum CultivationRealm {
    BODY_REFINEMENT,
    QI_CONDENSATION,
    FOUNDATION_ESTABLISHMENT,
    CORE_FORMATION,
    NASCENT_SOUL,
    SPIRIT_SEVERING;

    public String getTranslationKey() {
        return "server.cultivation.realm." + name().toLowerCase();
    }

    /** Matches case-insensitively; null or unknown input returns null. */
    @Nullable
    public static CultivationRealm fromName(@Nullable String name) {
        if (name == null) {
            return null;
        }
        for (CultivationRealm realm : values()) {
            if (realm.name().equalsIgnoreCase(name)) {
                return realm;
            }
        }
        return null;
    }
}
