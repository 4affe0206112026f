package plugin.siren.Utils.Config;

/** Race rules: whether a race an admin sets skips the realm gate. */
public class RaceSystemConfig {
    private boolean raceAdminBypassesRealmGate = false;

    public boolean isRaceAdminBypassesRealmGate() {
        return raceAdminBypassesRealmGate;
    }
}
