// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod names.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = of("speed"), field_5909 = of("slowness"),
            field_5918 = of("fire_resistance"), field_5899 = of("poison"), field_5920 = of("wither");

    private static class_6880<class_1291> of(String path) {
        return new class_6880<>(class_2960.method_60655("minecraft", path), new class_1291());
    }
}
