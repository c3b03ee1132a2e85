/*
 * Sets up the mod's content once at startup: two entity types, a spawn egg, a music disc with its
 * sound, default attributes, creative-tab entries and an overworld spawn rule for the ghast.
 * Registration happens in dependency order, since later steps read the static fields that earlier
 * steps assign. setRevengeSkyActive lets other code switch a server world's game rule and weather
 * together.
 */
package brivavio;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_1928;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import brivavio.entity.VoidNebulaGhastEntity;
import brivavio.entity.XylosRevengeStarSleeperEntity;

public class VoidNebulaGhast implements ModInitializer {
    public static final String MOD_ID = "void-nebula-ghast-jxwme6cg";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * These mutable statics stay null until onInitialize assigns them, so any reader must run
     * after it.
     */
    public static class_1299<VoidNebulaGhastEntity> VOID_NEBULA_GHAST_ENTITY;
    public static class_1299<XylosRevengeStarSleeperEntity> XYLOS_REVENGE_STAR_SLEEPER_ENTITY;

    public static class_1792 VOID_NEBULA_GHAST_SPAWN_EGG;
    public static class_1792 VOID_NEBULA_GHAST_MUSIC_DISC;
    public static class_3414 VOID_NEBULA_GHAST_DISC_SOUND;
    /**
     * Unlike the other statics, this key exists at class load, so the disc sound's id is fixed
     * before initialization.
     */
    public static final class_5321<class_3414> VOID_NEBULA_GHAST_DISC_SOUND_KEY =
            class_5321.method_29179(class_7924.field_41225, class_2960.method_60655(MOD_ID, "void_nebula_ghast_disc"));

    @Override
    public void onInitialize() {
        // The same id names both the registry entry and the key passed to build, so the two cannot
        // drift apart.
        class_2960 entityId = class_2960.method_60655(MOD_ID, "brivavio");
        VOID_NEBULA_GHAST_ENTITY = class_2378.method_10230(
                class_7923.field_41177,
                entityId,
                FabricEntityTypeBuilder.create(class_1311.field_6294, VoidNebulaGhastEntity::new)
                        .dimensions(class_4048.method_18385(4.0f, 4.0f))
                        .build(class_5321.method_29179(class_7924.field_41266, entityId))
        );

        class_2960 revengeEntityId = class_2960.method_60655(MOD_ID, "xylos_revenge_star_sleeper");
        XYLOS_REVENGE_STAR_SLEEPER_ENTITY = class_2378.method_10230(
                class_7923.field_41177,
                revengeEntityId,
                FabricEntityTypeBuilder.create(class_1311.field_6302, XylosRevengeStarSleeperEntity::new)
                        .dimensions(class_4048.method_18385(1.4f, 2.9f))
                        .build(class_5321.method_29179(class_7924.field_41266, revengeEntityId))
        );

        // The spawn egg must come after the ghast type is registered, because the factory lambda
        // runs inside register and reads VOID_NEBULA_GHAST_ENTITY then; earlier it would still be
        // null.
        class_2960 spawnEggId = class_2960.method_60655(MOD_ID, "brivavio_spawn_egg");
        class_5321<class_1792> spawnEggKey = class_5321.method_29179(class_7924.field_41197, spawnEggId);
        VOID_NEBULA_GHAST_SPAWN_EGG = register(
                spawnEggKey,
                settings -> new class_1826(VOID_NEBULA_GHAST_ENTITY, settings),
                new class_1792.class_1793()
                        .method_63686(spawnEggKey)
                        .method_7889(64)
        );

        // The sound is created from the key's own id and stored under that key, so the constant
        // and the registered sound share one identity.
        VOID_NEBULA_GHAST_DISC_SOUND = class_2378.method_39197(
                class_7923.field_41172,
                VOID_NEBULA_GHAST_DISC_SOUND_KEY,
                class_3414.method_47908(VOID_NEBULA_GHAST_DISC_SOUND_KEY.method_29177())
        );

        class_2960 discId = class_2960.method_60655(MOD_ID, "void_nebula_ghast_disc");
        class_5321<class_1792> discKey = class_5321.method_29179(class_7924.field_41197, discId);
        // The disc reuses discId, whose path matches the sound key's path, to build the extra key
        // handed to its settings.
        VOID_NEBULA_GHAST_MUSIC_DISC = register(
                discKey,
                settings -> new class_1792(settings.method_60745(
                        class_5321.method_29179(class_7924.field_52176, discId)
                )),
                new class_1792.class_1793()
                        .method_63686(discKey)
                        .method_7889(1)
                        .method_7894(class_1814.field_8903)
        );

        // Attribute registration reads the entity fields, so it must follow the entity
        // registrations above.
        FabricDefaultAttributeRegistry.register(
                VOID_NEBULA_GHAST_ENTITY,
                VoidNebulaGhastEntity.createVoidNebulaGhastAttributes()
        );

        FabricDefaultAttributeRegistry.register(
                XYLOS_REVENGE_STAR_SLEEPER_ENTITY,
                XylosRevengeStarSleeperEntity.createAttributes()
        );

        // These callbacks only add entries when the group contents are built, by which time both
        // items exist.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            entries.method_45421(VOID_NEBULA_GHAST_SPAWN_EGG);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(VOID_NEBULA_GHAST_MUSIC_DISC);
        });

        // Uses the same spawn group the ghast type was built with, weight 10 and groups of 1 to 6,
        // in every biome the selector counts as overworld.
        BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6294,
                VOID_NEBULA_GHAST_ENTITY,
                10,
                1,
                6
        );
    }

    // Toggles the game rule off while active and forces rain and thunder indefinitely; clears the weather otherwise.
    public static void setRevengeSkyActive(class_3218 world, boolean active) {
        // The rule is set to the opposite of active, so turning the revenge sky on switches it off
        // and turning it off restores it.
        world.method_64395().method_20746(class_1928.field_19396).method_20758(!active, world.method_8503());
        if (active) {
            world.method_27910(0, Integer.MAX_VALUE, true, true);
        } else {
            // Zero durations with both flags false end any forced rain or thunder.
            world.method_27910(0, 0, false, false);
        }
    }

    /**
     * Gives the key to the settings before the factory runs, so the item is built from settings
     * that already carry its id, then stores it under that key and returns it typed as the
     * factory's result.
     */
    private static <T extends class_1792> T register(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
