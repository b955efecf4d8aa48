package V2;

/**
 * Stand-in for CameraX's device-quirk marker interface (its Quirk, under the name that the app's
 * app.camera quirks use; CameraX is served by no registry this build reaches): a device quirk class
 * implements it to say that a known camera fault applies. It has no members.
 */
public interface TI_2 {
}
