package app.tracker;

/** The attribution SDK's tracker (AttributionManager), registered in RalraTia as the track service. */
public interface EventTracker extends Tracker2 {
}
