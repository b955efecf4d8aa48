package app.live.content;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceGuardListener implements View.OnKeyListener {
    public final EditText editText;

    public BackspaceGuardListener(EditText editText) {
        super();
        this.editText = editText;
    }

    /**
     * Returning true consumes KeyEvent.KEYCODE_DEL while the cursor is at index 2 or lower.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // consume delete while the cursor is within the first two characters
        return keyCode == KeyEvent.KEYCODE_DEL && editText.getSelectionStart() <= 2;
    }
}
