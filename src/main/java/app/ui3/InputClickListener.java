package app.ui3;

import android.view.View;
import android.widget.EditText;

import app.api.ServiceType;
import app.util3.ToastUtils;

/**
 * The debug dialog's server row (the field that shows ServerConfig's server URL): the typed address
 * becomes the server that app.api.ServiceType names for every backend service. The dialog makes it
 * with kind 1.
 */
public final class InputClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText editText;

    public InputClickListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        String input = editText.getText().toString();
        System.setProperty(ServiceType.SERVER_PROPERTY, input);
        ToastUtils.showLong(input);
    }
}
