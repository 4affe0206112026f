/*
 * Tests the players tab of the admin page, where alice, joined as an admin, picks a target and
 * changes their realm, stage, qi, skill points, race choices and race. UI events either set a page
 * field (keys starting with @) or fire an Action, and the action takes effect on the world tick
 * that act runs after sending them. Each test checks the target's components, the messages each
 * side is shown, and that rejected or unconfirmed actions change nothing.
 */
package plugin.siren.Utils.UI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.plugin.Console;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.RaceComponent;
import plugin.siren.ECS.Components.SkillTreeComponent;
import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.ECS.Realms.CultivationStage;

class CultivationAdminPlayerActionsTest {
    @TempDir
    Path dataFolder;

    private Console server;
    private PlayerRef alice;
    private PlayerRef bob;

    private void start() throws Exception {
        server = Console.start(dataFolder, Console.SEED);
        // Alice joins as an admin and bob as the target, and the players tab is opened so the
        // events below reach it.
        alice = server.join("alice", true);
        bob = server.join("bob", false);
        server.command("alice", "/cultivation admin players");
    }

    /** Sends the events from alice's page, then runs the world tick on which the actions run. */
    private void act(String... events) {
        for (String event : events) {
            server.uiEvent("alice", event);
        }
        server.tick(0.05F);
    }

    private static <T> T component(PlayerRef player, ComponentType<EntityStore, T> type) {
        Ref<EntityStore> ref = player.getReference();
        return ref.getStore().getComponent(ref, type);
    }

    private static long count(PlayerRef player, String line) {
        // Counts exact matches, so a test can tell one message from a repeated one.
        return player.getShown().stream().filter(line::equals).count();
    }

    @Test
    void actionsOnAnotherPlayerChangeThemTellThemAndConfirmToTheAdmin() throws Exception {
        start();
        // Bob is picked by UUID here and by the uppercase name BOB further down, so both forms
        // must find him.
        act("{\"@PlayerName\":\"" + bob.getUuid() + "\"}", "{\"@RealmInput\":\"CORE_FORMATION\"}", "{\"Action\":\"setrealm\"}");
        CultivationComponent cultivation = component(bob, CultivationComponent.getComponentType());
        assertEquals(CultivationRealm.CORE_FORMATION, cultivation.getRealm());
        assertEquals(1, count(bob, "[bob] message: An admin set your realm to Core Formation."));
        assertEquals(1, count(alice, "[alice] message: Set bob's realm to Core Formation."));
        // Level 3 x 4 stages + 0, at 5 health per level.
        assertEquals(160.0F, component(bob, EntityStatMap.getComponentType()).getMaxHealth());
        // The HUD redraw with the new realm is expected as bob's second-to-last shown line.
        assertTrue(bob.getShown().get(bob.getShown().size() - 2).contains("set #Realm.Text = Core Formation"));

        act("{\"@PlayerName\":\"BOB\"}", "{\"@StageInput\":\"LATE\"}", "{\"Action\":\"setstage\"}");
        assertEquals(CultivationStage.LATE, cultivation.getStage());
        // Late adds two levels over Early: 12 + 2 gives 14 levels, and 100 + 14 times 5 gives 170.
        assertEquals(170.0F, component(bob, EntityStatMap.getComponentType()).getMaxHealth());

        // Several actions run on one tick. Setqi uses the 250 typed just before it, each grant
        // adds one, and setrace with no race typed gives human.
        act("{\"@QiInput\":\"250\"}", "{\"Action\":\"setqi\"}", "{\"Action\":\"grantskillpoints\"}",
                "{\"Action\":\"grantracechoice\"}", "{\"Action\":\"setrace\"}");
        assertEquals(250.0F, cultivation.getQi());
        assertEquals(1, component(bob, SkillTreeComponent.getComponentType()).getPoints());
        assertEquals(1, component(bob, RaceComponent.getComponentType()).getPendingRaceChoices());
        assertEquals("human", component(bob, RaceComponent.getComponentType()).getRaceId());
        assertEquals(1, count(alice, "[alice] message: Set bob's qi to 250."));
        assertEquals(1, count(bob, "[bob] message: An admin set your race to Human."));
    }

    @Test
    void resetChangesNothingUntilConfirmedRightAfter() throws Exception {
        start();
        act("{\"@PlayerName\":\"bob\"}", "{\"@RealmInput\":\"NASCENT_SOUL\"}", "{\"Action\":\"setrealm\"}",
                "{\"@QiInput\":\"40\"}", "{\"Action\":\"setqi\"}");
        CultivationComponent cultivation = component(bob, CultivationComponent.getComponentType());

        // Reset alone only shows the confirm button and leaves the realm as it was.
        act("{\"Action\":\"reset\"}");
        assertEquals(CultivationRealm.NASCENT_SOUL, cultivation.getRealm());
        assertTrue(CultivationAdminUIPageTest.lastPage(alice).endsWith("set #ConfirmResetButton.Visible = true"));
        // Another action between reset and confirm cancels the reset, so this confirm changes
        // nothing.
        act("{\"Action\":\"grantskillpoints\"}", "{\"Action\":\"confirmreset\"}");
        assertEquals(CultivationRealm.NASCENT_SOUL, cultivation.getRealm());

        // A confirm right after reset restores the start realm, stage and qi and the base health
        // of 100.
        act("{\"Action\":\"reset\"}", "{\"Action\":\"confirmreset\"}");
        assertEquals(CultivationRealm.BODY_REFINEMENT, cultivation.getRealm());
        assertEquals(CultivationStage.EARLY, cultivation.getStage());
        assertEquals(0.0F, cultivation.getQi());
        assertEquals(100.0F, component(bob, EntityStatMap.getComponentType()).getMaxHealth());
        assertEquals(1, count(bob, "[bob] message: An admin reset your cultivation."));
    }

    @Test
    void anAdminTargetingThemselfGetsOneMessage() throws Exception {
        start();
        // Qi is stored as 12.7, but the message and the HUD show 12, with the fraction dropped.
        act("{\"@QiInput\":\"12.7\"}", "{\"Action\":\"setqi\"}");
        assertEquals(12.7F, component(alice, CultivationComponent.getComponentType()).getQi());
        // When alice targets herself she gets a single message, in the target's wording, and no
        // separate admin confirmation.
        assertEquals(1, alice.getShown().stream().filter(line -> line.contains("message:")).count());
        assertEquals(1, count(alice, "[alice] message: An admin set your qi to 12."));
        assertTrue(alice.getShown().stream().filter(line -> line.contains(" hud: ")).reduce((a, b) -> b).orElseThrow()
                .contains("set #Qi.Text = Qi: 12;"));
    }

    @Test
    void rejectedActionsSayWhyAndChangeNothing() throws Exception {
        start();
        // Setqi fails twice with the same message, once before any qi is typed and once with -5,
        // so two matches are expected.
        act("{\"@PlayerName\":\"bob\"}", "{\"Action\":\"setqi\"}", "{\"@QiInput\":\"-5\"}", "{\"Action\":\"setqi\"}");
        assertEquals(2, count(alice, "[alice] message: Type a qi amount of 0 or more."));

        // An unknown name rejects the action, and bob keeps zero qi and zero points and is sent no
        // message.
        act("{\"@PlayerName\":\"nobody\"}", "{\"Action\":\"grantskillpoints\"}");
        assertEquals(1, count(alice, "[alice] message: No player named \"nobody\" was found."));
        assertEquals(0.0F, component(bob, CultivationComponent.getComponentType()).getQi());
        assertEquals(0, component(bob, SkillTreeComponent.getComponentType()).getPoints());
        assertFalse(bob.getShown().stream().anyMatch(line -> line.contains("message:")));
    }

    @Test
    void theRealmGateOpensAtTheRaceRealmOrWhenAdminsBypassIt() throws Exception {
        start();
        act("{\"@PlayerName\":\"bob\"}", "{\"@RealmInput\":\"QI_CONDENSATION\"}", "{\"Action\":\"setrealm\"}");
        act("{\"@RaceInput\":\"demon\"}", "{\"Action\":\"setrace\"}");
        // At Qi Condensation bob is below the realm the demon race needs, so the admin is told why
        // and the race stays null.
        assertEquals(1, count(alice, "[alice] message: bob has not reached the realm that race needs."));
        assertNull(component(bob, RaceComponent.getComponentType()).getRaceId());
        act("{\"@RealmInput\":\"FOUNDATION_ESTABLISHMENT\"}", "{\"Action\":\"setrealm\"}");
        // Setrace reuses the demon typed earlier, because the rejected action did not clear that
        // field.
        act("{\"Action\":\"setrace\"}");
        assertEquals("demon", component(bob, RaceComponent.getComponentType()).getRaceId());

        Files.createDirectories(dataFolder.resolve("Cultivation"));
        // The bypass flag is written before a new console starts on the same folder, and demon is
        // then accepted without first raising bob's realm.
        Files.writeString(dataFolder.resolve("Cultivation/RaceSystemConfig.json"), "{\"raceAdminBypassesRealmGate\": true}");
        start();
        act("{\"@PlayerName\":\"bob\"}", "{\"@RaceInput\":\"demon\"}", "{\"Action\":\"setrace\"}");
        assertEquals("demon", component(bob, RaceComponent.getComponentType()).getRaceId());
    }
}
