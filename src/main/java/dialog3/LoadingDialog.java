/*
 * Builds a dialog whose layout shows one inner view and hides a second one while keeping its
 * space.
 */
package dialog3;

import android.content.Context;
import android.view.View;

import com.normetra.app.live.R;

public final class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView() {
        final View view = dialog.getLayoutInflater().inflate(R.layout.mdk, null);
        final View loadingView = view.findViewById(R.id.i9k);
        final View emoticonsView = view.findViewById(R.id.isc);
        loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the hidden view still takes up its place in the layout.
        emoticonsView.setVisibility(View.INVISIBLE);
        return view;
    }
}
