/*
 * Handles clicks by switching on kind. Only kind 1 does anything, so a click with any other value
 * does nothing. For kind 1 it hides a view inside a registered task if one is found, opens the
 * record dialog for the controller's room, and reports an event.
 */
package app.bridge2;

import android.view.View;

import app.events4.EventReporter;
import app.live.room4.HighlightsController;
import app.live.tabs.PublishRecordDialog;
import app.storage.UiUtils;
import app.task2.TaskRegistry;
import app.util3.AppUtils;

import com.normetra.app.live.R;

import app.task.Task2;

/**
 * kind decides how target is cast, so the pair must match: kind 1 expects a HighlightsController,
 * and a mismatch throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                HighlightsController controller = (HighlightsController) target;
                // The lookup may return null, or the task may have no view yet. Either case leaves
                // close null, and the hide step is skipped.
                Task2 task = TaskRegistry.getTask(AppUtils.unscramble("tii_hlh_eggva"));
                View taskView;
                View close;
                if (task != null && (taskView = task.getView()) != null) {
                    close = taskView.findViewById(R.id.jrp);
                } else {
                    close = null;
                }
                // Runs only when the view with id jrp exists in the task's view, and always before
                // the dialog opens.
                if (close != null) {
                    UiUtils.setVisibleIfTrue(close, false);
                }
                // Opened whether or not the task view was found, so a missing task never blocks
                // the dialog.
                PublishRecordDialog.showRecordDialog(
                        controller.host,
                        controller.viewModel.getRoomName(),
                        false
                );
                // Sent after the dialog call, once for each kind-1 click.
                EventReporter.reportThemeEvent(
                        AppUtils.unscramble("clcki"),
                        AppUtils.unscramble("arnhoc")
                );
                break;
        }
    }
}
