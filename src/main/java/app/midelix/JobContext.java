package app.midelix;

import app.dispatch3.EventDispatcher;

/**
 * What a job runs with: its parameters, the dispatcher its steps are posted to and the group it
 * belongs to.
 */
public final class JobContext<MideLixParametersType> {
    public final MideLixParametersType params;
    public final EventDispatcher dispatcher;
    public final JobGroup<MideLixParametersType> group;

    public JobContext(final MideLixParametersType params, final EventDispatcher dispatcher, final JobGroup<MideLixParametersType> group) {
        this.params = params;
        this.dispatcher = dispatcher;
        this.group = group;
    }
}
