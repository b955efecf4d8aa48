/*
 * Binds one DailyTask2 to an inflated R.layout.o1g row by loading the task icon into the row's
 * image view and setting the task description as its text.
 */
package app.live.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.base.LayoutAdapter;
import app.image.ImageLoader;
import app.live.model4.DailyTask2;

public final class MedalDelegate extends LayoutAdapter<DailyTask2> {
    public MedalDelegate() {
        super(null);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.o1g;
    }

    @Override
    public final void bindItem(View view, Object obj) {
        DailyTask2 dailyTask = (DailyTask2) obj;
        ImageView imageView = (ImageView) view.findViewById(R.id.izt);
        TextView textView = (TextView) view.findViewById(R.id.izr);
        // R.mipmap.nhp goes in the fourth slot, which BadgeItemDelegate leaves as 0; ScoreDelegate
        // passes the same mipmap for its task icon.
        ImageLoader.loadImage(imageView.getContext(), imageView, dailyTask.getTaskIcon(), R.mipmap.nhp);
        textView.setText(dailyTask.getTaskDesc());
    }
}
