/*
 * Click handler for an OptionSearchScreen text view. It disables the view, and if sendGiftState
 * has a selected text it shows the loading dialog and submits that text through
 * uploadViewModel.submitUploadForm. Either way the view is re-enabled 600 ms later by
 * DialogClickReenableRunnable, so repeated taps in that window are ignored.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import app.home.feature.ui.page.OptionSearchScreen;
import app.live.upload.ChatUploadViewModel;

public final class DialogClickListener implements View.OnClickListener {
    public final View target;
    public final OptionSearchScreen viewModel;

    public DialogClickListener(TextView textView, OptionSearchScreen viewModel) {
        this.target = textView;
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        View view = this.target;
        view.setClickable(false);
        // An empty selection submits nothing and shows no dialog, but the view is still blocked
        // for 600 ms.
        if (this.viewModel.sendGiftState.getSelectedText().length() > 0) {
            this.viewModel.loadingDialog.getValue().show();
            // Only the selected text is passed; every other argument is null.
            this.viewModel.uploadViewModel.submitUploadForm(null, null, null, null, null, null, null, null, this.viewModel.sendGiftState.getSelectedText(), null);
        }
        view.postDelayed(new DialogClickReenableRunnable(view), 600L);
    }
}
