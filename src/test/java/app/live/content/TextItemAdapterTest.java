package app.live.content;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adapter.ViewHolder;
import com.normetra.app.live.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextItemAdapterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aRowShowsItsTextAndARecycledRowWithoutTextIsCleared() {
        TextItemAdapter adapter = new TextItemAdapter();
        adapter.setNewData(new ArrayList<>(Arrays.asList("hello", null)));
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        TextView text = holder.getView(R.id.koa);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("hello", text.getText().toString());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("", text.getText().toString());
    }
}
