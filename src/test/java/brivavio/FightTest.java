/*
 * Runs the mod's two entities in a fresh world for each test and checks their behaviour by ticking
 * the world and reading what it holds. setUp loads the mod through Host, then builds a world with
 * one player standing at the origin at height 64. Each test spawns ghasts or the revenge entity
 * around that player. The helpers tick the world, list the entities of a class, spawn vanilla mobs
 * through a one-off entity type, and measure whether a velocity points toward another entity.
 */
package brivavio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import brivavio.entity.VoidNebulaGhastEntity;
import brivavio.entity.XylosRevengeStarSleeperEntity;
import host.Host;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.*;

/** Jobs 4 to 8: the ghast and the revenge entity in a stand-in server world, with a player on the ground. */
class FightTest {
    private class_3218 world;
    private class_1657 player;

    @BeforeEach
    void setUp() throws Exception {
        // Host.load runs the entrypoints only on its first successful call, so the mod's types
        // exist in every test.
        Host.load();
        // A new world per test keeps entities, sounds and sky state from carrying over between
        // tests.
        world = new class_3218(7L, 64);
        player = Host.place(world, new class_1657(world), 0, 64, 0);
    }

    private VoidNebulaGhastEntity ghast(double x, double z) {
        return Host.spawn(world, VoidNebulaGhast.VOID_NEBULA_GHAST_ENTITY, x, 72, z);
    }

    /**
     * Builds a one-off type with a 1 by 2 box for a vanilla mob class; the null key is ignored by
     * the builder. The mob stands on the ground at x 0, in line with the player along z.
     */
    private <T extends class_1297> T add(class_1299.class_4049<T> factory, double z) {
        return Host.spawn(world, FabricEntityTypeBuilder.create(class_1311.field_6302, factory)
                .dimensions(class_4048.method_18385(1.0f, 2.0f)).build(null), 0, 64, z);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    private <T> List<T> all(Class<T> type) { return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList(); }

    /** Positive when the velocity points horizontally from one entity toward the other, negative when away. */
    private static double toward(class_243 velocity, class_1297 from, class_1297 to) {
        class_243 offset = to.method_19538().method_1020(from.method_19538());
        return velocity.field_1352 * offset.field_1352 + velocity.field_1350 * offset.field_1350;
    }

    @Test
    void ghastTargetsPlayersGolemsAndHostilesButNoGhast() {
        // With the player removed, only two ghasts and a phantom remain, and none of them may
        // become a target.
        player.method_31472();
        VoidNebulaGhastEntity ghast = ghast(10, 0), other = ghast(-10, 0);
        Host.place(world, new class_1593(class_1299.field_6078, world), 0, 70, 0);
        tick(1);
        assertNull(ghast.method_5968());
        assertNull(other.method_5968());
        class_1548 creeper = add(class_1548::new, 5);
        tick(1);
        assertSame(creeper, ghast.method_5968());
        // Each candidate is discarded before the next one is added, so every check sees a single
        // candidate.
        creeper.method_31472();
        class_1439 golem = add(class_1439::new, 5);
        tick(1);
        assertSame(golem, ghast.method_5968());
        golem.method_31472();
        class_1657 next = Host.place(world, new class_1657(world), 0, 64, 3);
        tick(1);
        assertSame(next, ghast.method_5968());
    }

    @Test
    void ghastHoversAboveItsTargetInARing() {
        player.method_24203(0, 70, 0);
        // Measured horizontally from the player: far is 30 away, near 10 and ring 14. Far must
        // close in, near must back off, and ring must move without closing or opening the
        // distance.
        VoidNebulaGhastEntity far = ghast(30, 0), near = ghast(0, 10), ring = ghast(-14, 0);
        tick(1);
        assertTrue(toward(far.getVelocity(), far, player) > 0);
        assertTrue(toward(near.getVelocity(), near, player) < 0);
        assertEquals(0, toward(ring.getVelocity(), ring, player), 0.01);
        assertTrue(ring.getVelocity().method_1033() > 0.01);
        // The player is at height 70 and the ghasts spawn at 72. After one tick the far ghast is
        // climbing and the ring ghast is already above 72.
        assertTrue(far.getVelocity().field_1351 > 0 && ring.method_23318() > 72);
    }

    @Test
    void ghastFightsWithLightningTeleportsPhantomsAndGravity() {
        VoidNebulaGhastEntity ghast = ghast(14, 0);
        class_1657 creative = Host.place(world, new class_1657(world), 0, 64, 1);
        class_1657 spectator = Host.place(world, new class_1657(world), 0, 64, -1);
        // The flags are set directly, and the last assertion requires that no pulse moved either
        // of these players.
        creative.creative = true;
        spectator.spectator = true;
        int pulses = 0, teleports = 0;
        for (int t = 1; t <= 600; t++) {
            // Counted before the tick, so a bolt added this tick is at index bolts; this relies on
            // the world appending new entities.
            int bolts = all(class_1538.class).size();
            class_243 before = ghast.method_19538();
            world.tick();
            // A jump of more than 2 blocks in one tick counts as a teleport.
            if (ghast.method_19538().method_1020(before).method_1033() > 2) teleports++;
            List<class_1538> lightning = all(class_1538.class);
            if (lightning.size() > bolts) assertEquals(0, lightning.get(bolts).method_5858(player), 1e-9);
            long sounds = world.getSounds().stream()
                    .filter(s -> s.sound() == class_3417.field_14703 || s.sound() == class_3417.field_19344).count();
            // Any rise in the sound count above pulses counts as one pulse per tick. Only the
            // first two pulses are checked: after the first the player's velocity must point
            // toward the ghast, after the second away from it.
            if (sounds > pulses && ++pulses <= 2) assertEquals(pulses == 1, toward(player.getVelocity(), player, ghast) > 0, "pulse " + pulses);
        }
        assertTrue(pulses >= 2 && teleports >= 2 && all(class_1538.class).size() >= 5);
        assertTrue(ghast.method_5851());
        // field_5920 is wither in class_1294.
        assertTrue(player.hasStatusEffect(class_1294.field_5920));
        List<class_1593> phantoms = all(class_1593.class);
        // After 600 ticks there must be 2 or 3 phantoms.
        assertTrue(phantoms.size() >= 2 && phantoms.size() <= 3, "phantoms: " + phantoms.size());
        for (class_1593 phantom : phantoms) {
            assertTrue(phantom.method_5947() && phantom.method_5851());
            assertSame(player, phantom.method_5968());
        }
        // The sum is 0 only when both velocities are zero.
        assertEquals(0, creative.getVelocity().method_1033() + spectator.getVelocity().method_1033());
    }

    @Test
    void ghastGuardsItsPhantomsAndTakesOtherDamage() {
        VoidNebulaGhastEntity ghast = ghast(14, 0);
        class_1593 own = Host.place(world, new class_1593(class_1299.field_6078, world), 14, 76, 0);
        class_1593 stray = Host.place(world, new class_1593(class_1299.field_6078, world), 14, 76, 2);
        own.method_5971();
        // After 20 ticks, own is set burning for 100 ticks at 1 health. Ten ticks later both the
        // fire and the health must be restored.
        tick(20);
        own.method_20803(100);
        own.method_6033(1);
        tick(10);
        assertEquals(0, own.getFireTicks());
        assertEquals(own.method_6063(), own.getHealth());
        // Damage from own is refused and health stays at 200. Hits from stray and from the player
        // both land: 200 − 10 − 10 = 180.
        assertFalse(ghast.method_64397(world, new class_1282(own), 10));
        assertEquals(200, ghast.getHealth());
        assertTrue(ghast.method_64397(world, new class_1282(stray), 10));
        assertTrue(ghast.method_64397(world, new class_1282(player), 10));
        assertEquals(180, ghast.getHealth());
        // field_5904 is speed in class_1294.
        assertTrue(ghast.hasStatusEffect(class_1294.field_5904));
        // Wither and poison (field_5920, field_5899) are refused, so method_6092 returns false.
        assertFalse(ghast.method_6092(new class_1293(class_1294.field_5920, 100, 0)));
        assertFalse(ghast.method_6092(new class_1293(class_1294.field_5899, 100, 0)));
    }

    @Test
    void ghastDeathLeavesTheRevengeEntityAndAStorm() {
        VoidNebulaGhastEntity ghast = ghast(14, 0);
        // 500 ticks give the ghast time to summon phantoms.
        tick(500);
        List<class_1593> phantoms = all(class_1593.class);
        assertFalse(phantoms.isEmpty());
        class_243 place = ghast.method_19538();
        // At 1 health, a single 5-point hit kills it.
        ghast.method_6033(1);
        assertTrue(ghast.method_64397(world, new class_1282(player), 5));
        assertFalse(ghast.method_5805());
        assertTrue(phantoms.stream().allMatch(class_1593::method_31481));
        XylosRevengeStarSleeperEntity revenge = all(XylosRevengeStarSleeperEntity.class).get(0);
        // The revenge entity appears exactly where the ghast died.
        assertEquals(0, revenge.method_19538().method_1020(place).method_1033());
        assertEquals("Xylos Revenge Star-Sleeper", revenge.getCustomName().toString());
        assertSame(player, revenge.method_5968());
        // The death switches rule field_19396 to false and leaves exactly this weather.
        assertFalse(world.method_64395().method_20746(class_1928.field_19396).get());
        assertEquals(new class_3218.Weather(0, Integer.MAX_VALUE, true, true), world.getWeather());

        // 200 more ghasts, each killed by 1000 damage with no attacker. Between 1 and 29 discs
        // must drop, a rate between 0.5% and 14.5%.
        for (int i = 0; i < 200; i++) ghast(0, 0).method_64397(world, new class_1282(null), 1000);
        long discs = all(class_1542.class).stream()
                .filter(drop -> drop.getStack().item() == VoidNebulaGhast.VOID_NEBULA_GHAST_MUSIC_DISC).count();
        assertTrue(discs > 0 && discs < 30, "discs: " + discs);
    }

    @Test
    void revengeEntityStrikesAttackersHuntsAndEndsTheStormWhenItDies() {
        // The sky is made active first, so the death at the end must switch it back.
        VoidNebulaGhast.setRevengeSkyActive(world, true);
        XylosRevengeStarSleeperEntity revenge = Host.spawn(world, VoidNebulaGhast.XYLOS_REVENGE_STAR_SLEEPER_ENTITY, 60, 64, 0);
        // A hit from the player is refused and health stays at 300, while a bolt lands on the
        // player's exact position.
        assertFalse(revenge.method_64397(world, new class_1282(player), 10));
        assertEquals(300, revenge.getHealth());
        assertEquals(0, all(class_1538.class).get(0).method_5858(player));

        // 36 is 6 squared: the entity is still more than 6 blocks away after 59 ticks and within 6
        // after 60, having started 60 blocks away.
        tick(59);
        assertTrue(revenge.method_5858(player) > 36);
        tick(1);
        assertTrue(revenge.method_5858(player) < 36);
        // Waits up to 40 more ticks for slowness (field_5909) to reach the player.
        for (int t = 0; t < 40 && !player.hasStatusEffect(class_1294.field_5909); t++) world.tick();
        assertTrue(player.hasStatusEffect(class_1294.field_5909));

        // Damage with no attacker is taken: 300 − 100 = 200.
        assertTrue(revenge.method_64397(world, new class_1282(null), 100));
        assertEquals(200, revenge.getHealth());
        revenge.method_64397(world, new class_1282(null), 1000);
        assertFalse(revenge.method_5805());
        // Its death switches the rule back on and clears the weather to zero and false.
        assertTrue(world.method_64395().method_20746(class_1928.field_19396).get());
        assertEquals(new class_3218.Weather(0, 0, false, false), world.getWeather());
    }
}
