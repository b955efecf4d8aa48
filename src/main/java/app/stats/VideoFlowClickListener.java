/*
 * Handles a tap on a video's controls layout. It reports the tap to EventReporter with the
 * fragment's user and item ids, then starts a call to that user from the host activity under the
 * VideoFlowing scene. The layout stays unclickable until a ReenableClickRunnable posted on it
 * runs.
 */
package app.stats;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.lib_commons.model.pay.EventScene;

import app.call.flow.CallHelper;

public final class VideoFlowClickListener implements View.OnClickListener {
    public final VideoFragment fragment;
    public final View controlsLayout;

    public VideoFlowClickListener(ConstraintLayout constraintLayout, VideoFragment videoFragment) {
        this.fragment = videoFragment;
        this.controlsLayout = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        VideoFragment videoFragment = this.fragment;
        View controlsLayout = this.controlsLayout;
        // Clicks are switched off first, so the layout is already blocked while the report and
        // startCall run.
        controlsLayout.setClickable(false);
        int stepCount = EventReporter.stepCount;
        EventReporter.reportEvent(videoFragment.userId, videoFragment.getItemId2());
        // requireActivity throws IllegalStateException when the fragment is not attached, so a tap
        // after detach ends here.
        FragmentActivity requireActivity = videoFragment.requireActivity();
        String userId = videoFragment.userId;
        CallHelper.startCall(requireActivity, userId, EventScene.VideoFlowing, null, null, null);
        // Blocks repeated taps until the delayed runnable re-enables the view
        controlsLayout.postDelayed(new ReenableClickRunnable(controlsLayout), 600);
    }
}
