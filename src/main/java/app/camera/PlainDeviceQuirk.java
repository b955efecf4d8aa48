package app.camera;

import androidx.camera.core.impl.Quirk;

/**
 * Declares no members of its own beyond implementing Quirk.
 */
public final class PlainDeviceQuirk implements Quirk {
}
