package fields;

import android.view.View;
import android.widget.EditText;

import app.util3.ToastUtils;

/**
 * The debug dialog's API key row (the field that shows the config service's getApiKey): the typed
 * key becomes the setting that panel.ChatPanel.getApiKey reads. The dialog makes it with kind 3.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText editText;

    public FieldClickListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        String input = editText.getText().toString();
        System.setProperty("app.api.key", input);
        ToastUtils.showLong(input);
    }
}
