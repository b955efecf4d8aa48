package app.job.runner;

/**
 * Marker type with no members; the generic parameter carries typing only.
 */
public interface JobSpec2<MideLixParametersType> {
}
