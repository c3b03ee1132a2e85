// Stand-in for Minecraft's MobEntity (class_1308): goal selectors that method_5959 fills in the constructor, a target, persistence.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private class_1309 target;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // This runs for every world here, but Minecraft's constructor runs it only outside client
        // worlds.
        method_5959();
    }

    protected void method_5959() { }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public void method_5971() { persistent = true; }
    public boolean method_5947() { return persistent; }
    protected class_3414 method_5994() { return null; }
    public boolean method_17326() { return false; }
    public boolean method_5974(double distanceSquared) { return true; }
}
