package app.attribution.data;

/**
 * One install-attribution result: the source's raw id, its network and campaign, and the tracker's
 * id (QueryParams, AttributionManager and the referrer trackers' sources; read by DeviceIdentity).
 */
public interface AttributionData {
    String getAdid();

    String getNetwork();

    String getCampaign();

    int getTrackerId();
}
