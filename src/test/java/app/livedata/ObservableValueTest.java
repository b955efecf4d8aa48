package app.livedata;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.activity.ComponentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObservableValueTest {

    @Test
    public void nonNullObserversSkipNullsAndObserveAllForwardsThem() {
        StringValue value = new StringValue("first");
        assertEquals("first", value.getValue());
        List<String> forever = new ArrayList<>();
        List<String> withOwner = new ArrayList<>();
        List<String> all = new ArrayList<>();
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        value.observeNonNull(null, v -> { forever.add(v); return Unit.INSTANCE; });
        value.observeNonNull(owner, v -> { withOwner.add(v); return Unit.INSTANCE; });
        value.observeAll(null, v -> { all.add(v); return Unit.INSTANCE; });

        value.setValue(null);
        value.setValue("second");

        assertEquals(Arrays.asList("first", "second"), forever);
        assertEquals(Arrays.asList("first", "second"), withOwner);
        assertEquals(Arrays.asList("first", null, "second"), all);
    }
}
