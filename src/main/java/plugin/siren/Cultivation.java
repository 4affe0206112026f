/*
 * Boots the cultivation plug-in and is the static access point to its configs. The constructor
 * stores the new object in a static field, and every static config getter reads through that
 * field, so the getters need the plug-in object to exist and hand back null until setup has filled
 * the handles. Setup creates the ten config handles first. It then registers the components, which
 * sets each component class's static type, and only after that builds the systems that are given
 * those types. The join and command handlers are static and reach state only through the store and
 * the component types.
 */
package plugin.siren;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.plugin.ComponentRegistry;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.Config;

import java.nio.file.Path;

import javax.annotation.Nonnull;

import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.CultivationSettingsComponent;
import plugin.siren.ECS.Components.CultivationStateComponent;
import plugin.siren.ECS.Components.RaceComponent;
import plugin.siren.ECS.Components.SkillTreeComponent;
import plugin.siren.ECS.Components.TechniqueComponent;
import plugin.siren.ECS.Races.PlayerRace;
import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.ECS.Systems.SpiritSenseSystem;
import plugin.siren.ECS.Systems.TechniqueModifierLatchSystem;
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
import plugin.siren.Utils.SpiritVeinManager;
import plugin.siren.Utils.Text;
import plugin.siren.Utils.UI.CultivationAdminUIPage;

/**
 * The cultivation plug-in. Its setup registers the components, the systems, the configs (each
 * read from its JSON file in the data folder when the file exists), the built-in races and the
 * /cultivation command; a joining player gets the components and the cultivation HUD.
 */
public class Cultivation extends JavaPlugin {
    /**
     * Public so any class in the plug-in can log under the same name; setup uses it once, to log
     * the data folder.
     */
    public static final HytaleLogger LOGGER = HytaleLogger.get("Cultivation");
    /**
     * Passed to SpiritSenseSystem when it is built in setup, so a new value takes effect only when
     * setup runs again.
     */
    private static final float SPIRIT_SENSE_INTERVAL_SECONDS = 1.0F;

    /**
     * Set by the constructor and read by every static getter below; before construction those
     * getters throw a NullPointerException.
     */
    private static Cultivation instance;

    /**
     * The ten handles below stay null until setup assigns them, and the getters return these same
     * handle objects.
     */
    private Config<CultivationConfig> cultivationConfig;
    private Config<SpiritCoreConfig> spiritCoreConfig;
    private Config<SpiritVeinConfig> spiritVeinConfig;
    private Config<BreakthroughConfig> breakthroughConfig;
    private Config<SkillTreeConfig> skillTreeConfig;
    private Config<DaoConfig> daoConfig;
    private Config<AlchemyConfig> alchemyConfig;
    private Config<LifeBoundConfig> lifeBoundConfig;
    private Config<SectConfig> sectConfig;
    private Config<RaceSystemConfig> raceSystemConfig;

    public Cultivation(@Nonnull Path dataDirectory) {
        super(dataDirectory);
        // Publishing the instance here rather than in setup lets the static getters reach the
        // object as soon as it is built; if several objects were built, the last one would win.
        instance = this;
    }

    @Override
    protected void setup() {
        // Each handle is built from a name and a config class; the ten names differ, so no two
        // handles share one name.
        cultivationConfig = withConfig("CultivationConfig", CultivationConfig.class);
        spiritCoreConfig = withConfig("SpiritCoreConfig", SpiritCoreConfig.class);
        spiritVeinConfig = withConfig("SpiritVeinConfig", SpiritVeinConfig.class);
        breakthroughConfig = withConfig("BreakthroughConfig", BreakthroughConfig.class);
        skillTreeConfig = withConfig("SkillTreeConfig", SkillTreeConfig.class);
        daoConfig = withConfig("DaoConfig", DaoConfig.class);
        alchemyConfig = withConfig("AlchemyConfig", AlchemyConfig.class);
        lifeBoundConfig = withConfig("LifeBoundConfig", LifeBoundConfig.class);
        sectConfig = withConfig("SectConfig", SectConfig.class);
        raceSystemConfig = withConfig("RaceSystemConfig", RaceSystemConfig.class);

        ComponentRegistry<EntityStore> entities = getEntityStoreRegistry();
        // Each registration returns the type that is stored in the component's static field; until
        // this line runs, getComponentType on that class returns null.
        CultivationComponent.setComponentType(entities.registerComponent(CultivationComponent.class));
        CultivationStateComponent.setComponentType(entities.registerComponent(CultivationStateComponent.class));
        CultivationSettingsComponent.setComponentType(entities.registerComponent(CultivationSettingsComponent.class));
        TechniqueComponent.setComponentType(entities.registerComponent(TechniqueComponent.class));
        RaceComponent.setComponentType(entities.registerComponent(RaceComponent.class));
        SkillTreeComponent.setComponentType(entities.registerComponent(SkillTreeComponent.class));
        // VeinQi is registered with the chunk store, not the entity store, so vein qi is kept on
        // chunks rather than on players.
        SpiritVeinManager.setVeinQiComponentType(getChunkStoreRegistry().registerComponent(SpiritVeinManager.VeinQi.class));

        entities.registerSystem(new SpiritSenseSystem(SPIRIT_SENSE_INTERVAL_SECONDS,
                CultivationComponent.getComponentType(), CultivationStateComponent.getComponentType()));
        entities.registerSystem(new TechniqueModifierLatchSystem());

        // Ids are lowercased when stored, so a later race with the id "HUMAN" would replace this
        // one. Human is gated at the lowest realm, so any new player meets it; demon needs the
        // third realm.
        PlayerRace.register(new PlayerRace("human", "Human", "server.cultivation.race.human", CultivationRealm.BODY_REFINEMENT));
        PlayerRace.register(new PlayerRace("demon", "Demon", "server.cultivation.race.demon", CultivationRealm.FOUNDATION_ESTABLISHMENT));

        // The handler is a method reference, so each run of the command goes to
        // runCultivationCommand with the sender, its entity, the store and the arguments.
        getCommandRegistry().registerCommand("cultivation", Cultivation::runCultivationCommand);
        getEventRegistry().onPlayerJoin(Cultivation::onPlayerJoin);
        LOGGER.atInfo().log("Cultivation set up with data folder %s", getDataDirectory());
    }

    /** Gives a joining player the cultivation components, at the lowest realm, and draws the HUD. */
    private static void onPlayerJoin(@Nonnull Ref<EntityStore> ref) {
        // Each join builds all six components anew from their defaults: realm BODY_REFINEMENT at
        // stage EARLY with 0 qi, no race, 0 skill points and no technique binds.
        Store<EntityStore> store = ref.getStore();
        // Kept in a local variable so the same object that is stored can be given to
        // applyRealmStats at the end.
        CultivationComponent cultivation = new CultivationComponent();
        store.putComponent(ref, CultivationComponent.getComponentType(), cultivation);
        store.putComponent(ref, CultivationStateComponent.getComponentType(), new CultivationStateComponent());
        store.putComponent(ref, CultivationSettingsComponent.getComponentType(), new CultivationSettingsComponent());
        store.putComponent(ref, TechniqueComponent.getComponentType(), new TechniqueComponent());
        store.putComponent(ref, RaceComponent.getComponentType(), new RaceComponent());
        store.putComponent(ref, SkillTreeComponent.getComponentType(), new SkillTreeComponent());
        // Runs last, after all six components are in the store, with the fresh lowest-realm
        // component.
        CultivationManager.applyRealmStats(store, ref, cultivation);
    }

    /** /cultivation admin [config|players]: opens the admin page, on the named tab when there is one. */
    private static void runCultivationCommand(@Nonnull PlayerRef sender, @Nonnull Ref<EntityStore> ref,
                                              @Nonnull Store<EntityStore> store, @Nonnull String[] args) {
        // Null when the commanding entity has no Player component; such a sender gets the usage
        // message.
        Player player = store.getComponent(ref, Player.getComponentType());
        // The length check comes first so that args[0] is never read from an empty array; "admin"
        // matches in any case.
        if (args.length == 0 || !args[0].equalsIgnoreCase("admin") || player == null) {
            sender.sendMessage(Text.of("server.commands.cultivation.usage"));
            return;
        }
        // With no second argument the tab is null and the page opens through the one-argument
        // constructor, and a null from fromName does the same. Arguments after the second are
        // ignored; "/cultivation ADMIN players" passes the check and looks up the tab "players".
        CultivationAdminUIPage.Tab tab = args.length > 1 ? CultivationAdminUIPage.Tab.fromName(args[1]) : null;
        player.getPageManager().openCustomPage(ref, store,
                tab == null ? new CultivationAdminUIPage(sender) : new CultivationAdminUIPage(sender, tab));
    }

    /**
     * This and the other config getters read through the static instance and return the handle
     * that setup assigned.
     */
    public static Config<CultivationConfig> getCultivationConfig() {
        return instance.cultivationConfig;
    }

    public static Config<SpiritCoreConfig> getSpiritCoreConfig() {
        return instance.spiritCoreConfig;
    }

    public static Config<SpiritVeinConfig> getSpiritVeinConfig() {
        return instance.spiritVeinConfig;
    }

    public static Config<BreakthroughConfig> getBreakthroughConfig() {
        return instance.breakthroughConfig;
    }

    public static Config<SkillTreeConfig> getSkillTreeConfig() {
        return instance.skillTreeConfig;
    }

    public static Config<DaoConfig> getDaoConfig() {
        return instance.daoConfig;
    }

    public static Config<AlchemyConfig> getAlchemyConfig() {
        return instance.alchemyConfig;
    }

    public static Config<LifeBoundConfig> getLifeBoundConfig() {
        return instance.lifeBoundConfig;
    }

    public static Config<SectConfig> getSectConfig() {
        return instance.sectConfig;
    }

    public static Config<RaceSystemConfig> getRaceSystemConfig() {
        return instance.raceSystemConfig;
    }
}
