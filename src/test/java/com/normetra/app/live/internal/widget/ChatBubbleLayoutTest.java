package com.normetra.app.live.internal.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.normetra.app.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatBubbleLayoutTest {

    @Test
    public void withoutAFrameTheMessageShowsTheDefaultBubble() {
        ChatBubbleLayout layout = new ChatBubbleLayout(RuntimeEnvironment.getApplication(), null, 0);
        layout.setText("hello");

        assertEquals("hello", layout.messageView.getText().toString());
        assertEquals(R.drawable.ge7, shadowOf(layout.messageView.getBackground()).getCreatedFromResId());
    }
}
