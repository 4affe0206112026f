/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.HashMap;
import java.util.Map;

/** The chat commands a plug-in adds, by name. */
public class CommandRegistry {
    /** A command that a player runs. */
    @FunctionalInterface
    public interface PlayerCommand {
        void execute(PlayerRef sender, Ref<EntityStore> ref, Store<EntityStore> store, String[] args);
    }

    private final Map<String, PlayerCommand> commands = new HashMap<>();

    public void registerCommand(String name, PlayerCommand command) {
        commands.put(name, command);
    }

    public PlayerCommand getCommand(String name) {
        return commands.get(name);
    }
}
