// Stand-in for Minecraft's IronGolemEntity (class_1439): base attributes and the player-created flag.
package net.minecraft;

public class class_1439 extends class_1314 {
    private boolean playerCreated;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_26886() {
        // Sets only health and attack damage, unlike Minecraft, which also sets movement speed and
        // knockback resistance.
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 100.0).method_26868(class_5134.field_23721, 15.0);
    }

    public boolean isPlayerCreated() { return playerCreated; }
    public void method_6499(boolean playerCreated) { this.playerCreated = playerCreated; }
}
