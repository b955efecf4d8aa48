package input;

import android.view.View;
import android.widget.EditText;

import app.util3.ToastUtils;

/**
 * The debug dialog's backup URL row (the field that shows the config service's getBackupUrl): the
 * typed address becomes the setting that panel.ChatPanel.getBackupUrl reads. The dialog makes it
 * with kind 1.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final EditText editText;

    public ClickActionListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        String input = editText.getText().toString();
        System.setProperty("app.backup.url", input);
        ToastUtils.showLong(input);
    }
}
