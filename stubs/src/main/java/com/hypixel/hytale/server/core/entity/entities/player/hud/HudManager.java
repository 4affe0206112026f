/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.entity.entities.player.hud;

import com.hypixel.hytale.server.core.ui.builder.UICommandBuilder;
import com.hypixel.hytale.server.core.ui.builder.UIEventBuilder;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.util.HashSet;

/** The player's custom HUD: each call draws it anew from the given commands. */
public class HudManager {
    public void setCustomHud(PlayerRef playerRef, UICommandBuilder commands) {
        playerRef.show("hud", commands.applyTo(new HashSet<>(), new UIEventBuilder()));
    }
}
