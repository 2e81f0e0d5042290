/*
 * Immutable pairing of an ad campaign id with the timestamp of its last update, compared, hashed
 * and printed by both values.
 */
package app.bridge.models;

import ii.l_2;

public final class CampaignIdData {
    public final String adCampaignId;
    public final long lastUpdateTimestamp;

    public CampaignIdData(String adCampaignId, long lastUpdateTimestamp) {
        this.adCampaignId = adCampaignId;
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CampaignIdData)) {
            return false;
        }
        CampaignIdData other = (CampaignIdData) o;
        String otherCampaignId = other.adCampaignId;
        // Equality needs the ids to pass the l_2.a check and the timestamps to match exactly;
        // failing either returns false.
        if (!l_2.a(this.adCampaignId, otherCampaignId)) {
            return false;
        }
        return lastUpdateTimestamp == other.lastUpdateTimestamp;
    }

    @Override
    public final int hashCode() {
        // The id's hashCode is called directly, so a null adCampaignId throws NullPointerException
        // here; the id hash is multiplied by 31 before the timestamp hash is added.
        int result = adCampaignId.hashCode() * 31;
        return Long.hashCode(lastUpdateTimestamp) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CampaignIdData(adCampaignId=").append(adCampaignId)
                .append(", lastUpdateTimestamp=").append(lastUpdateTimestamp).append(')').toString();
    }
}
