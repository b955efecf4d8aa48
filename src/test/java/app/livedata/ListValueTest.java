package app.livedata;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListValueTest {

    @Test
    public void anAddedItemReachesTheObservers() {
        ListValue<String> value = new ListValue<>(new ArrayList<String>());
        List<List<String>> seen = new ArrayList<>();
        value.observeForever(list -> seen.add(new ArrayList<>(list)));

        value.addItem("first");

        assertEquals(List.of(List.of(), List.of("first")), seen);
    }
}
