/*
 * Loading dialog whose layout makes its first child view visible and hides the content view while
 * keeping that view's space.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;

import com.normetra.app.live.R;

public final class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final View createView() {
        View itemView = dialog.getLayoutInflater().inflate(R.layout.m9t, null);
        final View dialogTish = itemView.findViewById(R.id.i9k);
        final View dialogContent = itemView.findViewById(R.id.isc);
        final View dialogClose = itemView.findViewById(R.id.i9c);
        dialogTish.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the content view's layout space, so the dialog's size does
        // not change.
        dialogContent.setVisibility(View.INVISIBLE);
        return itemView;
    }
}
