/*
 * Pairs a device variable's name with the value type it carries; both are fixed at construction.
 */
package app.device;

import app.flags.ValueType;

/**
 * A device variable that flag expressions can read, with its value type.
 */
public final class DeviceProperty {
    public final String name;
    public final ValueType type;

    public DeviceProperty(String name, ValueType type) {
        this.name = name;
        this.type = type;
    }
}
