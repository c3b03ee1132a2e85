// Stand-in for Minecraft's Entity (class_1297): position, velocity, box, flags; moves by its velocity when the world ticks.
package net.minecraft;

public abstract class class_1297 {
    protected final class_5819 field_5974;
    public boolean field_6007;
    public int field_6008;
    private final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private boolean glowing, removed, customNameVisible;
    private int fireTicks;
    private class_2561 customName;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = new class_5819(world.random.nextLong());
    }

    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public float getWidth() { return type.getDimensions().width(); }

    public class_238 method_5829() {
        double half = getWidth() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.getDimensions().height(), z + half);
    }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 getVelocity() { return velocity; }
    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }
    public void method_5762(double vx, double vy, double vz) {
        method_18800(velocity.field_1352 + vx, velocity.field_1351 + vy, velocity.field_1350 + vz);
    }

    /** One tick of movement: no collisions, and the air slows the velocity. */
    void move() {
        method_24203(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
        method_18800(velocity.field_1352 * 0.91, velocity.field_1351 * 0.91, velocity.field_1350 * 0.91);
    }

    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    /**
     * Pitch is ignored in this stub, unlike Minecraft, which stores it along with the yaw.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
    }
    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2561 getCustomName() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public boolean method_5851() { return glowing; }
    public void method_5834(boolean glowing) { this.glowing = glowing; }
    public int getFireTicks() { return fireTicks; }
    public void method_20803(int ticks) { fireTicks = ticks; }
    public void method_33572(boolean onFire) { fireTicks = onFire ? Math.max(fireTicks, 1) : 0; }
    public boolean method_7325() { return false; }
    public boolean method_5753() { return false; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15251, volume, pitch);
    }

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);
    /**
     * Empty here, whereas Minecraft's base method plays the block's step sound.
     */
    protected void method_5712(class_2338 pos, class_2680 state) { }
    /**
     * Does nothing here, whereas in Minecraft the base method sets the entity on fire and damages
     * it.
     */
    public void method_5800(class_3218 world, class_1538 lightning) { }
}
