/*
 * Keeps a history of at most 20 recorded codes, oldest first. Recording 0 clears the history
 * first, so the list restarts as [0].
 */
package app.diagnostics;

import java.util.ArrayList;

public final class RecentCodes {
    public static final ArrayList<Integer> recent = new ArrayList();

    public RecentCodes() {
    }

    public static void record(int code) {
        ArrayList recenttmp = recent;
        boolean flag;
        if(code == 0) {
            flag = true;
        }
        else {
            flag = false;
        }
        if(flag) {
            recenttmp.clear();
        }

        recenttmp.add(code);
        // For example, with 20 entries already stored, adding a 21st removes the oldest.
        if(recenttmp.size() > 20) {
            recenttmp.remove(0);
        }
    }
}
