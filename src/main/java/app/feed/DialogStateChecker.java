/*
 * Answers the PermissionChecker question by calling PermissionDialogs.needsSpecialPermission and
 * returning its result unchanged.
 */
package app.feed;

import com.normetra.app.live.internal.dialog.PermissionDialogs;

import app.permission.PermissionChecker;

public final class DialogStateChecker implements PermissionChecker {

    @Override
    public final boolean needsSpecialPermission() {
        return PermissionDialogs.needsSpecialPermission();
    }
}
