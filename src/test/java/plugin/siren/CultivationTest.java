/*
 * Tests plugin startup through the Console harness. One test joins a player and checks three
 * things: the components attached on join, the first HUD line drawn for that player, and the usage
 * reply to the bare command. The other test writes a partial config file before startup. It then
 * checks that setup reads the key that was written, while the key left out keeps its default. Each
 * test gets its own temporary data folder, so a file written by one test is not seen by the other.
 */
package plugin.siren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.plugin.Console;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.CultivationSettingsComponent;
import plugin.siren.ECS.Components.CultivationStateComponent;
import plugin.siren.ECS.Components.RaceComponent;
import plugin.siren.ECS.Components.SkillTreeComponent;
import plugin.siren.ECS.Components.TechniqueComponent;
import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.ECS.Realms.CultivationStage;

class CultivationTest {
    @TempDir
    Path dataFolder;

    @Test
    void joiningPlayerGetsTheComponentsAndTheHud() throws Exception {
        Console server = Console.start(dataFolder, Console.SEED);
        // The false argument joins alice as a non-admin. Elsewhere, a player joined this way who
        // runs the admin command gets the overview page instead of the admin page.
        PlayerRef alice = server.join("alice", false);

        Ref<EntityStore> ref = alice.getReference();
        Store<EntityStore> store = ref.getStore();
        CultivationComponent cultivation = store.getComponent(ref, CultivationComponent.getComponentType());
        // A new player starts at the lowest realm and the Early stage with zero qi, and the HUD
        // line checked below must show these same values as text.
        assertEquals(CultivationRealm.BODY_REFINEMENT, cultivation.getRealm());
        assertEquals(CultivationStage.EARLY, cultivation.getStage());
        assertEquals(0.0F, cultivation.getQi());
        assertNotNull(store.getComponent(ref, CultivationStateComponent.getComponentType()));
        assertNotNull(store.getComponent(ref, CultivationSettingsComponent.getComponentType()));
        assertNotNull(store.getComponent(ref, TechniqueComponent.getComponentType()));
        assertNotNull(store.getComponent(ref, RaceComponent.getComponentType()));
        assertNotNull(store.getComponent(ref, SkillTreeComponent.getComponentType()));
        // The whole HUD draw is one shown line of commands in a fixed order. This exact match
        // breaks if the order changes, if qi is printed as 0.0 rather than 0, or if the sense
        // panel is no longer hidden. The message argument prints every shown line when the check
        // fails.
        assertTrue(alice.getShown().contains(
                "[alice] hud: append Hud/CultivationHud.ui; set #Realm.Text = Body Refinement; set #Stage.Text = Early;"
                        + " set #Qi.Text = Qi: 0; set #Sense.Visible = false"), alice.getShown().toString());

        // With no subcommand the command replies with a usage message naming its two admin
        // subcommands.
        server.command("alice", "/cultivation");
        assertTrue(alice.getShown().contains("[alice] message: Usage: /cultivation admin [config|players]"), alice.getShown().toString());
    }

    @Test
    void setupReadsBackAConfigFileChangedByHand() throws Exception {
        Files.createDirectories(dataFolder.resolve("Cultivation"));
        // Only one key is written. The loader must merge it over the defaults rather than replace
        // the whole config, and the assertion on the other key checks this by expecting its
        // default of 10.
        Files.writeString(dataFolder.resolve("Cultivation/DaoConfig.json"), "{\"daoSwitchBaseQiCost\": 321}");

        // The returned console is not kept, because the values are read back through the plugin's
        // static config accessor, which setup fills.
        Console.start(dataFolder, Console.SEED);

        assertEquals(321.0F, Cultivation.getDaoConfig().get().getDaoSwitchBaseQiCost());
        assertEquals(10.0F, Cultivation.getDaoConfig().get().getDaoDamageBonusPercent());
    }
}
