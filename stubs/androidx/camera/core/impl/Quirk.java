package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's device-quirk marker interface (CameraX is served by no registry this build
 * reaches): a device quirk class implements it to say that a known camera fault applies. It has no
 * members.
 */
public interface Quirk {
}
