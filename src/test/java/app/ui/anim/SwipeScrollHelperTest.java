package app.ui.anim;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeScrollHelperTest {

    private static void touch(NestedScrollView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void onlyAPullDownAtTheTopKeepsRefreshOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(activity);
        NestedScrollView scroll = new NestedScrollView(activity);
        TextView content = new TextView(activity);
        content.setHeight(5000);
        scroll.addView(content);
        refresh.addView(scroll);
        activity.setContentView(refresh);
        refresh.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 500, 1000);
        new SwipeScrollHelper(refresh, scroll);

        touch(scroll, MotionEvent.ACTION_DOWN, 100f);
        touch(scroll, MotionEvent.ACTION_MOVE, 160f);
        assertTrue(refresh.isEnabled());
        touch(scroll, MotionEvent.ACTION_MOVE, 120f);
        assertFalse(refresh.isEnabled());
        touch(scroll, MotionEvent.ACTION_UP, 120f);
        assertTrue(refresh.isEnabled());

        scroll.scrollTo(0, 300);
        touch(scroll, MotionEvent.ACTION_DOWN, 100f);
        touch(scroll, MotionEvent.ACTION_MOVE, 160f);
        assertFalse(refresh.isEnabled());
    }
}
