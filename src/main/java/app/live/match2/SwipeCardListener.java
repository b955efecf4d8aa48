/*
 * Handles swipe card callbacks for the host. onSwipe fades the two side icons as the card moves
 * and uses the position code to choose which icon shows. The text labels copy their icons'
 * visibility. onCardEvent maps action codes to host calls: 1 reports a skip with the session role
 * and finishes, and 2 selects the user when present and then finishes. Action 5 only finishes, and
 * any other action is ignored.
 */
package app.live.match2;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.widget.swipecard.SwipeCardLayout;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.data.UserSession;
import app.events4.EventReporter;
import app.util3.AppUtils;
import view.ScreenMetrics;

/** Swipe card interaction callback */
public final class SwipeCardListener implements SwipeCardLayout.SwipeListener {

    public final CallStateTransferReason host;

    public SwipeCardListener(CallStateTransferReason host) {
        this.host = host;
    }

    @Override
    public final void onSwipe(int position, View view) {
        // The layout ids are looked up on the swiped card view each time, so every card layout
        // must contain all four ids.
        TextView tvLeft = (TextView) view.findViewById(R.id.jq9);
        TextView tvRight = (TextView) view.findViewById(R.id.jqe);
        View ivLeft = view.findViewById(R.id.js8);
        View ivRight = view.findViewById(R.id.js9);
        // Alpha drops linearly as the card moves sideways. At a translation of half the screen
        // width it is 0.5, and at a full width it is 0.
        float alpha = 1.0f - Math.abs(view.getTranslationX()) / ScreenMetrics.screenWidth;
        ivLeft.setAlpha(alpha);
        ivRight.setAlpha(alpha);
        // Position 1 shows only the right icon, 2 only the left, and 3 hides both. Any other value
        // leaves visibility as it was.
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    ivRight.setVisibility(View.GONE);
                    ivLeft.setVisibility(View.GONE);
                }
            } else {
                ivRight.setVisibility(View.GONE);
                ivLeft.setVisibility(View.VISIBLE);
            }
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
        }
        // Each label copies its icon, so a text shows exactly when its icon does.
        tvLeft.setVisibility(ivLeft.getVisibility());
        tvRight.setVisibility(ivRight.getVisibility());
    }

    @Override
    public final void onCardEvent(int action, Object item) {
        UserInfo clickedUser = (UserInfo) item;
        CallStateTransferReason activityInstance = host;
        if (action != 1) {
            if (action != 2) {
                if (action == 5) {
                    int i = CallStateTransferReason.STATE_HI;
                    activityInstance.finishTransfer();
                }
            } else {
                if (clickedUser != null) {
                    int i2 = CallStateTransferReason.STATE_HI;
                    // Selection runs before finishTransfer. A null item skips selection but still
                    // finishes.
                    activityInstance.onUserSelected(clickedUser);
                }
                int i3 = CallStateTransferReason.STATE_HI;
                activityInstance.finishTransfer();
            }
        } else {
            String skipTag = AppUtils.unscramble("skip");
            UserInfo userInfo2 = UserSession.getUserInfo2();
            // A missing session user or role is replaced with a fallback role string before the
            // skip is reported.
            String role = userInfo2 != null ? userInfo2.getRole() : null;
            if (role == null) {
                role = AppUtils.unscramble("user");
            }
            EventReporter.reportRoleTagged(skipTag, role);
            int i4 = CallStateTransferReason.STATE_HI;
            activityInstance.finishTransfer();
            // After finishing, the skip action also calls getModeType with 3, as
            // HintTimeoutCoroutine does after its delay.
            CallStateTransferReason.getModeType(activityInstance, 3);
        }
    }
}
