package plugin.siren.API;

import com.hypixel.hytale.server.core.Message;

import java.util.List;

import javax.annotation.Nonnull;

/** An addon's section of the admin page's config tab: its fields, and how it persists them. */
public class AdminConfigSection {
    private final String key;
    private final Message label;
    private final Message hint;
    private final List<AdminConfigField> fields;
    private final Runnable save;

    /** save runs after an admin's edits to this section's fields are set, to persist them. */
    public AdminConfigSection(@Nonnull String key, @Nonnull Message label, @Nonnull Message hint,
                              @Nonnull List<AdminConfigField> fields, @Nonnull Runnable save) {
        this.key = key;
        this.label = label;
        this.hint = hint;
        this.fields = List.copyOf(fields);
        this.save = save;
    }

    public String getKey() {
        return key;
    }

    public Message getLabel() {
        return label;
    }

    public Message getHint() {
        return hint;
    }

    public List<AdminConfigField> getFields() {
        return fields;
    }

    public void save() {
        save.run();
    }
}
