/*
 * Binds a TaskInfo3 to an R.layout.o1k row. It builds a "name current/total" line with separate
 * color spans on the current and total numbers, then loads the task icon. It picks the action text
 * and background from the task status. Failures while applying the spans are logged, and binding
 * continues.
 */
package app.live.item;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import logging.LogHelper;

import app.base.LayoutAdapter;
import app.image.ImageLoader;
import app.live.model4.TaskInfo3;
import app.util3.AppResources;
import app.util3.Logger2;
import app.util3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreDelegate extends LayoutAdapter<TaskInfo3> {
    public ScoreDelegate() {
        super(null);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.o1k;
    }

    @Override
    public final void bindItem(View view, Object obj) {
        TaskInfo3 taskInfo3 = (TaskInfo3) obj;
        String taskName = taskInfo3.getTaskName();
        if (taskName == null) {
            // A null task name is replaced so the concatenation below has a String to work on.
            taskName = StringDecoder.unscramble("");
        }
        String concat = taskName.concat(" ");
        String valueOf = String.valueOf(taskInfo3.getCurProgress());
        String valueOf2 = String.valueOf(taskInfo3.getTotalProgress());
        // Worked example for name "Read", progress 2 and total 5: concat is "Read " (length 5),
        // concat2 is "Read 2/" (length 7), and the full text is "Read 2/5".
        String concat2 = concat + valueOf + "/";
        SpannableString spannableString = new SpannableString(Intrinsics.stringPlus(concat2, valueOf2));
        ForegroundColorSpan progressSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.unscramble("#F7F059")));
        ForegroundColorSpan totalSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.unscramble("#838388")));
        try {
            // Text inserted at either edge stays uncolored.
            spannableString.setSpan(progressSpan, concat.length(), concat.length() + valueOf.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts where concat2 ends, so for the example it covers index 7 to
            // 8, which is the "5".
            spannableString.setSpan(totalSpan, concat2.length(), concat2.length() + valueOf2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) view.findViewById(R.id.jg_)).setText(spannableString);
        } catch (Exception e) {
            Logger2 logger = Logger2.instance;
            String tag = StringDecoder.unscramble("FlektssArbsarpUeauCTand");
            LogHelper.logWithMessage("odirni =nrneBrgnoidB", new StringBuilder(), e, logger, tag);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.i33);
        ImageLoader.loadImage(imageView.getContext(), imageView, taskInfo3.getTaskIcon(), R.mipmap.nhp);
        TextView textView = (TextView) view.findViewById(R.id.izk);
        // Status 1 selects one string and background pair. Every other status value falls through
        // to the second pair.
        if (taskInfo3.getStatus() == 1) {
            textView.setText(AppResources.getAppString(R.string.nya));
            textView.setBackgroundResource(R.drawable.hnm);
            return;
        }
        textView.setText(AppResources.getAppString(R.string.ny_));
        textView.setBackgroundResource(R.drawable.hng);
    }
}
