/*
 * Static set of six device properties, each pairing a name with the ValueType its values carry,
 * such as Version for the OS version and Int for the build number.
 */
package app.flags;

import app.device.DeviceProperty;
import app.pelledex.CollectionUtils;

public final class DeviceProperties {
    public static final DeviceProperty langProperty;
    public static final DeviceProperty osVersionProperty;
    public static final DeviceProperty appBuildNumberProperty;
    public static final DeviceProperty applicationIdProperty;
    public static final DeviceProperty uuidHashModProperty;
    public static final DeviceProperty uuidProperty;

    static {
        langProperty = new DeviceProperty("lang", ValueType.String_);
        osVersionProperty = new DeviceProperty("osVersion", ValueType.Version);
        appBuildNumberProperty = new DeviceProperty("appBuildNumber", ValueType.Int);
        applicationIdProperty = new DeviceProperty("applicationId", ValueType.String_);
        uuidHashModProperty = new DeviceProperty("uuidHashMod100", ValueType.String_);
        uuidProperty = new DeviceProperty("uuid", ValueType.String_);
        CollectionUtils.listOf(new DeviceProperty[]{langProperty, osVersionProperty, appBuildNumberProperty, applicationIdProperty, uuidHashModProperty, uuidProperty});
    }
}
