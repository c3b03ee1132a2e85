// Stand-in for Minecraft's GhastEntity (class_1571): base attributes and the shooting flag.
package net.minecraft;

public class class_1571 extends class_1308 implements class_1569 {
    private boolean shooting;

    public class_1571(class_1299<? extends class_1571> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_26913() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23717, 100.0);
    }

    public boolean isShooting() { return shooting; }
    public void method_7048(boolean shooting) { this.shooting = shooting; }
    public int method_7049() { return 1; }
}
