/*
 * Confirmation dialog that shows a message and one button which closes it.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.normetra.app.live.R;

public final class ConfirmDialog extends BaseDialog {
    public String message;
    public TextView messageView;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final View createView() {
        View itemView = dialog.getLayoutInflater().inflate(R.layout.m9p, null);
        messageView = itemView.findViewById(R.id.kht);
        // Because createView runs inside the base constructor, message is still null here, so
        // assigning message later changes nothing unless messageView is updated too.
        messageView.setText(this.message);
        Button sureButton = itemView.findViewById(R.id.khr);
        sureButton.setOnClickListener(view -> {
            dismiss();
        });
        return itemView;
    }
}
