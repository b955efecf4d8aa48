package dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandToggleActionTest {

    @Test
    public void clickRunsTheCallbackOnTheOldStateThenFlips() {
        ExpandableItem item = new ExpandableItem();
        List<Boolean> seen = new ArrayList<>();
        item.setCallback(() -> {
            seen.add(item.getExpanded());
            return Unit.INSTANCE;
        });
        ExpandToggleAction action = new ExpandToggleAction(item);
        View view = new View(ApplicationProvider.getApplicationContext());
        action.invoke(view);
        assertTrue(item.getExpanded());
        action.invoke(view);
        assertFalse(item.getExpanded());
        assertEquals(List.of(false, true), seen);
    }
}
