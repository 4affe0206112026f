package plugin.siren.Utils;

import com.hypixel.hytale.server.core.Message;

import javax.annotation.Nonnull;

/** Messages for players, by translation key. */
public final class Text {
    private Text() {
    }

    @Nonnull
    public static Message of(@Nonnull String key) {
        return Message.translation(key);
    }
}
