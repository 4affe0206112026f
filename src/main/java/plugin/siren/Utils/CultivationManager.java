/*
 * Turns a cultivator's realm and stage into a max-health bonus and draws the cultivation HUD from
 * the same component. applyRealmStats writes the health modifier and then calls refreshHud, so one
 * call updates both. refreshHud can also be called on its own, and it reads
 * CultivationStateComponent for the spirit-sense block.
 */
package plugin.siren.Utils;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.ui.builder.UICommandBuilder;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.CultivationStateComponent;
import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.ECS.Realms.CultivationStage;

/** A cultivator's realm as it counts, the stats it gives, and the cultivation HUD. */
public final class CultivationManager {
    /**
     * The HUD layout, appended before any of its values are set.
     */
    public static final String HUD_DOCUMENT_PATH = "Hud/CultivationHud.ui";
    /** The key of the max-health modifier that the realm and stage give. */
    public static final String REALM_HEALTH_MODIFIER = "CultivationRealm";

    private CultivationManager() {
    }

    /**
     * Returns the stored realm as it is; accessor and ref are not read here.
     */
    @Nullable
    public static CultivationRealm getEffectiveRealm(@Nonnull ComponentAccessor<EntityStore> accessor, @Nonnull Ref<EntityStore> ref,
                                                     @Nonnull CultivationComponent cultivation) {
        return cultivation.getRealm();
    }

    /** Levels count the stages of every realm below, then the stage within the realm: 0 at BODY_REFINEMENT EARLY. */
    private static int getLevel(@Nonnull CultivationComponent cultivation) {
        // Built from enum ordinals, so reordering realms or stages changes levels and health. For
        // example, with three stages, realm ordinal 2 at stage ordinal 1 gives level 2*3+1 = 7.
        return cultivation.getRealm().ordinal() * CultivationStage.values().length + cultivation.getStage().ordinal();
    }

    /** Gives the entity HealthPerLevel max health per level, then redraws the HUD. */
    public static void applyRealmStats(@Nonnull Store<EntityStore> store, @Nonnull Ref<EntityStore> ref,
                                       @Nonnull CultivationComponent cultivation) {
        EntityStatMap stats = store.getComponent(ref, EntityStatMap.getComponentType());
        // With no stat map there is no health change, but the HUD still redraws.
        if (stats != null) {
            float healthPerLevel = Cultivation.getCultivationConfig().get().getHealthPerLevel();
            // Uses the same fixed key on every call, so each new bonus goes under the key of the
            // old one; level 0 gives a bonus of 0.
            stats.putMaxHealthModifier(REALM_HEALTH_MODIFIER, healthPerLevel * getLevel(cultivation));
        }
        refreshHud(store, ref, cultivation);
    }

    /** Draws the player's HUD: realm, stage and qi, and the spirit-sense reading while sense is active. */
    public static void refreshHud(@Nonnull ComponentAccessor<EntityStore> accessor, @Nonnull Ref<EntityStore> ref,
                                  @Nonnull CultivationComponent cultivation) {
        Player player = accessor.getComponent(ref, Player.getComponentType());
        PlayerRef playerRef = accessor.getComponent(ref, PlayerRef.getComponentType());
        // An entity without both player components has no HUD, so the method returns quietly.
        if (player == null || playerRef == null) {
            return;
        }
        UICommandBuilder hud = new UICommandBuilder();
        hud.append(HUD_DOCUMENT_PATH);
        hud.set("#Realm.Text", Text.of(cultivation.getRealm().getTranslationKey()));
        hud.set("#Stage.Text", Text.of(cultivation.getStage().getTranslationKey()));
        // The cast cuts qi toward zero, so 12.9 shows as 12.
        hud.set("#Qi.Text", Text.of("server.customUI.cultivation.hud.qi").param("qi", String.valueOf((int) cultivation.getQi())));
        CultivationStateComponent state = accessor.getComponent(ref, CultivationStateComponent.getComponentType());
        // A missing state component counts as not sensing, which hides the whole sense block.
        boolean sensing = state != null && state.isSenseActive();
        hud.set("#Sense.Visible", sensing);
        if (sensing) {
            // The tier and alignment ids pick translation keys by suffix; a ratio of 0.456 shows
            // as 46 percent.
            hud.set("#SenseVein.Text", Text.of("server.customUI.cultivation.hud.vein")
                    .param("tier", Text.of("server.customUI.cultivation.hud.veinTier." + state.getSenseTier()))
                    .param("alignment", Text.of("server.customUI.cultivation.hud.veinAlignment." + state.getSenseAlignment()))
                    .param("percent", String.valueOf(Math.round(state.getSenseRatio() * 100.0F))));
            // The exact qi line shows only for a precise reading; otherwise it is hidden and its
            // text left unset.
            hud.set("#SenseQi.Visible", state.isSensePrecise());
            if (state.isSensePrecise()) {
                hud.set("#SenseQi.Text", Text.of("server.customUI.cultivation.hud.veinQi")
                        .param("qi", String.valueOf(Math.round(state.getSenseQi())))
                        .param("max", String.valueOf(Math.round(state.getSenseMaxQi()))));
            }
        }
        // Sends the whole built HUD as the player's custom HUD.
        player.getHudManager().setCustomHud(playerRef, hud);
    }
}
