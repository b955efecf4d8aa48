/*
 * Shows a message text with one button, whose clicks go to a DialogClickListener2 built from this
 * dialog and the code 4.
 */
package dialog3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.ui3.DialogClickListener2;

public final class TextDialog extends BaseDialog {
    public TextView messageTv;
    public String mContent;

    public TextDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView() {
        final View view = dialog.getLayoutInflater().inflate(R.layout.mdg, null);
        messageTv = (TextView) view.findViewById(R.id.kht);
        // This runs from the BaseDialog constructor before any TextDialog field is set, so
        // mContent is null here. messageTv is kept so the text can be changed later.
        messageTv.setText(mContent);
        final Button view1 = (Button) view.findViewById(R.id.khr);
        view1.setOnClickListener(new DialogClickListener2(this, 4));
        return view;
    }
}
