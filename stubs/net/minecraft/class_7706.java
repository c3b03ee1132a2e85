// Stand-in for Minecraft's ItemGroups (class_7706): the keys of the tabs the mod fills.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40205 = of("spawn_eggs"), field_41060 = of("tools_and_utilities");

    private static class_5321<class_1761> of(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", path));
    }
}
