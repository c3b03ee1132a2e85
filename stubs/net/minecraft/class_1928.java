// Stand-in for Minecraft's GameRules (class_1928), its Key (class_4313) and BooleanRule (class_4310): a rule is made on first use; boolean rules start true.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    public static final class_4313<class_4310> field_19396 = new class_4313<>("doDaylightCycle", class_4310::new);
    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) { return (T) rules.computeIfAbsent(key, k -> k.factory().get()); }

    public record class_4313<T>(String name, Supplier<T> factory) { }

    public static class class_4310 {
        private boolean value = true;

        public boolean get() { return value; }
        public void method_20758(boolean value, MinecraftServer server) { this.value = value; }
    }
}
