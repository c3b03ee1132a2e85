// Stand-in for Minecraft's TargetPredicate (class_4051) and its EntityPredicate (class_10254).
package net.minecraft;

public class class_4051 {
    @FunctionalInterface
    public interface class_10254 {
        boolean method_18303(class_1309 target, class_3218 world);
    }
}
