/*
 * Fills a call user card with an avatar, a name, an age label styled by gender, an optional
 * address, a status text and an action view. The constructor inflates the layout into this view
 * and caches the children. bindUser then applies one user. It takes the nickname and avatar from
 * ChatUtils.transfer for agent targets or from ChatUtils.callUser for call targets, and otherwise
 * falls back to userInfo or the target string. The text and action views are null-checked before
 * use, so a layout without one of those ids leaves that part unset.
 */
package com.normetra.app.live.thirdlib.agora_ui.widget;

import app.chat.compose.ChatUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

import app.util3.AppUtils;

import app.pay.coins.ImageLoader;

public final class CallUserInfoCardView extends ConstraintLayoutWrapper {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView ageView;
    public final TextView addressView;
    public final TextView statusView;
    public final TextView actionView;

    public CallUserInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root adds the layout's children to this view, which the
        // findViewById calls below depend on.
        inflate(context, R.layout.m45, this);
        setBackgroundResource(R.drawable.hkw);

        this.avatarView = findViewById(R.id.ivAvatar);
        this.nameView = findViewById(R.id.tvName);
        this.ageView = findViewById(R.id.j2f);
        this.addressView = findViewById(R.id.je2);
        this.statusView = findViewById(R.id.j8c);
        this.actionView = findViewById(R.id.j8b);
    }

    /**
     * callPopup makes the action view visible and picks one of two status strings; when false, the
     * action view is GONE.
     */
    public final void bindUser(String target, boolean callPopup, UserInfo userInfo) {
        var actionView = this.actionView;
        if (actionView != null) {
            actionView.setVisibility(callPopup ? VISIBLE : GONE);
        }

        var statusView = this.statusView;
        if (statusView != null) {
            statusView.setText(callPopup ? R.string.t_c : R.string.nn8);
        }

        var isOfficialUser = userInfo != null && userInfo.isOfficialUser();
        String inChatNickname = AppUtils.unscramble("");
        String inChatAvatar = AppUtils.unscramble("");

        // The agent check comes first, so a target that ChatUtils reports as both agent and call
        // user gets agent data.
        if (ChatUtils.isAgentUser(target)) {
            var ai = ChatUtils.transfer;
            // A missing transfer object and a null name both reset the nickname to the same
            // AppUtils.unscramble placeholder used at its declaration. The avatar below is handled
            // the same way.
            inChatNickname = ai != null ? ai.getAgentName() : null;
            if (inChatNickname == null) {
                inChatNickname = AppUtils.unscramble("");
            }
            var temp = ChatUtils.transfer;
            inChatAvatar = temp != null ? temp.getAgentAvatar() : null;
            if (inChatAvatar == null) {
                inChatAvatar = AppUtils.unscramble("");
            }
        } else if (ChatUtils.isCallUser(target)) {
            var ai = ChatUtils.callUser;
            inChatNickname = ai != null ? ai.getNickname() : null;
             if (inChatNickname == null) {
                inChatNickname = AppUtils.unscramble("");
            }
            var temp = ChatUtils.callUser;
            inChatAvatar = temp != null ? temp.getAvatarUrl() : null;
             if (inChatAvatar == null) {
                inChatAvatar = AppUtils.unscramble("");
            }
        }

        // An empty nickname falls back first to userInfo's display name and then to target itself,
        // so a null userInfo shows the raw target string.
        if (inChatNickname.length() == 0) {
            inChatNickname = userInfo != null && userInfo.getDisplayName() != null ? userInfo.getDisplayName() : target;
        }

        var nameView = this.nameView;
        if (nameView != null) {
            nameView.setText(inChatNickname);
        }

        // avatarView is passed without a null check, along with userInfo and the chat-specific
        // avatar URL.
        ImageLoader.loadAvatar(this.avatarView,
                userInfo, inChatAvatar);

        var resources = getResources();
        // A null userInfo counts as not male, so it gets the second icon and the second label
        // background below.
        var genderIconRes = userInfo != null && userInfo.isMale() ? R.mipmap.nea :
                R.mipmap.ndl;
        var genderIcon = ResourcesCompat.getDrawable(resources,
                genderIconRes, null);

        var labelBackground = userInfo != null && userInfo.isMale() ? R.drawable.hlu :
                R.drawable.hny;

        var ageView = this.ageView;
        if (ageView != null) {
            ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(genderIcon, null, null, null);
        }

        if (ageView != null) {
            ageView.setBackgroundResource(labelBackground);
        }
        if (ageView != null) {
            // A present userInfo shows its numeric age as a string; otherwise a fixed
            // AppUtils.unscramble result is shown.
            var age = userInfo != null ? String.valueOf(userInfo.getAge())
                    : AppUtils.unscramble("0");
            ageView.setText(age);
        }

        final String area = userInfo != null ? userInfo.getAddressNew() : null;
        // A true value here means hide. Official users, a null userInfo (area is then null) and an
        // empty address all hide the view. Otherwise the text is set before the view is made
        // visible.
        final var visibility = isOfficialUser || area == null || area.length() == 0;
        var addressView = this.addressView;
        if (visibility) {
            if (addressView != null) {
                addressView.setVisibility(GONE);
            }
        } else {
            if (addressView != null) {
                addressView.setText(area);
            }
            if (addressView != null) {
                addressView.setVisibility(VISIBLE);
            }
        }
    }
}
