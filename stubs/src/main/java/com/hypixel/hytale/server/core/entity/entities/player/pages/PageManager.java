/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.entity.entities.player.pages;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

/** The custom page a player has open; events from the player's screen go to it. */
public class PageManager {
    private InteractiveCustomUIPage<?> customPage;

    public void openCustomPage(Ref<EntityStore> ref, Store<EntityStore> store, InteractiveCustomUIPage<?> page) {
        customPage = page;
        page.open(ref, store, () -> customPage == page);
    }

    public InteractiveCustomUIPage<?> getCustomPage() {
        return customPage;
    }
}
