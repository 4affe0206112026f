/*
 * Tests the spirit-sense pass that runs on world ticks. A player at or above a minimum realm is
 * shown qi motes and vein beacons as particles, plus a HUD reading of the vein they are in. A
 * player below that realm sees none of it. The HUD is redrawn only when the reading changes, and
 * the sense can be switched off in the config or by the player's own setting. Each test writes
 * SpiritVeinConfig.json before starting the console so the vein chances are fixed. It then loads
 * chunks, joins players, sets realms and advances time with tick. Results are read from the state
 * component and from the lines each player was shown.
 */
package plugin.siren.ECS.Systems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.plugin.Console;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.chunk.BlockChunk;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.CultivationSettingsComponent;
import plugin.siren.ECS.Components.CultivationStateComponent;
import plugin.siren.ECS.Realms.CultivationRealm;

class SpiritSenseSystemTest {
    /** Every vein rich, so each loaded chunk in range raises a beacon. */
    private static final String ALL_RICH = "{\"spiritVeinRichChance\": 1.0, \"spiritVeinDragonChance\": 0.0";

    @TempDir
    Path dataFolder;

    /**
     * The JSON is written as given and before startup, so setup reads it. Callers must pass a
     * complete object.
     */
    private Console start(String spiritVeinConfig) throws Exception {
        Files.createDirectories(dataFolder.resolve("Cultivation"));
        Files.writeString(dataFolder.resolve("Cultivation/SpiritVeinConfig.json"), spiritVeinConfig);
        return Console.start(dataFolder, Console.SEED);
    }

    /**
     * Loads a square of (2r+1) by (2r+1) chunks centred on chunk 0,0: radius 1 gives 9 chunks and
     * radius 2 gives 25. A later radius-2 call also covers the nine chunks that radius 1 already
     * loaded.
     */
    private static void loadChunks(Console server, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                server.getWorld().getChunkStore().loadChunk(x, z, new BlockChunk(60));
            }
        }
    }

    private static <T> T component(PlayerRef player, ComponentType<EntityStore, T> type) {
        Ref<EntityStore> ref = player.getReference();
        return ref.getStore().getComponent(ref, type);
    }

    /**
     * The trailing space after the id keeps Cultivation_SpiritMote from also matching
     * Cultivation_SpiritMoteTurbid lines.
     */
    private static List<String> particles(PlayerRef player, String id) {
        return player.getShown().stream().filter(line -> line.contains("particle: " + id + " ")).toList();
    }

    @Test
    void pulseShowsTheReadingMotesAndBeaconsToTheSensingPlayerAlone() throws Exception {
        Console server = start(ALL_RICH + "}");
        loadChunks(server, 1);
        PlayerRef alice = server.join("alice", false);
        PlayerRef bob = server.join("bob", false);
        // Only alice is raised. Bob stays at the starting realm, which is below the sense minimum,
        // so he is the player who must be shown nothing.
        component(alice, CultivationComponent.getComponentType()).setRealm(CultivationRealm.CORE_FORMATION);

        server.tick(1.0F);

        CultivationStateComponent state = component(alice, CultivationStateComponent.getComponentType());
        assertTrue(state.isSenseActive());
        // With every vein rich, the reading is precise and tier 1. A ratio of 1.0 means the
        // chunk's qi equals its maximum, which the HUD shows as 400 / 400.
        assertTrue(state.isSensePrecise());
        assertEquals(1, state.getSenseTier());
        assertEquals(1.0F, state.getSenseRatio());
        // Takes the last HUD line, because joining drew an earlier one with the sense hidden.
        String hud = alice.getShown().stream().filter(line -> line.contains("hud:")).reduce((a, b) -> b).orElseThrow();
        assertTrue(hud.contains("set #Sense.Visible = true") && hud.contains("Rich vein") && hud.contains("100%")
                && hud.contains("400 / 400 qi"), hud);
        // Motes are counted across both ids, so the check holds whichever id each mote uses; only
        // their total of eight is fixed.
        assertEquals(8, particles(alice, "Cultivation_SpiritMote").size() + particles(alice, "Cultivation_SpiritMoteTurbid").size());
        // Radius 2 covers 25 chunks; only the 9 loaded ones have ground for a beacon.
        assertEquals(9, particles(alice, "Cultivation_VeinBeaconRich").size());
        // One beacon is pinned exactly, so a change to its position or its scale formatting breaks
        // this line.
        assertTrue(particles(alice, "Cultivation_VeinBeaconRich").contains("[alice] particle: Cultivation_VeinBeaconRich at -7.5 61.0 -7.5 scale 1.00"));
        assertFalse(bob.getShown().stream().anyMatch(line -> line.contains("particle:")));
        assertFalse(component(bob, CultivationStateComponent.getComponentType()).isSenseActive());

        // All 25 chunks are now loaded, and the dragon chance is raised on the live config without
        // a restart. The next pulse must therefore read the config again.
        loadChunks(server, 2);
        Cultivation.getSpiritVeinConfig().get().setSpiritVeinDragonChance(1.0F);
        server.tick(1.0F);
        // The counts cover every line shown so far. The 9 rich beacons all come from the first
        // pulse, and the second pulse shows 12 dragon beacons and no new rich ones.
        assertEquals(9, particles(alice, "Cultivation_VeinBeaconRich").size());
        assertEquals(12, particles(alice, "Cultivation_VeinBeaconDragon").size());
    }

    @Test
    void theHudIsRedrawnOnlyWhenTheReadingChangesAndDroppingBelowTheMinRealmClearsItOnce() throws Exception {
        Console server = start("{}");
        PlayerRef alice = server.join("alice", false);
        // Chunk 0, -1 has a turbid vein at this seed; at the min realm the motes stay in that chunk.
        server.run("pos alice 8.5 64 -7.5");
        CultivationComponent cultivation = component(alice, CultivationComponent.getComponentType());
        // Qi Condensation is used as the realm at which the sense turns on; setting Body
        // Refinement later must turn it off.
        cultivation.setRealm(CultivationRealm.QI_CONDENSATION);
        server.tick(1.0F);
        assertTrue(component(alice, CultivationStateComponent.getComponentType()).isSenseActive());
        assertEquals(8, particles(alice, "Cultivation_SpiritMoteTurbid").size());
        // Only lines added after this size are checked, so a second tick with the same reading
        // must add no HUD line at all.
        int before = alice.getShown().size();
        server.tick(1.0F);
        assertFalse(alice.getShown().subList(before, alice.getShown().size()).stream().anyMatch(line -> line.contains("hud:")));

        cultivation.setRealm(CultivationRealm.BODY_REFINEMENT);
        before = alice.getShown().size();
        // After this tick exactly one new line may appear.
        server.tick(2.0F);

        assertFalse(component(alice, CultivationStateComponent.getComponentType()).isSenseActive());
        List<String> after = alice.getShown().subList(before, alice.getShown().size());
        assertEquals(1, after.size(), after.toString());
        // The single line is the HUD hiding the sense panel, which also shows that no particle
        // lines came with it.
        assertTrue(after.get(0).contains("hud:") && after.get(0).endsWith("set #Sense.Visible = false"), after.toString());
    }

    @Test
    void senseDisabledInTheConfigOrByThePlayerShowsNothing() throws Exception {
        // The sense is turned off in the config here and by bob's own setting below. The same
        // realm is used in both halves, so only the switch differs.
        Console server = start("{\"spiritSenseEnabled\": false}");
        PlayerRef alice = server.join("alice", false);
        component(alice, CultivationComponent.getComponentType()).setRealm(CultivationRealm.SPIRIT_SEVERING);
        server.tick(1.0F);
        assertFalse(component(alice, CultivationStateComponent.getComponentType()).isSenseActive());
        assertFalse(alice.getShown().stream().anyMatch(line -> line.contains("particle:")));

        // Deleting the file and starting a new console restores the default config, where the
        // sense is on, as the second test showed with an empty object.
        Files.delete(dataFolder.resolve("Cultivation/SpiritVeinConfig.json"));
        server = Console.start(dataFolder, Console.SEED);
        PlayerRef bob = server.join("bob", false);
        component(bob, CultivationComponent.getComponentType()).setRealm(CultivationRealm.SPIRIT_SEVERING);
        // The player's own switch is set before the tick and must suppress both the state flag and
        // the particles.
        component(bob, CultivationSettingsComponent.getComponentType()).setSenseEnabled(false);
        server.tick(1.0F);
        assertFalse(component(bob, CultivationStateComponent.getComponentType()).isSenseActive());
        assertFalse(bob.getShown().stream().anyMatch(line -> line.contains("particle:")));
    }
}
