/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A connected player. What the player would see is printed as one line naming the player, and
 * kept in order.
 */
public class PlayerRef {
    private static final ComponentType<EntityStore, PlayerRef> COMPONENT_TYPE = new ComponentType<>(PlayerRef.class);

    private final UUID uuid;
    private final String username;
    private final boolean operator;
    private final Ref<EntityStore> reference;
    private final List<String> shown = new ArrayList<>();

    public PlayerRef(UUID uuid, String username, boolean operator, Ref<EntityStore> reference) {
        this.uuid = uuid;
        this.username = username;
        this.operator = operator;
        this.reference = reference;
    }

    public static ComponentType<EntityStore, PlayerRef> getComponentType() {
        return COMPONENT_TYPE;
    }

    public boolean isValid() {
        return reference.isValid();
    }

    /** An operator holds every permission; other players hold none. */
    public boolean hasPermission(String permission) {
        return operator;
    }

    public String getUsername() {
        return username;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Ref<EntityStore> getReference() {
        return reference;
    }

    public void sendMessage(Message message) {
        show("message", message.toString());
    }

    public void show(String kind, String text) {
        String line = "[" + username + "] " + kind + ": " + text;
        System.out.println(line);
        shown.add(line);
    }

    public List<String> getShown() {
        return shown;
    }
}
