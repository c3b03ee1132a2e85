// Stand-in for Minecraft's ServerWorld (class_3218): game rules, weather, and the tick that runs each entity.
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();
    private Weather weather = new Weather(0, 0, false, false);

    public class_3218(long seed, int groundY) { super(seed, groundY); }

    public class_1928 method_64395() { return gameRules; }
    public Weather getWeather() { return weather; }
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        weather = new Weather(clearDuration, rainDuration, raining, thundering);
    }

    /** Drops the dead; each live mob runs its target goals, then its other goals; each living entity runs tickMovement; each entity moves. */
    public void tick() {
        entities.removeIf(entity -> !entity.method_5805());
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_5805()) continue;
            if (entity instanceof class_1308 mob) {
                mob.field_6185.tick();
                mob.field_6201.tick();
            }
            if (entity instanceof class_1309 living) living.method_6007();
            entity.move();
        }
    }

    public record Weather(int clearDuration, int rainDuration, boolean raining, boolean thundering) { }
}
