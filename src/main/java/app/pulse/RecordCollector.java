/*
 * A single list, created empty and never replaced because the field is final.
 */
package app.pulse;

import java.util.ArrayList;

/**
 * The histogram records gathered for the report being built.
 */
public final class RecordCollector {
    public final ArrayList<HistogramRecord> records = new ArrayList<>();
}
