package plugin.siren.ECS.Races;

import com.hypixel.hytale.server.core.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.Utils.Text;

/**
 * A race a player can take. Races are registered by id; each names the realm a player must reach
 * before choosing it (the realm gate).
 */
public class PlayerRace {
    private static final Map<String, PlayerRace> REGISTRY = new LinkedHashMap<>();

    private final String id;
    private final String displayName;
    @Nullable private final String translationKey;
    private final CultivationRealm requiredRealm;

    public PlayerRace(@Nonnull String id, @Nonnull String displayName, @Nullable String translationKey,
                      @Nonnull CultivationRealm requiredRealm) {
        this.id = id;
        this.displayName = displayName;
        this.translationKey = translationKey;
        this.requiredRealm = requiredRealm;
    }

    /** Registers the race, replacing any earlier race with the same id. */
    public static void register(@Nonnull PlayerRace race) {
        REGISTRY.put(race.getId().toLowerCase(), race);
    }

    /** The registered races, in registration order. */
    public static List<PlayerRace> all() {
        return new ArrayList<>(REGISTRY.values());
    }

    /** Matches the id case-insensitively; null or unknown input returns null. */
    @Nullable
    public static PlayerRace fromName(@Nullable String id) {
        return id == null ? null : REGISTRY.get(id.toLowerCase());
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getTranslationKey() {
        return translationKey;
    }

    public CultivationRealm getRequiredRealm() {
        return requiredRealm;
    }

    public Message toMessage() {
        return translationKey != null ? Text.of(translationKey) : Message.raw(displayName);
    }
}
