// Stand-in for Minecraft's World (class_1937): keeps its entities on flat ground at one height and records the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    final class_5819 random;
    private final int groundY;
    protected final List<class_1297> entities = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final MinecraftServer server = new MinecraftServer();

    protected class_1937(long seed, int groundY) {
        this.field_9236 = false;
        this.random = new class_5819(seed);
        this.groundY = groundY;
    }

    public List<class_1297> getEntities() { return entities; }
    public List<Sound> getSounds() { return sounds; }
    public MinecraftServer method_8503() { return server; }
    /**
     * Every column and every heightmap give the same height.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) { return groundY; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> !entity.method_31481() && entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(new Sound(sound, new class_243(x, y, z)));
    }

    public record Sound(class_3414 sound, class_243 pos) { }
}
