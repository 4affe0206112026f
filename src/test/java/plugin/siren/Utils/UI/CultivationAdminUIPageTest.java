/*
 * Tests the admin page. On its config tab, edits to the settings of each section stay on the page
 * until save writes them to the live configs and their JSON files. Its players tab and nav buttons
 * switch what the admin sees. A non-admin who opens it gets the overview page, and admin events
 * sent to them are ignored. Page state is read from the last page command line shown and from the
 * custom page open in the player's page manager. lastPage is public and static because
 * CultivationAdminPlayerActionsTest uses it too.
 */
package plugin.siren.Utils.UI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.entity.entities.player.pages.InteractiveCustomUIPage;
import com.hypixel.hytale.server.core.plugin.Console;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.Cultivation;

public class CultivationAdminUIPageTest {
    @TempDir
    Path dataFolder;

    private Console server;
    private PlayerRef alice;

    @BeforeEach
    void start() throws Exception {
        server = Console.start(dataFolder, Console.SEED);
        alice = server.join("alice", true);
    }

    /** The last page command line the player was shown. */
    public static String lastPage(PlayerRef player) {
        // The reduce keeps the last matching line, and orElseThrow fails the test if no page line
        // was ever shown.
        return player.getShown().stream().filter(line -> line.contains(" page: ")).reduce((a, b) -> b).orElseThrow();
    }

    /**
     * Reads the page object currently open, so a test can check that navigation changed the page
     * type and not only its text.
     */
    static InteractiveCustomUIPage<?> openPage(PlayerRef player) {
        Ref<EntityStore> ref = player.getReference();
        return ref.getStore().getComponent(ref, Player.getComponentType()).getPageManager().getCustomPage();
    }

    @Test
    void theCommandOpensTheConfigTabAndSaveWritesTheEdit() throws Exception {
        server.command("alice", "/cultivation admin");
        String page = lastPage(alice);
        // There are nine sections, indexes 0 to 8, from Cultivation to Sects, and no tenth entry.
        assertTrue(page.contains("set #SectionList[0].Text = Cultivation") && page.contains("set #SectionList[8].Text = Sects"), page);
        assertFalse(page.contains("#SectionList[9]"), page);
        assertTrue(page.contains("set #ConfigList[0] #Label.Text = Base Qi Requirement; set #ConfigList[0] #Input.Value = 100.0"), page);
        assertTrue(page.contains("set #TabContent[0].Visible = true; set #TabContent[1].Visible = false"), page);

        // The Section event switches the list to Dao settings, where Dao Switch Base Qi Cost is at
        // index 4 with its default of 100.
        server.uiEvent("alice", "{\"Section\":\"dao\"}");
        assertTrue(lastPage(alice).contains("set #SectionTitle.Text = Dao"), lastPage(alice));
        assertTrue(lastPage(alice).contains("set #ConfigList[4] #Label.Text = Dao Switch Base Qi Cost; set #ConfigList[4] #Input.Value = 100.0"));

        // The edit carries the value under its field key and again as Field plus @FieldValue, yet
        // the live config keeps 100 until save.
        server.uiEvent("alice", "{\"@DaoSwitchBaseQiCost\":\"150\",\"Field\":\"@DaoSwitchBaseQiCost\",\"@FieldValue\":\"150\"}");
        assertEquals(100.0F, Cultivation.getDaoConfig().get().getDaoSwitchBaseQiCost());
        server.uiEvent("alice", "{\"Action\":\"save\"}");

        // Save writes 150 to the file, reports success, and redraws the input with the saved
        // value.
        String saved = Files.readString(dataFolder.resolve("Cultivation/DaoConfig.json"));
        assertEquals(150.0, JsonParser.parseString(saved).getAsJsonObject().get("daoSwitchBaseQiCost").getAsDouble());
        assertTrue(alice.getShown().contains("[alice] message: Cultivation settings saved."));
        assertTrue(lastPage(alice).contains("set #ConfigList[4] #Input.Value = 150.0"), lastPage(alice));

        // The live config is changed directly after the first save. A second save with no new
        // edits must leave that 300 in place.
        Cultivation.getDaoConfig().get().setDaoSwitchBaseQiCost(300.0F);
        server.uiEvent("alice", "{\"Action\":\"save\"}");
        assertEquals(300.0F, Cultivation.getDaoConfig().get().getDaoSwitchBaseQiCost());
    }

    @Test
    void savedValuesAreConvertedAsTheirFieldsSayAndUnreadableOnesChangeNothing() throws Exception {
        server.command("alice", "/cultivation admin");
        // Percent fields are divided by 100 on save: 12.5 becomes 0.125, 2 becomes 0.02 and 30
        // becomes 0.3.
        server.uiEvent("alice", "{\"@VeinRichChancePercent\":\"12.5\"}");
        server.uiEvent("alice", "{\"@VeinDragonChancePercent\":\"2\"}");
        server.uiEvent("alice", "{\"@LifeBoundAwakenedProcChancePercent\":\"30\"}");
        // The charge count arrives as the JSON number 2.9 and is stored as the integer 2.
        server.uiEvent("alice", "{\"@AlchemyWardPillCharges\":2.9}");
        // Blank, non-numeric and NaN inputs are skipped, so 10, 20 and 100 stay. The save still
        // reports success for the fields it could read.
        server.uiEvent("alice", "{\"@DaoDamageBonusPercent\":\"  \"}");
        server.uiEvent("alice", "{\"@SectMaxMembers\":\"lots\"}");
        server.uiEvent("alice", "{\"@DaoSwitchBaseQiCost\":\"NaN\"}");
        server.uiEvent("alice", "{\"Action\":\"save\"}");

        assertEquals(0.125F, Cultivation.getSpiritVeinConfig().get().getSpiritVeinRichChance(), 1.0E-6F);
        assertEquals(0.02F, Cultivation.getSpiritVeinConfig().get().getSpiritVeinDragonChance(), 1.0E-6F);
        assertEquals(0.3F, Cultivation.getLifeBoundConfig().get().getAwakenedProcChance(), 1.0E-6F);
        assertEquals(2, Cultivation.getAlchemyConfig().get().getWardPillShieldCharges());
        assertEquals(10.0F, Cultivation.getDaoConfig().get().getDaoDamageBonusPercent());
        assertEquals(20, Cultivation.getSectConfig().get().getSectMaxMembers());
        assertEquals(100.0F, Cultivation.getDaoConfig().get().getDaoSwitchBaseQiCost());
        assertTrue(alice.getShown().contains("[alice] message: Cultivation settings saved."));
        // The file stores the fraction 0.125, not the typed percent.
        String veins = Files.readString(dataFolder.resolve("Cultivation/SpiritVeinConfig.json"));
        assertEquals(0.125, JsonParser.parseString(veins).getAsJsonObject().get("spiritVeinRichChance").getAsDouble(), 1.0E-6);
    }

    @Test
    void tabsAndNavSwitchWhatTheAdminSees() {
        server.command("alice", "/cultivation admin players");
        // The players subcommand opens on the players tab, with that tab's button disabled and the
        // second tab content visible.
        assertTrue(lastPage(alice).contains("set #PlayersTabButton.Disabled = true; set #TabContent[0].Visible = false; set #TabContent[1].Visible = true"),
                lastPage(alice));

        // Switching tabs sends only the four changed properties, as the exact match shows.
        server.uiEvent("alice", "{\"Tab\":\"config\"}");
        assertEquals("[alice] page: set #ConfigTabButton.Disabled = true; set #PlayersTabButton.Disabled = false;"
                + " set #TabContent[0].Visible = true; set #TabContent[1].Visible = false", lastPage(alice));

        // Nav replaces the open page object: the overview shows alice's realm, stage and qi, and
        // the admin nav brings the admin page back.
        server.uiEvent("alice", "{\"Nav\":\"overview\"}");
        assertInstanceOf(CultivationOverviewUIPage.class, openPage(alice));
        assertTrue(lastPage(alice).contains("set #Realm.Text = Body Refinement; set #Stage.Text = Early; set #Qi.Text = 0"), lastPage(alice));
        server.uiEvent("alice", "{\"Nav\":\"admin\"}");
        assertInstanceOf(CultivationAdminUIPage.class, openPage(alice));
    }

    @Test
    void aNonAdminGetsTheOverviewAndTheirAdminEventsAreDropped() {
        PlayerRef bob = server.join("bob", false);
        // A non-admin using the admin command gets the overview page with its admin nav button
        // hidden.
        server.command("bob", "/cultivation admin");
        assertInstanceOf(CultivationOverviewUIPage.class, openPage(bob));
        assertTrue(lastPage(bob).contains("set #NavAdminButton.Visible = false"), lastPage(bob));

        // Building the admin page for bob and calling handleEvent directly tests the page's own
        // admin check, separate from the command's check.
        CultivationAdminUIPage adminPage = new CultivationAdminUIPage(bob);
        Ref<EntityStore> ref = bob.getReference();
        adminPage.handleEvent(ref, ref.getStore(), JsonParser.parseString("{\"@DaoSwitchBaseQiCost\":\"5\"}").getAsJsonObject());
        adminPage.handleEvent(ref, ref.getStore(), JsonParser.parseString("{\"Action\":\"save\"}").getAsJsonObject());

        // The default stays, no config file is written, and bob is shown no saved message.
        assertEquals(100.0F, Cultivation.getDaoConfig().get().getDaoSwitchBaseQiCost());
        assertFalse(Files.exists(dataFolder.resolve("Cultivation/DaoConfig.json")));
        assertFalse(bob.getShown().stream().anyMatch(line -> line.contains("saved")));
    }
}
