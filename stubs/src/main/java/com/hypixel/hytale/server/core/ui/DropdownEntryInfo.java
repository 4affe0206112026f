/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.ui;

/** One entry of a dropdown: what it shows and the value it sends. */
public record DropdownEntryInfo(LocalizableString label, String value) {
    @Override
    public String toString() {
        return label + "=" + value;
    }
}
