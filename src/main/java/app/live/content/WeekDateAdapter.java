/*
 * Shows the seven days ending at a given time as date labels and highlights the selected one.
 * loadWeek rebuilds dates from a millisecond timestamp, pairing each day's time with its formatted
 * text. It resets the selection to the last day, then hands the list to setNewData. bindItem shows
 * each label without its first five characters and colours it by comparing the holder's adapter
 * position with selectedPosition.
 */
package app.live.content;

import android.widget.TextView;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.home.stats.calendar.picker.WeekPickerHost;
import app.res.DrawableLoader;
import kotlin.Pair;
import app.splash.DispatchRunnable;
import app.util3.AppUtils;
import app.util3.Logger;

import com.normetra.app.live.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter to show the dates
 */
public final class WeekDateAdapter extends BaseAdapter {
    public static final int DEFAULT_POSITION = 0;
    public final ArrayList<Pair<Long, String>> dates = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(AppUtils.unscramble("yMy//yMdyd"), Locale.getDefault());
    // the last of the seven days is selected
    public int selectedPosition = 6;

    public WeekDateAdapter() {
        super(R.layout.o04, null);
    }

    @Override
    public void bindItem(ViewHolder helper, Object item) {
        Pair<Long, String> pair = (Pair<Long, String>) item;
        if (helper == null || pair == null)
            return;

        TextView textView = (TextView) helper.getView(R.id.j4m);
        String text = pair.getSecond();
        // Labels of five characters or fewer are shown whole; longer ones drop their first five,
        // so "abcdefgh" shows "fgh".
        textView.setText(text.length() > 5 ? text.substring(5, text.length()) : text);
        int colorResId;
        // Only the row at selectedPosition uses cp0, and the rest use cnq; changing
        // selectedPosition recolours rows only when they are rebound.
        if (selectedPosition == helper.getAdapterPosition()) {
            colorResId = R.color.cp0;
        } else {
            colorResId = R.color.cnq;
        }
        textView.setTextColor(DrawableLoader.ResourceHelper.getColor(context.getResources(), colorResId, null));
    }

    public void loadWeek(WeekPickerHost activity, long millis) {
        selectedPosition = 6;
        if (dates.size() > 0) {
            dates.clear();
            notifyDataSetChanged();
        }
        // add 7 days, inclusive of today's timemillis
        for (int i = 0; i < 7; i++) {
            // Day i lies (6 - i) days before millis, so i = 0 is six days earlier and i = 6 is
            // millis itself; for example, millis 604800000 gives 86400000 for i = 0.
            long timeMillis = millis - (6 - i) * 86400000L;
            try {
                // A failed format skips that day, leaving fewer than seven entries while
                // selectedPosition stays 6.
                dates.add(new Pair<>(timeMillis, dateFormat.format(timeMillis)));
            } catch (Exception e) {
                String tag = AppUtils.unscramble("aremhta_ooracndft_");
                e.printStackTrace();
                Logger.logWithTag(tag, "kotlin.Unit");
            }
        }
        setNewData(dates);
        if (activity.view != null) {
            // Runs only when the host's view is non-null, posting a DispatchRunnable with code 1
            // after 100 ms.
            activity.view.postDelayed(new DispatchRunnable(activity, 1), 100);
        }
    }
}
