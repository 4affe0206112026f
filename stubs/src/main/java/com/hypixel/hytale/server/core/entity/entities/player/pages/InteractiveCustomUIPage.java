/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.entity.entities.player.pages;

import com.google.gson.JsonObject;
import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.protocol.packets.interface_.CustomPageLifetime;
import com.hypixel.hytale.server.core.ui.builder.UICommandBuilder;
import com.hypixel.hytale.server.core.ui.builder.UIEventBuilder;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** A page built from UI documents, whose events come back decoded by its codec. */
public abstract class InteractiveCustomUIPage<T> {
    protected final PlayerRef playerRef;
    private final BuilderCodec<T> eventDataCodec;
    private final Set<String> elementIds = new HashSet<>();

    protected InteractiveCustomUIPage(PlayerRef playerRef, CustomPageLifetime lifetime, BuilderCodec<T> eventDataCodec) {
        this.playerRef = playerRef;
        this.eventDataCodec = eventDataCodec;
    }

    public abstract void build(Ref<EntityStore> ref, UICommandBuilder commandBuilder, UIEventBuilder eventBuilder, Store<EntityStore> store);

    public abstract void handleDataEvent(Ref<EntityStore> ref, Store<EntityStore> store, T data);

    protected void sendUpdate(UICommandBuilder commandBuilder, UIEventBuilder eventBuilder, boolean clear) {
        playerRef.show("page", commandBuilder.applyTo(elementIds, eventBuilder));
    }

    /** Builds the page and shows it, unless another page was opened while it was built. */
    void open(Ref<EntityStore> ref, Store<EntityStore> store, BooleanSupplier stillOpen) {
        UICommandBuilder commandBuilder = new UICommandBuilder();
        UIEventBuilder eventBuilder = new UIEventBuilder();
        build(ref, commandBuilder, eventBuilder, store);
        if (stillOpen.getAsBoolean()) {
            playerRef.show("page", commandBuilder.applyTo(elementIds, eventBuilder));
        }
    }

    /** An event from the player's screen, as the JSON object its binding sent. */
    public void handleEvent(Ref<EntityStore> ref, Store<EntityStore> store, JsonObject json) {
        handleDataEvent(ref, store, eventDataCodec.decode(json));
    }
}
