package app.live.content;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.normetra.app.live.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringItemBinderTest {
    @Test
    public void showsEachStringAndSendsItsClickWithThePosition() {
        Application context = ApplicationProvider.getApplicationContext();
        StringItemBinder binder = new StringItemBinder();
        List<Integer> clicked = new ArrayList<>();
        binder.setOnItemChildClickListener((adapter, view, position) -> clicked.add(position));
        binder.setNewData(new ArrayList<>(Arrays.asList("first", "second")));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(binder);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        TextView second = list.getChildAt(1).findViewById(R.id.iq3);
        assertEquals("second", second.getText().toString());
        second.performClick();
        assertEquals(Arrays.asList(1), clicked);
    }
}
