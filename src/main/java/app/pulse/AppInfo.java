/*
 * Mutable holder whose fields stay 0, 0 and null until assigned.
 */
package app.pulse;

/**
 * The app part of a report's header: the app id, the user id and what the app runs on.
 */
public final class AppInfo {
    public long appId;
    public int uid;
    public ReportData reportData;
}
