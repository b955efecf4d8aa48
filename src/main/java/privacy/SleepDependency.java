/*
 * Dependency that reports blocked while the privacy manager's merged sleep flag is on, and
 * complete otherwise. initialize registers it as a listener on that manager. Each sleep change
 * then makes it call the controller's update. onCompleteChanged with true sends the
 * PrivacySleepDisabled event to the profile.
 */
package privacy;

import base.Controller;
import base.StateApi;

import core.Dependencies;
import core.Dependency;
import core.InstanceState;

import deps.DependencyResult;

import java.util.List;

import log.ClassLogger;
import log.LoggerApi;

import logging.Logging;

import logutil.Loggers;

import profile.Profile;
import profile.ProfileApi;
import profile.ProfileEvent;

import status.DependencyStatus;

import strings.StringDecoder;

public final class SleepDependency extends Dependency implements PrivacyProfileListener {
    public static final String ID = Dependencies.PRIVACY_PROFILE_SLEEP;
    public static final ClassLogger LOGGER;

    static {
        LoggerApi logger = Logging.getLogger();
        LOGGER = Loggers.create(logger, logger, StringDecoder.decode("Tekracr"), ID);
    }

    @Override
    public final void onSleepChanged() {
        ((Controller) getManager().controller).update();
    }

    @Override
    public final DependencyResult initialize(StateApi state) {
        // Register as listener only once
        List listeners = ((PrivacyProfileManager) ((InstanceState) state).privacyProfileManager).listeners;
        // Removing before adding keeps a repeated initialize from listing this dependency twice,
        // which would double its callbacks.
        listeners.remove(this);
        listeners.add(this);
        return DependencyResult.done();
    }

    @Override
    public final void onCompleteChanged(StateApi state, boolean complete) {
        InstanceState instanceState = (InstanceState) state;
        if (complete) {
            ProfileApi profile = instanceState.profile;
            ProfileEvent event = ProfileEvent.PrivacySleepDisabled;
            ((Profile) profile).notifyEvent(event);
        }
    }

    @Override
    public final DependencyStatus getStatus(StateApi state) {
        PrivacyProfileManager manager = (PrivacyProfileManager) ((InstanceState) state).privacyProfileManager;
        boolean sleep;
        // Read under the manager's lock, the same one held by the synchronized setters that run
        // update.
        synchronized (manager) {
            sleep = manager.sleep;
        }
        return sleep ? DependencyStatus.blocked() : DependencyStatus.complete();
    }

    /**
     * Key and payload changes do not affect this dependency; only sleep does.
     */
    @Override
    public final void onProfilesChanged() {}

    public SleepDependency(ClassLogger logger, String id) {
        super(logger, id);
    }
}
