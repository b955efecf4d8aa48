package com.normetra.app.live.live.view;

import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RankExtendInfo;
import com.normetra.app.live.lib_commons.model.RankItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The hourly rank list's header: the first three rank items, one slot each (avatar, nickname,
 * score). A click on a slot goes to onItemClick, a click on its avatar to onHeaderItemClick.
 */
public final class HourRankHeaderView extends LinearLayout {

    public static final int SLOT_COUNT = 3;

    public Function1<? super RankItemInfo, Unit> onItemClick;
    public Function1<? super RankItemInfo, Unit> onHeaderItemClick;

    /** The header count handed in with the items; -1 while the header is cleared. */
    public int headerCount = -1;

    private final List<View> slots = new ArrayList<>();

    public HourRankHeaderView(FragmentActivity activity, AttributeSet attributeSet) {
        super(activity, attributeSet);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SLOT_COUNT; i++) {
            View slot = inflate(activity, R.layout.hour_rank_header_item, null);
            addView(slot, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            slots.add(slot);
        }
    }

    public final void setOnItemClickListener(Function1<? super RankItemInfo, Unit> listener) {
        this.onItemClick = listener;
    }

    public final void setOnHeaderItemClickListener(Function1<? super RankItemInfo, Unit> listener) {
        this.onHeaderItemClick = listener;
    }

    /**
     * Shows the first three items; a slot without an item is hidden, so an empty list clears
     * the header.
     */
    public final void setData(int headerCount, ArrayList<RankItemInfo> items) {
        this.headerCount = headerCount;
        for (int i = 0; i < slots.size(); i++) {
            View slot = slots.get(i);
            RankItemInfo item = items != null && i < items.size() ? items.get(i) : null;
            if (item == null) {
                slot.setVisibility(INVISIBLE);
                slot.setOnClickListener(null);
                continue;
            }
            slot.setVisibility(VISIBLE);
            RankExtendInfo extend = item.getRankExtend();
            ImageView avatar = slot.findViewById(R.id.rank_avatar);
            TextView name = slot.findViewById(R.id.hour_rank_name);
            TextView score = slot.findViewById(R.id.rank_score);
            ImageLoader.loadImage(getContext(), avatar, extend != null ? extend.getAvatarUrl() : null);
            name.setText(extend != null ? extend.getNickName() : null);
            score.setText(String.valueOf(item.getScore()));
            final RankItemInfo clicked = item;
            slot.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.invoke(clicked);
                }
            });
            avatar.setOnClickListener(v -> {
                if (onHeaderItemClick != null) {
                    onHeaderItemClick.invoke(clicked);
                }
            });
        }
    }
}
