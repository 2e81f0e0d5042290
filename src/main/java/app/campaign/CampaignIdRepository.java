/*
 * Persists the most recent campaign id, with the time it was set, in a preference store named
 * "CampaignIdStorage". A volatile in-memory copy lets getTracker answer without reading storage.
 * The constructor restores that copy only when a positive timestamp was saved. setScreenName
 * writes both keys and then replaces the copy.
 */
package app.campaign;

import app.api.ScreenTracker;

import app.bridge.models.CampaignIdData;

import storage.PreferenceProvider;

import prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignIdRepository implements ScreenTracker {

    public volatile CampaignIdData campaign;
    public final PreferenceStore storage;

    public CampaignIdRepository(PreferenceProvider storageFactory) {
        Intrinsics.checkNotNullParameter(storageFactory, "storageFactory");
        storage = PreferenceProvider.open(storageFactory, "CampaignIdStorage");
        Long lastUpdateTimestamp = storage.sharedPreferences.getLong("KEY_LAST_UPDATE_TIMESTAMP", 0L);
        // The default of 0 marks a timestamp that was never written, so campaign stays null.
        boolean noTimestamp = lastUpdateTimestamp.longValue() <= 0;
        CampaignIdData campaignIdData = null;
        if (!noTimestamp) {
            long longValue = lastUpdateTimestamp.longValue();
            String string = storage.getString("KEY_CAMPAIGN_ID", "");
            // If getString yields null, nothing is restored even though a timestamp exists.
            campaignIdData = string != null ? new CampaignIdData(string, longValue) : null;
        }
        this.campaign = campaignIdData;
    }

    @Override
    public final void setScreenName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        storage.putString("KEY_CAMPAIGN_ID", str);
        storage.putLong(currentTimeMillis, "KEY_LAST_UPDATE_TIMESTAMP");
        // The copy is built after both writes, so it carries the same timestamp that was stored.
        this.campaign = new CampaignIdData(str, currentTimeMillis);
    }

    @Override
    public final CampaignIdData getTracker() {
        return this.campaign;
    }
}
