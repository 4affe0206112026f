package plugin.siren.API;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;

/** What addon plug-ins call. */
public final class CultivationAPI {
    private static final List<AdminConfigSection> ADMIN_CONFIG_SECTIONS = new CopyOnWriteArrayList<>();

    private CultivationAPI() {
    }

    /** Adds a section to the admin page's config tab, after the built-in ones; call it from the addon's setup. */
    public static void registerAdminConfigSection(@Nonnull AdminConfigSection section) {
        ADMIN_CONFIG_SECTIONS.add(section);
    }

    /** The registered sections, in registration order; the list follows later registrations. */
    public static List<AdminConfigSection> getAdminConfigSections() {
        return ADMIN_CONFIG_SECTIONS;
    }
}
