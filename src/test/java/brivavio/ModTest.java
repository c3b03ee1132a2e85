/*
 * Checks what loading the mod leaves in the static registries and events, reached through Host,
 * which runs the entrypoints once. The tests check that the client side found the registered
 * types, then the entity types, health, items, sound, creative-tab entries and natural spawn, and
 * then the two renderers. Resource files are read to tie the disc's jukebox song to its sound
 * event and the texture to a real file.
 */
package brivavio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import brivavio.entity.VoidNebulaGhastEntity;
import brivavio.entity.XylosRevengeStarSleeperEntity;
import brivavio.entity.renderer.VoidNebulaGhastEntityRenderer;
import host.Host;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

/** Jobs 1 to 3: loading the mod, what onInitialize registers, and the client renderers. */
class ModTest {
    private static final String NS = VoidNebulaGhast.MOD_ID;

    @BeforeAll
    static void load() throws Exception {
        // The id read from fabric.mod.json must equal this literal.
        assertEquals("void-nebula-ghast-jxwme6cg", Host.load());
    }

    private static class_2960 id(String path) { return class_2960.method_60655(NS, path); }

    private static JsonObject json(String resource) {
        // A missing resource gives a null stream, and the reader then throws NullPointerException.
        return JsonParser.parseReader(new InputStreamReader(ModTest.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    @Test
    void loaderRunsMainThenClientEntrypoint() {
        // The client entrypoint reads the types the main one registers, so it found them only if main ran first.
        assertSame(VoidNebulaGhast.VOID_NEBULA_GHAST_ENTITY, class_7923.field_41177.get(id("brivavio")));
        assertNotNull(EntityRendererRegistry.get(class_7923.field_41177.get(id("brivavio"))));
        assertNotNull(EntityRendererRegistry.get(class_7923.field_41177.get(id("xylos_revenge_star_sleeper"))));
    }

    @Test
    void onInitializeRegistersContent() {
        class_1299<?> ghast = class_7923.field_41177.get(id("brivavio"));
        class_1299<?> revenge = class_7923.field_41177.get(id("xylos_revenge_star_sleeper"));
        assertEquals(class_1311.field_6294, ghast.getSpawnGroup());
        // The ghast is 4 by 4 and the revenge entity 1.4 wide by 2.9 tall. Fresh instances must
        // start at 200 and 300 health.
        assertEquals(new class_4048(4.0f, 4.0f), ghast.getDimensions());
        assertEquals(class_1311.field_6302, revenge.getSpawnGroup());
        assertEquals(new class_4048(1.4f, 2.9f), revenge.getDimensions());
        class_3218 world = new class_3218(1L, 64);
        assertEquals(200.0f, ((VoidNebulaGhastEntity) ghast.method_5883(world, null)).getHealth());
        assertEquals(300.0f, ((XylosRevengeStarSleeperEntity) revenge.method_5883(world, null)).getHealth());

        class_1826 egg = (class_1826) class_7923.field_41178.get(id("brivavio_spawn_egg"));
        assertEquals(64, egg.getSettings().maxCount);
        // The egg stacks to 64 and spawns exactly the ghast type.
        assertSame(ghast, egg.getEntityType());

        class_3414 sound = class_7923.field_41172.get(id("void_nebula_ghast_disc"));
        class_1792 disc = class_7923.field_41178.get(id("void_nebula_ghast_disc"));
        assertEquals(1, disc.getSettings().maxCount);
        assertEquals(class_1814.field_8903, disc.getSettings().rarity);
        class_2960 song = disc.getSettings().jukeboxSong.method_29177();
        // The disc's jukebox song id names a data file whose sound_event must equal the registered
        // sound's id, and sounds.json must define that sound's path.
        assertEquals(sound.id().toString(), json("/data/" + NS + "/jukebox_song/" + song.path() + ".json").get("sound_event").getAsString());
        assertTrue(json("/assets/" + NS + "/sounds.json").has(sound.id().path()));

        FabricItemGroupEntries eggs = new FabricItemGroupEntries(), tools = new FabricItemGroupEntries();
        // Every listener registered for a tab fills a fresh entries list. Exactly the egg must
        // reach field_40205 and exactly the disc field_41060.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).getListeners().forEach(listener -> listener.modifyEntries(eggs));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).getListeners().forEach(listener -> listener.modifyEntries(tools));
        assertEquals(List.of(egg), eggs.getItems());
        assertEquals(List.of(disc), tools.getItems());

        BiomeModifications.Spawn spawn = BiomeModifications.getSpawns().get(0);
        // The selector is copied from the actual record because lambdas have no value equality.
        // The rest fixes group field_6294, weight 10 and groups of 1 to 6.
        assertEquals(new BiomeModifications.Spawn(spawn.biomeSelector(), class_1311.field_6294, ghast, 10, 1, 6), spawn);
        // A method reference acts as a biome that generates only in the named dimension, so the
        // selector must accept overworld and reject the_nether.
        assertTrue(spawn.biomeSelector().test("overworld"::equals));
        assertFalse(spawn.biomeSelector().test("the_nether"::equals));
    }

    @Test
    void clientRegistersRenderers() {
        class_897<?> ghast = EntityRendererRegistry.get(VoidNebulaGhast.VOID_NEBULA_GHAST_ENTITY).create(new class_5617.class_5618());
        class_2960 texture = ((VoidNebulaGhastEntityRenderer) ghast).method_3972(new class_10029());
        // Checks a shadow radius of 2.5, a texture under the mod's namespace, and a file for that
        // texture on the classpath.
        assertEquals(2.5f, ghast.getShadowRadius());
        assertEquals(NS + ":textures/entity/brivavio.png", texture.toString());
        assertNotNull(ModTest.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()));
        assertInstanceOf(class_913.class,
                EntityRendererRegistry.get(VoidNebulaGhast.XYLOS_REVENGE_STAR_SLEEPER_ENTITY).create(new class_5617.class_5618()));
    }
}
