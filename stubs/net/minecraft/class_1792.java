// Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793): an item keeps the settings it was built with.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    /**
     * There is no check here, but Minecraft's Item constructor fails when the settings have no
     * registry key.
     */
    public class_1792(class_1793 settings) { this.settings = settings; }

    public class_1793 getSettings() { return settings; }

    public static class class_1793 {
        public class_5321<class_1792> registryKey;
        public int maxCount = 64;
        public class_1814 rarity;
        public class_5321<class_9793> jukeboxSong;

        public class_1793 method_63686(class_5321<class_1792> key) {
            registryKey = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_60745(class_5321<class_9793> song) {
            jukeboxSong = song;
            return this;
        }
    }
}
