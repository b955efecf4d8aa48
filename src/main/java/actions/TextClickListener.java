package actions;

import android.view.View;
import android.widget.TextView;

import app.util3.ClipboardUtil;
import app.util3.ToastUtils;

/**
 * Copies a debug dialog row's text, as the dialog's list rows are copied on a long press
 * (app.debug.ItemClickHandler). The dialog makes it with kind 2.
 */
public final class TextClickListener implements View.OnClickListener {
    public final int kind;
    public final TextView textView;

    public TextClickListener(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        String text = String.valueOf(textView.getText());
        ClipboardUtil.copyToClipboard(textView.getContext(), text);
        ToastUtils.showLong(text);
    }
}
