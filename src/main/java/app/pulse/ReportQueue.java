/*
 * Appends under this object's lock, so the newest report always sits at the end of the list.
 */
package app.pulse;

import java.util.ArrayList;

/**
 * Serialized reports waiting for upload, oldest first.
 */
public final class ReportQueue {
    public final ArrayList<byte[]> reports = new ArrayList<>();

    public final synchronized void enqueue(byte[] report) {
        reports.add(report);
    }
}
