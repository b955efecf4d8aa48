package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.normetra.app.live.R;
import kotlin.Lazy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LazyViewHoldersTest {

    @Test
    public void holderIsBuiltOnFirstUseAndBindsTheRowViews() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout row = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.kx6);
        TextView title = new TextView(context);
        title.setId(R.id.j6o);
        TextView subtitle = new TextView(context);
        subtitle.setId(R.id.j6n);
        row.addView(icon);
        row.addView(title);
        row.addView(subtitle);
        int[] built = {0};
        Lazy<RoomInfoViewHolder> lazy = LazyViewHolders.INSTANCE.lazyView(() -> {
            built[0]++;
            return row;
        });
        assertFalse(lazy.isInitialized());
        RoomInfoViewHolder holder = lazy.getValue();
        assertSame(holder, lazy.getValue());
        assertEquals(1, built[0]);
        assertSame(icon, holder.icon);
        assertSame(title, holder.titleView);
        assertSame(subtitle, holder.subtitleView);
    }
}
