// Stand-in for Minecraft's DefaultAttributeContainer (class_5132); its Builder (class_5133) keeps the attribute values a type sets.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public double getValue(class_6880<class_1320> attribute) {
            return values.getOrDefault(attribute, attribute.value().fallback());
        }
    }
}
