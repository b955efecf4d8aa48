/*
 * Click handler for a daily task's action button. It makes the button unclickable, forwards the
 * row's current position and its task to the adapter's listener, and posts a ClickReenableRunnable
 * that makes the button clickable again after 600 ms.
 */
package dailytask;

import android.view.View;
import android.widget.Button;

import app.adapter.ViewHolder;

import com.normetra.app.live.lib_commons.model.task.DailyTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyTaskClickListener implements View.OnClickListener {
    public final View button;
    public final DailyTaskAdapter adapter;
    public final ViewHolder holder;
    public final DailyTask task;

    public DailyTaskClickListener(Button button, DailyTaskAdapter adapter, ViewHolder holder, DailyTask task) {
        this.button = button;
        this.adapter = adapter;
        this.holder = holder;
        this.task = task;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.button;
        view2.setClickable(false);
        Function2<? super Integer, ? super DailyTask, Unit> function2 = this.adapter.listener;
        if (function2 != null) {
            // The position is read at click time rather than bind time, so it reflects the
            // holder's current place in the adapter.
            function2.invoke(Integer.valueOf(this.holder.getBindingAdapterPosition()), this.task);
        }
        // Re-enable the button after a short delay to block double taps
        view2.postDelayed(new ClickReenableRunnable(view2), 600L);
    }
}
