/*
 * A dismissable page showing the player's realm, stage and qi, with the nav strip above them.
 * build appends the page layout before CultivationNav.build, because the strip is appended into
 * the page's #Nav, which must exist first. The only event it decodes is a Nav tab id, and
 * handleDataEvent passes that id to CultivationNav.open to switch pages.
 */
package plugin.siren.Utils.UI;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.codec.KeyedCodec;
import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.protocol.packets.interface_.CustomPageLifetime;
import com.hypixel.hytale.server.core.entity.entities.player.pages.InteractiveCustomUIPage;
import com.hypixel.hytale.server.core.ui.builder.UICommandBuilder;
import com.hypixel.hytale.server.core.ui.builder.UIEventBuilder;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import javax.annotation.Nonnull;

import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.Utils.Text;

/** Shows the player's realm, stage and qi, under the cultivation nav strip. */
public class CultivationOverviewUIPage extends InteractiveCustomUIPage<CultivationOverviewUIPage.NavEventData> {
    private static final String DOCUMENT_PATH = "Pages/Cultivation/CultivationOverviewPage.ui";

    public CultivationOverviewUIPage(@Nonnull PlayerRef playerRef) {
        // CanDismiss lets the player close the page; the codec turns event payloads into
        // NavEventData.
        super(playerRef, CustomPageLifetime.CanDismiss, NavEventData.CODEC);
    }

    @Override
    public void build(@Nonnull Ref<EntityStore> ref, @Nonnull UICommandBuilder commandBuilder,
                      @Nonnull UIEventBuilder eventBuilder, @Nonnull Store<EntityStore> store) {
        commandBuilder.append(DOCUMENT_PATH);
        // "overview" marks this tab as the active one, so its button is disabled and sends no
        // event.
        CultivationNav.build(commandBuilder, eventBuilder, playerRef, "overview");
        CultivationComponent cultivation = store.getComponent(ref, CultivationComponent.getComponentType());
        // Without a cultivation component, the three fields keep the layout's own text.
        if (cultivation != null) {
            commandBuilder.set("#Realm.Text", Text.of(cultivation.getRealm().getTranslationKey()));
            commandBuilder.set("#Stage.Text", Text.of(cultivation.getStage().getTranslationKey()));
            // Unlike the HUD, this sets qi as a bare number with no translated label, cut toward
            // zero to an int.
            commandBuilder.set("#Qi.Text", String.valueOf((int) cultivation.getQi()));
        }
    }

    /** Only the nav strip sends events here. */
    @Override
    public void handleDataEvent(@Nonnull Ref<EntityStore> ref, @Nonnull Store<EntityStore> store, @Nonnull NavEventData data) {
        // A payload without a Nav key leaves nav null, and the event does nothing.
        if (data.nav != null) {
            CultivationNav.open(store, ref, playerRef, data.nav);
        }
    }

    public static class NavEventData {
        /**
         * Maps the JSON key "Nav" to the nav field, the same key CultivationNav.build puts in each
         * tab's event data.
         */
        public static final BuilderCodec<NavEventData> CODEC = BuilderCodec.<NavEventData>builder(NavEventData.class, NavEventData::new)
                .addField(new KeyedCodec<>("Nav", Codec.STRING), (e, s) -> e.nav = s, e -> e.nav)
                .build();

        private String nav;
    }
}
