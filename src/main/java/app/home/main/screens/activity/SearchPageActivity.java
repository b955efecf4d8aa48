package app.home.main.screens.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.ui3.ImageClickDebouncer;
import app.ui3.ImageClickDebouncerB;
import app.ui3.ImageClickDebouncerC;
import app.ui3.TextClickDebouncerB;
import app.ui3.TextClickDebouncerC;
import app.ui3.TextClickDebouncerD;
import app.ui3.TextViewClickDebouncer;

import com.normetra.app.live.R;

import java.util.Arrays;
import java.util.List;

/**
 * The search page: a tap on its avatar, cover, badge, title, subtitle or description shows that
 * view's tooltip (app.ui3's debouncers), and a tap on its duration row opens the date-time picker,
 * whose choice the page's adapter keeps and shows.
 */
public class SearchPageActivity extends AppCompatActivity {
    public static final int FLAGS = 0;

    public ImageView avatarImage;
    public ImageView coverImage;
    public ImageView badgeImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView descriptionText;
    public TextView durationText;

    /** The picker's display types (the same 0, 1 and 2 that DateTimePickerHelper.show passes). */
    public final MutableLiveData<List<Integer>> itemsLiveData = new MutableLiveData<>(Arrays.asList(0, 1, 2));

    private final DurationAdapter adapter = new DurationAdapter();

    public DurationAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_page_activity);
        avatarImage = findViewById(R.id.search_page_avatar);
        coverImage = findViewById(R.id.search_page_cover);
        badgeImage = findViewById(R.id.search_page_badge);
        titleText = findViewById(R.id.search_page_title);
        subtitleText = findViewById(R.id.search_page_subtitle);
        descriptionText = findViewById(R.id.search_page_description);
        durationText = findViewById(R.id.search_page_duration);
        avatarImage.setOnClickListener(new ImageClickDebouncer(avatarImage, this, this));
        coverImage.setOnClickListener(new ImageClickDebouncerB(coverImage, this, this));
        badgeImage.setOnClickListener(new ImageClickDebouncerC(badgeImage, this, this));
        titleText.setOnClickListener(new TextClickDebouncerB(titleText, this, this));
        subtitleText.setOnClickListener(new TextClickDebouncerC(subtitleText, this, this));
        descriptionText.setOnClickListener(new TextClickDebouncerD(descriptionText, this, this));
        durationText.setOnClickListener(new TextViewClickDebouncer(durationText, this, this));
    }

    /** Keeps the picked time and shows it on the page's duration row. */
    public static final class DurationAdapter {
        public long durationMs;

        public void setDuration(SearchPageActivity page, long durationMs) {
            this.durationMs = durationMs;
            page.durationText.setText(DateFormat.getDateFormat(page).format(durationMs));
        }
    }
}
