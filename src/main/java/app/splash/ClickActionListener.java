/*
 * Dispatches a view click to one action, chosen by the which index fixed at construction, and
 * casts target to the type that action expects. Indexes 0 to 4 go to the web-pay back handler,
 * saving an EditText's text, dismissing a dialog, restarting video playback after an error, and
 * opening a call chat's input panel. Every other index steps a field on a camera view and then
 * calls its bD.
 */
package app.splash;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.call.privatecall.CallChatFragment;
import app.storage.KvStore;
import app.main.home.ui.entry.WebPayActivity;
import app.stats.VideoFragment;
import app.util3.StringDecoder;
import app.util3.ToastUtils;
import com.luck.picture.lib.camera.CustomCameraView;

// One listener class serves several click targets; the index picks the action.
public final class ClickActionListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    /**
     * target and which must match: a target of the wrong type for its index throws
     * ClassCastException when the view is clicked.
     */
    public ClickActionListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            case 0:
                {
                    WebPayActivity webPayActivity = (WebPayActivity) target;
                    webPayActivity.handleBack();
                    return;
                }
            case 1:
                {
                    EditText editText = (EditText) target;
                    try {
                        Editable editable = editText.getText();
                        String text;
                        if (editable != null) {
                            text = editable.toString();
                        } else {
                            text = null;
                        }
                        // Null or empty text is ignored, so nothing is stored or shown. Otherwise
                        // the text goes to KvStore.putValue together with a fixed string and is
                        // echoed in a toast after a fixed prefix.
                        if (text != null && text.length() != 0) {
                            KvStore.putValue(text, StringDecoder.decode("etsirnnnd_ed_tisa"));
                            ToastUtils.showText(StringDecoder.decode("duss:c dcsie").concat(text));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 2:
                {
                    Dialog dialog = (Dialog) target;
                    dialog.dismiss();
                    return;
                }
            case 3:
                {
                    // VideoFragment's player view: a tap clears the playback error, and the fragment
                    // then opens the video again.
                    VideoFragment panel = (VideoFragment) target;
                    if (panel.hasError) {
                        panel.hasError = false;
                        panel.startPlayback();
                    }
                    return;
                }
            case 4:
                CallChatFragment.Companion.openInputPanel((CallChatFragment) target);
                return;
            default:
                {
                    // Every index outside 0 to 4 reaches this branch. For example, a value of 35
                    // increments to 36 and wraps to 33, while 33 simply becomes 34.
                    CustomCameraView cameraView = (CustomCameraView) target;
                    // cycles the mode value through 33..35
                    if (++cameraView.y > 35) {
                        cameraView.y = 33;
                    }
                    cameraView.bD();
                    return;
                }
        }
    }
}
