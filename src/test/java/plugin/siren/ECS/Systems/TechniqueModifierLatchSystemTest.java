/*
 * Tests the tick pass that copies each player's movement flags and technique binds into the static
 * TechniqueHotkeys lookup, keyed by player UUID, and its optional debug log. Movement is set with
 * the console's move command, and a 0.05 second tick lets the pass run before the lookup is read.
 */
package plugin.siren.ECS.Systems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.plugin.Console;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.ECS.Components.TechniqueComponent;
import plugin.siren.Utils.TechniqueHotkeys;

class TechniqueModifierLatchSystemTest {
    @TempDir
    Path dataFolder;

    @Test
    void eachTickLatchesTheModifiersAndPublishesTheBinds() throws Exception {
        Console server = Console.start(dataFolder, Console.SEED);
        PlayerRef alice = server.join("latch-alice", false);
        Ref<EntityStore> ref = alice.getReference();
        // The bind is put straight into the component's live map. The next tick must publish it,
        // which shows that binds are copied on ticks after join as well.
        ref.getStore().getComponent(ref, TechniqueComponent.getComponentType()).getBinds().put("Q", "flame_palm");

        server.run("move latch-alice sprinting");
        server.tick(0.05F);
        assertTrue(TechniqueHotkeys.getModifiers(alice.getUuid()).sprinting);
        assertEquals(Map.of("Q", "flame_palm"), TechniqueHotkeys.getBinds(alice.getUuid()));
        // No menu bind was set, so C is the value published for the menu.
        assertEquals("C", TechniqueHotkeys.getMenuBind(alice.getUuid()));

        server.run("move latch-alice idle");
        server.tick(0.05F);
        // Moving to idle must clear sprinting, so each tick replaces the latched flags rather than
        // adding to them.
        assertFalse(TechniqueHotkeys.getModifiers(alice.getUuid()).sprinting);
        assertTrue(TechniqueHotkeys.getModifiers(alice.getUuid()).idle);
    }

    @Test
    void debugLogsWalkingSprintingOrCrouchingButNotRunningAlone() throws Exception {
        Files.createDirectories(dataFolder.resolve("Cultivation"));
        // Debug logging is switched on through the config file, which must exist before startup.
        Files.writeString(dataFolder.resolve("Cultivation/CultivationConfig.json"), "{\"techniqueHotkeyDebug\": true}");
        Console server = Console.start(dataFolder, Console.SEED);
        server.join("alice", false);
        // The log goes to System.out, so it is redirected into a buffer. The finally block puts it
        // back even when an assertion inside the try fails.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            server.run("move alice running");
            server.tick(0.05F);
            // Running alone must log nothing. This is checked inside the try, before the crouching
            // tick adds its line.
            assertFalse(captured.toString().contains("[hotkey] movement:"));
            server.run("move alice crouching");
            server.tick(0.05F);
        } finally {
            System.setOut(out);
        }
        // The logged line lists all five flags, with only crouching true.
        assertTrue(captured.toString().contains(
                "[Cultivation] INFO [hotkey] movement: walking=false running=false sprinting=false crouching=true idle=false"), captured.toString());
    }
}
