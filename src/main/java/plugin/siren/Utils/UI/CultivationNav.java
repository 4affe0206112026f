package plugin.siren.Utils.UI;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.protocol.packets.interface_.CustomUIEventBindingType;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.entity.entities.player.pages.InteractiveCustomUIPage;
import com.hypixel.hytale.server.core.ui.builder.EventData;
import com.hypixel.hytale.server.core.ui.builder.UICommandBuilder;
import com.hypixel.hytale.server.core.ui.builder.UIEventBuilder;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The strip of tabs shared by the cultivation pages. Each tab sends its id under "Nav"; the page
 * that gets it calls open.
 */
public final class CultivationNav {
    private static final String NAV_DOCUMENT_PATH = "Pages/Cultivation/CultivationNav.ui";
    /** Tab id to its button. */
    private static final Map<String, String> TAB_BUTTONS = Map.of(
            "overview", "#NavOverviewButton",
            "admin", "#NavAdminButton");

    private CultivationNav() {
    }

    /**
     * Appends the strip into the page's #Nav. The active tab is disabled and sends nothing; the
     * admin tab shows only to admins.
     */
    public static void build(@Nonnull UICommandBuilder commands, @Nonnull UIEventBuilder events,
                             @Nonnull PlayerRef playerRef, @Nonnull String activeTab) {
        commands.append("#Nav", NAV_DOCUMENT_PATH);
        commands.set("#NavAdminButton.Visible", playerRef.hasPermission("cultivation.admin"));
        TAB_BUTTONS.forEach((tab, button) -> {
            commands.set(button + ".Disabled", tab.equals(activeTab));
            if (!tab.equals(activeTab)) {
                events.addEventBinding(CustomUIEventBindingType.Activating, button, EventData.of("Nav", tab));
            }
        });
    }

    /** Opens the page of the tab ("admin" or "overview"); another id opens nothing. */
    public static void open(@Nonnull Store<EntityStore> store, @Nonnull Ref<EntityStore> ref,
                            @Nonnull PlayerRef playerRef, @Nonnull String tabId) {
        InteractiveCustomUIPage<?> page = switch (tabId) {
            case "admin" -> new CultivationAdminUIPage(playerRef);
            case "overview" -> new CultivationOverviewUIPage(playerRef);
            default -> null;
        };
        Player player = store.getComponent(ref, Player.getComponentType());
        if (page != null && player != null) {
            player.getPageManager().openCustomPage(ref, store, page);
        }
    }
}
