package app.midelix;

import java.util.List;

/**
 * A job as its group sees it: an id, the ids it waits for, and its completion.
 */
public interface JobLifecycle<MideLixParametersType> {
    String getId();

    List<String> getDependencies();

    void initialize(JobContext<MideLixParametersType> context);

    void updateState(boolean reset);

    boolean isCompleted();
}
