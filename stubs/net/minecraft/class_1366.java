// Stand-in for Minecraft's MeleeAttackGoal (class_1366): walks its mob to the target and hits it once in reach,
// at most every 20 ticks.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public void tick() {
        if (cooldown > 0) cooldown--;
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return;
        double reach = mob.getWidth() * 2.0;
        if (mob.method_5858(target) <= reach * reach + target.getWidth()) {
            if (cooldown <= 0) {
                mob.method_6121((class_3218) mob.method_37908(), target);
                cooldown = 20;
            }
            return;
        }
        class_243 direction = target.method_19538().method_1020(mob.method_19538()).method_1029();
        double step = mob.getAttributeValue(class_5134.field_23719) * speed;
        // Sets velocity straight toward the target with no pathfinding, unlike Minecraft's goal,
        // which follows a navigation path.
        mob.method_18800(direction.field_1352 * step, direction.field_1351 * step, direction.field_1350 * step);
    }
}
