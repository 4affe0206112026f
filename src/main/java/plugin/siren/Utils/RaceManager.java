package plugin.siren.Utils;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import javax.annotation.Nonnull;

import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.RaceComponent;
import plugin.siren.ECS.Races.PlayerRace;

/** Race rules: the realm gate, and the changes an admin makes. */
public final class RaceManager {
    private RaceManager() {
    }

    /** The realm gate: a race can be chosen once the cultivator has reached the realm it names. */
    public static boolean isEligibleForRaceSelection(@Nonnull CultivationComponent cultivation, @Nonnull PlayerRace race) {
        return cultivation.getRealm().ordinal() >= race.getRequiredRealm().ordinal();
    }

    /** Sets the race without spending a race choice. */
    public static void adminSetRace(@Nonnull Store<EntityStore> store, @Nonnull Ref<EntityStore> ref, @Nonnull RaceComponent raceComponent,
                                    @Nonnull CultivationComponent cultivation, @Nonnull PlayerRace race) {
        raceComponent.setRaceId(race.getId());
    }

    public static void grantRaceChoice(@Nonnull RaceComponent raceComponent, int amount) {
        raceComponent.addPendingRaceChoices(amount);
    }
}
