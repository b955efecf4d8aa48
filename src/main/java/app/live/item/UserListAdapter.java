/*
 * Shows paged UserProfile2 rows through a UserItemView. Each holder carries the constructor's
 * click callback. A bind attaches a debounced click for that row's profile and passes avatar,
 * frame, role, gender, level, member icon and intimacy icon data to the view. A single lazily
 * built placeholder drawable is shared across all bound rows.
 */
package app.live.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.helper.ChatMessageHelper;
import app.list.MessageUser;
import app.live.model4.UserProfile2;
import app.util3.ViewClicks;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.FansInfo;
import com.normetra.app.live.lib_commons.model.bag.BagResItem;
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData;
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo;
import com.normetra.app.live.live.view.UserItemView;
import com.normetra.lib.images.InflaterProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Paged list of UserProfile2 rows compared by ItemDiffCallback. A row click passes its profile to
 * the callback given at construction.
 */
public final class UserListAdapter extends MessageUser {
    public final Context context;
    /**
     * Handed unchanged to every ViewHolder this adapter creates.
     */
    public final Function1<UserProfile2, Unit> onItemClick;
    /**
     * Built on first bind with LazyThreadSafetyMode.NONE, so there is no locking; it is then
     * reused for every row.
     */
    public final Lazy placeholderDrawable;

    /**
     * Keeps the inflated row view together with the click callback, so a bind can reach both from
     * the holder.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Function1<UserProfile2, Unit> clickListener;
        public final View itemView;

        public ViewHolder(View view, Function1<? super UserProfile2, Unit> function1) {
            super(view);
            this.itemView = view;
            this.clickListener = (Function1<UserProfile2, Unit>) function1;
        }
    }

    public UserListAdapter(Context context, Function1<? super UserProfile2, Unit> openProfileRef) {
        super(new ItemDiffCallback());
        this.context = context;
        this.onItemClick = (Function1<UserProfile2, Unit>) openProfileRef;
        this.placeholderDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContextIconLambda(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each new holder gets a freshly inflated R.layout.o1f view and the same onItemClick
        // instance.
        return new ViewHolder(InflaterProvider.from(this.context).inflate(R.layout.o1f, null), this.onItemClick);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        // getItem can return null for a position whose data is not loaded. Such a row is left
        // unbound and keeps whatever it showed before.
        UserProfile2 userProfile2 = getItem(i);
        if (userProfile2 != null) {
            Drawable drawable = (Drawable) this.placeholderDrawable.getValue();
            UserItemView userItemView = (UserItemView) viewHolder2.itemView.findViewById(R.id.jrw);
            // The click action captures this holder and the current profile. Because it is set on
            // every bind, a recycled view always acts for its latest row.
            ViewClicks.setDebouncedClick(userItemView, new ClickActionLambda(viewHolder2, userProfile2));
            String avatarUrl = userProfile2.getAvatarUrl();
            PersonalDecorationsData packageItems = userProfile2.getPackageItems();
            BagResItem bagResItem;
            String str;
            // The frame URL and frame type are both null unless the profile has package items with
            // an avatar frame.
            if (packageItems != null && (bagResItem = packageItems.getAvatarFrame()) != null) {
                str = bagResItem.getRscUrl();
            } else {
                str = null;
            }
            PersonalDecorationsData packageItems2 = userProfile2.getPackageItems();
            BagResItem avatarFrame;
            String str2;
            if (packageItems2 != null && (avatarFrame = packageItems2.getAvatarFrame()) != null) {
                str2 = avatarFrame.getRscType();
            } else {
                str2 = null;
            }
            String role = userProfile2.getRole();
            // The raw role and gender strings are turned into the view's enums by their Companion
            // lookup methods.
            UserItemView.Role fromString = UserItemView.Role.Companion.fromRole(role);
            String nickname = userProfile2.getNickname();
            String gender = userProfile2.getGender();
            UserItemView.Gender fromString2 = UserItemView.Gender.Companion.fromGender(gender);
            String uid = userProfile2.getUid();
            int level = userProfile2.getLevel();
            boolean hasSpecialType = userProfile2.hasSpecialType();
            FansInfo memberInfo = userProfile2.getMemberInfo();
            String memberIcon = memberInfo != null ? memberInfo.getMemberIcon() : null;
            IntimacyRelationInfo intimacyRelationInfo = userProfile2.getIntimacyRelationInfo();
            String icon;
            // The intimacy icon is passed only when the relation info exists, its icon is non-null
            // and ChatMessageHelper.isFeatureEnabled() is true. Otherwise the slot gets null.
            if (intimacyRelationInfo == null || (icon = intimacyRelationInfo.getIcon()) == null || !ChatMessageHelper.isFeatureEnabled()) {
                icon = null;
            }
            userItemView.setAvatarInfo(avatarUrl, str, str2, fromString, nickname, fromString2, uid, level, hasSpecialType, memberIcon, drawable, null, icon, null);
        }
    }
}
