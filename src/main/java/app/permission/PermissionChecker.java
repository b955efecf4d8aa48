package app.permission;

/**
 * Tells whether the special permission still needs asking for (DialogStateChecker asks
 * PermissionDialogs each time).
 */
public interface PermissionChecker {
    boolean needsSpecialPermission();
}
