package plugin.siren.Utils.UI;

import java.util.Map;

import javax.annotation.Nonnull;

import plugin.siren.API.AdminConfigField;
import plugin.siren.API.AdminConfigSection;
import plugin.siren.API.CultivationAPI;

/** Applies the admin page's edits to addon config sections. */
public final class AddonConfigPanel {
    private AddonConfigPanel() {
    }

    /** Sets each addon field whose key is in the map, then persists each section that changed. */
    public static void applyEdits(@Nonnull Map<String, Double> edits) {
        for (AdminConfigSection section : CultivationAPI.getAdminConfigSections()) {
            boolean changed = false;
            for (AdminConfigField field : section.getFields()) {
                Double value = edits.get(field.getKey());
                if (value != null) {
                    field.set(value);
                    changed = true;
                }
            }
            if (changed) {
                section.save();
            }
        }
    }
}
