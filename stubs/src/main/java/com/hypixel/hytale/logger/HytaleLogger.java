/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.logger;

/** Prints log lines to standard output. */
public class HytaleLogger {
    private final String name;

    private HytaleLogger(String name) {
        this.name = name;
    }

    public static HytaleLogger get(String name) {
        return new HytaleLogger(name);
    }

    public Api atInfo() {
        return new Api("INFO");
    }

    public class Api {
        private final String level;

        private Api(String level) {
            this.level = level;
        }

        public void log(String format, Object... args) {
            System.out.println("[" + name + "] " + level + " " + String.format(format, args));
        }
    }
}
