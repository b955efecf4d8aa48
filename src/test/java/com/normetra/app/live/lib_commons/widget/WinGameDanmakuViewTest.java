package com.normetra.app.live.lib_commons.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WinGameDanmakuViewTest {

    private static ViewGroup content(WinGameDanmakuView view) {
        return (ViewGroup) view.getChildAt(0);
    }

    private static String shownText(WinGameDanmakuView view) {
        return ((TextView) content(view).getChildAt(0)).getText().toString();
    }

    @Test
    public void playsItemsOneAtATimeAndRecyclesEachLineWhenItsAnimationEnds() {
        WinGameDanmakuView view = new WinGameDanmakuView(ApplicationProvider.getApplicationContext());
        view.setDuration(1000L);
        List<String> clicked = new ArrayList<>();
        for (String text : new String[] {"first", "second"}) {
            view.getPendingItems().addLast(new WinGameDanmakuView.Item(text, item -> {
                clicked.add(item.getText().toString());
                return Unit.INSTANCE;
            }));
            view.showNext();
        }

        assertEquals(1, content(view).getChildCount());
        assertEquals("first", shownText(view));
        content(view).getChildAt(0).performClick();
        assertEquals(List.of("first"), clicked);

        List<String> shown = new ArrayList<>(List.of(shownText(view)));
        content(view).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                assertEquals(1, ((ViewGroup) parent).getChildCount());
                shown.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("first", "second"), shown);
        assertEquals(0, content(view).getChildCount());
    }

    @Test
    public void clearDropsPendingItemsAndTakesTheShownLineOff() {
        WinGameDanmakuView view = new WinGameDanmakuView(ApplicationProvider.getApplicationContext());
        for (String text : new String[] {"a", "b", "c"}) {
            view.getPendingItems().addLast(new WinGameDanmakuView.Item(text, item -> Unit.INSTANCE));
        }
        view.showNext();

        view.clear();

        assertEquals(0, view.getPendingItems().size());
        assertEquals(0, content(view).getChildCount());
    }
}
