package plugin.siren.Utils;

import com.hypixel.hytale.protocol.MovementStates;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.CultivationSettingsComponent;
import plugin.siren.ECS.Components.TechniqueComponent;

/**
 * What the hotkey handling reads, per player: the movement modifiers latched on the last tick, the
 * technique binds and the menu-open keybind. Written on the world tick, read from other threads.
 */
public final class TechniqueHotkeys {
    private static final Map<UUID, MovementStates> MODIFIERS = new ConcurrentHashMap<>();
    private static final Map<UUID, Map<String, String>> BINDS = new ConcurrentHashMap<>();
    private static final Map<UUID, String> MENU_BINDS = new ConcurrentHashMap<>();

    private TechniqueHotkeys() {
    }

    /** CultivationConfig's techniqueHotkeyDebug switch. */
    public static boolean isDebug() {
        return Cultivation.getCultivationConfig().get().isTechniqueHotkeyDebug();
    }

    /** Keeps a copy of the states; null clears them. */
    public static void sampleModifiers(@Nonnull UUID uuid, @Nullable MovementStates states) {
        if (states == null) {
            MODIFIERS.remove(uuid);
            return;
        }
        MovementStates copy = new MovementStates();
        copy.walking = states.walking;
        copy.running = states.running;
        copy.sprinting = states.sprinting;
        copy.crouching = states.crouching;
        copy.idle = states.idle;
        MODIFIERS.put(uuid, copy);
    }

    /** Keeps a copy of the binds; null clears them. */
    public static void publishBinds(@Nonnull UUID uuid, @Nullable TechniqueComponent techniques) {
        if (techniques == null) {
            BINDS.remove(uuid);
        } else {
            BINDS.put(uuid, Map.copyOf(techniques.getBinds()));
        }
    }

    /** Keeps the menu-open keybind; null clears it. */
    public static void publishMenuBinds(@Nonnull UUID uuid, @Nullable CultivationSettingsComponent settings) {
        if (settings == null) {
            MENU_BINDS.remove(uuid);
        } else {
            MENU_BINDS.put(uuid, settings.getMenuOpenKeybind());
        }
    }

    @Nullable
    public static MovementStates getModifiers(@Nonnull UUID uuid) {
        return MODIFIERS.get(uuid);
    }

    @Nullable
    public static Map<String, String> getBinds(@Nonnull UUID uuid) {
        return BINDS.get(uuid);
    }

    @Nullable
    public static String getMenuBind(@Nonnull UUID uuid) {
        return MENU_BINDS.get(uuid);
    }
}
