// Stand-in for Minecraft's PlayerEntity (class_1657): a living entity the host makes, with creative and spectator flags.
package net.minecraft;

public class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE = new class_1299<>(null, null, class_4048.method_18385(0.6f, 1.8f));
    public boolean creative, spectator;

    public class_1657(class_1937 world) { super(TYPE, world); }

    public boolean method_68878() { return creative; }
    @Override public boolean method_7325() { return spectator; }
}
