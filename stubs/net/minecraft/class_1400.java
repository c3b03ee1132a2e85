// Stand-in for Minecraft's ActiveTargetGoal (class_1400): with no live target, its mob takes the nearest live
// entity of the class within its follow range that passes the predicate.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final class_4051.class_10254 predicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, (target, world) -> true);
    }

    /**
     * The chance, visibility and navigation arguments are ignored here, so a search runs every
     * tick, unlike Minecraft, which searches at random one tick in reciprocalChance and can
     * require sight of the target.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
            boolean checkCanNavigate, class_4051.class_10254 predicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.predicate = predicate;
    }

    @Override
    public void tick() {
        class_1309 current = mob.method_5968();
        if (current != null && current.method_5805()) return;
        class_3218 world = (class_3218) mob.method_37908();
        double range = mob.getAttributeValue(class_5134.field_23717);
        mob.method_5980(world.method_8390(targetClass, mob.method_5829().method_1014(range),
                        candidate -> candidate != mob && candidate.method_5805() && candidate.method_5858(mob) <= range * range
                                && predicate.method_18303(candidate, world))
                .stream().min(Comparator.comparingDouble(candidate -> candidate.method_5858(mob))).orElse(null));
    }
}
