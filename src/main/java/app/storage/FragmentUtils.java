/*
 * Wraps fragment transactions for adding, replacing, showing and removing fragments in a
 * container. Each method begins its own transaction and commits it with commitAllowingStateLoss,
 * so the change also runs after the host has saved its state. Each method catches any exception
 * and logs it under one tag instead of throwing, and a null manager makes the call do nothing.
 */
package app.storage;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;

import app.util3.AppUtils;

public final class FragmentUtils {

    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        addFragmentWithTag(fragmentManager, containerId, fragment, AppUtils.unscramble(""));
    }

    public static void addFragmentWithTag(FragmentManager fragmentManager, int containerId, Fragment fragment, String str) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // An empty tag falls back to the fragment's simple class name, the same tag that
            // replace and showFragment use, so the fragment can be found later by tag. A null tag
            // throws here and is caught below.
            transaction.add(containerId, fragment, str.length() == 0 ? fragment.getClass().getSimpleName() : str);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("FeigtmsUtlanr"), AppUtils.unscramble("aatoFnrgrrreddme  ") + e);
        }
    }

    /**
     * Puts fragment in the container in place of whatever it holds, tagged with its simple class
     * name. A null manager or fragment does nothing.
     */
    public static void replace(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("FeigtmsUtlanr"), String.valueOf(e));
        }
    }

    public static void showFragment(FragmentManager fragmentManager, int containerId, BaseFragment baseFragment, String str) {
        if (fragmentManager != null) {
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment the container shows now is hidden rather than removed, so it keeps
                // its state and can be shown again.
                Fragment current = fragmentManager.findFragmentById(containerId);
                if (current != null) {
                    transaction.hide(current);
                }
                if (str.length() == 0) {
                    str = baseFragment.getClass().getSimpleName();
                }
                // The lookup by tag reuses a fragment added earlier under the same tag instead of
                // adding a second copy; in that case baseFragment itself is not used.
                Fragment existing = fragmentManager.findFragmentByTag(str);
                if (existing != null) {
                    transaction.show(existing);
                } else {
                    transaction.add(containerId, baseFragment, str);
                }
                // Each call pushes a back stack entry named by the tag, so Back undoes the hide
                // together with the show or add.
                transaction.addToBackStack(str);
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                Log.e(AppUtils.unscramble("FeigtmsUtlanr"), AppUtils.unscramble("aatBte gik deakdWartrmcnoScrrhF") + e);
            }
        }
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        try {
            if (fragmentManager != null && fragment != null) {
                // Only a fragment that is already added is removed; otherwise no transaction is
                // begun.
                if (fragment.isAdded()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("FeigtmsUtlanr"), AppUtils.unscramble("reme Fnovtegreorrma r") + e);
        }
    }
}
