package app.dispatch4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.IntentSender;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentSenderRunnableTest {

    @Test
    public void aFailedSendComesBackAsACancelledResultCarryingTheException() {
        int[] launched = new int[1];
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input,
                    ActivityOptionsCompat options) {
                launched[0] = requestCode;
            }
        };
        List<ActivityResult> results = new ArrayList<>();
        ActivityResultLauncher<IntentSenderRequest> launcher = registry.register(
                "send", new ActivityResultContracts.StartIntentSenderForResult(), results::add);
        IntentSender sender = android.app.PendingIntent.getActivity(
                org.robolectric.RuntimeEnvironment.getApplication(), 0, new android.content.Intent(),
                android.app.PendingIntent.FLAG_IMMUTABLE).getIntentSender();
        launcher.launch(new IntentSenderRequest.Builder(sender).build());

        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        new IntentSenderRunnable(registry, launched[0], failure).run();

        assertEquals(1, results.size());
        assertEquals(Activity.RESULT_CANCELED, results.get(0).getResultCode());
        assertSame(failure, results.get(0).getData().getSerializableExtra(
                ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION));
    }
}
