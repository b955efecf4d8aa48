/*
 * Marker interface tying JobLifecycle to BaseJob's parameter type; it adds no methods.
 */
package app.job;

import app.midelix.JobLifecycle;

public interface JobStatusListener<MideLixParametersType> extends JobLifecycle<MideLixParametersType> {
}
