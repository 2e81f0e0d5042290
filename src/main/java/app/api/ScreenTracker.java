/*
 * Sets the current screen name and gives back the campaign tracker data.
 */
package app.api;

import app.bridge.models.CampaignIdData;

public interface ScreenTracker {
    void setScreenName(String str);

    CampaignIdData getTracker();
}
