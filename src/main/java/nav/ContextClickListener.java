package nav;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The debug dialog's row (j6a) that the dialog makes with its Context and kind 3: it opens the app's
 * launcher screen from that Context in a new task.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;

    public ContextClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
        }
    }
}
