package app.tracker;

/** The Huawei install-referrer source (InstallReferrerTracker2), registered in RalraTia. */
public interface LinkTracker extends Tracker2 {
}
