/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A text for a player: a translation key with parameters, or raw text. Shown here in English, from
 * the language file the plug-in ships, with each {name} replaced by its parameter.
 */
public class Message {
    private static final String LANGUAGE_FILE = "Server/Languages/en-US/server.lang";
    private static Properties translations;

    private final String messageId;
    private final String rawText;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private Message(String messageId, String rawText) {
        this.messageId = messageId;
        this.rawText = rawText;
    }

    public static Message translation(String messageId) {
        return new Message(messageId, null);
    }

    public static Message raw(String text) {
        return new Message(null, text);
    }

    public Message param(String name, String value) {
        params.put(name, value);
        return this;
    }

    public Message param(String name, Message value) {
        params.put(name, value);
        return this;
    }

    /** The English text of a key, or the key itself when the language file lacks it. */
    public static synchronized String translate(String messageId) {
        if (translations == null) {
            translations = new Properties();
            try (InputStream in = Message.class.getClassLoader().getResourceAsStream(LANGUAGE_FILE)) {
                if (in != null) {
                    translations.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return translations.getProperty(messageId, messageId);
    }

    @Override
    public String toString() {
        String text = rawText != null ? rawText : translate(messageId);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            text = text.replace("{" + param.getKey() + "}", String.valueOf(param.getValue()));
        }
        return text;
    }
}
