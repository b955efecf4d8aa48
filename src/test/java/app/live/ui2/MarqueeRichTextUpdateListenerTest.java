package app.live.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannedString;
import android.view.View;
import com.normetra.app.live.live.view.InfiniteHorizontalMarqueeRichTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarqueeRichTextUpdateListenerTest {

    private static boolean scrollsAfterDraw(String text) {
        InfiniteHorizontalMarqueeRichTextView view =
                new InfiniteHorizontalMarqueeRichTextView(RuntimeEnvironment.getApplication(), null, 0);
        view.setTextSizePx(30f);
        view.setSpannedText(new SpannedString(text));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        return view.animator.isStarted();
    }

    @Test
    public void onlyTextWiderThanTheViewKeepsTheMarqueeRedrawing() {
        String news = "The audit queue holds many more items than this banner can show at once, ";
        assertTrue(scrollsAfterDraw(news + news));
        assertFalse(scrollsAfterDraw("OK"));
    }
}
