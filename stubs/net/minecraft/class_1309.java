// Stand-in for Minecraft's LivingEntity (class_1309): health and attributes from its type's defaults, status effects, damage and death.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public float field_6283, field_6241;
    public int field_6235, field_6213;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    /**
     * Reads only the defaults registered for the entity's type, so modifiers never apply, unlike
     * Minecraft, which reads the entity's own attribute container.
     */
    public double getAttributeValue(class_6880<class_1320> attribute) {
        return FabricDefaultAttributeRegistry.get(getType()).getValue(attribute);
    }

    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    public float getHealth() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return (float) getAttributeValue(class_5134.field_23716); }

    /**
     * Always moves and returns true, unlike Minecraft, which looks for ground and room and returns
     * false when it finds none.
     */
    public boolean method_6082(double x, double y, double z, boolean particles) {
        method_24203(x, y, z);
        return true;
    }

    public Collection<class_1293> getStatusEffects() { return effects.values(); }
    public boolean hasStatusEffect(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public boolean method_6049(class_1293 effect) { return true; }
    public boolean method_6092(class_1293 effect) {
        if (!method_6049(effect)) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /**
     * The full amount comes off health here, with no armor, invulnerability ticks or other
     * reductions as in Minecraft.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    /** Deals this entity's attack damage to the target, with this entity as the attacker. */
    public boolean method_6121(class_3218 world, class_1297 target) {
        return target.method_64397(world, new class_1282(this), (float) getAttributeValue(class_5134.field_23721));
    }

    public void method_6078(class_1282 source) { }
    public void method_6007() { }
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }
}
