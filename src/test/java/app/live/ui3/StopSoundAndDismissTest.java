package app.live.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StopSoundAndDismissTest {

    @Test
    public void cancelAndAnswerRunTheirActionWhileTheDialogShowsThenCloseIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int answer = 0; answer < 2; answer++) {
            Dialog dialog = new Dialog(activity);
            dialog.show();
            List<Boolean> showingDuringAction = new ArrayList<>();
            kotlin.jvm.functions.Function0<Unit> action = () -> {
                showingDuringAction.add(dialog.isShowing());
                return Unit.INSTANCE;
            };
            Function1<View, Unit> click = answer == 0
                    ? new StopSoundAndDismiss(dialog, action)
                    : new StopSoundAndDismissB(dialog, action);

            click.invoke(new View(activity));

            assertEquals(List.of(Boolean.TRUE), showingDuringAction);
            assertFalse(dialog.isShowing());
        }
    }
}
