// Stand-in for Minecraft's LightningEntity (class_1538): a bolt that stays where it landed; it strikes nothing.
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    public boolean isCosmetic() { return cosmetic; }
    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
}
