package app.tracker;

/** The Play install-referrer source (InstallReferrerTracker), registered in RalraTia. */
public interface DeviceTracker extends Tracker2 {
}
