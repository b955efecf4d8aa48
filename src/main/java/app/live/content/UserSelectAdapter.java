/*
 * Lists SeatMember entries with an avatar, a nickname and a muted icon, using layout o0l. Each
 * bind attaches a fresh ClickDebounceListener that passes the member to the onItemClick function
 * given at construction and blocks further clicks on that row for 600 ms.
 */
package app.live.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LayoutAdapter;
import kotlin.jvm.functions.Function1;
import app.image.ImageLoader;
import app.live.seat.SeatMember;
import kotlin.Unit;
import app.storage.UiUtils;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.user.UserInfo;

public final class UserSelectAdapter extends LayoutAdapter<SeatMember> {
    public final Function1<SeatMember, Unit> onItemClick;

    public UserSelectAdapter(Function1<SeatMember, Unit> itemClickHandler) {
        super(null);
        onItemClick = itemClickHandler;
    }

    @Override
    public void bindItem(View view, Object item) {
        SeatMember member = (SeatMember) item;
        ImageView imageView = view.findViewById(R.id.ivAvatar);
        UserInfo userInfo = member.getUserInfo();
        // A member without UserInfo passes a null URL and gets a null name.
        ImageLoader.loadWithOptions(view.getContext(), imageView, userInfo != null ? userInfo.getAvatarUrl() : null, 0.0f, R.mipmap.mcz);
        TextView tvName = view.findViewById(R.id.jdt);
        tvName.setText(userInfo != null ? userInfo.getNickname() : null);
        View ivMuted = view.findViewById(R.id.kzx);
        // The muted icon is visible only while the member is muted.
        UiUtils.setVisibleIfTrue(ivMuted, member.getMuted());
        // Each bind replaces the listener, so a recycled view reports the member it currently
        // shows.
        view.setOnClickListener(new ClickDebounceListener(view, this, member));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o0l;
    }
}
