package app.midelix;

import app.job.runner.JobController;
import app.job.runner.JobSpec2;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs that run together. A job starts once every job it depends on is complete; a
 * dependency that is not in the group and not running counts as met. The job list is read and
 * changed under lock; the jobs themselves are asked outside it.
 */
public final class JobGroup<MideLixParametersType> implements JobSpec2<MideLixParametersType> {
    public final Object lock = new Object();
    public final List<JobLifecycle<MideLixParametersType>> jobs = new ArrayList<>();
    public boolean active = true;
    /** Set once the group runs: a job added after that is initialized with the group's context at once. */
    public boolean started;
    /** The context that the group's jobs are initialized with. */
    public JobContext<MideLixParametersType> executor;
    /** The group's jobs, under the name that the callers adding status listeners use. */
    public final List<JobLifecycle<MideLixParametersType>> listeners = jobs;
    /** Ids announced for jobs about to join; until they join they count as jobs of the group. */
    public final List<String> trackedIds = new ArrayList<>();

    public static boolean areDependenciesMet(final List<String> dependencies, final List<String> jobIds,
            final List<String> completedIds, final List<String> runningIds) {
        for (final String dependency : dependencies) {
            if (completedIds.contains(dependency)) {
                continue;
            }
            if (jobIds.contains(dependency) || runningIds.contains(dependency)) {
                return false;
            }
        }
        return true;
    }

    public List<String> jobIds() {
        final List<String> ids = new ArrayList<>();
        for (final JobLifecycle<MideLixParametersType> job : snapshot()) {
            ids.add(job.getId());
        }
        synchronized (lock) {
            for (final String id : trackedIds) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /** Adds a job; the caller holds the lock. */
    public void add(final JobLifecycle<MideLixParametersType> job) {
        jobs.add(job);
    }

    /** Announces the id of a job that joins next; the caller holds the lock. */
    public void trackId(final String id) {
        trackedIds.add(id);
    }

    /** Re-evaluates the jobs after one joined; the announced ids now stand in the job list. */
    public void flush() {
        synchronized (lock) {
            trackedIds.clear();
        }
        refresh();
    }

    /** Starts the pending jobs whose dependencies are met. */
    public void dispatchPending() {
        dispatch();
    }

    /** Stops the group: no job is started or resumed after this. */
    public void cancel() {
        synchronized (lock) {
            active = false;
        }
    }

    public List<String> completedIds() {
        final List<String> ids = new ArrayList<>();
        for (final JobLifecycle<MideLixParametersType> job : snapshot()) {
            if (job.isCompleted()) {
                ids.add(job.getId());
            }
        }
        return ids;
    }

    /** Jobs that have started and are not complete. */
    public List<String> runningIds() {
        final List<String> ids = new ArrayList<>();
        for (final JobLifecycle<MideLixParametersType> job : snapshot()) {
            if (job instanceof JobController && !((JobController<?>) job).isPending() && !job.isCompleted()) {
                ids.add(job.getId());
            }
        }
        return ids;
    }

    /** Re-evaluates whether each job is complete. */
    public void refresh() {
        for (final JobLifecycle<MideLixParametersType> job : snapshot()) {
            job.updateState(true);
        }
    }

    /** Starts each pending job whose dependencies are met. */
    public void dispatch() {
        if (!active) {
            return;
        }
        final List<String> jobIds = jobIds();
        final List<String> completedIds = completedIds();
        final List<String> runningIds = runningIds();
        for (final JobLifecycle<MideLixParametersType> job : snapshot()) {
            if (job instanceof JobController && ((JobController<?>) job).isPending()
                    && areDependenciesMet(job.getDependencies(), jobIds, completedIds, runningIds)) {
                ((JobController<?>) job).start();
            }
        }
    }

    /** A job's state changed: each job that waits for its dependencies checks them again. */
    public void notifyChanged() {
        if (!active) {
            return;
        }
        for (final JobLifecycle<MideLixParametersType> job : snapshot()) {
            if (job instanceof JobController && ((JobController<?>) job).isWaitingForDependencies()) {
                ((JobController<?>) job).resumeFromDependencies();
            }
        }
    }

    /** The jobs as they stand, copied under lock; the jobs are then asked outside it. */
    private List<JobLifecycle<MideLixParametersType>> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(jobs);
        }
    }
}
