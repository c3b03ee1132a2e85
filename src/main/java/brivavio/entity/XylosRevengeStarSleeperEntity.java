/*
 * Defines the class_1439 entity that VoidNebulaGhastEntity spawns on death. It blinks next to a
 * target that is more than 6 blocks away, answers damage from living attackers with lightning
 * instead of taking it, and turns the revenge sky off when it dies. teleportCooldown is its only
 * own state and is advanced only in method_6007.
 */
package brivavio.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import brivavio.VoidNebulaGhast;

public class XylosRevengeStarSleeperEntity extends class_1439 {

    /**
     * The first blink can come 60 counted calls after spawning; later blinks are at least 40
     * apart.
     */
    private int teleportCooldown = 60;

    public XylosRevengeStarSleeperEntity(class_1299<? extends class_1439> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 80;
        this.method_6499(false);
        // The name and method_5880(true) are also set by VoidNebulaGhastEntity.method_6078 after
        // creating this entity.
        this.method_5665(class_2561.method_43470("Xylos Revenge Star-Sleeper"));
        this.method_5880(true);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1439.method_26886()
            .method_26868(class_5134.field_23716, 300.0)
            .method_26868(class_5134.field_23719, 0.38)
            .method_26868(class_5134.field_23721, 25.0)
            .method_26868(class_5134.field_23717, 64.0)
            .method_26868(class_5134.field_23718, 1.0);
    }

@Override
protected void method_5959() {
    // Goals are added without calling super.method_5959. The class_1399 revenge goal at priority 1
    // takes precedence over generic player targeting at priority 2.
    this.field_6201.method_6277(1, new class_1366(this, 1.25, true));
    this.field_6201.method_6277(2, new class_1394(this, 0.8));
    this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 16.0f));
    this.field_6201.method_6277(4, new class_1376(this));
    this.field_6185.method_6277(1, new class_1399(this, class_1657.class).method_6318());
    this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
}

@Override
    public void method_6007() {
        super.method_6007();
        if (this.method_37908().field_9236) {
            return;
        }

        class_1309 target = this.method_5968();
        if (this.teleportCooldown > 0) {
            this.teleportCooldown--;
        }
        // Blinks only while a live target is more than 6 blocks away (squared distance 36). Within
        // that range the cooldown stays at zero, so it blinks on the first call after the target
        // moves out.
        if (target != null && target.method_5805() && this.teleportCooldown <= 0) {
            double distanceSq = this.method_5858(target);
            if (distanceSq > 36.0) {
                teleportNearTarget(target);
                this.teleportCooldown = 40;
            }
        }
    }

    private void teleportNearTarget(class_1309 target) {
        double angle = this.field_5974.method_43058() * Math.PI * 2.0;
        // Lands 2.5 to 4.5 blocks from the target at a random angle, at the target's own Y.
        double distance = 2.5 + this.field_5974.method_43058() * 2.0;
        double x = target.method_23317() + Math.cos(angle) * distance;
        double z = target.method_23321() + Math.sin(angle) * distance;
        double y = target.method_23318();
        this.method_6082(x, y, z, true);
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_14879, class_3419.field_15251, 2.0f, 0.7f);
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        // The extra effect, field_5909 for 100 at amplifier 1, is applied only when super's attack
        // succeeds and the target is a class_1309.
        boolean attacked = super.method_6121(world, target);
        if (attacked && target instanceof class_1309 livingTarget) {
            livingTarget.method_6092(new class_1293(class_1294.field_5909, 100, 1));
        }
        return attacked;
    }

@Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        // Any living attacker other than itself gets a class_1538 created with field_16461 and
        // method_29498(false). The hit returns false without reaching super, even if no lightning
        // was created, so only sources without a living method_5529 can hurt it.
        if (attacker instanceof class_1309 livingAttacker && attacker != this) {
            class_1538 lightning = class_1299.field_6112.method_5883(world, class_3730.field_16461);
            if (lightning != null) {
                lightning.method_24203(livingAttacker.method_23317(), livingAttacker.method_23318(), livingAttacker.method_23321());
                lightning.method_29498(false);
                world.method_8649(lightning);
            }
            return false;
        }
        return super.method_64397(world, source, amount);
    }

@Override
    public void method_6078(class_1282 damageSource) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Paired with setRevengeSkyActive(true) in VoidNebulaGhastEntity.method_6078.
            VoidNebulaGhast.setRevengeSkyActive(serverWorld, false);
        }
        super.method_6078(damageSource);
    }

    @Override protected class_3414 method_5994() { return class_3417.field_14959; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_21076; }
    @Override protected class_3414 method_6002() { return class_3417.field_15055; }
    /**
     * Plays field_15233 at volume 1.0 and pitch 0.8 whatever pos and state are.
     */
    @Override protected void method_5712(class_2338 pos, class_2680 state) { this.method_5783(class_3417.field_15233, 1.0f, 0.8f); }
}
