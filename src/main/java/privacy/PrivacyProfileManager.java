/*
 * Merges the enabled privacy profiles into one sorted list of keys, one sorted list of payload
 * types and one sleep flag, and tells listeners when any of these change. setProfiles and
 * setProfileEnabled change the inputs under the manager's lock and call update. update rebuilds
 * the merge from profiles and internalProfiles and compares it with the stored result. Only on a
 * difference does it replace the stored result, log it and post a NotifyListenersRunnable through
 * the task manager. SleepDependency reads sleep under the same lock.
 */
package privacy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.ClassLogger;
import log.LoggerApi;

import logging.Logging;

import logutil.Loggers;

import strings.StringDecoder;

import task.TaskManager;
import task.TaskManagerApi;

import util.ObjectUtil;

public final class PrivacyProfileManager implements PrivacyProfileManagerApi {
    public static final ClassLogger LOGGER;
    /**
     * A synchronized list, so listeners can be added or removed without the manager's lock. update
     * notifies a copy of it.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList<>());
    public final ArrayList profiles = new ArrayList<>();
    public final ArrayList internalProfiles = new ArrayList<>();
    /**
     * Names switched on through setProfileEnabled. One decoded name is always treated as enabled
     * by isProfileEnabled without being listed here.
     */
    public final ArrayList enabledNames = new ArrayList<>();
    public final ArrayList keys = new ArrayList<>();
    public final ArrayList payloads = new ArrayList<>();
    public boolean sleep = false;
    public final TaskManagerApi taskManager;

    static {
        LoggerApi logger = Logging.getLogger();
        LOGGER = Loggers.create(logger, logger, StringDecoder.decode("Tekracr"), StringDecoder.decode("PcfarylgaeroeivanirMP"));
    }

    public PrivacyProfileManager(TaskManagerApi taskManager) {
        this.taskManager = taskManager;
    }

    /**
     * Skips any item already present by equals. Adding [a, b, a] to [b] yields [b, a]: a is added,
     * then b and the second a are skipped.
     */
    public static void addAllUnique(ArrayList list, List items) {
        for (Object item : items) {
            if (list.contains(item)) {
                continue;
            }
            list.add(item);
        }
    }

    public final synchronized void setProfiles(ArrayList list) {
        profiles.clear();
        profiles.addAll(list);
        update();
    }

    public final boolean isProfileEnabled(String name) {
        if (StringDecoder.decode("_yaslwa").equals(name)) {
            return true;
        }
        return enabledNames.contains(name);
    }

    public final synchronized void setProfileEnabled(String name, boolean enabled) {
        boolean isEnabled = isProfileEnabled(name);
        // Only a real change of state calls update. Enabling a name that is already enabled does
        // nothing.
        if (enabled && !isEnabled) {
            LOGGER.info(StringDecoder.decode("Eiryfngaoapp iinr e cllvb").concat(name));
            enabledNames.add(name);
            update();
        } else if (!enabled && isEnabled) {
            LOGGER.info(StringDecoder.decode("Dlpco iipenaibyirlvafrs  g").concat(name));
            enabledNames.remove(name);
            update();
        }
    }

    public final void update() {
        ArrayList newKeys = new ArrayList<>();
        ArrayList newPayloads = new ArrayList<>();
        boolean profilesChanged = false;
        boolean newSleep = false;
        // Profiles that are not enabled are skipped. A single enabled profile with sleep set is
        // enough to turn the merged sleep flag on.
        for (PrivacyProfileApi profile : (ArrayList<PrivacyProfileApi>) profiles) {
            if (!isProfileEnabled(profile.getName())) {
                continue;
            }
            addAllUnique(newKeys, profile.getKeys());
            addAllUnique(newPayloads, profile.getPayloads());
            if (profile.isSleep()) {
                newSleep = true;
            }
        }
        // Internal profiles go through the same enabled check and merge as the ones from
        // setProfiles.
        for (PrivacyProfileApi profile : (ArrayList<PrivacyProfileApi>) internalProfiles) {
            if (!isProfileEnabled(profile.getName())) {
                continue;
            }
            addAllUnique(newKeys, profile.getKeys());
            addAllUnique(newPayloads, profile.getPayloads());
            if (profile.isSleep()) {
                newSleep = true;
            }
        }
        // Sorting makes the comparison independent of profile order, so reordered input does not
        // count as a change.
        Collections.sort(newKeys);
        Collections.sort(newPayloads);
        ArrayList keys = this.keys;
        boolean keysChanged = !newKeys.equals(keys);
        ArrayList payloads = this.payloads;
        boolean payloadsChanged = !newPayloads.equals(payloads);
        boolean sleepChanged = newSleep != sleep;
        // When keys, payloads and sleep all match the stored state, update returns without logging
        // or notifying.
        if (!keysChanged && !payloadsChanged && !sleepChanged) {
            return;
        }
        // keys and payloads are final fields, so they are refilled in place from the new sorted
        // lists.
        keys.clear();
        addAllUnique(keys, newKeys);
        payloads.clear();
        addAllUnique(payloads, newPayloads);
        sleep = newSleep;
        ClassLogger logger = PrivacyProfileManager.LOGGER;
        if (payloadsChanged) {
            logger.info(StringDecoder.decode("Pco oeiaa iPeay htail sevl tgyaln d rddpcy hsofnr") + payloads);
        }
        if (keysChanged) {
            logger.info(StringDecoder.decode("Pco p   ce yittlano eiysdvlnsaide rai ftadtnrghPoha") + keys);
        }
        if (sleepChanged) {
            logger.info(StringDecoder.decode("Pco p goaflan  eheii dyeaPsrevhslctr ").concat(StringDecoder.decode(sleep ? "Eeldabn" : "Dlasbdie")));
        }
        // profilesChanged covers key and payload changes. A change in sleep alone sends only
        // onSleepChanged.
        if (keysChanged || payloadsChanged) {
            profilesChanged = true;
        }
        // Notify a snapshot of the listeners on the task manager's thread
        ArrayList listenersCopy = ObjectUtil.copyList(listeners);
        // With no listeners, nothing is posted to the task manager.
        if (!listenersCopy.isEmpty()) {
            NotifyListenersRunnable runnable = new NotifyListenersRunnable(listenersCopy, profilesChanged, sleepChanged);
            ((TaskManager) taskManager).runOnWorkerThread(runnable);
        }
    }
}
