package app.live.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LayoutAdapter;
import app.functions.Callback1;
import app.image.ImageLoader;
import app.live.seat.SeatMember;
import app.runtime.Unit2;
import app.storage.UiUtils;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.user.UserInfo;

/**
 * Seat member list; a row tap passes its SeatMember to onItemClick.
 */
public final class UserSelectAdapter extends LayoutAdapter<SeatMember> {
    public final Callback1<SeatMember, Unit2> onItemClick;

    public UserSelectAdapter(ItemClickHandler itemClickHandler) {
        super(null);
        onItemClick = itemClickHandler;
    }

    @Override
    public void bindItem(View view, SeatMember item) {
        SeatMember member = item;
        ImageView imageView = view.findViewById(R.id.ivAvatar);
        UserInfo userInfo = member.userInfo;
        // A null userInfo passes a null URL, so only resource mcz can show.
        ImageLoader.loadWithOptions(view.getContext(), imageView, userInfo != null ? userInfo.getSmallPic() : null, 0.0f, R.mipmap.mcz);
        TextView tvName = view.findViewById(R.id.jdt);
        tvName.setText(userInfo != null ? userInfo.getName() : null);
        View ivMuted = view.findViewById(R.id.kzx);
        // The muted icon is visible only while micStatus is true.
        UiUtils.setVisibleIfTrue(ivMuted, member.micStatus);
        // A new listener is set on each bind so a recycled row reports its current member.
        view.setOnClickListener(new ClickDebounceListener(view, this, member));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o0l;
    }
}
