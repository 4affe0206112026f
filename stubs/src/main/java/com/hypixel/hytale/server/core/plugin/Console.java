/*
 * Stand-in for the Hytale server: a short console that plays the server for this plug-in. It loads
 * the plug-in named by manifest.json, makes one world and reads one line a step from standard input.
 */
package com.hypixel.hytale.server.core.plugin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.protocol.MovementStates;
import com.hypixel.hytale.server.core.NameMatching;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.entity.entities.player.pages.InteractiveCustomUIPage;
import com.hypixel.hytale.server.core.entity.movement.MovementStatesComponent;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.chunk.BlockChunk;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.joml.Vector3d;

/**
 * Lines it reads: join NAME [admin] | pos NAME X Y Z | move NAME walking|running|sprinting|crouching|idle |
 * chunk X Z HEIGHT | tick SECONDS | NAME /COMMAND ARGS | NAME ui JSON
 */
public final class Console {
    public static final int TICKS_PER_SECOND = 20;
    public static final long SEED = 12345L;

    private final JavaPlugin plugin;
    private final World world;

    private Console(JavaPlugin plugin, World world) {
        this.plugin = plugin;
        this.world = world;
    }

    /** Loads the plug-in that manifest.json's Main names, runs its setup and makes one world. */
    public static Console start(Path dataFolder, long seed) throws IOException, ReflectiveOperationException {
        JsonObject manifest;
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("manifest.json")) {
            if (in == null) {
                throw new IllegalStateException("manifest.json is not on the classpath");
            }
            manifest = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Universe.reset();
        World world = new World(seed);
        JavaPlugin plugin = (JavaPlugin) Class.forName(manifest.get("Main").getAsString())
                .getConstructor(Path.class)
                .newInstance(dataFolder.resolve(manifest.get("Name").getAsString()));
        plugin.setup();
        plugin.getEntityStoreRegistry().getSystems().forEach(world::addSystem);
        System.out.println("[server] loaded " + manifest.get("Name").getAsString() + " from " + manifest.get("Main").getAsString());
        return new Console(plugin, world);
    }

    public World getWorld() {
        return world;
    }

    /** A player joins, standing at 0.5 64 0.5, idle; an operator ("admin") holds every permission. */
    public PlayerRef join(String name, boolean operator) {
        Store<EntityStore> store = world.getEntityStore().getStore();
        Ref<EntityStore> ref = store.addEntity();
        PlayerRef playerRef = new PlayerRef(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name, operator, ref);
        store.putComponent(ref, PlayerRef.getComponentType(), playerRef);
        store.putComponent(ref, Player.getComponentType(), new Player(world));
        store.putComponent(ref, TransformComponent.getComponentType(), new TransformComponent(new Vector3d(0.5, 64.0, 0.5)));
        store.putComponent(ref, MovementStatesComponent.getComponentType(), new MovementStatesComponent());
        store.putComponent(ref, EntityStatMap.getComponentType(), new EntityStatMap());
        Universe.get().addPlayer(playerRef);
        playerRef.show("server", name + " joined" + (operator ? " as an operator" : ""));
        plugin.getEventRegistry().firePlayerJoin(ref);
        return playerRef;
    }

    public PlayerRef player(String name) {
        PlayerRef playerRef = Universe.get().getPlayerByUsername(name, NameMatching.EXACT_IGNORE_CASE);
        if (playerRef == null) {
            throw new IllegalArgumentException("no player named " + name);
        }
        return playerRef;
    }

    public void tick(float seconds) {
        for (int i = Math.round(seconds * TICKS_PER_SECOND); i > 0; i--) {
            world.tick(1.0F / TICKS_PER_SECOND);
        }
    }

    /** A chat command as the player types it, with or without its slash. */
    public void command(String name, String line) {
        PlayerRef sender = player(name);
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        CommandRegistry.PlayerCommand command = plugin.getCommandRegistry().getCommand(words[0]);
        if (command == null) {
            sender.show("server", "unknown command /" + words[0]);
            return;
        }
        Ref<EntityStore> ref = sender.getReference();
        command.execute(sender, ref, ref.getStore(), Arrays.copyOfRange(words, 1, words.length));
    }

    /** A UI event from the player's open page, as the JSON its binding sends. */
    public void uiEvent(String name, String json) {
        Ref<EntityStore> ref = player(name).getReference();
        InteractiveCustomUIPage<?> page = ref.getStore().getComponent(ref, Player.getComponentType()).getPageManager().getCustomPage();
        if (page == null) {
            throw new IllegalStateException(name + " has no page open");
        }
        page.handleEvent(ref, ref.getStore(), JsonParser.parseString(json).getAsJsonObject());
    }

    /** Runs one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+", 3);
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        switch (words[0]) {
            case "join" -> join(words[1], words.length > 2 && words[2].equals("admin"));
            case "pos" -> {
                String[] xyz = words[2].split("\\s+");
                position(words[1]).set(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
            }
            case "move" -> move(words[1], words[2]);
            case "chunk" -> {
                String[] rest = words[2].split("\\s+");
                world.getChunkStore().loadChunk(Integer.parseInt(words[1]), Integer.parseInt(rest[0]), new BlockChunk(Integer.parseInt(rest[1])));
            }
            case "tick" -> tick(Float.parseFloat(words[1]));
            default -> {
                if (words.length > 1 && words[1].startsWith("/")) {
                    command(words[0], line.trim().split("\\s+", 2)[1]);
                } else if (words.length > 2 && words[1].equals("ui")) {
                    uiEvent(words[0], words[2]);
                } else {
                    throw new IllegalArgumentException("unknown line: " + line);
                }
            }
        }
    }

    private Vector3d position(String name) {
        Ref<EntityStore> ref = player(name).getReference();
        return ref.getStore().getComponent(ref, TransformComponent.getComponentType()).getPosition();
    }

    private void move(String name, String state) {
        if (!List.of("walking", "running", "sprinting", "crouching", "idle").contains(state)) {
            throw new IllegalArgumentException("unknown movement: " + state);
        }
        Ref<EntityStore> ref = player(name).getReference();
        MovementStates states = ref.getStore().getComponent(ref, MovementStatesComponent.getComponentType()).getMovementStates();
        states.walking = state.equals("walking");
        states.running = state.equals("running");
        states.sprinting = state.equals("sprinting");
        states.crouching = state.equals("crouching");
        states.idle = state.equals("idle");
    }

    /** Plays the server: its data folder is run/ under the working directory. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Console console = start(Path.of("run"), SEED);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }
}
