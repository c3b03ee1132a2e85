// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod sets, each with the value a type without it gets.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("max_health", 20.0), field_23717 = of("follow_range", 32.0),
            field_23718 = of("knockback_resistance", 0.0), field_23719 = of("movement_speed", 0.7),
            field_23720 = of("flying_speed", 0.4), field_23721 = of("attack_damage", 2.0), field_52450 = of("tempt_range", 10.0);

    private static class_6880<class_1320> of(String path, double fallback) {
        return new class_6880<>(class_2960.method_60655("minecraft", path), new class_1320(fallback));
    }
}
