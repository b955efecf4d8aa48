package V2;

/**
 * Stand-in for the camera library's device-quirk marker interface, which no registry serves:
 * a device quirk class implements it to say that a known camera fault applies. It has no members.
 */
public interface TI_2 {
}
