/*
 * Tests that an addon config section registered through CultivationAPI shows on the admin page,
 * can be opened and edited there, and that saving calls save only on the edited section. It drives
 * a Console test server through a join, a command and UI events, and checks the page commands that
 * lastPage returns. Both sections are removed at the end so they do not stay registered for other
 * tests.
 */
package plugin.siren.API;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static plugin.siren.Utils.UI.CultivationAdminUIPageTest.lastPage;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.plugin.Console;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CultivationAPITest {
    @TempDir
    Path dataFolder;

    @Test
    void aRegisteredSectionIsShownEditedAndSavedThroughTheAdminPage() throws Exception {
        Console server = Console.start(dataFolder, Console.SEED);
        // A one-element array, so the setter lambda can write a value the test later asserts.
        double[] beastDamage = {4.0};
        AtomicInteger saves = new AtomicInteger();
        AdminConfigSection section = new AdminConfigSection("beasts", Message.raw("Beasts"), Message.raw("Spirit beast settings."),
                List.of(new AdminConfigField("BeastDamage", "Beast Damage", () -> beastDamage[0], value -> beastDamage[0] = value)),
                saves::incrementAndGet);
        // A second section whose save must not run, showing that only sections with an edited
        // field get saved.
        AtomicInteger otherSaves = new AtomicInteger();
        AdminConfigSection other = new AdminConfigSection("herbs", Message.raw("Herbs"), Message.raw("Herb settings."),
                List.of(new AdminConfigField("HerbYield", "Herb Yield", () -> 1.0, value -> { })), otherSaves::incrementAndGet);
        CultivationAPI.registerAdminConfigSection(section);
        CultivationAPI.registerAdminConfigSection(other);
        try {
            PlayerRef alice = server.join("alice", true);
            server.command("alice", "/cultivation admin");
            // The new section is expected at index 9, after the entries already listed ahead of
            // it.
            assertTrue(lastPage(alice).contains("set #SectionList[9].Text = Beasts; set #SectionList[9].TooltipText = Spirit beast settings."),
                    lastPage(alice));

            server.uiEvent("alice", "{\"Section\":\"beasts\"}");
            assertTrue(lastPage(alice).contains("set #SectionTitle.Text = Beasts")
                    && lastPage(alice).contains("set #ConfigList[0] #Label.Text = Beast Damage; set #ConfigList[0] #Input.Value = 4.0"), lastPage(alice));

            // The value is sent as the string "7.5" and must arrive in the field as the double
            // 7.5.
            server.uiEvent("alice", "{\"Field\":\"BeastDamage\",\"@FieldValue\":\"7.5\"}");
            server.uiEvent("alice", "{\"Action\":\"save\"}");

            assertEquals(7.5, beastDamage[0]);
            assertEquals(1, saves.get());
            assertEquals(0, otherSaves.get());
            // After saving, the page's last update only resets the input to the stored value.
            assertEquals("[alice] page: set #ConfigList[0] #Input.Value = 7.5", lastPage(alice));
        } finally {
            // Runs even when an assertion fails, so neither section stays registered for later
            // tests.
            CultivationAPI.getAdminConfigSections().removeAll(List.of(section, other));
        }
    }
}
