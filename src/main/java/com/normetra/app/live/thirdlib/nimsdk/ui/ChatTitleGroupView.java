/*
 * Title bar for a group chat showing the group name and member count next to an icon and a
 * divider. The constructor inflates the layout, caches these views and sets the background color,
 * and the two setters write their texts.
 */
package com.normetra.app.live.thirdlib.nimsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

public final class ChatTitleGroupView extends ConstraintLayoutWrapper {
    public final View iconView;
    public final View dividerView;
    public final TextView groupNameView;
    public final TextView userNumView;

    public ChatTitleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below can resolve them.
        InflaterProvider.get(context).inflate(R.layout.m4h, this, true);

        this.iconView = findViewById(R.id.ksv);
        this.dividerView = findViewById(R.id.kzj);
        this.groupNameView = findViewById(R.id.j_y);
        this.userNumView = findViewById(R.id.j_w);
        setBackgroundColor(context.getColor(R.color.c1n));
    }

    public final void setGroupName(String groupName) {
        this.groupNameView.setText(groupName);
    }

    public final void setUserNum(int userNum) {
        // Wraps the count in parentheses, so 12 is shown as "(12)". Like setGroupName, it uses the
        // cached view without a null check, so the layout must contain this id.
        this.userNumView.setText("(" + userNum + ")");
    }
}
