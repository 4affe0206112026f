/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.ui.builder;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.ui.DropdownEntryInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The UI commands a page or HUD sends: append a document (from the asset pack's UI folder on the
 * classpath), set a property, clear an element's children.
 */
public class UICommandBuilder {
    private static final String UI_FOLDER = "Common/UI/Custom/";
    private static final Pattern ELEMENT_ID = Pattern.compile("#([A-Za-z0-9_]+)");

    private record Command(String text, String selector, String document) {
    }

    private final List<Command> commands = new ArrayList<>();

    public void append(String documentPath) {
        append(null, documentPath);
    }

    /** Refuses a document that is not on the classpath. */
    public void append(String selector, String documentPath) {
        try (InputStream in = UICommandBuilder.class.getClassLoader().getResourceAsStream(UI_FOLDER + documentPath)) {
            if (in == null) {
                throw new IllegalArgumentException("UI document not found: " + documentPath);
            }
            String document = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            commands.add(new Command("append " + (selector == null ? "" : selector + " ") + documentPath, selector, document));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void set(String selector, boolean value) {
        setValue(selector, String.valueOf(value));
    }

    public void set(String selector, double value) {
        setValue(selector, String.valueOf((float) value));
    }

    public void set(String selector, String value) {
        setValue(selector, value);
    }

    public void set(String selector, Message value) {
        setValue(selector, String.valueOf(value));
    }

    public void set(String selector, List<DropdownEntryInfo> entries) {
        setValue(selector, entries.toString());
    }

    public void clear(String selector) {
        commands.add(new Command("clear " + selector, selector, null));
    }

    private void setValue(String selector, String value) {
        commands.add(new Command("set " + selector + " = " + value, selector, null));
    }

    /**
     * Applies the commands and bindings to a screen whose elements are knownIds: appended documents
     * add their elements, and any other element named by a selector must already be there.
     * Returns the commands as one line.
     */
    public String applyTo(Set<String> knownIds, UIEventBuilder events) {
        List<String> lines = new ArrayList<>();
        for (Command command : commands) {
            requireElements(knownIds, command.selector());
            if (command.document() != null) {
                Matcher ids = ELEMENT_ID.matcher(command.document());
                while (ids.find()) {
                    knownIds.add(ids.group(1));
                }
            }
            lines.add(command.text());
        }
        for (UIEventBuilder.Binding binding : events.getBindings()) {
            requireElements(knownIds, binding.selector());
        }
        return String.join("; ", lines);
    }

    private static void requireElements(Set<String> knownIds, String selector) {
        Matcher ids = ELEMENT_ID.matcher(selector == null ? "" : selector);
        while (ids.find()) {
            if (!knownIds.contains(ids.group(1))) {
                throw new IllegalStateException("No UI element #" + ids.group(1) + " for " + selector);
            }
        }
    }
}
