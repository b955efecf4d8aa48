/*
 * Binds a MicSeat row into layout m7k. It sets a counter text from position2, loads the seat image
 * through ImageLoader with resource mcz as the last argument, sets two views' visibility from
 * whether position is 10, and sets the badge through BadgeImageSetter, which ChatItemBinder also
 * uses.
 */
package app.ui.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.base.LayoutAdapter;

import app.image.ImageLoader;

import app.room.model.MicSeat;

import app.storage.UiUtils;

import app.ui2.ViewHelper;

import app.util3.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserItemBinder extends LayoutAdapter<MicSeat> {

    /**
     * Read by bindItem for the counter text; nothing in this class changes it after the
     * initializer sets it to 0.
     */
    public int position2 = 0;

    public UserItemBinder() {
        super(null);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.m7k;
    }

    @Override
    public final void bindItem( View view, Object obj) {
        MicSeat micSeat = (MicSeat) obj;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivm);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.ive);
        TextView textView = (TextView) view.findViewById(R.id.j9a);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.i6s);
        int i = this.position2;
        // Values above 99 show a fixed short label instead of the number. For example, 150 shows
        // the label and 42 shows "42".
        textView.setText(i > 99 ? AppUtils.unscramble("9+9") : String.valueOf(i));
        Lazy imageLoader = ImageLoader.componentLazy;
        Context context = imageView.getContext();
        String str = micSeat.getUserName();
        ImageLoader.loadWithOptions(context, imageView, str, 0.0f, R.mipmap.mcz);
        boolean z = true;
        // Only position 10 leaves z true, so ive and j9a get true passed to setVisibleIfTrue;
        // every other position passes false.
        if (position != 10) {
            z = false;
        }
        UiUtils.setVisibleIfTrue(imageView2, z);
        UiUtils.setVisibleIfTrue(textView, z);
        BadgeImageSetter.setBadge(imageView3, position);
    }

    public static final class BadgeImageSetter {

        /** Shows the image for badge types 0, 1 and 2 and hides the view for any other value. */
        public static void setBadge(ImageView imageView, Integer num) {
            // A null num matches none of the branches and falls through to hiding the view.
            if (num != null && num.intValue() == 0) {
                imageView.setImageResource(R.mipmap.nhi);
                ViewHelper.show(imageView);
                return;
            }
            if (num != null && num.intValue() == 1) {
                imageView.setImageResource(R.mipmap.nhh);
                ViewHelper.show(imageView);
            } else if (num != null && num.intValue() == 2) {
                imageView.setImageResource(R.mipmap.nhf);
                ViewHelper.show(imageView);
            } else {
                ViewHelper.hide(imageView);
            }
        }
    }
}
