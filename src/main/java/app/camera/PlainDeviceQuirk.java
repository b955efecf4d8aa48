package app.camera;

import V2.TI_2;

/**
 * Declares no members of its own beyond implementing TI_2.
 */
public final class PlainDeviceQuirk implements TI_2 {
}
