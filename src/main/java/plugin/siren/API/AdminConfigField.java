package plugin.siren.API;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import javax.annotation.Nonnull;

/** One number an addon lets admins edit on the admin page: how to read it and how to set it. */
public class AdminConfigField {
    private final String key;
    private final String label;
    private final DoubleSupplier getter;
    private final DoubleConsumer setter;

    /** The key must be unique across every addon section; it is what the page's edits are stored under. */
    public AdminConfigField(@Nonnull String key, @Nonnull String label, @Nonnull DoubleSupplier getter, @Nonnull DoubleConsumer setter) {
        this.key = key;
        this.label = label;
        this.getter = getter;
        this.setter = setter;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public double get() {
        return getter.getAsDouble();
    }

    public void set(double value) {
        setter.accept(value);
    }
}
