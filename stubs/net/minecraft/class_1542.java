// Stand-in for Minecraft's ItemEntity (class_1542): an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private static final class_1299<class_1542> TYPE = new class_1299<>(null, null, class_4048.method_18385(0.25f, 0.25f));
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        this.stack = stack;
        method_24203(x, y, z);
    }

    public class_1799 getStack() { return stack; }
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
}
