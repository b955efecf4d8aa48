/*
 * LiveData observer that maps a String value onto a screen selected by kind. Kind 0 updates
 * AboutActivity's easter-egg row visibility and title text. Every other kind refreshes the
 * MeFragment avatar with the value and then dismisses its loading dialog if one exists.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AboutActivity;
import app.live.feature.MeFragment;
import app.storage.UiUtils;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ViewStateObserver implements Observer {

    public final int kind;
    public final Object target;

    public ViewStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Object obj2 = this.target;
                AboutActivity this$0 = (AboutActivity) obj2;
                String it = (String) obj;
                LinearLayout linearLayout = this$0.easterEggLayout;
                if (linearLayout == null) {
                    linearLayout = null;
                }
                boolean z = true;
                // TextUtils.isEmpty treats both null and "" as empty, so either value hides the
                // row while "v2" shows it. The title is set to the value in every case, including
                // empty.
                if (TextUtils.isEmpty(it)) {
                    z = false;
                }
                UiUtils.setVisibleIfTrue(linearLayout, z);
                TextView textView = this$0.titleView;
                if (textView == null) {
                    textView = null;
                }
                textView.setText(it);
                return;
            default:
                Object obj3 = this.target;
                MeFragment this$02 = (MeFragment) obj3;
                String it2 = (String) obj;
                int i = MeFragment.DEFAULT_ZERO;
                // The avatar is refreshed with true before the loading dialog is dismissed. A null
                // dialog is simply skipped.
                this$02.refreshAvatar(it2, true);
                Dialog loadingDialog = this$02.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
