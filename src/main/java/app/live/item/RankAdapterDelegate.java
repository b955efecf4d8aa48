/*
 * Fills one intimacy ranking row from a UserProfile2. Ranks 1 to 3 show a medal image, while
 * higher ranks show the number as text. The row also shows the avatar with its optional frame, the
 * member icon, the nickname and a shortened score. The placeholder drawable is built lazily once
 * and reused by every row this adapter binds.
 */
package app.live.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.FansInfo;
import com.normetra.app.live.lib_commons.model.bag.BagResItem;
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData;
import com.normetra.app.live.lib_commons.widget.AvatarImageView;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.image.ImageLoader;
import app.live.model4.RankScore;
import app.live.model4.UserProfile2;
import app.storage.UiUtils;

import holder.ValueHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RankAdapterDelegate extends BaseAdapter {
    public final Context context;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must come from the thread that
     * binds rows; later reads return the same drawable.
     */
    public final Lazy avatarDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultIconLambda(this));

    public RankAdapterDelegate(FragmentActivity fragmentActivity) {
        super(R.layout.o1l, null);
        this.context = fragmentActivity;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        UserProfile2 userProfile2 = (UserProfile2) obj;
        RankScore intimacyInfo = userProfile2.getIntimacyInfo();
        int i = 0;
        // The image and the rank text are mutually exclusive. When there is no intimacy info, the
        // image stays visible with resource 0 and the text is hidden.
        viewHolder.setVisible(R.id.k0y, intimacyInfo == null || intimacyInfo.getRank() <= 3);
        RankScore intimacyInfo2 = userProfile2.getIntimacyInfo();
        viewHolder.setVisible(R.id.jck, intimacyInfo2 != null && intimacyInfo2.getRank() > 3);
        RankScore intimacyInfo3 = userProfile2.getIntimacyInfo();
        Integer valueOf = intimacyInfo3 != null ? Integer.valueOf(intimacyInfo3.getRank()) : null;
        // Only ranks 1, 2 and 3 get a medal. For rank 7, for example, i stays 0, but the image is
        // already hidden by the line above.
        if (valueOf != null && valueOf.intValue() == 1) {
            i = R.mipmap.mra;
        } else if (valueOf != null && valueOf.intValue() == 2) {
            i = R.mipmap.mr_;
        } else if (valueOf != null && valueOf.intValue() == 3) {
            i = R.mipmap.mr8;
        }
        viewHolder.setImageResource(R.id.k0y, i);
        AvatarImageView avatarImageView = (AvatarImageView) viewHolder.getView(R.id.ivAvatar);
        String avatarUrl = userProfile2.getAvatarUrl();
        PersonalDecorationsData packageItems = userProfile2.getPackageItems();
        BagResItem bagResItem2;
        String rscUrl;
        // The frame URL and frame type are both null when the profile has no package items or no
        // avatar frame.
        if (packageItems != null && (bagResItem2 = packageItems.getAvatarFrame()) != null) {
            rscUrl = bagResItem2.getRscUrl();
        } else {
            rscUrl = null;
        }
        PersonalDecorationsData packageItems2 = userProfile2.getPackageItems();
        BagResItem bagResItem;
        String str;
        if (packageItems2 != null && (bagResItem = packageItems2.getAvatarFrame()) != null) {
            str = bagResItem.getRscType();
        } else {
            str = null;
        }
        avatarImageView.loadAvatar(avatarUrl, rscUrl, str, null, new ValueHolder((Drawable) this.avatarDrawable.getValue()));
        ImageView imageView = (ImageView) viewHolder.getView(R.id.kva);
        FansInfo memberInfo = userProfile2.getMemberInfo();
        ImageLoader.loadImage(this.context, imageView, memberInfo != null ? memberInfo.getMemberIcon() : null);
        viewHolder.setText(R.id.jdp, userProfile2.getNickname());
        RankScore intimacyInfo4 = userProfile2.getIntimacyInfo();
        // A missing intimacy info turns into the text "null" through String.valueOf. That view is
        // hidden in that case.
        viewHolder.setText(R.id.jck, String.valueOf(intimacyInfo4 != null ? Integer.valueOf(intimacyInfo4.getRank()) : null));
        RankScore intimacyInfo5 = userProfile2.getIntimacyInfo();
        // The score goes through UiUtils.formatCountShort. With no intimacy info, the text is set
        // to null.
        viewHolder.setText(R.id.jhn, intimacyInfo5 != null ? UiUtils.formatCountShort(intimacyInfo5.getScore()) : null);
    }
}
