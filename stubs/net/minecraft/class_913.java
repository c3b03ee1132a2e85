// Stand-in for Minecraft's IronGolemEntityRenderer (class_913): the golem's shadow.
package net.minecraft;

public class class_913 extends class_897<class_1439> {
    public class_913(class_5617.class_5618 context) {
        super(context);
        field_4673 = 0.7f;
    }
}
