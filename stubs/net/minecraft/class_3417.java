// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14566 = of("entity.ghast.ambient"), field_15054 = of("entity.ghast.hurt"),
            field_14648 = of("entity.ghast.death"), field_14865 = of("entity.lightning_bolt.thunder"),
            field_14879 = of("entity.enderman.teleport"), field_15238 = of("entity.phantom.swoop"),
            field_14703 = of("block.beacon.activate"), field_19344 = of("block.beacon.deactivate"),
            field_14959 = of("entity.iron_golem.hurt"), field_21076 = of("entity.iron_golem.damage"),
            field_15055 = of("entity.iron_golem.death"), field_15233 = of("entity.iron_golem.step");

    private static class_3414 of(String path) { return class_3414.method_47908(class_2960.method_60655("minecraft", path)); }
}
