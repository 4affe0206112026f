/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.server.core.NameMatching;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The players online. */
public class Universe {
    private static Universe instance = new Universe();

    private final Map<UUID, PlayerRef> players = new LinkedHashMap<>();

    public static Universe get() {
        return instance;
    }

    /** A new, empty universe for a new server start. */
    public static void reset() {
        instance = new Universe();
    }

    public Collection<PlayerRef> getPlayers() {
        return List.copyOf(players.values());
    }

    public PlayerRef getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    public PlayerRef getPlayerByUsername(String username, NameMatching matching) {
        for (PlayerRef player : players.values()) {
            if (player.getUsername().equalsIgnoreCase(username)) {
                return player;
            }
        }
        return null;
    }

    public void addPlayer(PlayerRef player) {
        players.put(player.getUuid(), player);
    }
}
