// The host's part, played on the stand-in for Minecraft and Fabric in stubs/: loads the mod from fabric.mod.json as
// Fabric Loader does, then runs a boss fight in a stand-in server world and prints what the world holds.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import brivavio.VoidNebulaGhast;
import brivavio.entity.VoidNebulaGhastEntity;
import brivavio.entity.XylosRevengeStarSleeperEntity;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10029;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1593;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_905;

/**
 * Holds the mod id after the first successful load. While it is null, the entrypoints have not all
 * finished.
 */
public class Host {
    private static String modId;

    /** Reads fabric.mod.json and runs the entrypoints it names, main before client, once, as the game does; returns the mod id. */
    public static synchronized String load() throws Exception {
        // Later calls return here, so a successful load runs the entrypoints once, even though
        // FightTest calls load before every test. A second run would register the mod's content
        // and its biome spawn again.
        if (modId != null) return modId;
        JsonObject mod;
        // If fabric.mod.json is missing, getResourceAsStream gives null and the InputStreamReader
        // constructor throws NullPointerException.
        try (Reader in = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Both the main and the client arrays must exist, because getAsJsonArray gives null for a
        // missing key and the for-each then throws. Each name must be a class with a no-argument
        // constructor that implements the interface it is cast to, or the cast throws
        // ClassCastException.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        // This loop starts only after every main entrypoint has returned, because the client side
        // registers renderers against entity types that onInitialize creates.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        // The id is cached only after both loops finish. An entrypoint that throws leaves modId
        // null, so the next call runs them all again.
        return modId = mod.get("id").getAsString();
    }

    /**
     * Uses the declared no-argument constructor. One the caller cannot access makes newInstance
     * throw IllegalAccessException.
     */
    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Creates the entity of a registered type at a place and adds it to the world. */
    public static <T extends class_1297> T spawn(class_3218 world, class_1299<T> type, double x, double y, double z) {
        // The type's own factory builds the entity, then place positions it and adds it to the
        // world.
        return place(world, type.method_5883(world, class_3730.field_16461), x, y, z);
    }

    /**
     * The position is set before the world receives the entity, with yaw and pitch at zero, so the
     * world never holds it at the origin.
     */
    public static <T extends class_1297> T place(class_3218 world, T entity, double x, double y, double z) {
        entity.method_5808(x, y, z, 0.0f, 0.0f);
        world.method_8649(entity);
        return entity;
    }

    public static void main(String[] args) throws Exception {
        // An optional first argument sets the fight's length, and a non-number throws
        // NumberFormatException. With the default of 600, status prints 30 times, at ticks 20, 40
        // and so on up to 600.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 600;
        String id = load();
        System.out.println("loaded mod " + id);
        for (class_2960 typeId : class_7923.field_41177.getIds()) {
            // Only the mod's own entity types are listed, while the items and sound events below
            // are printed for every namespace.
            if (!typeId.namespace().equals(id)) continue;
            class_1299<?> type = class_7923.field_41177.get(typeId);
            // A type of the mod with no renderer factory makes get return null, and this line then
            // throws.
            class_897<?> renderer = EntityRendererRegistry.get(type).create(new class_5617.class_5618());
            System.out.printf("entity type %s: %s, %s, renderer %s (shadow %.1f%s)%n", typeId, type.getSpawnGroup(),
                    type.getDimensions(), renderer.getClass().getSimpleName(), renderer.getShadowRadius(),
                    renderer instanceof class_905 ghast ? ", texture " + ghast.method_3972(new class_10029()) : "");
        }
        for (class_2960 itemId : class_7923.field_41178.getIds()) {
            class_1792 item = class_7923.field_41178.get(itemId);
            class_1792.class_1793 settings = item.getSettings();
            System.out.printf("item %s: %s, stacks of %d, rarity %s, jukebox song %s%n", itemId,
                    item.getClass().getSimpleName(), settings.maxCount, settings.rarity,
                    settings.jukeboxSong == null ? "none" : settings.jukeboxSong.method_29177());
        }
        System.out.println("sound events: " + class_7923.field_41172.getIds());

        class_3218 world = new class_3218(42L, 64);
        class_1657 player = place(world, new class_1657(world), 0, 64, 0);
        // The ghast starts 14 blocks east of the player and 8 blocks above it.
        VoidNebulaGhastEntity ghast = spawn(world, VoidNebulaGhast.VOID_NEBULA_GHAST_ENTITY, 14, 72, 0);
        for (int tick = 1; tick <= ticks; tick++) {
            world.tick();
            if (tick % 20 == 0) status(world, tick, ghast, player);
        }

        while (ghast.method_5805()) ghast.method_64397(world, new class_1282(player), 20.0f);
        // The death must have added a revenge entity to the world, otherwise orElseThrow throws
        // NoSuchElementException.
        XylosRevengeStarSleeperEntity revenge = world.getEntities().stream().filter(XylosRevengeStarSleeperEntity.class::isInstance)
                .map(XylosRevengeStarSleeperEntity.class::cast).findFirst().orElseThrow();
        System.out.printf("the ghast died; %s appears at %s targeting %s%n", revenge.getCustomName(), revenge.method_19538(),
                describe(revenge.method_5968()));
        // Printed after the death to show the sky state the death left.
        sky(world);
        // Tick numbers carry on from the first loop, so with 600 ticks the three status lines fall
        // at 620, 640 and 660.
        for (int tick = ticks + 1; tick <= ticks + 60; tick++) {
            world.tick();
            if (tick % 20 == 0) {
                status(world, tick, ghast, player);
                System.out.printf("   revenge %s, health %.1f, target %s%n", revenge.method_19538(), revenge.getHealth(),
                        describe(revenge.method_5968()));
            }
        }
        while (revenge.method_5805()) revenge.method_64397(world, new class_1282(null), 50.0f);
        System.out.println("the revenge entity died");
        // Printed again to show the sky after the revenge entity's death.
        sky(world);
    }

    private static void status(class_3218 world, int tick, VoidNebulaGhastEntity ghast, class_1657 player) {
        System.out.printf("tick %d: ghast %s, health %.1f, target %s | phantoms %d | lightning %d | player %s, health %.1f, effects %s%n", tick,
                ghast.method_19538(), ghast.getHealth(), describe(ghast.method_5968()), count(world, class_1593.class),
                count(world, class_1538.class), player.method_19538(), player.getHealth(), player.getStatusEffects().stream()
                        .map(effect -> effect.method_5579().id().path() + " " + effect.duration()).collect(Collectors.joining(", ")));
    }

    private static long count(class_3218 world, Class<? extends class_1297> type) {
        // Only entities that are not removed are counted.
        return world.getEntities().stream().filter(entity -> type.isInstance(entity) && entity.method_5805()).count();
    }

    private static String describe(class_1309 entity) {
        // A null target prints as none.
        return entity == null ? "none" : entity.getClass().getSimpleName() + " at " + entity.method_19538();
    }

    private static void sky(class_3218 world) {
        // Prints the boolean value of game rule field_19396 and the world's weather record.
        System.out.printf("daylight cycle %s, weather %s%n", world.method_64395().method_20746(class_1928.field_19396).get(),
                world.getWeather());
    }
}
