/*
 * Plain mutable holder with public fields: strings and nested details stay null, and numbers stay
 * zero, until a caller fills them.
 */
package app.pulse;

/**
 * The app's version, channel, locale and package, and the device and OS it runs on.
 */
public final class ReportData {
    public String version;
    public int channel;
    public String locale;
    public String packageName;
    public AppDetails appDetails;
    public OsDetails osDetails;

    public static final class AppDetails {
        public String cpuAbi;
        public long memoryMb;
        public String model;
    }

    public static final class OsDetails {
        public String platform;
        public String version;
        public String fingerprint;
    }
}
