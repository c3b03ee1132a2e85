// Stand-in for Minecraft's EntityType (class_1299): keeps its factory, spawn group and dimensions; method_5883 creates through the factory.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new, null, class_4048.method_18385(0.0f, 0.0f));
    public static final class_1299<class_1593> field_6078 = new class_1299<>(class_1593::new, class_1311.field_6302, class_4048.method_18385(0.9f, 0.5f));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    public class_1311 getSpawnGroup() { return spawnGroup; }
    public class_4048 getDimensions() { return dimensions; }
    /**
     * The reason is ignored and no check is made that the type is enabled in the world, unlike
     * Minecraft, which returns null for a type whose features are not enabled.
     */
    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
