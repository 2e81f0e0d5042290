/*
 * Built once per report with fixed inputs; the label goes straight into the new ReportLog, and
 * each instance creates its own ReportLog and RecordCollector when constructed.
 */
package app.pulse;

import android.content.Context;

/**
 * One report being built: its log for the session label, the service it reports for, the target
 * queue (platform 0 or 1) and the records gathered for it.
 */
public final class FlagLoader {
    public final Context context;
    public final int platform;
    public final ProviderListener listener;
    public final String key;
    public final ReportLog report = new ReportLog();
    public final RecordCollector collector = new RecordCollector();

    public FlagLoader(Context context, String label, int platform, ProviderListener listener, String key) {
        this.context = context;
        this.platform = platform;
        this.listener = listener;
        this.key = key;
        this.report.label = label;
    }
}
