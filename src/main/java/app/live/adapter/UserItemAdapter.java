/*
 * Binds user rows. convert gathers each user's avatar, frame, role, nickname, gender, uid, level,
 * member icon and intimacy icon into one setAvatarInfo call on a UserItemView. It then attaches an
 * ItemClickListener that reports the user's uid through onUserSelected.
 */
package app.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.FansInfo;
import com.normetra.app.live.lib_commons.model.bag.BagResItem;
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo;
import com.normetra.app.live.live.view.UserItemView;

import androidx.fragment.app.FragmentActivity;

import app.chat.helper.ChatMessageHelper;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.live.model4.UserInfo5;

/**
 * The placeholder drawable comes from a DefaultIconProvider through LazyKt. It is read in
 * convert, not made in the constructor.
 */
public final class UserItemAdapter extends app.adapter.BaseAdapter {
    /**
     * Created on the first getValue with LazyThreadSafetyMode.NONE, so it takes no lock and must
     * only be read from a single thread.
     */
    public final Lazy placeholder;
    /**
     * Read by ItemClickListener at tap time, so it can be assigned at any point. While it is null,
     * taps do nothing, but the 600 ms block still applies.
     */
    public Function1<? super String, Unit> onUserSelected;
    /**
     * Holds the activity given to the constructor.
     */
    public final Context context;

    public UserItemAdapter(FragmentActivity activity) {
        super(R.layout.m7_, null);
        this.context = activity;
        this.placeholder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultIconProvider(this));
    }

    @Override
    public void convert(app.adapter.ViewHolder holder, Object item) {
        UserInfo5 userInfo5 = (UserInfo5) item;
        UserItemView userItemView = (UserItemView) holder.getView(R.id.jrw);
        if (userItemView != null) {
            String userGender;
            String avatarUrl = userInfo5.getAvatarUrl1();
            BagResItem avatarFrame = userInfo5.getAvatarFrame();
            // Frame URL and frame type are both null when the user has no avatar frame.
            String rscUrl = avatarFrame != null ? avatarFrame.getRscUrl() : null;
            BagResItem avatarFrame2 = userInfo5.getAvatarFrame();
            String rscType = avatarFrame2 != null ? avatarFrame2.getRscType() : null;
            String role = userInfo5.getRole1();
            // Raw role and gender strings become UserItemView enums through their companion
            // factories.
            UserItemView.Role roleType = UserItemView.Role.Companion.fromRole(role);

            String nickname = userInfo5.getNickname1();

            String gender = userInfo5.getGender1();
            UserItemView.Gender genderType = UserItemView.Gender.Companion.fromGender(gender);

            String uid = userInfo5.getUid();
            int level = userInfo5.getLevel();
            boolean specialUser = userInfo5.isSpecialUser();

            Drawable placeholderDrawable = (Drawable) this.placeholder.getValue();
            FansInfo fMemberInfo = userInfo5.getMemberInfo1();
            // The member info's icon is passed on, or null when there is no member info.
            if (fMemberInfo != null) {
                userGender = fMemberInfo.getMemberIcon();
            } else {
                userGender = null;
            }

            String intimacyRelationIcon;
            IntimacyRelationInfo intimacyRelationInfo = userInfo5.getIntimacyRelationInfo1();
            // The assignment inside the condition keeps the icon only when the info and its icon
            // are non-null and ChatMessageHelper.isFeatureEnabled() returns true; otherwise null
            // is passed.
            if (intimacyRelationInfo != null && (intimacyRelationIcon = intimacyRelationInfo.getIcon()) != null && ChatMessageHelper.isFeatureEnabled()) {
            } else {
                intimacyRelationIcon = null;
            }

            userItemView.setAvatarInfo(avatarUrl, rscUrl, rscType, roleType, nickname, genderType, uid, level, specialUser, userGender, placeholderDrawable, null, intimacyRelationIcon, null);

        }

        // The click handler is attached even when the UserItemView is missing. A new one is made
        // on each bind, capturing this row's user.
        View layout = holder.getView(R.id.jig);
        layout.setOnClickListener(new ItemClickListener(layout, this, userInfo5));
    }
}
