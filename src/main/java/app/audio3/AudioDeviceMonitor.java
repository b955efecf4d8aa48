package app.audio3;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.marker.Marker;

import app.offline.resource.OfflineResourceWorker;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * AudioDeviceCallback that keeps a list of the currently known audio
 * devices, updated as devices are added and removed.
 *
 * The constructor registers the callback on the main looper and blocks
 * until the first onAudioDevicesAdded call signals it.
 */
public final class AudioDeviceMonitor extends AudioDeviceCallback implements Marker {
    // Singleton; created on first getInstance().
    public static AudioDeviceMonitor instance;
    /**
     * Serialises lazy creation so only one instance registers a callback.
     */
    public static final Object instanceLock = new Object();

    // Currently known devices, guarded by devicesLock.
    public final ArrayList<AudioDeviceInfo> devices = new ArrayList<>();
    public final Object devicesLock = new Object();

    // Lets onAudioDevicesAdded wake the waiting constructor.
    public final Object callbackLock = new Object();
    /**
     * Volatile, and always read and written under callbackLock in the handshake.
     */
    public volatile boolean waitingForCallback;

    public AudioDeviceMonitor(Context context) {
        // Callbacks arrive on the main looper, which this constructor blocks
        // waiting for, so it must not run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Callbacks are posted to the main looper, so waiting on it from the main thread would
            // never return.
            throw new RuntimeException(AppUtils.unscramble("coi  antar  nanTtmniide nho"));
        }

        // Set before registering. If the callback fires before the wait, it clears this flag and
        // the wait below is skipped, so the signal is not lost.
        waitingForCallback = true;

        ((AudioManager) context.getSystemService(AppUtils.unscramble("auiod")))
                .registerAudioDeviceCallback(this, new Handler(Looper.getMainLooper()));

        // Wait until onAudioDevicesAdded signals, unless it already has.
        synchronized (callbackLock) {
            // Checked under the same lock the callback notifies on, so check and wait cannot
            // interleave with the notify.
            boolean interrupted = false;
            while (waitingForCallback) {
                try {
                    callbackLock.wait();
                } catch (InterruptedException e) {
                    // Keep waiting for the first callback; the interrupt is restored below.
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Later calls return the same instance without blocking.
     */
    public static AudioDeviceMonitor getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new AudioDeviceMonitor(context);
            }
        }
        return instance;
    }

    /**
     * Adds the new devices to the list under devicesLock, then wakes the
     * constructor if it is still waiting.
     */
    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        super.onAudioDevicesAdded(addedDevices);

        synchronized (devicesLock) {
            for (int i = 0; i < addedDevices.length; i++) {
                OfflineResourceWorker.logDebug(AppUtils.unscramble("ADeidiviPrcuovereod"),
                        AppUtils.unscramble("advt=uipdeei AyDd oe c") + addedDevices[i].getType() + AppUtils.unscramble(" u=o cSsr ie") +
                                addedDevices[i].isSource());
                // Each added device is appended to the list as received.
                devices.add(addedDevices[i]);
            }
        }

        synchronized (callbackLock) {
            // Only the first added-callback wakes the constructor; later ones just update the
            // list.
            if (waitingForCallback) {
                callbackLock.notify();
                waitingForCallback = false;
            }
        }
    }

    /**
     * Removes devices with matching ids from the list under devicesLock,
     * then logs each removed device.
     */
    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        super.onAudioDevicesRemoved(removedDevices);

        synchronized (devicesLock) {
            // Removal goes through the iterator, which avoids ConcurrentModificationException;
            // devices are matched by id.
            Iterator<AudioDeviceInfo> deviceInfoIterator = devices.iterator();
            while (deviceInfoIterator.hasNext()) {
                AudioDeviceInfo deviceInfo = deviceInfoIterator.next();

                for (int i = 0;; i++) {
                    if (i >= removedDevices.length) {
                        break;
                    }

                    if (removedDevices[i].getId() == deviceInfo.getId()) {
                        deviceInfoIterator.remove();
                    }
                }
            }
        }

        // Logging runs after devicesLock is released.
        for (int i = 0; i < removedDevices.length; ++i) {
            OfflineResourceWorker.logDebug(AudioDeviceMonitor.class.getSimpleName(),
                    AppUtils.unscramble("reocpeuvymi  DeAtd=ei veo") + removedDevices[i].getType() + AppUtils.unscramble(" u=o cSsr ie") +
                            removedDevices[i].isSource());
        }
    }
}
