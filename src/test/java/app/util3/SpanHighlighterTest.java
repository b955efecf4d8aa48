package app.util3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.style.StyleSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpanHighlighterTest {

    @Test
    public void highlightsEveryOccurrence() {
        SpanHighlighter text = new SpanHighlighter("ab-ab-abab");
        text.highlight("ab", () -> new StyleSpan(1));
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        int[] starts = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            starts[i] = text.getSpanStart(spans[i]);
            assertEquals(starts[i] + 2, text.getSpanEnd(spans[i]));
        }
        java.util.Arrays.sort(starts);
        assertArrayEquals(new int[] {0, 3, 6, 8}, starts);
    }

    @Test
    public void emptyTargetAddsNoSpan() {
        SpanHighlighter text = new SpanHighlighter("abc");
        text.highlight("", () -> new StyleSpan(1));
        assertEquals(0, text.getSpans(0, text.length(), Object.class).length);
    }
}
