// Stand-in for Minecraft's GoalSelector (class_1355): goals by priority, ticked in that order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    public void method_35113(Predicate<class_1352> predicate) { goals.removeIf(entry -> predicate.test(entry.getValue())); }

    /**
     * Every goal ticks each time, unlike Minecraft, which runs only goals whose start conditions
     * pass and whose controls are free.
     */
    public void tick() { goals.forEach(entry -> entry.getValue().tick()); }
}
