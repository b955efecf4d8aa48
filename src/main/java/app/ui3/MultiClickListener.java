/*
 * Click handler with three actions chosen by kind: opening the settings web page from the account
 * settings screen, saving an input field's text into region config and confirming it with a toast,
 * and dismissing a dialog. Any other kind does nothing. The target is cast to the type its kind
 * expects, without a check.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.dialog.DialogHelper;


import copytext.CopyTextHelper;

import app.base.LayoutDirDialog;

import app.live.audit2.LiveRoomController;

import config.AppConfig;

import kotlin.Lazy;

import app.locator.ServiceLocator;

import app.regioninfo.RegionConfig;

import app.util3.AppUtils;
import app.util3.ToastUtils;


public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int branchId) {
        this.kind = branchId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = kind;
        // text stays null when the field returns no Editable, and that skips the save.
        String text = null;
        Object host = target;

        switch (id) {
            case 0: {
                AccountSettingsFragment screen = (AccountSettingsFragment) host;
                String tag = AccountSettingsFragment.TAG;
                String link = AppConfig.getInstance().getSettingsLink();
                LiveRoomController controller =
                        ServiceLocator.getJointService(LiveRoomController.class);
                // openWebPage receives the screen, the configured link and true, the same form the
                // share-link handler uses.
                controller.openWebPage(screen, link, true);
                return;
            }

            case 1: {
                EditText input = (EditText) host;
                CopyTextHelper helper = CopyTextHelper.INSTANCE;
                try {
                    Editable editable = input.getText();
                    if (editable != null) {
                        text = editable.toString();
                    }
                    // Empty input is ignored, so a blank field neither overwrites the stored value
                    // nor shows a toast; for example, "" stops here, while "x" is stored and
                    // echoed in the toast.
                    if (text != null && text.length() != 0) {
                        RegionConfig.instance.putValue(text, AppUtils.unscramble("etshrnnna_ec_tisa"));
                        Lazy toastLazy = ToastUtils.mainLooperLazy;
                        ToastUtils.showLong(AppUtils.unscramble("cuss:c acshe").concat(text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            case 2: {
                Dialog dialog = (LayoutDirDialog) host;
                DialogHelper holder = DialogHelper.INSTANCE;
                dialog.dismiss();
                return;
            }
        }
    }
}
