/*
 * getStatus creates the AppStatus inside the storage's state on first use, so every caller reads
 * and updates the one object that storage holds; resumeHistogram stays null until assigned.
 */
package app.pulse;

import app.histogram.Histogram;

/**
 * Counts app resumes in the saved state until a report moves them into the AppResumeStatus
 * histogram; skipResumeCount lets one start go uncounted.
 */
public final class BouncerItem {
    public final StateStorage storage;
    public Histogram resumeHistogram;
    public boolean skipResumeCount;

    public BouncerItem(StateStorage storage) {
        this.storage = storage;
    }

    public final AppStatus getStatus() {
        if (storage.state.appStatus == null) {
            storage.state.appStatus = new AppStatus();
        }
        return storage.state.appStatus;
    }
}
