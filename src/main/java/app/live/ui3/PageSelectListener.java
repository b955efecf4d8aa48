/*
 * Page callback for GameRewardDialogFragment's pager. Every selected position is logged. Pages 0
 * and 1 also store their own tag on the fragment and report a show event carrying the room type
 * and mode type. They then set the rule button's selected state: false for page 0 and true for
 * page 1. Any other position stops after the log line.
 */
package app.live.ui3;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import com.normetra.app.live.live.base_comm.BaseRoomParams;

import app.events4.EventReporter;
import logging.LogAppender;
import util.AppUtils;
import app.util3.Logger2;

public final class PageSelectListener extends ViewPager2.OnPageChangeCallback {
    public final GameRewardDialogFragment host;

    public PageSelectListener(GameRewardDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        Logger2 logger = Logger2.INSTANCE;
        int defaultIndex = GameRewardDialogFragment.DEFAULT_INDEX;
        // The log runs for every position, before the branch below.
        LogAppender.logAppended("c t=kils ic nioop", new StringBuilder(), position, logger, "WW");
        GameRewardDialogFragment fragment = this.host;
        if (position != 0) {
            if (position != 1) {
                // Only the two known pages get a tag, an event and a rule-button update.
                return;
            }
            fragment.setCurrentTag(AppUtils.unscramble("wyekle"));
            String event = AppUtils.unscramble("show");
            String page = AppUtils.unscramble("wpg_eckeaaek");
            BaseRoomParams params = fragment.getRoomParams();
            // Null room params report -1 as the room type; otherwise the int type is turned into
            // text, so type 3 becomes "3".
            String roomType = String.valueOf(params != null ? Integer.valueOf(params.getRoomType()) : -1);
            BaseRoomParams modeParams = fragment.getRoomParams();
            // The mode falls back to RoomModeType.MODE_NONE when the params are null, in the same
            // way the room type falls back to -1.
            EventReporter.reportSixFieldsDefaults(event, page, null, roomType, null, String.valueOf(modeParams != null ? Integer.valueOf(modeParams.getModeType()) : RoomModeType.MODE_NONE), 20);
            ImageView ruleButton = fragment.getRuleButton();
            if (ruleButton == null) {
                ruleButton = null;
            }
            // Page 1 selects the rule button and page 0 clears it, so the button follows the
            // current tab.
            ruleButton.setSelected(true);
            return;
        }
        // Page 0 takes the same steps as page 1, with its own tag and page name.
        fragment.setCurrentTag(AppUtils.unscramble("dalyi"));
        String event = AppUtils.unscramble("show");
        String page = AppUtils.unscramble("daecygaapk_");
        BaseRoomParams params = fragment.getRoomParams();
        String roomType = String.valueOf(params != null ? Integer.valueOf(params.getRoomType()) : -1);
        BaseRoomParams modeParams = fragment.getRoomParams();
        EventReporter.reportSixFieldsDefaults(event, page, null, roomType, null, String.valueOf(modeParams != null ? Integer.valueOf(modeParams.getModeType()) : RoomModeType.MODE_NONE), 20);
        ImageView ruleButton = fragment.getRuleButton();
        if (ruleButton == null) {
            ruleButton = null;
        }
        ruleButton.setSelected(false);
    }
}
