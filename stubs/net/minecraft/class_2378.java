// Stand-in for Minecraft's Registry (class_2378): keeps each entry under its id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public T get(class_2960 id) { return entries.get(id); }
    public Set<class_2960> getIds() { return entries.keySet(); }

    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        // An existing id is overwritten, unlike Minecraft, which throws on a duplicate id or a
        // frozen registry.
        registry.entries.put(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }
}
