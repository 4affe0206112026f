/*
 * Serves an in-game admin page with two tabs: one edits numeric tuning values in nine built-in
 * config sections plus any sections registered through CultivationAPI, the other runs actions on a
 * chosen player such as setting realm, stage, race or Qi. build draws both tabs in one pass and
 * only toggles which one is visible. Every later click or typed value returns through
 * handleDataEvent as an AdminEventData decoded by its CODEC. Typed config values collect in
 * pendingEdits and pendingFieldValues until Save writes them into each config object and saves it.
 * Player actions resolve a target from the pending dropdown values and run on that player's world.
 */
package plugin.siren.Utils.UI;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.codec.KeyedCodec;
import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.protocol.packets.interface_.CustomPageLifetime;
import com.hypixel.hytale.protocol.packets.interface_.CustomUIEventBindingType;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.NameMatching;
import com.hypixel.hytale.server.core.entity.entities.player.pages.InteractiveCustomUIPage;
import com.hypixel.hytale.server.core.ui.DropdownEntryInfo;
import com.hypixel.hytale.server.core.ui.LocalizableString;
import com.hypixel.hytale.server.core.ui.builder.EventData;
import com.hypixel.hytale.server.core.ui.builder.UICommandBuilder;
import com.hypixel.hytale.server.core.ui.builder.UIEventBuilder;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import plugin.siren.API.AdminConfigField;
import plugin.siren.API.AdminConfigSection;
import plugin.siren.API.CultivationAPI;
import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.CultivationStateComponent;
import plugin.siren.ECS.Components.RaceComponent;
import plugin.siren.ECS.Components.SkillTreeComponent;
import plugin.siren.ECS.Races.PlayerRace;
import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.ECS.Realms.CultivationStage;
import plugin.siren.Utils.Config.AlchemyConfig;
import plugin.siren.Utils.Config.BreakthroughConfig;
import plugin.siren.Utils.Config.CultivationConfig;
import plugin.siren.Utils.Config.DaoConfig;
import plugin.siren.Utils.Config.LifeBoundConfig;
import plugin.siren.Utils.Config.RaceSystemConfig;
import plugin.siren.Utils.Config.SectConfig;
import plugin.siren.Utils.Config.SkillTreeConfig;
import plugin.siren.Utils.Config.SpiritCoreConfig;
import plugin.siren.Utils.Config.SpiritVeinConfig;
import plugin.siren.Utils.CultivationManager;
import plugin.siren.Utils.LenientDoubleCodec;
import plugin.siren.Utils.RaceManager;
import plugin.siren.Utils.Text;

/**
 * Each instance belongs to the PlayerRef given to its constructor. Its instance fields hold that
 * admin's tab, section, dropdown choices and unsaved input between redraws, so every partial
 * update below reads the same state that the last full build used.
 */
public class CultivationAdminUIPage extends InteractiveCustomUIPage<CultivationAdminUIPage.AdminEventData> {

    /**
     * Root layout that holds the tab buttons and the #TabContent container into which both tab
     * documents are appended.
     */
    private static final String DOCUMENT_PATH = "Pages/Cultivation/CultivationAdminPage.ui";
    private static final String CONFIG_TAB_PATH = "Pages/Cultivation/CultivationAdminConfigTab.ui";
    private static final String PLAYERS_TAB_PATH = "Pages/Cultivation/CultivationAdminPlayersTab.ui";
    /**
     * One NumberRow document is appended per config row, built-in or addon alike; the code only
     * addresses its #Label and #Input children, so any replacement document needs both.
     */
    private static final String ROW_DOCUMENT_PATH = "Pages/Fields/NumberRow.ui";
    /**
     * Appended once per sidebar entry; its Text, TooltipText and Disabled properties are set per
     * section in appendSectionButton.
     */
    private static final String SECTION_BUTTON_PATH = "Pages/Cultivation/CultivationAdminSectionButton.ui";

    /**
     * One editable field — its stable key, its display label, and how to read its current value
     * off the section's config object. The config type differs per section, hence the generic.
     */
    private record ConfigField<T>(String key, String label, ToDoubleFunction<T> getter) {}

    /** A section groups fields and owns a lazy accessor for its config instance (read when the section is rendered). */
    private record ConfigSection<T>(String key, String nameKey, List<ConfigField<T>> fields, Supplier<T> config) {
        /**
         * Builds the translation key from nameKey; for example nameKey "spiritVeins" gives
         * "server.customUI.cultivation.admin.section.spiritVeins". buildSectionList uses it for
         * the sidebar button text and buildConfigFields uses it for #SectionTitle.
         */
        String labelKey() {
            return "server.customUI.cultivation.admin.section." + nameKey;
        }

        /**
         * Same pattern under the sectionHint prefix; the result becomes the sidebar tooltip and
         * the #SectionHint text of the open section.
         */
        String hintKey() {
            return "server.customUI.cultivation.admin.sectionHint." + nameKey;
        }
    }

    /** The top-level tabs of the admin page. */
    public enum Tab {
        /**
         * updateTabVisibility tests each constant by name rather than by ordinal. A new constant
         * therefore also needs its own button binding and its own #TabContent index there.
         */
        CONFIG, PLAYERS;

        /**
         * Matches without regard to case, so "players" and "Players" both give PLAYERS. Null or an
         * unknown name such as "stats" gives null, and handleDataEvent then keeps the current tab.
         */
        @Nullable
        public static Tab fromName(@Nullable String name) {
            if (name == null) {
                return null;
            }
            for (Tab tab : values()) {
                if (tab.name().equalsIgnoreCase(name)) {
                    return tab;
                }
            }
            return null;
        }
    }

    /**
     * Each key here must equal the matching AdminEventData KEY_ constant. appendFields binds the
     * row's value under this key so the codec fills the same-named Double slot, and
     * pendingFieldValues stores typed text under it to reseed the row. The getter's float result
     * widens to double for the NumberRow input.
     */
    private static final List<ConfigField<CultivationConfig>> CULTIVATION_FIELDS = List.of(
            new ConfigField<>("@BaseQiRequirement", "Base Qi Requirement", CultivationConfig::getBaseQiRequirement),
            new ConfigField<>("@SubstageGrowthRate", "Substage Growth Rate", CultivationConfig::getSubstageGrowthRate),
            new ConfigField<>("@RealmBaseMultiplier", "Realm Base Multiplier", CultivationConfig::getRealmBaseMultiplier),
            new ConfigField<>("@RealmBreakthroughMultiplier", "Realm Breakthrough Multiplier", CultivationConfig::getRealmBreakthroughMultiplier),
            new ConfigField<>("@HealthPerLevel", "Health Bonus Per Level", CultivationConfig::getHealthPerLevel),
            new ConfigField<>("@DamagePercentPerLevel", "Damage % Bonus Per Level", CultivationConfig::getDamagePercentPerLevel)
    );

    /**
     * Every value in this section is written back as a float through applyIfPresent on Save.
     */
    private static final List<ConfigField<SpiritCoreConfig>> SPIRIT_CORE_FIELDS = List.of(
            new ConfigField<>("@SpiritCoreQiValue", "Spirit Core Qi Value", SpiritCoreConfig::getSpiritCoreQiValue),
            new ConfigField<>("@ProfoundCoreQiValue", "Profound Core Qi Value", SpiritCoreConfig::getProfoundCoreQiValue),
            new ConfigField<>("@DivineCoreQiValue", "Divine Core Qi Value", SpiritCoreConfig::getDivineCoreQiValue),
            new ConfigField<>("@MeditationCoreBonusMultiplier", "Meditation Core Bonus Multiplier", SpiritCoreConfig::getMeditationCoreBonusMultiplier)
    );

    /**
     * The two chance fields are shown as percentages. A stored rich chance of 0.05 appears as 5 in
     * the row, and the save path divides by 100f, so a typed 5 is stored as 0.05 again. The other
     * vein fields show the stored value unchanged.
     */
    private static final List<ConfigField<SpiritVeinConfig>> SPIRIT_VEIN_FIELDS = List.of(
            new ConfigField<>("@VeinRegenPerSecond", "Spirit Vein Regen Per Second", SpiritVeinConfig::getSpiritVeinRegenPerSecond),
            new ConfigField<>("@VeinDrainPerSecond", "Spirit Vein Drain Per Second", SpiritVeinConfig::getSpiritVeinDrainPerSecond),
            new ConfigField<>("@VeinRichChancePercent", "Rich Vein Chance %", config -> config.getSpiritVeinRichChance() * 100f),
            new ConfigField<>("@VeinRichRegenMultiplier", "Rich Vein Regen Multiplier", SpiritVeinConfig::getSpiritVeinRichRegenMultiplier),
            new ConfigField<>("@VeinDragonChancePercent", "Dragon Vein Chance %", config -> config.getSpiritVeinDragonChance() * 100f),
            new ConfigField<>("@VeinDragonMinQi", "Dragon Vein Min Qi", SpiritVeinConfig::getSpiritVeinDragonMinQi),
            new ConfigField<>("@VeinDragonMaxQi", "Dragon Vein Max Qi", SpiritVeinConfig::getSpiritVeinDragonMaxQi),
            new ConfigField<>("@VeinDragonRegenMultiplier", "Dragon Vein Regen Multiplier", SpiritVeinConfig::getSpiritVeinDragonRegenMultiplier)
    );

    /**
     * All ten breakthrough and tribulation values are saved as floats; none is converted to an
     * integer.
     */
    private static final List<ConfigField<BreakthroughConfig>> BREAKTHROUGH_FIELDS = List.of(
            new ConfigField<>("@BreakthroughMinChunkQi", "Breakthrough Min Chunk Qi", BreakthroughConfig::getBreakthroughMinChunkQi),
            new ConfigField<>("@BreakthroughBaseSeconds", "Breakthrough Base Seconds", BreakthroughConfig::getBreakthroughBaseSeconds),
            new ConfigField<>("@BreakthroughDurationRealmMultiplier", "Breakthrough Duration Realm Multiplier", BreakthroughConfig::getBreakthroughDurationRealmMultiplier),
            new ConfigField<>("@AdvancementMinChunkQi", "Advancement Min Chunk Qi", BreakthroughConfig::getAdvancementMinChunkQi),
            new ConfigField<>("@AdvancementBaseSeconds", "Advancement Base Seconds", BreakthroughConfig::getAdvancementBaseSeconds),
            new ConfigField<>("@AdvancementDurationRealmMultiplier", "Advancement Duration Realm Multiplier", BreakthroughConfig::getAdvancementDurationRealmMultiplier),
            new ConfigField<>("@TribulationStrikeIntervalSeconds", "Tribulation Strike Interval Seconds", BreakthroughConfig::getTribulationStrikeIntervalSeconds),
            new ConfigField<>("@TribulationDamagePercent", "Tribulation Damage % Of Max Health", BreakthroughConfig::getTribulationDamagePercentOfMaxHealth),
            new ConfigField<>("@TribulationDamageRealmMultiplier", "Tribulation Damage Realm Multiplier", BreakthroughConfig::getTribulationDamageRealmMultiplier),
            new ConfigField<>("@AdvancementTribulationDamagePercent", "Advancement Tribulation Damage %", BreakthroughConfig::getAdvancementTribulationDamagePercentOfMaxHealth)
    );

    /**
     * Max level is saved through applyIntIfPresent, so a typed 20.7 is stored as 20. The awakened
     * proc chance is scaled like the vein chances: a stored 0.25 shows as 25, and a typed 25 is
     * saved as 0.25.
     */
    private static final List<ConfigField<LifeBoundConfig>> LIFEBOUND_FIELDS = List.of(
            new ConfigField<>("@LifeBoundBaseXpRequirement", "Life-Bound Base Xp Requirement", LifeBoundConfig::getLifeBoundBaseXpRequirement),
            new ConfigField<>("@LifeBoundXpGrowthRate", "Life-Bound Xp Growth Rate", LifeBoundConfig::getLifeBoundXpGrowthRate),
            new ConfigField<>("@LifeBoundMaxLevel", "Life-Bound Max Level", LifeBoundConfig::getLifeBoundMaxLevel),
            new ConfigField<>("@LifeBoundWeaponXpPerDamageDealt", "Life-Bound Weapon Xp Per Damage Dealt", LifeBoundConfig::getLifeBoundWeaponXpPerDamageDealt),
            new ConfigField<>("@LifeBoundArmorXpPerDamageTaken", "Life-Bound Armor Xp Per Damage Taken", LifeBoundConfig::getLifeBoundArmorXpPerDamageTaken),
            new ConfigField<>("@LifeBoundWeaponDamagePercentPerLevel", "Life-Bound Weapon Damage % Per Level", LifeBoundConfig::getLifeBoundWeaponDamagePercentPerLevel),
            new ConfigField<>("@LifeBoundWeaponMaxDamagePercent", "Life-Bound Weapon Max Damage %", LifeBoundConfig::getLifeBoundWeaponMaxDamagePercent),
            new ConfigField<>("@LifeBoundArmorReductionPercentAtMaxLevel", "Life-Bound Armor Reduction % At Max Level", LifeBoundConfig::getLifeBoundArmorReductionPercentAtMaxLevel),
            new ConfigField<>("@LifeBoundArmorMaxDamageReductionPercent", "Life-Bound Armor Max Reduction %", LifeBoundConfig::getLifeBoundArmorMaxDamageReductionPercent),
            new ConfigField<>("@LifeBoundAwakenedBonusPercent", "Awakened Bonus %", LifeBoundConfig::getAwakenedBonusPercent),
            new ConfigField<>("@LifeBoundAwakenedProcChancePercent", "Awakened Proc Chance % (0-100)", config -> config.getAwakenedProcChance() * 100f)
    );

    /**
     * The two ward pill charge counts are saved as integers, with fractions dropped; the
     * multipliers and durations stay floats.
     */
    private static final List<ConfigField<AlchemyConfig>> ALCHEMY_FIELDS = List.of(
            new ConfigField<>("@AlchemyQiPillGainMultiplier", "Qi Pill Gain Multiplier", AlchemyConfig::getQiPillGainMultiplier),
            new ConfigField<>("@AlchemyQiPillDurationSeconds", "Qi Pill Duration Seconds", AlchemyConfig::getQiPillDurationSeconds),
            new ConfigField<>("@AlchemyClarityPillRitualMultiplier", "Clarity Pill Ritual Multiplier", AlchemyConfig::getClarityPillRitualSpeedMultiplier),
            new ConfigField<>("@AlchemyClarityPillDurationSeconds", "Clarity Pill Duration Seconds", AlchemyConfig::getClarityPillDurationSeconds),
            new ConfigField<>("@AlchemyWardPillCharges", "Ward Pill Charges", AlchemyConfig::getWardPillShieldCharges),
            new ConfigField<>("@AlchemyWardPillMaxStoredCharges", "Ward Pill Max Stored Charges", AlchemyConfig::getWardPillMaxStoredCharges)
    );

    /**
     * Max members, minimum vein tier and invite expiry are truncated to integers on save, while
     * the two hall bonus percentages keep their fractions.
     */
    private static final List<ConfigField<SectConfig>> SECT_FIELDS = List.of(
            new ConfigField<>("@SectMaxMembers", "Sect Max Members", SectConfig::getSectMaxMembers),
            new ConfigField<>("@SectHallMinVeinTier", "Sect Hall Min Vein Tier (1=Rich 2=Dragon)", SectConfig::getSectHallMinVeinTier),
            new ConfigField<>("@SectQiBonusPercentRichHall", "Sect Qi Bonus % (Rich Hall)", SectConfig::getSectQiBonusPercentRichHall),
            new ConfigField<>("@SectQiBonusPercentDragonHall", "Sect Qi Bonus % (Dragon Hall)", SectConfig::getSectQiBonusPercentDragonHall),
            new ConfigField<>("@SectInviteExpirySeconds", "Sect Invite Expiry Seconds", SectConfig::getSectInviteExpirySeconds)
    );

    /**
     * All six dao values are saved as floats through applyIfPresent.
     */
    private static final List<ConfigField<DaoConfig>> DAO_FIELDS = List.of(
            new ConfigField<>("@DaoDamageBonusPercent", "Dao Damage Bonus %", DaoConfig::getDaoDamageBonusPercent),
            new ConfigField<>("@DaoCounterBonusPercent", "Dao Counter Bonus %", DaoConfig::getDaoCounterBonusPercent),
            new ConfigField<>("@DaoCounterPenaltyPercent", "Dao Counter Penalty %", DaoConfig::getDaoCounterPenaltyPercent),
            new ConfigField<>("@DaoWoodHealPercentOfDamage", "Dao Wood Heal % Of Damage", DaoConfig::getDaoWoodHealPercentOfDamage),
            new ConfigField<>("@DaoSwitchBaseQiCost", "Dao Switch Base Qi Cost", DaoConfig::getDaoSwitchBaseQiCost),
            new ConfigField<>("@DaoBalanceBonusPercent", "Yin-Yang Balance Bonus %", DaoConfig::getBalanceBonusPercent)
    );

    /**
     * Both point counts are saved as integers; the cost reduction cap stays a float.
     */
    private static final List<ConfigField<SkillTreeConfig>> SKILL_TREE_FIELDS = List.of(
            new ConfigField<>("@SkillTreePointsPerAdvancement", "Skill Tree Points Per Advancement", SkillTreeConfig::getPointsPerAdvancement),
            new ConfigField<>("@SkillTreePointsPerBreakthrough", "Skill Tree Points Per Breakthrough", SkillTreeConfig::getPointsPerBreakthrough),
            new ConfigField<>("@SkillTreeQiCostReductionCapPercent", "Qi Cost Reduction Cap %", SkillTreeConfig::getQiCostReductionCapPercent)
    );

    /**
     * The order of this list is both the sidebar order and the index space: the nine built-ins
     * take indices 0 to 8, index 0 is the section shown on open, and addon sections start at 9.
     * Each supplier fetches the config object when called, so every render and every refresh reads
     * the object that Cultivation holds at that moment.
     */
    private static final List<ConfigSection<?>> SECTIONS = List.of(
            new ConfigSection<>("cultivation", "cultivation", CULTIVATION_FIELDS,
                    () -> Cultivation.getCultivationConfig().get()),
            new ConfigSection<>("spiritCores", "spiritCores", SPIRIT_CORE_FIELDS,
                    () -> Cultivation.getSpiritCoreConfig().get()),
            new ConfigSection<>("spiritVeins", "spiritVeins", SPIRIT_VEIN_FIELDS,
                    () -> Cultivation.getSpiritVeinConfig().get()),
            new ConfigSection<>("breakthrough", "breakthrough", BREAKTHROUGH_FIELDS,
                    () -> Cultivation.getBreakthroughConfig().get()),
            new ConfigSection<>("skillTree", "skillTree", SKILL_TREE_FIELDS,
                    () -> Cultivation.getSkillTreeConfig().get()),
            new ConfigSection<>("dao", "dao", DAO_FIELDS,
                    () -> Cultivation.getDaoConfig().get()),
            new ConfigSection<>("alchemy", "alchemy", ALCHEMY_FIELDS,
                    () -> Cultivation.getAlchemyConfig().get()),
            new ConfigSection<>("lifeBound", "lifeBound", LIFEBOUND_FIELDS,
                    () -> Cultivation.getLifeBoundConfig().get()),
            new ConfigSection<>("sects", "sects", SECT_FIELDS,
                    () -> Cultivation.getSectConfig().get())
    );

    /**
     * Which tab is visible. The second constructor overrides this default, and a Tab event changes
     * it later.
     */
    private Tab selectedTab = Tab.CONFIG;
    /**
     * Index into the combined section space of SECTIONS followed by addon sections. It picks the
     * disabled sidebar button and the rows that buildConfigFields and refreshConfigFieldValues
     * draw, and only a section click changes it.
     */
    private int selectedSectionIndex = 0;
    /**
     * Collects built-in field edits from every section through mergeFrom. Only non-null values
     * overwrite, so each field keeps its last typed value, whatever section it was typed in, until
     * Save applies it and starts a new one.
     */
    private AdminEventData pendingEdits = new AdminEventData();
    /**
     * Typed-but-unsaved row values keyed by stable field key, used to reseed rows on rebuild and
     * handed to the addon panel on the global save. Map-backed (not {@link AdminEventData}) because
     * addon keys are dynamic and a fixed codec can't enumerate them.
     */
    private final Map<String, Double> pendingFieldValues = new HashMap<>();

    /**
     * Dropdown value of the chosen target: the empty string of the "yourself" entry or an online
     * player's UUID string. applyPlayerAction resolves it again on each action rather than caching
     * a player.
     */
    private String pendingPlayerName = "";
    /**
     * Starts as the first realm constant's name, so Set Realm has a valid choice before the
     * dropdown is touched and the dropdown opens on a real entry.
     */
    private String pendingRealmInput = CultivationRealm.values()[0].name();
    /**
     * Starts as the first stage constant's name for the same reason as the realm default.
     */
    private String pendingStageInput = CultivationStage.values()[0].name();
    /**
     * Race id. It stays null until populatePlayerDropdowns seeds it with the first registered
     * race; after that only a race dropdown change replaces it.
     */
    @Nullable private String pendingRaceInput;
    /**
     * Last value reported by the Qi row; while it stays null, setqi refuses to run and tells the
     * admin the value is invalid.
     */
    @Nullable private Double pendingQiInput;
    /** True once a reset is armed but not yet confirmed. */
    private boolean awaitingResetConfirm = false;

    /**
     * The page can be dismissed by the client, and AdminEventData.CODEC decodes every event
     * payload sent for this page before handleDataEvent receives it.
     */
    public CultivationAdminUIPage(@Nonnull PlayerRef playerRef) {
        super(playerRef, CustomPageLifetime.CanDismiss, AdminEventData.CODEC);
    }

    /**
     * Chains to the first constructor, then preselects a tab that build applies through
     * updateTabVisibility.
     */
    public CultivationAdminUIPage(@Nonnull PlayerRef playerRef, @Nonnull Tab tab) {
        this(playerRef);
        this.selectedTab = tab;
    }

    /**
     * Draws the whole page in one pass. Permission is checked against the PlayerRef component read
     * from the store, so a non-admin gets no page content at all, only a redirect when the player
     * is still valid.
     */
    @Override
    public void build(@Nonnull Ref<EntityStore> ref, @Nonnull UICommandBuilder commandBuilder,
                      @Nonnull UIEventBuilder eventBuilder, @Nonnull Store<EntityStore> store) {
        PlayerRef playerRef = store.getComponent(ref, PlayerRef.getComponentType());
        // Admins get the full admin layout; everyone else is redirected below.
        if (playerRef != null && playerRef.hasPermission("cultivation.admin")) {
            // The root document goes first, because every later append targets #TabContent or
            // other elements inside it.
            commandBuilder.append(DOCUMENT_PATH);
            // Tab buttons send the enum name under Tab, which handleDataEvent turns back into a
            // constant through fromName.
            eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#ConfigTabButton",
                    EventData.of("Tab", Tab.CONFIG.name()));
            eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#PlayersTabButton",
                    EventData.of("Tab", Tab.PLAYERS.name()));
            // Clicks on this shared strip come back carrying Nav, which handleDataEvent checks
            // before anything else.
            CultivationNav.build(commandBuilder, eventBuilder, playerRef, "admin");

            // Config tab.
            commandBuilder.append("#TabContent", CONFIG_TAB_PATH);
            // Save carries only the action name and no values; the values have already reached the
            // server through earlier ValueChanged events.
            eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#SaveButton",
                    new EventData().append("Action", AdminEventData.ACTION_SAVE));
            // Sidebar before rows, both in the config tab just appended as #TabContent[0].
            buildSectionList(commandBuilder, eventBuilder);
            buildConfigFields(commandBuilder, eventBuilder);

            // Players tab.
            commandBuilder.append("#TabContent", PLAYERS_TAB_PATH);
            // The players tab was appended second, so it is #TabContent[1]; its dropdowns are
            // filled from the pending fields before the bindings are registered.
            populatePlayerDropdowns(commandBuilder);
            registerPlayerActionEventBindings(eventBuilder);

            // Must run after both tab documents are appended, because it addresses #TabContent[0]
            // and #TabContent[1] by position.
            updateTabVisibility(commandBuilder);
            return;
        }
        // Non-admin: bounce to the overview page instead of leaving the layer blank —
        // only live players can be redirected.
        if (playerRef != null && playerRef.isValid()) {
            // The redirect only targets a valid player; an invalid one simply gets nothing.
            CultivationNav.open(store, ref, playerRef, "overview");
        }
    }

    /**
     * Disabling the active tab's button marks it as selected. For example, with PLAYERS selected
     * the players button is disabled, the config button is enabled, #TabContent[0] is hidden and
     * #TabContent[1] is shown.
     */
    private void updateTabVisibility(@Nonnull UICommandBuilder commandBuilder) {
        commandBuilder.set("#ConfigTabButton.Disabled", selectedTab == Tab.CONFIG);
        commandBuilder.set("#PlayersTabButton.Disabled", selectedTab == Tab.PLAYERS);
        commandBuilder.set("#TabContent[0].Visible", selectedTab == Tab.CONFIG);
        commandBuilder.set("#TabContent[1].Visible", selectedTab == Tab.PLAYERS);
    }

    /**
     * Each value binding sends exactly one "@" key bound to its input's value, so the else-if
     * chain in handleDataEvent finds only that slot set. The button bindings send only an Action
     * string that must match either the reset handling in handleDataEvent or a case in
     * applyPlayerAction.
     */
    private static void registerPlayerActionEventBindings(@Nonnull UIEventBuilder eventBuilder) {
        eventBuilder.addEventBinding(CustomUIEventBindingType.ValueChanged, "#PlayerNameRow #Input",
                new EventData().append("@PlayerName", "#PlayerNameRow #Input.Value"), false);
        eventBuilder.addEventBinding(CustomUIEventBindingType.ValueChanged, "#RealmRow #Input",
                new EventData().append("@RealmInput", "#RealmRow #Input.Value"), false);
        eventBuilder.addEventBinding(CustomUIEventBindingType.ValueChanged, "#StageRow #Input",
                new EventData().append("@StageInput", "#StageRow #Input.Value"), false);
        eventBuilder.addEventBinding(CustomUIEventBindingType.ValueChanged, "#RaceRow #Input",
                new EventData().append("@RaceInput", "#RaceRow #Input.Value"), false);
        eventBuilder.addEventBinding(CustomUIEventBindingType.ValueChanged, "#QiRow #Input",
                new EventData().append("@QiInput", "#QiRow #Input.Value"), false);

        // Action buttons carry no input values; the action uses whatever pending values the
        // earlier ValueChanged events stored.
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#SetRealmButton",
                new EventData().append("Action", "setrealm"));
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#SetStageButton",
                new EventData().append("Action", "setstage"));
        // "Reset" arms a confirmation; only "Confirm" actually zeroes the player.
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#ResetPlayerButton",
                new EventData().append("Action", "reset"));
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#SetRaceButton",
                new EventData().append("Action", "setrace"));
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#GrantRaceChoiceButton",
                new EventData().append("Action", "grantracechoice"));
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#GrantSkillPointsButton",
                new EventData().append("Action", "grantskillpoints"));
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#SetQiButton",
                new EventData().append("Action", "setqi"));
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, "#ConfirmResetButton",
                new EventData().append("Action", "confirmreset"));
    }

    /**
     * Fills the player-target DropdownBox with all currently-online players (sorted by
     * name). The first entry is the empty option, which the server interprets as
     * "the admin themself". Realm, stage, and race dropdowns are fed from the
     * CultivationRealm / CultivationStage enums and the registered {@link PlayerRace}s.
     * The display value preserves the user's pending selection across rebuilds.
     */
    private void populatePlayerDropdowns(@Nonnull UICommandBuilder commandBuilder) {
        // The empty value of this first entry equals the default pendingPlayerName, so the
        // dropdown starts on it, and applyPlayerAction treats an empty name as the admin.
        List<DropdownEntryInfo> playerEntries = new ArrayList<>();
        playerEntries.add(new DropdownEntryInfo(
                LocalizableString.fromMessageId("server.customUI.cultivation.admin.playerYourself"), ""));

        // Copied into a modifiable list before sorting. The order ignores case, so "alice", "Bob"
        // and "carl" appear in that order.
        List<PlayerRef> onlinePlayers = new ArrayList<>(Universe.get().getPlayers());
        onlinePlayers.sort(Comparator.comparing(PlayerRef::getUsername, String.CASE_INSENSITIVE_ORDER));
        for (PlayerRef onlinePlayer : onlinePlayers) {
            // The label is the username and the value is the UUID string, which applyPlayerAction
            // tries to parse before any username lookup.
            playerEntries.add(new DropdownEntryInfo(
                    LocalizableString.fromString(onlinePlayer.getUsername()), onlinePlayer.getUuid().toString()));
        }

        commandBuilder.set("#PlayerNameRow #Input.Entries", playerEntries);
        // Setting the value after replacing the entries keeps the chosen target selected across
        // each redraw that follows an action.
        commandBuilder.set("#PlayerNameRow #Input.Value", pendingPlayerName);

        List<DropdownEntryInfo> realmEntries = new ArrayList<>();
        for (CultivationRealm realm : CultivationRealm.values()) {
            // Displayed via its translation key.
            realmEntries.add(new DropdownEntryInfo(
                    LocalizableString.fromMessageId(realm.getTranslationKey()), realm.name()));
        }
        commandBuilder.set("#RealmRow #Input.Entries", realmEntries);
        // Entry values are enum names, so the stored value is exactly what
        // CultivationRealm.fromName receives later.
        commandBuilder.set("#RealmRow #Input.Value", pendingRealmInput);

        List<DropdownEntryInfo> stageEntries = new ArrayList<>();
        for (CultivationStage stage : CultivationStage.values()) {
            stageEntries.add(new DropdownEntryInfo(
                    LocalizableString.fromMessageId(stage.getTranslationKey()), stage.name()));
        }
        commandBuilder.set("#StageRow #Input.Entries", stageEntries);
        commandBuilder.set("#StageRow #Input.Value", pendingStageInput);

        // Race dropdown — registered races, displayed via their translation key (or display name
        // when there is none). The value is the race id.
        List<DropdownEntryInfo> raceEntries = new ArrayList<>();
        // Records the first id in PlayerRace.all() order, used as the default race below.
        String firstRaceId = null;
        for (PlayerRace race : PlayerRace.all()) {
            String key = race.getTranslationKey();
            LocalizableString label = key != null
                    ? LocalizableString.fromMessageId(key)
                    : LocalizableString.fromString(race.getDisplayName());
            raceEntries.add(new DropdownEntryInfo(label, race.getId()));
            if (firstRaceId == null) {
                firstRaceId = race.getId();
            }
        }
        commandBuilder.set("#RaceRow #Input.Entries", raceEntries);
        // Seeding only while null makes the first registered race the default exactly once; later
        // redraws keep the admin's choice. With no races registered the value stays null and the
        // dropdown value is left unset.
        if (pendingRaceInput == null) {
            pendingRaceInput = firstRaceId;
        }
        if (pendingRaceInput != null) {
            commandBuilder.set("#RaceRow #Input.Value", pendingRaceInput);
        }

        // The Qi row is only written after the admin has typed a value; before that the input
        // keeps whatever the players tab document gives it.
        if (pendingQiInput != null) {
            commandBuilder.set("#QiRow #Input.Value", pendingQiInput.doubleValue());
        }

        // Reveal the inline confirmation affordance only while a reset is armed.
        commandBuilder.set("#ConfirmResetButton.Visible", awaitingResetConfirm);
    }

    /** Registered addon sections — re-read so each render reflects live API registrations. */
    private static List<AdminConfigSection> addonSections() {
        // Fetched on every call, so each caller sees the registrations current at that moment.
        return CultivationAPI.getAdminConfigSections();
    }

    private static int totalSectionCount() {
        return SECTIONS.size() + addonSections().size();
    }

    /** The {@link AdminConfigSection} at {@code index} (offset past the built-ins), or {@code null}. */
    @Nullable
    private static AdminConfigSection addonSectionAt(int index) {
        // Subtracts the nine built-ins. With index 10 addonIndex is 1, the second addon if at
        // least two are registered; with index 4 addonIndex is -5 and the result is null, meaning
        // the index names a built-in section.
        int addonIndex = index - SECTIONS.size();
        List<AdminConfigSection> sections = addonSections();
        return (addonIndex >= 0 && addonIndex < sections.size()) ? sections.get(addonIndex) : null;
    }

    /** Renders one Button per section in the sidebar; the active section is rendered disabled so the highlight is visible. */
    private void buildSectionList(@Nonnull UICommandBuilder commandBuilder, @Nonnull UIEventBuilder eventBuilder) {
        // Clearing first keeps repeated builds from stacking buttons and makes the i-th appended
        // button the child at index i, which appendSectionButton relies on.
        commandBuilder.clear("#SectionList");
        for (int i = 0; i < SECTIONS.size(); i++) {
            ConfigSection<?> section = SECTIONS.get(i);
            appendSectionButton(commandBuilder, eventBuilder, i, section.key(),
                    Text.of(section.labelKey()), Text.of(section.hintKey()));
        }
        // API-registered addon sections follow, indexed contiguously after the built-ins.
        List<AdminConfigSection> addons = addonSections();
        // Addon buttons continue the numbering, so the first addon gets index 9 and matches what
        // addonSectionAt and indexOfSection compute.
        for (int i = 0; i < addons.size(); i++) {
            AdminConfigSection section = addons.get(i);
            appendSectionButton(commandBuilder, eventBuilder, SECTIONS.size() + i, section.getKey(),
                    section.getLabel(), section.getHint());
        }
    }

    /** Appends one sidebar button for the given section slot and wires its click. */
    private void appendSectionButton(@Nonnull UICommandBuilder commandBuilder, @Nonnull UIEventBuilder eventBuilder,
                                     int index, @Nonnull String sectionKey,
                                     @Nonnull Message label, @Nonnull Message hint) {
        // Positional selector; it is valid only because buttons are appended in index order right
        // after the clear.
        String selector = "#SectionList[" + index + "]";
        commandBuilder.append("#SectionList", SECTION_BUTTON_PATH);
        commandBuilder.set(selector + ".Text", label);
        commandBuilder.set(selector + ".TooltipText", hint);
        // The open section is disabled and gets no binding, so clicking it sends nothing and the
        // early return skips the event wiring.
        if (index == selectedSectionIndex) {
            commandBuilder.set(selector + ".Disabled", true);
            return;
        }
        // Sends the section key rather than the index; handleDataEvent maps it back with
        // indexOfSection.
        eventBuilder.addEventBinding(CustomUIEventBindingType.Activating, selector,
                new EventData().append("Section", sectionKey));
    }

    private void buildConfigFields(@Nonnull UICommandBuilder commandBuilder, @Nonnull UIEventBuilder eventBuilder) {
        // Addon sections are checked first. Any index that names a registered addon draws that
        // addon's rows; every other index is treated as a built-in index into SECTIONS.
        AdminConfigSection addonSection = addonSectionAt(selectedSectionIndex);
        if (addonSection != null) {
            commandBuilder.set("#SectionTitle.Text", addonSection.getLabel());
            commandBuilder.set("#SectionHint.Text", addonSection.getHint());
            // Clearing the rows first makes each row's positional selector count from zero for the
            // new section.
            commandBuilder.clear("#ConfigList");
            appendAddonFields(commandBuilder, eventBuilder, addonSection);
            return;
        }
        ConfigSection<?> section = SECTIONS.get(selectedSectionIndex);
        commandBuilder.set("#SectionTitle.Text", Text.of(section.labelKey()));
        commandBuilder.set("#SectionHint.Text", Text.of(section.hintKey()));
        // Same clear as the addon branch, so a switch between a long and a short section leaves no
        // stale rows.
        commandBuilder.clear("#ConfigList");
        appendFields(commandBuilder, eventBuilder, section);
    }

    /**
     * Renders the addon section's fields as NumberRow rows. Their keys are dynamic, so each row
     * reports changes through the generic {@code Field} / {@code @FieldValue} pair.
     */
    private void appendAddonFields(@Nonnull UICommandBuilder commandBuilder, @Nonnull UIEventBuilder eventBuilder,
                                   @Nonnull AdminConfigSection section) {
        // rowIndex counts rows appended since the clear, so the n-th field is #ConfigList[n].
        int rowIndex = 0;
        for (AdminConfigField field : section.getFields()) {
            String selector = "#ConfigList[" + rowIndex + "]";
            rowIndex++;

            // Seed from typed-but-unsaved input if present, else the live config value.
            Double pending = pendingFieldValues.get(field.getKey());

            // Each row is appended before its properties are set, so the selector built above
            // already points at it.
            commandBuilder.append("#ConfigList", ROW_DOCUMENT_PATH);
            commandBuilder.set(selector + " #Label.Text", field.getLabel());
            commandBuilder.set(selector + " #Input.Value",
                    pending != null ? pending.doubleValue() : field.get());

            // Addon rows send the field key as a literal under Field and the input value under
            // @FieldValue. The codec has no slot for these dynamic keys, so mergeFrom copies
            // nothing from such an event and only pendingFieldValues keeps the value.
            eventBuilder.addEventBinding(CustomUIEventBindingType.ValueChanged, selector + " #Input",
                    new EventData()
                            .append("Field", field.getKey())
                            .append("@FieldValue", selector + " #Input.Value"),
                    false);
        }
    }

    private <T> void appendFields(@Nonnull UICommandBuilder commandBuilder, @Nonnull UIEventBuilder eventBuilder,
                                  @Nonnull ConfigSection<T> section) {
        // The config object is read once per draw and shared by every row of the section.
        T config = section.config().get();
        int rowIndex = 0;
        for (ConfigField<T> field : section.fields()) {
            String selector = "#ConfigList[" + rowIndex + "]";
            rowIndex++;

            // Seed the row from typed-but-unsaved input if present, else the live config value.
            // This keeps typed edits visible across any list rebuild.
            Double pending = pendingFieldValues.get(field.key());

            // Row order follows the section's field list, which refreshConfigFieldValues and
            // setFieldValues repeat when they address rows by position.
            commandBuilder.append("#ConfigList", ROW_DOCUMENT_PATH);
            commandBuilder.set(selector + " #Label.Text", field.label());
            commandBuilder.set(selector + " #Input.Value",
                    pending != null ? pending.doubleValue() : field.getter().applyAsDouble(config));

            // The same input value is sent twice: under field.key() for the matching
            // AdminEventData slot and under @FieldValue beside the Field name. Typing 150 in Base
            // Qi Requirement sends @BaseQiRequirement=150, Field=@BaseQiRequirement and
            // @FieldValue=150, so the value lands in pendingEdits and in pendingFieldValues, which
            // reseeds the row after a section switch.
            eventBuilder.addEventBinding(CustomUIEventBindingType.ValueChanged, selector + " #Input",
                    new EventData()
                            .append(field.key(), selector + " #Input.Value")
                            .append("Field", field.key())
                            .append("@FieldValue", selector + " #Input.Value"),
                    false);
        }
    }

    /** Pushes the active section's current config values back into the visible NumberRow inputs. */
    private void refreshConfigFieldValues(@Nonnull UICommandBuilder commandBuilder) {
        // Only sets values; it appends no rows and adds no bindings, so it assumes the rows drawn
        // for the selected section still exist in field order.
        AdminConfigSection addonSection = addonSectionAt(selectedSectionIndex);
        if (addonSection != null) {
            int rowIndex = 0;
            for (AdminConfigField field : addonSection.getFields()) {
                // Addon values come from field.get(); pendingFieldValues is not consulted here.
                commandBuilder.set("#ConfigList[" + rowIndex + "] #Input.Value", field.get());
                rowIndex++;
            }
            return;
        }
        // Built-in sections go through the generic helper so the config type and its getters stay
        // matched.
        setFieldValues(commandBuilder, SECTIONS.get(selectedSectionIndex));
    }

    /** Pushes each field's current config value into the corresponding visible NumberRow input. */
    private static <T> void setFieldValues(@Nonnull UICommandBuilder commandBuilder, @Nonnull ConfigSection<T> section) {
        // Reads the current config object once, then writes each getter's value into the row at
        // the same position.
        T config = section.config().get();
        int rowIndex = 0;
        for (ConfigField<T> field : section.fields()) {
            commandBuilder.set("#ConfigList[" + rowIndex + "] #Input.Value",
                    field.getter().applyAsDouble(config));
            rowIndex++;
        }
    }

    @Override
    public void handleDataEvent(@Nonnull Ref<EntityStore> ref, @Nonnull Store<EntityStore> store,
                                @Nonnull AdminEventData data) {
        // Permission is checked again on every event, so events from a player without the admin
        // permission are dropped silently.
        PlayerRef playerRef = store.getComponent(ref, PlayerRef.getComponentType());
        if (playerRef == null || !playerRef.hasPermission("cultivation.admin")) {
            return;
        }

        // Cross-page nav tab click.
        if (data.nav != null) {
            CultivationNav.open(store, ref, playerRef, data.nav);
            return;
        }

        // Reached only when the event has no Nav value. Only visibility is resent, since both tabs
        // were drawn at build time; an unknown tab name keeps the current tab but still resends
        // it.
        if (data.tab != null) {
            Tab tab = Tab.fromName(data.tab);
            if (tab != null) {
                selectedTab = tab;
            }
            UICommandBuilder commandBuilder = new UICommandBuilder();
            updateTabVisibility(commandBuilder);
            sendUpdate(commandBuilder, new UIEventBuilder(), false);
            return;
        }

        // A section click rebuilds the sidebar, to move the disabled highlight, and the rows. An
        // unknown key keeps the current index but still redraws, and pending values survive, so
        // switching back shows typed text again.
        if (data.section != null) {
            int sectionIndex = indexOfSection(data.section);
            if (sectionIndex >= 0) {
                selectedSectionIndex = sectionIndex;
            }
            UICommandBuilder commandBuilder = new UICommandBuilder();
            UIEventBuilder eventBuilder = new UIEventBuilder();
            buildSectionList(commandBuilder, eventBuilder);
            buildConfigFields(commandBuilder, eventBuilder);
            sendUpdate(commandBuilder, eventBuilder, false);
            return;
        }

        // A missing action means the event came from a ValueChanged binding; only the save action
        // string reaches the write path below.
        if (data.action == null || data.action.equals(AdminEventData.ACTION_SAVE)) {
            // ValueChanged case — accumulate the typed value and wait for Save. Snapshot
            // the player-action inputs too so the dropdowns keep their committed values
            // across UI rebuilds.
            if (data.action == null) {
                // Each value binding carries one key, so at most one branch here matches; config
                // row events carry none of these five and fall to the final branch.
                if (data.playerName != null) {
                    pendingPlayerName = data.playerName;
                } else if (data.realmInput != null) {
                    pendingRealmInput = data.realmInput;
                } else if (data.stageInput != null) {
                    pendingStageInput = data.stageInput;
                } else if (data.raceInput != null) {
                    pendingRaceInput = data.raceInput;
                } else if (data.qiInput != null) {
                    pendingQiInput = data.qiInput;
                } else {
                    // Only the config slots that this event carried overwrite earlier ones; the
                    // others keep values typed earlier in any section.
                    pendingEdits.mergeFrom(data);
                    // Rows also report through the generic Field / FieldValue pair, which is the
                    // only way addon (API-registered) fields arrive; keep them for the save below.
                    if (data.field != null && data.fieldValue != null) {
                        pendingFieldValues.put(data.field, data.fieldValue);
                    }
                }
                return;
            }

            // Nine config objects are written in a fixed order, and each one is saved right after
            // its values are applied, even when no value was typed for it.
            CultivationConfig config = Cultivation.getCultivationConfig().get();
            applyIfPresent(pendingEdits.baseQiRequirement, config::setBaseQiRequirement);
            applyIfPresent(pendingEdits.substageGrowthRate, config::setSubstageGrowthRate);
            applyIfPresent(pendingEdits.realmBaseMultiplier, config::setRealmBaseMultiplier);
            applyIfPresent(pendingEdits.realmBreakthroughMultiplier, config::setRealmBreakthroughMultiplier);
            applyIfPresent(pendingEdits.healthPerLevel, config::setHealthPerLevel);
            applyIfPresent(pendingEdits.damagePercentPerLevel, config::setDamagePercentPerLevel);
            // Saving happens after the setters so the written config holds the values just
            // applied.
            Cultivation.getCultivationConfig().save();

            SpiritCoreConfig spiritCoreConfig = Cultivation.getSpiritCoreConfig().get();
            applyIfPresent(pendingEdits.spiritCoreQiValue, spiritCoreConfig::setSpiritCoreQiValue);
            applyIfPresent(pendingEdits.profoundCoreQiValue, spiritCoreConfig::setProfoundCoreQiValue);
            applyIfPresent(pendingEdits.divineCoreQiValue, spiritCoreConfig::setDivineCoreQiValue);
            applyIfPresent(pendingEdits.meditationCoreBonusMultiplier, spiritCoreConfig::setMeditationCoreBonusMultiplier);
            Cultivation.getSpiritCoreConfig().save();

            BreakthroughConfig breakthroughConfig = Cultivation.getBreakthroughConfig().get();
            applyIfPresent(pendingEdits.breakthroughMinChunkQi, breakthroughConfig::setBreakthroughMinChunkQi);
            applyIfPresent(pendingEdits.breakthroughBaseSeconds, breakthroughConfig::setBreakthroughBaseSeconds);
            applyIfPresent(pendingEdits.breakthroughDurationRealmMultiplier, breakthroughConfig::setBreakthroughDurationRealmMultiplier);
            applyIfPresent(pendingEdits.advancementMinChunkQi, breakthroughConfig::setAdvancementMinChunkQi);
            applyIfPresent(pendingEdits.advancementBaseSeconds, breakthroughConfig::setAdvancementBaseSeconds);
            applyIfPresent(pendingEdits.advancementDurationRealmMultiplier, breakthroughConfig::setAdvancementDurationRealmMultiplier);
            applyIfPresent(pendingEdits.tribulationStrikeIntervalSeconds, breakthroughConfig::setTribulationStrikeIntervalSeconds);
            applyIfPresent(pendingEdits.tribulationDamagePercent, breakthroughConfig::setTribulationDamagePercentOfMaxHealth);
            applyIfPresent(pendingEdits.tribulationDamageRealmMultiplier, breakthroughConfig::setTribulationDamageRealmMultiplier);
            applyIfPresent(pendingEdits.advancementTribulationDamagePercent, breakthroughConfig::setAdvancementTribulationDamagePercentOfMaxHealth);
            Cultivation.getBreakthroughConfig().save();

            SpiritVeinConfig spiritVeinConfig = Cultivation.getSpiritVeinConfig().get();
            applyIfPresent(pendingEdits.veinRegenPerSecond, spiritVeinConfig::setSpiritVeinRegenPerSecond);
            applyIfPresent(pendingEdits.veinDrainPerSecond, spiritVeinConfig::setSpiritVeinDrainPerSecond);
            // Converts the typed percentage back to a fraction: 5 becomes 0.05f, the same scale
            // the vein row getter multiplies by 100.
            applyIfPresent(pendingEdits.veinRichChancePercent, value -> spiritVeinConfig.setSpiritVeinRichChance(value / 100f));
            applyIfPresent(pendingEdits.veinRichRegenMultiplier, spiritVeinConfig::setSpiritVeinRichRegenMultiplier);
            applyIfPresent(pendingEdits.veinDragonChancePercent, value -> spiritVeinConfig.setSpiritVeinDragonChance(value / 100f));
            applyIfPresent(pendingEdits.veinDragonMinQi, spiritVeinConfig::setSpiritVeinDragonMinQi);
            applyIfPresent(pendingEdits.veinDragonMaxQi, spiritVeinConfig::setSpiritVeinDragonMaxQi);
            applyIfPresent(pendingEdits.veinDragonRegenMultiplier, spiritVeinConfig::setSpiritVeinDragonRegenMultiplier);
            Cultivation.getSpiritVeinConfig().save();

            LifeBoundConfig lifeBoundConfig = Cultivation.getLifeBoundConfig().get();
            applyIfPresent(pendingEdits.lifeBoundBaseXpRequirement, lifeBoundConfig::setLifeBoundBaseXpRequirement);
            applyIfPresent(pendingEdits.lifeBoundXpGrowthRate, lifeBoundConfig::setLifeBoundXpGrowthRate);
            // Converted to int on save, so a typed 20.9 becomes 20.
            applyIntIfPresent(pendingEdits.lifeBoundMaxLevel, lifeBoundConfig::setLifeBoundMaxLevel);
            applyIfPresent(pendingEdits.lifeBoundWeaponXpPerDamageDealt, lifeBoundConfig::setLifeBoundWeaponXpPerDamageDealt);
            applyIfPresent(pendingEdits.lifeBoundArmorXpPerDamageTaken, lifeBoundConfig::setLifeBoundArmorXpPerDamageTaken);
            applyIfPresent(pendingEdits.lifeBoundWeaponDamagePercentPerLevel, lifeBoundConfig::setLifeBoundWeaponDamagePercentPerLevel);
            applyIfPresent(pendingEdits.lifeBoundWeaponMaxDamagePercent, lifeBoundConfig::setLifeBoundWeaponMaxDamagePercent);
            applyIfPresent(pendingEdits.lifeBoundArmorReductionPercentAtMaxLevel, lifeBoundConfig::setLifeBoundArmorReductionPercentAtMaxLevel);
            applyIfPresent(pendingEdits.lifeBoundArmorMaxDamageReductionPercent, lifeBoundConfig::setLifeBoundArmorMaxDamageReductionPercent);
            applyIfPresent(pendingEdits.lifeBoundAwakenedBonusPercent, lifeBoundConfig::setAwakenedBonusPercent);
            // A typed 25 is stored as 0.25f, reversing the ×100 in the row getter.
            applyIfPresent(pendingEdits.lifeBoundAwakenedProcChancePercent, value -> lifeBoundConfig.setAwakenedProcChance(value / 100f));
            Cultivation.getLifeBoundConfig().save();

            SkillTreeConfig skillTreeConfig = Cultivation.getSkillTreeConfig().get();
            // Skill points are whole numbers; a typed 2.5 is stored as 2.
            applyIntIfPresent(pendingEdits.skillTreePointsPerAdvancement, skillTreeConfig::setPointsPerAdvancement);
            applyIntIfPresent(pendingEdits.skillTreePointsPerBreakthrough, skillTreeConfig::setPointsPerBreakthrough);
            applyIfPresent(pendingEdits.skillTreeQiCostReductionCap, skillTreeConfig::setQiCostReductionCapPercent);
            Cultivation.getSkillTreeConfig().save();

            AlchemyConfig alchemyConfig = Cultivation.getAlchemyConfig().get();
            applyIfPresent(pendingEdits.alchemyQiPillGainMultiplier, alchemyConfig::setQiPillGainMultiplier);
            applyIfPresent(pendingEdits.alchemyQiPillDurationSeconds, alchemyConfig::setQiPillDurationSeconds);
            applyIfPresent(pendingEdits.alchemyClarityPillRitualMultiplier, alchemyConfig::setClarityPillRitualSpeedMultiplier);
            applyIfPresent(pendingEdits.alchemyClarityPillDurationSeconds, alchemyConfig::setClarityPillDurationSeconds);
            // Charges are truncated to integers, like the other count fields.
            applyIntIfPresent(pendingEdits.alchemyWardPillCharges, alchemyConfig::setWardPillShieldCharges);
            applyIntIfPresent(pendingEdits.alchemyWardPillMaxStoredCharges, alchemyConfig::setWardPillMaxStoredCharges);
            Cultivation.getAlchemyConfig().save();

            SectConfig sectConfig = Cultivation.getSectConfig().get();
            // Members, vein tier and invite expiry use the integer path; the two bonus percentages
            // below keep fractions.
            applyIntIfPresent(pendingEdits.sectMaxMembers, sectConfig::setSectMaxMembers);
            applyIntIfPresent(pendingEdits.sectHallMinVeinTier, sectConfig::setSectHallMinVeinTier);
            applyIfPresent(pendingEdits.sectQiBonusPercentRichHall, sectConfig::setSectQiBonusPercentRichHall);
            applyIfPresent(pendingEdits.sectQiBonusPercentDragonHall, sectConfig::setSectQiBonusPercentDragonHall);
            applyIntIfPresent(pendingEdits.sectInviteExpirySeconds, sectConfig::setSectInviteExpirySeconds);
            Cultivation.getSectConfig().save();

            DaoConfig daoConfig = Cultivation.getDaoConfig().get();
            applyIfPresent(pendingEdits.daoDamageBonusPercent, daoConfig::setDaoDamageBonusPercent);
            applyIfPresent(pendingEdits.daoCounterBonusPercent, daoConfig::setDaoCounterBonusPercent);
            applyIfPresent(pendingEdits.daoCounterPenaltyPercent, daoConfig::setDaoCounterPenaltyPercent);
            applyIfPresent(pendingEdits.daoWoodHealPercentOfDamage, daoConfig::setDaoWoodHealPercentOfDamage);
            applyIfPresent(pendingEdits.daoSwitchBaseQiCost, daoConfig::setDaoSwitchBaseQiCost);
            applyIfPresent(pendingEdits.daoBalanceBonusPercent, daoConfig::setBalanceBonusPercent);
            Cultivation.getDaoConfig().save();

            // Apply + persist any API-registered addon-section edits in the same global save,
            // then clear them so a later rebuild reseeds from the freshly-written values.
            AddonConfigPanel.applyEdits(pendingFieldValues);

            // The confirmation goes out only if the admin is still valid; the configs are written
            // either way.
            if (playerRef.isValid()) {
                playerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.saved"));
            }

            // Cleared only after applyEdits has consumed the values, so later rebuilds seed rows
            // from config rather than from old typed text, and a later Save applies only what was
            // typed after this one.
            pendingFieldValues.clear();
            // A fresh instance empties every config slot, so the next Save writes only values
            // typed after this one.
            pendingEdits = new AdminEventData();

            UICommandBuilder commandBuilder = new UICommandBuilder();
            // With the pending map cleared, the rows of the open section show the values just
            // saved rather than old typed text.
            refreshConfigFieldValues(commandBuilder);
            sendUpdate(commandBuilder, new UIEventBuilder(), false);
            return;
        }

        // Reset arms an inline confirmation instead of firing immediately.
        if ("reset".equals(data.action)) {
            // Only arms; the populatePlayerDropdowns call below then reveals the confirm button
            // because this flag is true.
            awaitingResetConfirm = true;
        } else {
            // Any other click disarms a pending reset (including an explicit Confirm).
            boolean wasArmed = awaitingResetConfirm;
            awaitingResetConfirm = false;
            // Example: clicking Reset and then Set Qi disarms the reset and sets Qi; a Confirm
            // after that does nothing, because the flag is no longer set.
            if (!"confirmreset".equals(data.action)) {
                applyPlayerAction(store, ref, data.action);
            } else if (wasArmed) {
                applyPlayerAction(store, ref, "reset");
            }
        }
        // Redraws the players tab inputs and the confirm button visibility after any action, armed
        // or not.
        UICommandBuilder commandBuilder = new UICommandBuilder();
        populatePlayerDropdowns(commandBuilder);
        sendUpdate(commandBuilder, new UIEventBuilder(), false);
    }

    /** Runs an OP / cross-player action against the selected target (the admin themself by default). */
    private void applyPlayerAction(@Nonnull Store<EntityStore> adminStore, @Nonnull Ref<EntityStore> adminRef,
                                   @Nonnull String action) {
        // The admin is read from its own store again and must still be valid, since every message
        // of the action is sent to it.
        PlayerRef adminPlayerRef = adminStore.getComponent(adminRef, PlayerRef.getComponentType());
        if (adminPlayerRef == null || !adminPlayerRef.isValid()) {
            return;
        }

        // Trimmed so that a name that is only spaces counts as empty and targets the admin.
        String typedName = pendingPlayerName == null ? "" : pendingPlayerName.trim();
        PlayerRef targetPlayerRef;
        if (typedName.isEmpty()) {
            targetPlayerRef = adminPlayerRef;
        } else {
            PlayerRef resolved = null;
            // Accept either a UUID or a username. UUID parse failures are normal user input.
            try {
                // Dropdown values are UUID strings, so this lookup is the usual path; text that is
                // not a UUID throws and falls through to the name lookup.
                resolved = Universe.get().getPlayer(UUID.fromString(typedName));
            } catch (IllegalArgumentException ignored) {
            }
            if (resolved == null) {
                // Fallback lookup by exact username, ignoring case.
                resolved = Universe.get().getPlayerByUsername(typedName, NameMatching.EXACT_IGNORE_CASE);
            }
            targetPlayerRef = resolved;
        }

        // Covers both a failed lookup and a player no longer valid; the typed text is echoed back
        // in the message.
        if (targetPlayerRef == null || !targetPlayerRef.isValid()) {
            adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.targetNotFound")
                    .param("player", typedName));
            return;
        }

        // A target without a valid entity reference is reported as not online and nothing changes.
        Ref<EntityStore> targetRef = targetPlayerRef.getReference();
        if (targetRef == null || !targetRef.isValid()) {
            adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.targetNotOnline"));
            return;
        }

        // Skip the admin confirmation when the admin resolved themself, to avoid two
        // duplicated messages (one to the player, one mirrored to the admin).
        boolean targetingSelf = targetPlayerRef.getUuid().equals(adminPlayerRef.getUuid());

        // The target's store may belong to a different world than the admin's, so it is taken from
        // the target reference.
        Store<EntityStore> targetStore = targetRef.getStore();
        // The component mutation runs on the target's world, which owns the target's store.
        World targetWorld = targetStore.getExternalData().getWorld();

        // The pending values are copied into locals now, so the queued task uses the choices
        // present at click time even if later events change the fields first.
        String realmName = pendingRealmInput;
        String stageName = pendingStageInput;
        String raceChoice = pendingRaceInput;
        Double qiChoice = pendingQiInput;
        // runAsync with the world as executor queues the task on that world; applyPlayerAction and
        // the UI redraw in handleDataEvent return without waiting for it.
        CompletableFuture.runAsync(() -> {
            CultivationComponent cultivation = targetStore.getComponent(
                    targetRef, CultivationComponent.getComponentType());
            // Without a cultivation component every action ends here, including race and skill
            // point actions that do not otherwise use it.
            if (cultivation == null) {
                return;
            }

            // An action string that matches no case does nothing inside the task.
            switch (action) {
                case "setrealm" -> {
                    // The realm name is an enum name from the dropdown, by default the first
                    // realm.
                    CultivationRealm newRealm = CultivationRealm.fromName(realmName);
                    if (newRealm == null) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.invalidRealm"));
                        return;
                    }
                    cultivation.setRealm(newRealm);
                    // Stats are reapplied after the change so they reflect the new realm.
                    CultivationManager.applyRealmStats(targetStore, targetRef, cultivation);
                    targetPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.realmSetByAdmin")
                            .param("realm", Text.of(newRealm.getTranslationKey())));
                    if (!targetingSelf) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.realmSetConfirm")
                                .param("player", targetPlayerRef.getUsername())
                                .param("realm", Text.of(newRealm.getTranslationKey())));
                    }
                }
                case "setstage" -> {
                    CultivationStage newStage = CultivationStage.fromName(stageName);
                    if (newStage == null) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.invalidStage"));
                        return;
                    }
                    // Stage changes also reapply realm stats, since the same method recomputes
                    // from the component.
                    cultivation.setStage(newStage);
                    CultivationManager.applyRealmStats(targetStore, targetRef, cultivation);
                    targetPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.stageSetByAdmin")
                            .param("stage", Text.of(newStage.getTranslationKey())));
                    if (!targetingSelf) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.stageSetConfirm")
                                .param("player", targetPlayerRef.getUsername())
                                .param("stage", Text.of(newStage.getTranslationKey())));
                    }
                }
                case "reset" -> {
                    // Reset puts the player at BODY_REFINEMENT, EARLY stage and zero Qi, then
                    // reapplies stats from those values.
                    cultivation.setRealm(CultivationRealm.BODY_REFINEMENT);
                    cultivation.setStage(CultivationStage.EARLY);
                    cultivation.setQi(0f);
                    CultivationManager.applyRealmStats(targetStore, targetRef, cultivation);
                    CultivationStateComponent state = targetStore.getComponent(
                            targetRef, CultivationStateComponent.getComponentType());
                    // Breakthrough progress is cleared only when the player has the state
                    // component; the rest of the reset applies either way.
                    if (state != null) {
                        state.resetBreakthroughProgress();
                    }
                    targetPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.resetByAdmin"));
                    if (!targetingSelf) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.resetConfirm")
                                .param("player", targetPlayerRef.getUsername()));
                    }
                }
                case "setrace" -> {
                    RaceComponent raceComp = targetStore.getComponent(targetRef, RaceComponent.getComponentType());
                    if (raceComp == null) {
                        return;
                    }
                    // The race id comes from the dropdown, by default the first registered race.
                    PlayerRace newRace = PlayerRace.fromName(raceChoice);
                    if (newRace == null) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.invalidRace"));
                        return;
                    }
                    RaceSystemConfig raceCfg = Cultivation.getRaceSystemConfig().get();
                    // The change goes ahead if the config lets admins bypass the realm gate or the
                    // player is already eligible; otherwise the admin is told and nothing changes.
                    if (!raceCfg.isRaceAdminBypassesRealmGate()
                            && !RaceManager.isEligibleForRaceSelection(cultivation, newRace)) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.raceGateBlocked")
                                .param("player", targetPlayerRef.getUsername()));
                        return;
                    }
                    RaceManager.adminSetRace(targetStore, targetRef, raceComp, cultivation, newRace);
                    targetPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.raceSetByAdmin")
                            .param("race", newRace.toMessage()));
                    if (!targetingSelf) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.raceSetConfirm")
                                .param("player", targetPlayerRef.getUsername())
                                .param("race", newRace.toMessage()));
                    }
                }
                case "grantracechoice" -> {
                    RaceComponent raceComp = targetStore.getComponent(targetRef, RaceComponent.getComponentType());
                    if (raceComp == null) {
                        return;
                    }
                    // Each click grants exactly one race choice.
                    int granted = 1;
                    RaceManager.grantRaceChoice(raceComp, granted);
                    targetPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.raceChoiceGranted")
                            .param("amount", String.valueOf(granted)));
                    if (!targetingSelf) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.raceChoiceGrantConfirm")
                                .param("player", targetPlayerRef.getUsername())
                                .param("amount", String.valueOf(granted)));
                    }
                }
                case "grantskillpoints" -> {
                    SkillTreeComponent treeComp = targetStore.getComponent(targetRef, SkillTreeComponent.getComponentType());
                    if (treeComp == null) {
                        return;
                    }
                    // Each click grants exactly one skill point.
                    int granted = 1;
                    treeComp.addPoints(granted);
                    targetPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.skillPointsGranted")
                            .param("amount", String.valueOf(granted)));
                    if (!targetingSelf) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.skillPointsGrantConfirm")
                                .param("player", targetPlayerRef.getUsername())
                                .param("amount", String.valueOf(granted)));
                    }
                }
                case "setqi" -> {
                    // Zero is allowed; only a missing or negative value is refused.
                    if (qiChoice == null || qiChoice < 0) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.invalidQi"));
                        return;
                    }
                    // Stored as a float, while the messages truncate it: 1234.9 is stored as
                    // 1234.9 and reported as "1234".
                    float granted = qiChoice.floatValue();
                    cultivation.setQi(granted);
                    // Only the HUD is refreshed here, unlike realm and stage changes, which
                    // reapply realm stats.
                    CultivationManager.refreshHud(targetStore, targetRef, cultivation);
                    targetPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.qiSetByAdmin")
                            .param("qi", String.valueOf((int) granted)));
                    if (!targetingSelf) {
                        adminPlayerRef.sendMessage(Text.of("server.commands.cultivation.admin.playerMsg.qiSetConfirm")
                                .param("player", targetPlayerRef.getUsername())
                                .param("qi", String.valueOf((int) granted)));
                    }
                }
            }
        }, targetWorld);
    }

    /**
     * A null value leaves the setting untouched; a typed 2.5 reaches the setter as 2.5f.
     */
    private static void applyIfPresent(@Nullable Double value, @Nonnull Consumer<Float> setter) {
        if (value != null) {
            setter.accept(value.floatValue());
        }
    }

    /**
     * intValue truncates toward zero: 7.9 gives 7 and -2.5 gives -2.
     */
    private static void applyIntIfPresent(@Nullable Double value, @Nonnull Consumer<Integer> setter) {
        if (value != null) {
            setter.accept(value.intValue());
        }
    }

    /**
     * Built-ins are searched first, so "dao" gives 5 and an addon key at addon position i gives 9
     * + i. A built-in key hides an addon that uses the same key, and no match gives -1, which
     * handleDataEvent ignores.
     */
    private static int indexOfSection(@Nonnull String key) {
        for (int i = 0; i < SECTIONS.size(); i++) {
            if (SECTIONS.get(i).key().equals(key)) {
                return i;
            }
        }
        List<AdminConfigSection> addons = addonSections();
        for (int i = 0; i < addons.size(); i++) {
            if (addons.get(i).getKey().equals(key)) {
                return SECTIONS.size() + i;
            }
        }
        return -1;
    }

    /**
     * One instance is decoded per client event; another instance, pendingEdits, accumulates config
     * values across events until Save.
     */
    public static class AdminEventData {
        /**
         * Only this action string is handled by the save path; all others go to the player action
         * code.
         */
        static final String ACTION_SAVE = "save";

        // Codec keys, one per editable config field.
        static final String KEY_BASE_QI = "@BaseQiRequirement";
        static final String KEY_SUBSTAGE_GROWTH = "@SubstageGrowthRate";
        static final String KEY_REALM_BASE = "@RealmBaseMultiplier";
        static final String KEY_REALM_BREAKTHROUGH = "@RealmBreakthroughMultiplier";
        static final String KEY_HEALTH_PER_LEVEL = "@HealthPerLevel";
        static final String KEY_DAMAGE_PERCENT = "@DamagePercentPerLevel";
        static final String KEY_SPIRIT_CORE_QI = "@SpiritCoreQiValue";
        static final String KEY_PROFOUND_CORE_QI = "@ProfoundCoreQiValue";
        static final String KEY_DIVINE_CORE_QI = "@DivineCoreQiValue";
        static final String KEY_MEDITATION_BONUS = "@MeditationCoreBonusMultiplier";
        static final String KEY_BREAKTHROUGH_MIN_CHUNK_QI = "@BreakthroughMinChunkQi";
        static final String KEY_BREAKTHROUGH_BASE_SECONDS = "@BreakthroughBaseSeconds";
        static final String KEY_BREAKTHROUGH_DURATION_MULTIPLIER = "@BreakthroughDurationRealmMultiplier";
        static final String KEY_ADVANCEMENT_MIN_CHUNK_QI = "@AdvancementMinChunkQi";
        static final String KEY_ADVANCEMENT_BASE_SECONDS = "@AdvancementBaseSeconds";
        static final String KEY_ADVANCEMENT_DURATION_MULTIPLIER = "@AdvancementDurationRealmMultiplier";
        static final String KEY_LIFEBOUND_BASE_XP = "@LifeBoundBaseXpRequirement";
        static final String KEY_LIFEBOUND_XP_GROWTH = "@LifeBoundXpGrowthRate";
        static final String KEY_LIFEBOUND_MAX_LEVEL = "@LifeBoundMaxLevel";
        static final String KEY_LIFEBOUND_WEAPON_XP_PER_DAMAGE = "@LifeBoundWeaponXpPerDamageDealt";
        static final String KEY_LIFEBOUND_ARMOR_XP_PER_DAMAGE = "@LifeBoundArmorXpPerDamageTaken";
        static final String KEY_LIFEBOUND_WEAPON_DAMAGE_PERCENT = "@LifeBoundWeaponDamagePercentPerLevel";
        static final String KEY_LIFEBOUND_WEAPON_MAX_DAMAGE = "@LifeBoundWeaponMaxDamagePercent";
        static final String KEY_LIFEBOUND_ARMOR_REDUCTION_PERCENT = "@LifeBoundArmorReductionPercentAtMaxLevel";
        static final String KEY_LIFEBOUND_ARMOR_MAX_REDUCTION = "@LifeBoundArmorMaxDamageReductionPercent";
        static final String KEY_LIFEBOUND_AWAKENED_BONUS = "@LifeBoundAwakenedBonusPercent";
        static final String KEY_LIFEBOUND_AWAKENED_PROC = "@LifeBoundAwakenedProcChancePercent";
        static final String KEY_SKILLTREE_POINTS_PER_ADVANCEMENT = "@SkillTreePointsPerAdvancement";
        static final String KEY_SKILLTREE_POINTS_PER_BREAKTHROUGH = "@SkillTreePointsPerBreakthrough";
        static final String KEY_SKILLTREE_QI_COST_CAP = "@SkillTreeQiCostReductionCapPercent";
        static final String KEY_DAO_DAMAGE_BONUS = "@DaoDamageBonusPercent";
        static final String KEY_DAO_COUNTER_BONUS = "@DaoCounterBonusPercent";
        static final String KEY_DAO_COUNTER_PENALTY = "@DaoCounterPenaltyPercent";
        static final String KEY_DAO_WOOD_HEAL = "@DaoWoodHealPercentOfDamage";
        static final String KEY_DAO_SWITCH_COST = "@DaoSwitchBaseQiCost";
        static final String KEY_DAO_BALANCE_BONUS = "@DaoBalanceBonusPercent";
        static final String KEY_SECT_MAX_MEMBERS = "@SectMaxMembers";
        static final String KEY_SECT_HALL_MIN_TIER = "@SectHallMinVeinTier";
        static final String KEY_SECT_QI_BONUS_RICH = "@SectQiBonusPercentRichHall";
        static final String KEY_SECT_QI_BONUS_DRAGON = "@SectQiBonusPercentDragonHall";
        static final String KEY_SECT_INVITE_EXPIRY = "@SectInviteExpirySeconds";
        static final String KEY_ALCHEMY_QI_PILL_MULT = "@AlchemyQiPillGainMultiplier";
        static final String KEY_ALCHEMY_QI_PILL_DURATION = "@AlchemyQiPillDurationSeconds";
        static final String KEY_ALCHEMY_CLARITY_MULT = "@AlchemyClarityPillRitualMultiplier";
        static final String KEY_ALCHEMY_CLARITY_DURATION = "@AlchemyClarityPillDurationSeconds";
        static final String KEY_ALCHEMY_WARD_CHARGES = "@AlchemyWardPillCharges";
        static final String KEY_ALCHEMY_WARD_MAX = "@AlchemyWardPillMaxStoredCharges";
        static final String KEY_TRIBULATION_INTERVAL = "@TribulationStrikeIntervalSeconds";
        static final String KEY_TRIBULATION_DAMAGE_PERCENT = "@TribulationDamagePercent";
        static final String KEY_TRIBULATION_REALM_MULTIPLIER = "@TribulationDamageRealmMultiplier";
        static final String KEY_ADVANCEMENT_TRIBULATION_DAMAGE = "@AdvancementTribulationDamagePercent";
        static final String KEY_VEIN_REGEN_PER_SECOND = "@VeinRegenPerSecond";
        static final String KEY_VEIN_DRAIN_PER_SECOND = "@VeinDrainPerSecond";
        static final String KEY_VEIN_RICH_CHANCE = "@VeinRichChancePercent";
        static final String KEY_VEIN_RICH_REGEN_MULT = "@VeinRichRegenMultiplier";
        static final String KEY_VEIN_DRAGON_CHANCE = "@VeinDragonChancePercent";
        static final String KEY_VEIN_DRAGON_MIN_QI = "@VeinDragonMinQi";
        static final String KEY_VEIN_DRAGON_MAX_QI = "@VeinDragonMaxQi";
        static final String KEY_VEIN_DRAGON_REGEN_MULT = "@VeinDragonRegenMultiplier";

        /**
         * Keys without "@" carry literal strings set in the bindings; keys with "@" are bound to
         * an element's value and carry what was typed or selected.
         */
        static final String KEY_TAB = "Tab";
        static final String KEY_SECTION = "Section";
        static final String KEY_ACTION = "Action";
        static final String KEY_FIELD = "Field";
        static final String KEY_FIELD_VALUE = "@FieldValue";
        static final String KEY_PLAYER_NAME = "@PlayerName";
        static final String KEY_REALM_INPUT = "@RealmInput";
        static final String KEY_STAGE_INPUT = "@StageInput";
        static final String KEY_RACE_INPUT = "@RaceInput";
        static final String KEY_QI_INPUT = "@QiInput";

        /**
         * Config values, the field value and qiInput decode through LenientDoubleCodec into
         * Double; tab, section, field, action, the player inputs and Nav decode as strings. Each
         * entry pairs a key with a setter and a getter on the same slot.
         */
        public static final BuilderCodec<AdminEventData> CODEC = BuilderCodec.<AdminEventData>builder(AdminEventData.class, AdminEventData::new)
                .addField(new KeyedCodec<>(KEY_BASE_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.baseQiRequirement = d, e -> e.baseQiRequirement)
                .addField(new KeyedCodec<>(KEY_SUBSTAGE_GROWTH, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.substageGrowthRate = d, e -> e.substageGrowthRate)
                .addField(new KeyedCodec<>(KEY_REALM_BASE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.realmBaseMultiplier = d, e -> e.realmBaseMultiplier)
                .addField(new KeyedCodec<>(KEY_REALM_BREAKTHROUGH, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.realmBreakthroughMultiplier = d, e -> e.realmBreakthroughMultiplier)
                .addField(new KeyedCodec<>(KEY_HEALTH_PER_LEVEL, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.healthPerLevel = d, e -> e.healthPerLevel)
                .addField(new KeyedCodec<>(KEY_DAMAGE_PERCENT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.damagePercentPerLevel = d, e -> e.damagePercentPerLevel)
                .addField(new KeyedCodec<>(KEY_SPIRIT_CORE_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.spiritCoreQiValue = d, e -> e.spiritCoreQiValue)
                .addField(new KeyedCodec<>(KEY_PROFOUND_CORE_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.profoundCoreQiValue = d, e -> e.profoundCoreQiValue)
                .addField(new KeyedCodec<>(KEY_DIVINE_CORE_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.divineCoreQiValue = d, e -> e.divineCoreQiValue)
                .addField(new KeyedCodec<>(KEY_MEDITATION_BONUS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.meditationCoreBonusMultiplier = d, e -> e.meditationCoreBonusMultiplier)
                .addField(new KeyedCodec<>(KEY_BREAKTHROUGH_MIN_CHUNK_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.breakthroughMinChunkQi = d, e -> e.breakthroughMinChunkQi)
                .addField(new KeyedCodec<>(KEY_BREAKTHROUGH_BASE_SECONDS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.breakthroughBaseSeconds = d, e -> e.breakthroughBaseSeconds)
                .addField(new KeyedCodec<>(KEY_BREAKTHROUGH_DURATION_MULTIPLIER, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.breakthroughDurationRealmMultiplier = d, e -> e.breakthroughDurationRealmMultiplier)
                .addField(new KeyedCodec<>(KEY_ADVANCEMENT_MIN_CHUNK_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.advancementMinChunkQi = d, e -> e.advancementMinChunkQi)
                .addField(new KeyedCodec<>(KEY_ADVANCEMENT_BASE_SECONDS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.advancementBaseSeconds = d, e -> e.advancementBaseSeconds)
                .addField(new KeyedCodec<>(KEY_ADVANCEMENT_DURATION_MULTIPLIER, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.advancementDurationRealmMultiplier = d, e -> e.advancementDurationRealmMultiplier)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_BASE_XP, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundBaseXpRequirement = d, e -> e.lifeBoundBaseXpRequirement)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_XP_GROWTH, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundXpGrowthRate = d, e -> e.lifeBoundXpGrowthRate)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_MAX_LEVEL, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundMaxLevel = d, e -> e.lifeBoundMaxLevel)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_WEAPON_XP_PER_DAMAGE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundWeaponXpPerDamageDealt = d, e -> e.lifeBoundWeaponXpPerDamageDealt)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_ARMOR_XP_PER_DAMAGE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundArmorXpPerDamageTaken = d, e -> e.lifeBoundArmorXpPerDamageTaken)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_WEAPON_DAMAGE_PERCENT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundWeaponDamagePercentPerLevel = d, e -> e.lifeBoundWeaponDamagePercentPerLevel)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_WEAPON_MAX_DAMAGE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundWeaponMaxDamagePercent = d, e -> e.lifeBoundWeaponMaxDamagePercent)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_ARMOR_REDUCTION_PERCENT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundArmorReductionPercentAtMaxLevel = d, e -> e.lifeBoundArmorReductionPercentAtMaxLevel)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_ARMOR_MAX_REDUCTION, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundArmorMaxDamageReductionPercent = d, e -> e.lifeBoundArmorMaxDamageReductionPercent)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_AWAKENED_BONUS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundAwakenedBonusPercent = d, e -> e.lifeBoundAwakenedBonusPercent)
                .addField(new KeyedCodec<>(KEY_LIFEBOUND_AWAKENED_PROC, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.lifeBoundAwakenedProcChancePercent = d, e -> e.lifeBoundAwakenedProcChancePercent)
                .addField(new KeyedCodec<>(KEY_SKILLTREE_POINTS_PER_ADVANCEMENT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.skillTreePointsPerAdvancement = d, e -> e.skillTreePointsPerAdvancement)
                .addField(new KeyedCodec<>(KEY_SKILLTREE_POINTS_PER_BREAKTHROUGH, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.skillTreePointsPerBreakthrough = d, e -> e.skillTreePointsPerBreakthrough)
                .addField(new KeyedCodec<>(KEY_SKILLTREE_QI_COST_CAP, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.skillTreeQiCostReductionCap = d, e -> e.skillTreeQiCostReductionCap)
                .addField(new KeyedCodec<>(KEY_DAO_DAMAGE_BONUS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.daoDamageBonusPercent = d, e -> e.daoDamageBonusPercent)
                .addField(new KeyedCodec<>(KEY_DAO_COUNTER_BONUS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.daoCounterBonusPercent = d, e -> e.daoCounterBonusPercent)
                .addField(new KeyedCodec<>(KEY_DAO_COUNTER_PENALTY, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.daoCounterPenaltyPercent = d, e -> e.daoCounterPenaltyPercent)
                .addField(new KeyedCodec<>(KEY_DAO_WOOD_HEAL, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.daoWoodHealPercentOfDamage = d, e -> e.daoWoodHealPercentOfDamage)
                .addField(new KeyedCodec<>(KEY_DAO_SWITCH_COST, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.daoSwitchBaseQiCost = d, e -> e.daoSwitchBaseQiCost)
                .addField(new KeyedCodec<>(KEY_DAO_BALANCE_BONUS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.daoBalanceBonusPercent = d, e -> e.daoBalanceBonusPercent)
                .addField(new KeyedCodec<>(KEY_SECT_MAX_MEMBERS, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.sectMaxMembers = d, e -> e.sectMaxMembers)
                .addField(new KeyedCodec<>(KEY_SECT_HALL_MIN_TIER, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.sectHallMinVeinTier = d, e -> e.sectHallMinVeinTier)
                .addField(new KeyedCodec<>(KEY_SECT_QI_BONUS_RICH, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.sectQiBonusPercentRichHall = d, e -> e.sectQiBonusPercentRichHall)
                .addField(new KeyedCodec<>(KEY_SECT_QI_BONUS_DRAGON, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.sectQiBonusPercentDragonHall = d, e -> e.sectQiBonusPercentDragonHall)
                .addField(new KeyedCodec<>(KEY_SECT_INVITE_EXPIRY, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.sectInviteExpirySeconds = d, e -> e.sectInviteExpirySeconds)
                .addField(new KeyedCodec<>(KEY_ALCHEMY_QI_PILL_MULT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.alchemyQiPillGainMultiplier = d, e -> e.alchemyQiPillGainMultiplier)
                .addField(new KeyedCodec<>(KEY_ALCHEMY_QI_PILL_DURATION, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.alchemyQiPillDurationSeconds = d, e -> e.alchemyQiPillDurationSeconds)
                .addField(new KeyedCodec<>(KEY_ALCHEMY_CLARITY_MULT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.alchemyClarityPillRitualMultiplier = d, e -> e.alchemyClarityPillRitualMultiplier)
                .addField(new KeyedCodec<>(KEY_ALCHEMY_CLARITY_DURATION, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.alchemyClarityPillDurationSeconds = d, e -> e.alchemyClarityPillDurationSeconds)
                .addField(new KeyedCodec<>(KEY_ALCHEMY_WARD_CHARGES, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.alchemyWardPillCharges = d, e -> e.alchemyWardPillCharges)
                .addField(new KeyedCodec<>(KEY_ALCHEMY_WARD_MAX, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.alchemyWardPillMaxStoredCharges = d, e -> e.alchemyWardPillMaxStoredCharges)
                .addField(new KeyedCodec<>(KEY_TRIBULATION_INTERVAL, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.tribulationStrikeIntervalSeconds = d, e -> e.tribulationStrikeIntervalSeconds)
                .addField(new KeyedCodec<>(KEY_TRIBULATION_DAMAGE_PERCENT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.tribulationDamagePercent = d, e -> e.tribulationDamagePercent)
                .addField(new KeyedCodec<>(KEY_TRIBULATION_REALM_MULTIPLIER, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.tribulationDamageRealmMultiplier = d, e -> e.tribulationDamageRealmMultiplier)
                .addField(new KeyedCodec<>(KEY_ADVANCEMENT_TRIBULATION_DAMAGE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.advancementTribulationDamagePercent = d, e -> e.advancementTribulationDamagePercent)
                .addField(new KeyedCodec<>(KEY_VEIN_REGEN_PER_SECOND, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinRegenPerSecond = d, e -> e.veinRegenPerSecond)
                .addField(new KeyedCodec<>(KEY_VEIN_DRAIN_PER_SECOND, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinDrainPerSecond = d, e -> e.veinDrainPerSecond)
                .addField(new KeyedCodec<>(KEY_VEIN_RICH_CHANCE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinRichChancePercent = d, e -> e.veinRichChancePercent)
                .addField(new KeyedCodec<>(KEY_VEIN_RICH_REGEN_MULT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinRichRegenMultiplier = d, e -> e.veinRichRegenMultiplier)
                .addField(new KeyedCodec<>(KEY_VEIN_DRAGON_CHANCE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinDragonChancePercent = d, e -> e.veinDragonChancePercent)
                .addField(new KeyedCodec<>(KEY_VEIN_DRAGON_MIN_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinDragonMinQi = d, e -> e.veinDragonMinQi)
                .addField(new KeyedCodec<>(KEY_VEIN_DRAGON_MAX_QI, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinDragonMaxQi = d, e -> e.veinDragonMaxQi)
                .addField(new KeyedCodec<>(KEY_VEIN_DRAGON_REGEN_MULT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.veinDragonRegenMultiplier = d, e -> e.veinDragonRegenMultiplier)
                .addField(new KeyedCodec<>(KEY_TAB, Codec.STRING),
                        (e, s) -> e.tab = s, e -> e.tab)
                .addField(new KeyedCodec<>(KEY_SECTION, Codec.STRING),
                        (e, s) -> e.section = s, e -> e.section)
                .addField(new KeyedCodec<>(KEY_FIELD, Codec.STRING),
                        (e, s) -> e.field = s, e -> e.field)
                .addField(new KeyedCodec<>(KEY_FIELD_VALUE, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.fieldValue = d, e -> e.fieldValue)
                .addField(new KeyedCodec<>(KEY_ACTION, Codec.STRING),
                        (e, s) -> e.action = s, e -> e.action)
                .addField(new KeyedCodec<>(KEY_PLAYER_NAME, Codec.STRING),
                        (e, s) -> e.playerName = s, e -> e.playerName)
                .addField(new KeyedCodec<>(KEY_REALM_INPUT, Codec.STRING),
                        (e, s) -> e.realmInput = s, e -> e.realmInput)
                .addField(new KeyedCodec<>(KEY_STAGE_INPUT, Codec.STRING),
                        (e, s) -> e.stageInput = s, e -> e.stageInput)
                .addField(new KeyedCodec<>(KEY_RACE_INPUT, Codec.STRING),
                        (e, s) -> e.raceInput = s, e -> e.raceInput)
                .addField(new KeyedCodec<>(KEY_QI_INPUT, LenientDoubleCodec.INSTANCE),
                        (e, d) -> e.qiInput = d, e -> e.qiInput)
                .addField(new KeyedCodec<>("Nav", Codec.STRING),
                        (e, s) -> e.nav = s, e -> e.nav)
                .build();

        /** For ValueChanged events — null in any that the fired element didn't carry. */
        private Double baseQiRequirement;
        private Double substageGrowthRate;
        private Double realmBaseMultiplier;
        private Double realmBreakthroughMultiplier;
        private Double healthPerLevel;
        private Double damagePercentPerLevel;
        private Double spiritCoreQiValue;
        private Double profoundCoreQiValue;
        private Double divineCoreQiValue;
        private Double meditationCoreBonusMultiplier;
        private Double breakthroughMinChunkQi;
        private Double breakthroughBaseSeconds;
        private Double breakthroughDurationRealmMultiplier;
        private Double advancementMinChunkQi;
        private Double advancementBaseSeconds;
        private Double advancementDurationRealmMultiplier;
        private Double lifeBoundBaseXpRequirement;
        private Double lifeBoundXpGrowthRate;
        /**
         * Kept as Double like every other slot; it becomes an int only when Save passes it through
         * applyIntIfPresent.
         */
        private Double lifeBoundMaxLevel;
        private Double lifeBoundWeaponXpPerDamageDealt;
        private Double lifeBoundArmorXpPerDamageTaken;
        private Double lifeBoundWeaponDamagePercentPerLevel;
        private Double lifeBoundWeaponMaxDamagePercent;
        private Double lifeBoundArmorReductionPercentAtMaxLevel;
        private Double lifeBoundArmorMaxDamageReductionPercent;
        private Double lifeBoundAwakenedBonusPercent;
        private Double lifeBoundAwakenedProcChancePercent;
        private Double skillTreePointsPerAdvancement;
        private Double skillTreePointsPerBreakthrough;
        /**
         * Held as typed; conversion happens only in the save path.
         */
        private Double skillTreeQiCostReductionCap;
        private Double daoDamageBonusPercent;
        private Double daoCounterBonusPercent;
        private Double daoCounterPenaltyPercent;
        private Double daoWoodHealPercentOfDamage;
        private Double daoSwitchBaseQiCost;
        private Double daoBalanceBonusPercent;
        private Double sectMaxMembers;
        private Double sectHallMinVeinTier;
        private Double sectQiBonusPercentRichHall;
        private Double sectQiBonusPercentDragonHall;
        private Double sectInviteExpirySeconds;
        private Double alchemyQiPillGainMultiplier;
        private Double alchemyQiPillDurationSeconds;
        private Double alchemyClarityPillRitualMultiplier;
        private Double alchemyClarityPillDurationSeconds;
        private Double alchemyWardPillCharges;
        private Double alchemyWardPillMaxStoredCharges;
        private Double tribulationStrikeIntervalSeconds;
        private Double tribulationDamagePercent;
        private Double tribulationDamageRealmMultiplier;
        private Double advancementTribulationDamagePercent;
        private Double veinRegenPerSecond;
        private Double veinDrainPerSecond;
        /**
         * Holds the percentage as typed, for example 5; Save divides it by 100 before storing.
         */
        private Double veinRichChancePercent;
        private Double veinRichRegenMultiplier;
        private Double veinDragonChancePercent;
        private Double veinDragonMinQi;
        private Double veinDragonMaxQi;
        private Double veinDragonRegenMultiplier;
        /**
         * Enum name from a tab button, read through Tab.fromName.
         */
        private String tab;
        /**
         * Section key from a sidebar button, mapped to an index by indexOfSection.
         */
        private String section;
        /** For row ValueChanged events — the changed field's stable key. */
        private String field;
        /** For row ValueChanged events — the changed field's new value. */
        private Double fieldValue;
        /**
         * Button action string; null on ValueChanged events, which is how handleDataEvent tells
         * the two apart.
         */
        private String action;
        /**
         * Selected dropdown value: empty for the admin or a UUID string.
         */
        private String playerName;
        private String realmInput;
        private String stageInput;
        private String raceInput;
        /**
         * Decoded as a number like the config slots; negative values pass decoding and are refused
         * only when setqi runs.
         */
        private Double qiInput;
        /** Tab id from the shared cross-page nav strip, dispatched via {@link CultivationNav#open}. */
        private String nav;

        /** Concurrent typed inputs across different sections must all survive until Save. */
        void mergeFrom(@Nonnull AdminEventData other) {
            // Copies only config slots that are set; tab, section, action, field, field value and
            // player inputs are never copied, so pendingEdits holds config values only. Typing 12
            // and then 15 in one row keeps 15, while a value typed in another section stays beside
            // it.
            if (other.baseQiRequirement != null) this.baseQiRequirement = other.baseQiRequirement;
            if (other.substageGrowthRate != null) this.substageGrowthRate = other.substageGrowthRate;
            if (other.realmBaseMultiplier != null) this.realmBaseMultiplier = other.realmBaseMultiplier;
            if (other.realmBreakthroughMultiplier != null) this.realmBreakthroughMultiplier = other.realmBreakthroughMultiplier;
            if (other.healthPerLevel != null) this.healthPerLevel = other.healthPerLevel;
            if (other.damagePercentPerLevel != null) this.damagePercentPerLevel = other.damagePercentPerLevel;
            if (other.spiritCoreQiValue != null) this.spiritCoreQiValue = other.spiritCoreQiValue;
            if (other.profoundCoreQiValue != null) this.profoundCoreQiValue = other.profoundCoreQiValue;
            if (other.divineCoreQiValue != null) this.divineCoreQiValue = other.divineCoreQiValue;
            if (other.meditationCoreBonusMultiplier != null) this.meditationCoreBonusMultiplier = other.meditationCoreBonusMultiplier;
            if (other.breakthroughMinChunkQi != null) this.breakthroughMinChunkQi = other.breakthroughMinChunkQi;
            if (other.breakthroughBaseSeconds != null) this.breakthroughBaseSeconds = other.breakthroughBaseSeconds;
            if (other.breakthroughDurationRealmMultiplier != null) this.breakthroughDurationRealmMultiplier = other.breakthroughDurationRealmMultiplier;
            if (other.advancementMinChunkQi != null) this.advancementMinChunkQi = other.advancementMinChunkQi;
            if (other.advancementBaseSeconds != null) this.advancementBaseSeconds = other.advancementBaseSeconds;
            if (other.advancementDurationRealmMultiplier != null) this.advancementDurationRealmMultiplier = other.advancementDurationRealmMultiplier;
            if (other.lifeBoundBaseXpRequirement != null) this.lifeBoundBaseXpRequirement = other.lifeBoundBaseXpRequirement;
            if (other.lifeBoundXpGrowthRate != null) this.lifeBoundXpGrowthRate = other.lifeBoundXpGrowthRate;
            if (other.lifeBoundMaxLevel != null) this.lifeBoundMaxLevel = other.lifeBoundMaxLevel;
            if (other.lifeBoundWeaponXpPerDamageDealt != null) this.lifeBoundWeaponXpPerDamageDealt = other.lifeBoundWeaponXpPerDamageDealt;
            if (other.lifeBoundArmorXpPerDamageTaken != null) this.lifeBoundArmorXpPerDamageTaken = other.lifeBoundArmorXpPerDamageTaken;
            if (other.lifeBoundWeaponDamagePercentPerLevel != null) this.lifeBoundWeaponDamagePercentPerLevel = other.lifeBoundWeaponDamagePercentPerLevel;
            if (other.lifeBoundWeaponMaxDamagePercent != null) this.lifeBoundWeaponMaxDamagePercent = other.lifeBoundWeaponMaxDamagePercent;
            if (other.lifeBoundArmorReductionPercentAtMaxLevel != null) this.lifeBoundArmorReductionPercentAtMaxLevel = other.lifeBoundArmorReductionPercentAtMaxLevel;
            if (other.lifeBoundArmorMaxDamageReductionPercent != null) this.lifeBoundArmorMaxDamageReductionPercent = other.lifeBoundArmorMaxDamageReductionPercent;
            if (other.lifeBoundAwakenedBonusPercent != null) this.lifeBoundAwakenedBonusPercent = other.lifeBoundAwakenedBonusPercent;
            if (other.lifeBoundAwakenedProcChancePercent != null) this.lifeBoundAwakenedProcChancePercent = other.lifeBoundAwakenedProcChancePercent;
            if (other.skillTreePointsPerAdvancement != null) this.skillTreePointsPerAdvancement = other.skillTreePointsPerAdvancement;
            if (other.skillTreePointsPerBreakthrough != null) this.skillTreePointsPerBreakthrough = other.skillTreePointsPerBreakthrough;
            if (other.skillTreeQiCostReductionCap != null) this.skillTreeQiCostReductionCap = other.skillTreeQiCostReductionCap;
            if (other.daoDamageBonusPercent != null) this.daoDamageBonusPercent = other.daoDamageBonusPercent;
            if (other.daoCounterBonusPercent != null) this.daoCounterBonusPercent = other.daoCounterBonusPercent;
            if (other.daoCounterPenaltyPercent != null) this.daoCounterPenaltyPercent = other.daoCounterPenaltyPercent;
            if (other.daoWoodHealPercentOfDamage != null) this.daoWoodHealPercentOfDamage = other.daoWoodHealPercentOfDamage;
            if (other.daoSwitchBaseQiCost != null) this.daoSwitchBaseQiCost = other.daoSwitchBaseQiCost;
            if (other.daoBalanceBonusPercent != null) this.daoBalanceBonusPercent = other.daoBalanceBonusPercent;
            if (other.sectMaxMembers != null) this.sectMaxMembers = other.sectMaxMembers;
            if (other.sectHallMinVeinTier != null) this.sectHallMinVeinTier = other.sectHallMinVeinTier;
            if (other.sectQiBonusPercentRichHall != null) this.sectQiBonusPercentRichHall = other.sectQiBonusPercentRichHall;
            if (other.sectQiBonusPercentDragonHall != null) this.sectQiBonusPercentDragonHall = other.sectQiBonusPercentDragonHall;
            if (other.sectInviteExpirySeconds != null) this.sectInviteExpirySeconds = other.sectInviteExpirySeconds;
            if (other.alchemyQiPillGainMultiplier != null) this.alchemyQiPillGainMultiplier = other.alchemyQiPillGainMultiplier;
            if (other.alchemyQiPillDurationSeconds != null) this.alchemyQiPillDurationSeconds = other.alchemyQiPillDurationSeconds;
            if (other.alchemyClarityPillRitualMultiplier != null) this.alchemyClarityPillRitualMultiplier = other.alchemyClarityPillRitualMultiplier;
            if (other.alchemyClarityPillDurationSeconds != null) this.alchemyClarityPillDurationSeconds = other.alchemyClarityPillDurationSeconds;
            if (other.alchemyWardPillCharges != null) this.alchemyWardPillCharges = other.alchemyWardPillCharges;
            if (other.alchemyWardPillMaxStoredCharges != null) this.alchemyWardPillMaxStoredCharges = other.alchemyWardPillMaxStoredCharges;
            if (other.tribulationStrikeIntervalSeconds != null) this.tribulationStrikeIntervalSeconds = other.tribulationStrikeIntervalSeconds;
            if (other.tribulationDamagePercent != null) this.tribulationDamagePercent = other.tribulationDamagePercent;
            if (other.tribulationDamageRealmMultiplier != null) this.tribulationDamageRealmMultiplier = other.tribulationDamageRealmMultiplier;
            if (other.advancementTribulationDamagePercent != null) this.advancementTribulationDamagePercent = other.advancementTribulationDamagePercent;
            if (other.veinRegenPerSecond != null) this.veinRegenPerSecond = other.veinRegenPerSecond;
            if (other.veinDrainPerSecond != null) this.veinDrainPerSecond = other.veinDrainPerSecond;
            if (other.veinRichChancePercent != null) this.veinRichChancePercent = other.veinRichChancePercent;
            if (other.veinRichRegenMultiplier != null) this.veinRichRegenMultiplier = other.veinRichRegenMultiplier;
            if (other.veinDragonChancePercent != null) this.veinDragonChancePercent = other.veinDragonChancePercent;
            if (other.veinDragonMinQi != null) this.veinDragonMinQi = other.veinDragonMinQi;
            if (other.veinDragonMaxQi != null) this.veinDragonMaxQi = other.veinDragonMaxQi;
            // Last slot merged. A new config slot needs a line here, a codec entry and a save
            // line, or its typed value never reaches its config.
            if (other.veinDragonRegenMultiplier != null) this.veinDragonRegenMultiplier = other.veinDragonRegenMultiplier;
        }
    }
}
