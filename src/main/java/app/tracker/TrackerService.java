package app.tracker;

/** An attribution source read from the installed package (AppConfigLoader), named by its service. */
public interface TrackerService extends Tracker2 {
    String getServiceName();
}
