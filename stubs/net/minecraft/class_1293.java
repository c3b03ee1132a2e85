// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with its duration and amplifier.
package net.minecraft;

public record class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible) {
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }

    public class_6880<class_1291> method_5579() { return type; }
}
