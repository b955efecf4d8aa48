/*
 * Chooses a recording input device id from a copy of the device list kept by the
 * AudioDeviceMonitor singleton. The copy is taken under the monitor's devicesLock and then scanned
 * without the lock, remembering the last source device of each wanted type. A wired device wins
 * outright. Failing that, Bluetooth SCO is picked and switched on through AudioManager, and
 * otherwise a built-in mic is used. The result is 0 when nothing fits.
 */
package app.audio3;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import app.marker.Marker;

import app.util3.AppUtils;

import java.util.ArrayList;

/**
 * Picks an input device from the snapshot kept by AudioDeviceMonitor.
 *
 * Preference order: wired headset / headphones, then Bluetooth SCO (which
 * turns SCO on), then built-in mics. From API 28 on, built-in mics are
 * told apart by their address and tried in a fixed order.
 */
public final class AudioDeviceSelector implements Marker {
    /** Pick an input device for recording. Returns its id, or 0 if none was picked. */
    public static int selectInputDeviceId(Context context) {
        int selectedDeviceId = 0;
        AudioDeviceMonitor deviceMonitor;
        int androidApiLevel = Build.VERSION.SDK_INT;

        if (androidApiLevel >= 28) {
            AudioManager audioManager = (AudioManager) context.getSystemService(AppUtils.unscramble("auiod"));
            // getInstance may construct the monitor here, and that constructor throws on the main
            // thread and blocks until the first device callback, so the first call must come from
            // a background thread.
            deviceMonitor = AudioDeviceMonitor.getInstance(context);
            ArrayList<AudioDeviceInfo> devices;

            synchronized (deviceMonitor.devicesLock) {
                // Copying under the lock lets the scan below run while monitor callbacks keep
                // changing the shared list.
                devices = new ArrayList<>(deviceMonitor.devices);
            }

            // An empty snapshot returns 0 without touching AudioManager or Bluetooth SCO.
            if (devices.size() != 0) {
                AudioDeviceInfo selectedDevice = null;
                AudioDeviceInfo bluetoothSco = null;
                AudioDeviceInfo firstChoiceMic = null;
                AudioDeviceInfo secondChoiceMic = null;
                AudioDeviceInfo thirdChoiceMic = null;

                // Walk the source devices; the last one of each kind wins.
                for (AudioDeviceInfo device : devices) {
                    // Null and non-source entries are skipped, and each match overwrites the
                    // previous one, so with two wired inputs the later one in list order is
                    // chosen.
                    if (device != null && device.isSource() &&
                            (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                                    device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES)) {
                        selectedDevice = device;
                    }
                    if (device != null && device.isSource() &&
                            (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO)) {
                        bluetoothSco = device;
                    }
                    if (device != null && device.isSource() &&
                            (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC)) {
                        // Built-in mics are told apart by their address.
                        String addrStr = device.getAddress();
                        // Only three fixed addresses are ranked, first to third, and a built-in
                        // mic with any other address is ignored on this branch, so a list holding
                        // only such a mic yields 0.
                        if (AppUtils.unscramble("back").equals(addrStr)) {
                            firstChoiceMic = device;
                        } else if (AppUtils.unscramble("bmotot").equals(addrStr)) {
                            secondChoiceMic = device;
                        } else if (AppUtils.unscramble("tpo").equals(addrStr)) {
                            thirdChoiceMic = device;
                        }
                    }
                }

                // For example, a list holding a built-in mic with the first-ranked address and a
                // Bluetooth SCO source has no wired device, so SCO is started and its id is
                // returned, and the mic is never used.
                if (selectedDevice == null) {
                    if (bluetoothSco != null) {
                        // SCO is started and turned on before the id is returned, so calling this
                        // method changes audio routing as a side effect.
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        selectedDevice = bluetoothSco;
                    } else if (firstChoiceMic != null) {
                        selectedDevice = firstChoiceMic;
                    } else if (secondChoiceMic != null) {
                        selectedDevice = secondChoiceMic;
                    } else if (thirdChoiceMic != null) {
                        selectedDevice = thirdChoiceMic;
                    } else {
                        // No usable device was found, so selectedDeviceId is still 0.
                        return selectedDeviceId;
                    }
                }
                selectedDeviceId = selectedDevice.getId();
            }
            return selectedDeviceId;
        } else {
            // Below API 28, built-in mics are not told apart by address, and the last built-in
            // source mic in the list is the fallback.
            AudioManager audioManager = (AudioManager) context.getSystemService(AppUtils.unscramble("auiod"));
            deviceMonitor = AudioDeviceMonitor.getInstance(context);
            ArrayList<AudioDeviceInfo> devices;

            synchronized (deviceMonitor.devicesLock) {
                devices = new ArrayList<>(deviceMonitor.devices);
            }

            if (devices.size() != 0) {
                AudioDeviceInfo selectedDevice = null;
                AudioDeviceInfo btDevice = null;
                AudioDeviceInfo builtinMic = null;

                for (AudioDeviceInfo device : devices) {
                    if (device != null && device.isSource() &&
                            (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                                    device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES)) {
                        selectedDevice = device;
                    }
                    if (device != null && device.isSource() &&
                            (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO)) {
                        btDevice = device;
                    }
                    if (device != null && device.isSource() &&
                            (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC)) {
                        builtinMic = device;
                    }
                }

                if (selectedDevice == null) {
                    if (btDevice != null) {
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        selectedDevice = btDevice;
                    } else if (builtinMic != null) {
                        selectedDevice = builtinMic;
                    } else {
                        return selectedDeviceId;
                    }
                }
                selectedDeviceId = selectedDevice.getId();
            }
            return selectedDeviceId;
        }
    }
}
