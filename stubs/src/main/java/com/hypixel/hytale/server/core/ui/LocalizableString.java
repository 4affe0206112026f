/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.ui;

import com.hypixel.hytale.server.core.Message;

/** A label: a translation key or plain text. */
public class LocalizableString {
    private final Message message;

    private LocalizableString(Message message) {
        this.message = message;
    }

    public static LocalizableString fromMessageId(String messageId) {
        return new LocalizableString(Message.translation(messageId));
    }

    public static LocalizableString fromString(String text) {
        return new LocalizableString(Message.raw(text));
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
