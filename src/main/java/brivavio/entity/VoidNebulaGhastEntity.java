/*
 * Drives a flying class_1571 boss. After its field_9236 early return, method_6007 runs the same
 * sequence on every call: it updates the alert flag, steers toward a hover point, services its
 * phantom escort, then counts down four independent cooldowns (shot, teleport, summon, pulse) and
 * fires each one that reaches zero. The summonedPhantoms set is the shared state. summonMinions
 * and refreshNearbySummonedPhantoms add to it, the shot and upkeep methods read it, method_64397
 * uses it to ignore hits from those phantoms, and method_6078 removes them. On death the ghast
 * spawns XylosRevengeStarSleeperEntity and turns the revenge sky on, and that entity turns it off
 * when it dies.
 */
package brivavio.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1571;
import net.minecraft.class_1588;
import net.minecraft.class_1593;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import brivavio.VoidNebulaGhast;

public class VoidNebulaGhastEntity extends class_1571 {

    /**
     * Each cooldown counts down once per method_6007 call that gets past the field_9236 return.
     * The starting values set how long each ability waits before its first use; after that,
     * method_6007 re-rolls them.
     */
    private int shootCooldown = 80;
    private int teleportCooldown = 200;
    private int summonCooldown = 500;
    private int gravityPulseCooldown = 160;
    /**
     * Flipped after every gravityPulse, so pulses alternate between pulling players in at 0.6 and
     * pushing them out at -0.8, starting with a pull.
     */
    private boolean pullPhase = true;
    /**
     * Remembers the last seen target state, so method_5834 is called only when a live target
     * appears or disappears, not on every call.
     */
    private boolean alerted = false;
    /**
     * Phantom upkeep runs on its own timers, every 20 and every 10 counted calls, whether or not
     * there is a target.
     */
    private int phantomDaylightRefreshCooldown = 20;
    private int phantomProtectionCooldown = 10;
    /**
     * Only summonMinions enforces this cap; refreshNearbySummonedPhantoms can add entries beyond
     * it.
     */
    private static final int MAX_SUMMONED_PHANTOMS = 3;
    /**
     * Phantoms this ghast treats as its own. Entries are pruned at the start of each method that
     * uses the set, not when a phantom dies.
     */
    private final Set<class_1593> summonedPhantoms = new HashSet<>();

    public VoidNebulaGhastEntity(class_1299<? extends class_1571> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 50;
        // Starts with method_5834 false; method_6007 switches it on while a live target exists.
        this.method_5834(false);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Both selectors get method_35113 with an always-true predicate, and this runs before the
        // goals below are added.
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);

        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1439.class, true));
        // This third target goal shares priority 2 with the class_1439 one. It accepts class_1588
        // entities other than this ghast and other VoidNebulaGhastEntity instances, and accepts a
        // class_1593 only if it is also a class_1548.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1588.class, 10, true, false,
            (livingEntity, world) -> livingEntity != this && !(livingEntity instanceof VoidNebulaGhastEntity)
                && (!(livingEntity instanceof class_1593) || livingEntity instanceof class_1548)));

        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 64.0F));
        this.field_6201.method_6277(4, new class_1376(this));
    }

    public static class_5132.class_5133 createVoidNebulaGhastAttributes() {
        // Starts from the class_1571 attribute set and overrides four entries with the values
        // below.
        return class_1571.method_26913()
            .method_26868(class_5134.field_23716, 200.0)
            .method_26868(class_5134.field_23717, 64.0)
            .method_26868(class_5134.field_23720, 0.35)
            .method_26868(class_5134.field_52450, 32.0);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Everything below changes state and spawns entities, so it runs only when field_9236 is
        // false; super.method_6007 still runs in both cases.
        if (this.method_37908().field_9236) return;

        class_1309 target = this.method_5968();
        boolean hasTarget = target != null && target.method_5805();

        // Only transitions call method_5834, so switching from one live target to another keeps
        // the flag on.
        if (hasTarget && !alerted) {
            alerted = true;
            this.method_5834(true);
        } else if (!hasTarget && alerted) {
            alerted = false;
            this.method_5834(false);
        }
        // If method_5851 is true, method_5834 is forced on even without a target, overriding the
        // false set just above.
        if (this.method_5851()) {
            this.method_5834(true);
        }
        // method_20803(0) is applied on every call, so any value set elsewhere lasts at most until
        // the next call.
        this.method_20803(0);

        handleHovering(target);
        // The timer is decremented, then checked and reset to 20, so the refresh runs on every
        // 20th call; the upkeep below runs on every 10th.
        if (this.phantomDaylightRefreshCooldown > 0) this.phantomDaylightRefreshCooldown--;
        if (this.phantomDaylightRefreshCooldown <= 0) {
            refreshNearbySummonedPhantoms();
            this.phantomDaylightRefreshCooldown = 20;
        }
        if (this.phantomProtectionCooldown > 0) this.phantomProtectionCooldown--;
        if (this.phantomProtectionCooldown <= 0) {
            keepSummonedPhantomsAlive();
            this.phantomProtectionCooldown = 10;
        }

        if (shootCooldown > 0) shootCooldown--;
        // Fires only when the target is within 64 blocks, compared as squared distance 4096. Out
        // of range the cooldown stays at zero, so it fires on the first call the target comes into
        // range.
        if (hasTarget && shootCooldown <= 0) {
            double distSq = this.method_5858(target);
            if (distSq < 64.0 * 64.0) {
                shootLightningAttack(target);
                // The next shot waits 60 plus the value from method_43048(40).
                shootCooldown = 60 + this.field_5974.method_43048(40);
            }
        }
        if (teleportCooldown > 0) teleportCooldown--;
        // Teleports with or without a target: near a live target, otherwise a short random hop.
        if (teleportCooldown <= 0) {
            if (target != null && target.method_5805()) {
                teleportNearTarget(target);
            } else {
                randomTeleport();
            }
            teleportCooldown = 160 + this.field_5974.method_43048(80);
        }
        if (summonCooldown > 0) summonCooldown--;
        // Needs a live target. If the phantom cap is full, summonMinions returns early but the
        // cooldown is still reset here.
        if (hasTarget && summonCooldown <= 0) {
            summonMinions(target);
            summonCooldown = 300 + this.field_5974.method_43048(200);
        }
        if (gravityPulseCooldown > 0) gravityPulseCooldown--;
        // Runs regardless of target; gravityPulse itself finds the players within 16 blocks.
        if (gravityPulseCooldown <= 0) {
            gravityPulse();
            gravityPulseCooldown = 120 + this.field_5974.method_43048(80);
        }
    }

    /**
     * Replaces the velocity on each call rather than adding to it. Vertically it chases a height 8
     * above the method_8624 surface under the ghast, raised to 6 above a live target when that is
     * higher. Horizontally it keeps a ring around the target.
     */
    private void handleHovering(class_1309 target) {
        int groundY = this.method_37908().method_8624(
            class_2902.class_2903.field_13202,
            class_3532.method_15357(this.method_23317()),
            class_3532.method_15357(this.method_23321())
        );
        double desiredY = groundY + 8.0;
        double velX = 0.0, velZ = 0.0;
        double speed = 0.18;
        double standOff = 14.0;

        if (target != null && target.method_5805()) {
            class_243 dir = target.method_19538().method_1020(this.method_19538());
            // Horizontal distance only; height is handled through desiredY, not by the steering
            // below.
            double hDist = Math.sqrt(dir.field_1352 * dir.field_1352 + dir.field_1350 * dir.field_1350);
            desiredY = Math.max(desiredY, target.method_23318() + 6.0);
            // Three bands around standOff 14. Beyond 16 it closes at full speed 0.18, under 12 it
            // backs off at 0.09, and between 12 and 16 it circles at 0.054 along (-z, x),
            // perpendicular to dir. Example: a target 10 blocks along +x gives hDist 10 and velX
            // -0.09. The 0.0001 checks prevent dividing by zero when the ghast is directly
            // overhead.
            if (hDist > standOff + 2.0) {
                velX = (dir.field_1352 / hDist) * speed;
                velZ = (dir.field_1350 / hDist) * speed;
            } else if (hDist < standOff - 2.0 && hDist > 0.0001) {
                velX = -(dir.field_1352 / hDist) * speed * 0.5;
                velZ = -(dir.field_1350 / hDist) * speed * 0.5;
            } else if (hDist > 0.0001) {
                velX = -(dir.field_1350 / hDist) * speed * 0.3;
                velZ = (dir.field_1352 / hDist) * speed * 0.3;
            }
            // method_15349(z, x) is converted with 57.29578 (180/π) and shifted by 90 degrees; the
            // same yaw is then copied into field_6283 and field_6241.
            this.method_36456((float)(class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.29578) - 90.0f);
            this.field_6283 = this.method_36454();
            this.field_6241 = this.method_36454();
        } else if (this.field_5974.method_43048(60) == 0) {
            velX = (this.field_5974.method_43058() - 0.5) * speed * 0.5;
            velZ = (this.field_5974.method_43058() - 0.5) * speed * 0.5;
        }

        double dy = desiredY - this.method_23318();
        // Vertical speed is 10% of the height gap, clamped to ±0.3. Being 2 blocks low gives 0.2;
        // being 5 blocks low gives 0.5, clamped to 0.3.
        double velY = class_3532.method_15350(dy * 0.1, -0.3, 0.3);
        this.method_18800(velX, velY, velZ);
        // Set together with each velocity write, as gravityPulse also does for players.
        this.field_6007 = true;
    }

    /**
     * Places a class_1538 at the target's position instead of firing a projectile. Players also
     * receive field_5920 for 300, an effect this ghast's method_6049 refuses for itself, and
     * tracked phantoms are then sent at the same target.
     */
    private void shootLightningAttack(class_1309 target) {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;
        class_1538 lightning = class_1299.field_6112.method_5883(serverWorld, null);
        // If method_5883 returns null, the whole attack is skipped, including the phantom orders
        // and the sound.
        if (lightning == null) return;
        lightning.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
        serverWorld.method_8649(lightning);
        if (target instanceof class_1657 player) {
            player.method_6092(new class_1293(class_1294.field_5920, 300, 0));
        }
        directPhantomsToAttack(target);
        this.method_7048(true);
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_14865, class_3419.field_15251, 1.2f, 1.1f);
    }

    /**
     * Picks a point 8 to 16 blocks from the target at a random angle and 5 to 10 blocks above it.
     * The result of method_6082 is ignored, and the sound plays wherever the ghast is afterwards.
     */
    private void teleportNearTarget(class_1309 target) {
        double angle = this.field_5974.method_43058() * Math.PI * 2.0;
        double dist = 8.0 + this.field_5974.method_43058() * 8.0;
        double newX = target.method_23317() + Math.cos(angle) * dist;
        double newZ = target.method_23321() + Math.sin(angle) * dist;
        double newY = target.method_23318() + 5.0 + this.field_5974.method_43058() * 5.0;
        this.method_6082(newX, newY, newZ, true);
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_14879, class_3419.field_15251, 2.0f, 0.5f);
    }

    private void randomTeleport() {
        double newX = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 16.0;
        // Horizontal offsets span ±8; the vertical offset is method_43048(8) minus 4.
        double newY = this.method_23318() + (this.field_5974.method_43048(8) - 4);
        double newZ = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 16.0;
        this.method_6082(newX, newY, newZ, true);
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_14879, class_3419.field_15251, 2.0f, 0.5f);
    }

    /**
     * Tops the escort up toward MAX_SUMMONED_PHANTOMS: it prunes dead or removed entries, then
     * spawns min(free slots, 2 + method_43048(2)). Example: one live phantom leaves 2 slots, so 2
     * spawn even if the roll asks for 3.
     */
    private void summonMinions(class_1309 target) {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;
        this.summonedPhantoms.removeIf(candidate -> candidate == null || !candidate.method_5805() || candidate.method_31481());
        int remainingSlots = MAX_SUMMONED_PHANTOMS - this.summonedPhantoms.size();
        if (remainingSlots <= 0) return;

        int count = Math.min(remainingSlots, 2 + this.field_5974.method_43048(2));
        for (int i = 0; i < count; i++) {
            class_1593 phantom = new class_1593(class_1299.field_6078, serverWorld);
            // Spawns within ±3 horizontally and 2 to 6 blocks above the ghast, with a random yaw.
            double spawnX = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 6.0;
            double spawnY = this.method_23318() + 2.0 + this.field_5974.method_43058() * 4.0;
            double spawnZ = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 6.0;
            phantom.method_5808(spawnX, spawnY, spawnZ, this.field_5974.method_43057() * 360.0f, 0.0f);
            // All setup (target, method_5971, method_5834, a particle-free field_5918 for 220,
            // health from method_6063) happens before method_8649 adds the phantom to the world
            // and to the set.
            phantom.method_5980(target);
            phantom.method_5971();
            phantom.method_5834(true);
            phantom.method_6092(new class_1293(class_1294.field_5918, 220, 0, false, false));
            phantom.method_6033(phantom.method_6063());
            serverWorld.method_8649(phantom);
            this.summonedPhantoms.add(phantom);
        }

        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_15238, class_3419.field_15251, 2.0f, 0.8f);
    }

    /**
     * Prunes the set, then gathers live class_1593 that pass method_5947 inside the box grown by
     * 48. Those within a 48-block radius are added to summonedPhantoms even if summonMinions did
     * not spawn them. method_33572(false), method_20803(0) and field_5918 are reapplied to every
     * phantom found, including those in box corners outside that radius.
     */
    private void refreshNearbySummonedPhantoms() {
        this.summonedPhantoms.removeIf(candidate -> candidate == null || !candidate.method_5805() || candidate.method_31481());
        List<class_1593> nearbyPhantoms = this.method_37908().method_8390(
            class_1593.class,
            this.method_5829().method_1014(48.0),
            candidate -> candidate.method_5805() && candidate.method_5947()
        );
        for (class_1593 phantom : nearbyPhantoms) {
            if (phantom.method_5858(this) <= 48.0 * 48.0) {
                this.summonedPhantoms.add(phantom);
            }
            phantom.method_33572(false);
            phantom.method_20803(0);
            phantom.method_6092(new class_1293(class_1294.field_5918, 220, 0, false, false));
        }
    }

    /**
     * Retargets only phantoms that are both in summonedPhantoms and inside the box grown by 64, so
     * tracked phantoms farther away keep their old target.
     */
    private void directPhantomsToAttack(class_1309 target) {
        if (target == null || !target.method_5805()) return;
        this.summonedPhantoms.removeIf(candidate -> candidate == null || !candidate.method_5805() || candidate.method_31481());
        class_238 searchBox = this.method_5829().method_1014(64.0);
        List<class_1593> nearbySummonedPhantoms = this.method_37908().method_8390(
            class_1593.class,
            searchBox,
            candidate -> candidate.method_5805() && candidate.method_5947() && this.summonedPhantoms.contains(candidate)
        );
        for (class_1593 phantom : nearbySummonedPhantoms) {
            phantom.method_5980(target);
        }
    }

    /**
     * Unlike the other prunes, this one keeps dead entries (only null or method_31481 ones go) and
     * skips them in the loop. Live phantoms get health from method_6063, have field_6008,
     * field_6235 and field_6213 zeroed, and get field_5918 renewed for 220, which outlasts the
     * 10-call interval.
     */
    private void keepSummonedPhantomsAlive() {
        this.summonedPhantoms.removeIf(candidate -> candidate == null || candidate.method_31481());
        for (class_1593 phantom : this.summonedPhantoms) {
            if (!phantom.method_5805()) continue;
            phantom.method_33572(false);
            phantom.method_20803(0);
            phantom.field_6008 = 0;
            phantom.method_6033(phantom.method_6063());
            phantom.field_6235 = 0;
            phantom.field_6213 = 0;
            phantom.method_6092(new class_1293(class_1294.field_5918, 220, 0, false, false));
        }
    }

    /**
     * Gives each player in the box grown by 16 that passes the three predicate checks one impulse:
     * the unit vector from player to ghast times 0.6 (pull) or -0.8 (push), with the vertical part
     * scaled by 0.3. Example: a player 5 blocks straight below on a pull gets (0, 0.18, 0).
     */
    private void gravityPulse() {
        double range = 16.0;
        List<class_1657> nearbyPlayers = this.method_37908().method_8390(class_1657.class,
            this.method_5829().method_1014(range),
            candidate -> candidate.method_5805() && !candidate.method_68878() && !candidate.method_7325());
        for (class_1657 player : nearbyPlayers) {
            class_243 dir = this.method_19538().method_1020(player.method_19538());
            double playerDist = dir.method_1033();
            // A vector this short has no usable direction to normalise, so such players are
            // skipped.
            if (playerDist < 0.5) continue;
            dir = dir.method_1029();
            double strength = pullPhase ? 0.6 : -0.8;
            player.method_5762(dir.field_1352 * strength, dir.field_1351 * strength * 0.3, dir.field_1350 * strength);
            player.field_6007 = true;
        }
        // The flip comes before the sound is chosen, so field_14703 plays after a push and
        // field_19344 after a pull.
        pullPhase = !pullPhase;
        class_3414 sound = pullPhase ? class_3417.field_14703 : class_3417.field_19344;
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            sound, class_3419.field_15251, 2.0f, 0.4f);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        if (attacker instanceof class_1593 phantom && this.summonedPhantoms.contains(phantom)) {
            return false;
        }
        boolean hurt = super.method_64397(world, source, amount);
        if (hurt) {
            if (this.field_5974.method_43057() < 0.4f) {
                double newX = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 12.0;
                double newY = this.method_23318() + (this.field_5974.method_43048(6) - 3);
                double newZ = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 12.0;
                this.method_6082(newX, newY, newZ, true);
                world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14879, class_3419.field_15251, 2.0f, 0.5f);
            }
            this.method_6092(new class_1293(class_1294.field_5904, 60, 1));
        }
        return hurt;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Order matters here. Tracked phantoms are pruned, removed with method_31472 and the set
        // is cleared before the revenge entity spawns, and super.method_6078 runs last.
        if (!this.method_37908().field_9236) {
            this.summonedPhantoms.removeIf(candidate -> candidate == null || !candidate.method_5805() || candidate.method_31481());
            for (class_1593 phantom : this.summonedPhantoms) {
                phantom.method_31472();
            }
            this.summonedPhantoms.clear();

            if (this.method_37908() instanceof class_3218 serverWorld) {
                // If method_5883 returns null, no revenge entity spawns and the revenge sky is
                // left as it was.
                XylosRevengeStarSleeperEntity revenge = VoidNebulaGhast.XYLOS_REVENGE_STAR_SLEEPER_ENTITY.method_5883(serverWorld, null);
                if (revenge != null) {
                    revenge.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.field_5974.method_43057() * 360.0f, 0.0f);
                    revenge.method_5665(class_2561.method_43470("Xylos Revenge Star-Sleeper"));
                    revenge.method_5880(true);

                    // Only a living attacker that is still alive becomes the revenge target;
                    // otherwise the entity spawns without one.
                    if (damageSource.method_5529() instanceof class_1309 attacker && attacker.method_5805()) {
                        revenge.method_5980(attacker);
                    }

                    serverWorld.method_8649(revenge);
                    // Switched back off by XylosRevengeStarSleeperEntity.method_6078.
                    VoidNebulaGhast.setRevengeSkyActive(serverWorld, true);
                }
            }
        }
        // A separate 5% roll (method_43057 below 0.05) drops a music disc item at the death
        // position.
        if (!this.method_37908().field_9236 && this.field_5974.method_43057() < 0.05f) {
            class_1542 discDrop = new class_1542(this.method_37908(), this.method_23317(), this.method_23318(), this.method_23321(),
                new class_1799(VoidNebulaGhast.VOID_NEBULA_GHAST_MUSIC_DISC));
            this.method_37908().method_8649(discDrop);
        }
        super.method_6078(damageSource);
    }

    @Override protected class_3414 method_5994() { return class_3417.field_14566; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_15054; }
    @Override protected class_3414 method_6002() { return class_3417.field_14648; }
    @Override protected void method_5712(class_2338 pos, class_2680 state) { }
    @Override public boolean method_17326() { return true; }
    /**
     * Returns false for every distanceSquared.
     */
    @Override public boolean method_5974(double distanceSquared) { return false; }
    /**
     * Refuses field_5920, the effect its lightning gives players, and field_5899; every other
     * effect goes to super.
     */
    @Override public boolean method_6049(class_1293 effect) {
        if (effect.method_5579() == class_1294.field_5920) return false;
        if (effect.method_5579() == class_1294.field_5899) return false;
        return super.method_6049(effect);
    }
    @Override public boolean method_5753() { return true; }
    /**
     * Empty body, so class_1538 strikes, including its own, have no effect on it through this
     * method.
     */
    @Override public void method_5800(class_3218 world, class_1538 lightning) { }
    @Override public int method_7049() { return 2; }
}
