// Stand-in for Minecraft's GhastEntityRenderer (class_905): the ghast's shadow and texture.
package net.minecraft;

public class class_905 extends class_897<class_1571> {
    public class_905(class_5617.class_5618 context) {
        super(context);
        field_4673 = 1.5f;
    }

    public class_2960 method_3972(class_10029 state) { return class_2960.method_60655("minecraft", "textures/entity/ghast/ghast.png"); }
}
