package app.upload2;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.storage.ActivityUtils;
import app.util3.DialogFactory;
import app.util3.StringDecoder2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the dialog from layout p6t and shows it unless
 * {@link ActivityUtils#isCaptureEnabled} returns true for the activity.
 */
public final class ActionDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    /**
     * Activity passed to the confirm listener. The dialog itself is built from activity.
     */
    public final Activity fallbackActivity;

    public ActionDialogTask(Activity activity, Activity activity2, Continuation<? super ActionDialogTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.fallbackActivity = activity2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActionDialogTask(this.activity, this.fallbackActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ActionDialogTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Activity activity = this.activity;
        View view = InflaterProvider.getInflater(activity).inflate(R.layout.p6t, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(this.activity, view, false, false, false, false, false, false, 0.0F, 508);
        TextView textView = (TextView) view.findViewById(R.id.jjt);
        TextView textView2 = (TextView) view.findViewById(R.id.jkh);
        ImageView imageView = (ImageView) view.findViewById(R.id.i68);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringDecoder2.unscramble("Olsmh e1apve yr !eipaDnrlnl e en  \nigyuato$i0"));
        // Colors from length-10 up to length-1, so the last character stays uncolored. For a
        // 40-character text that is indices 30 to 38. A text shorter than 10 characters makes
        // setSpan throw.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder2.unscramble("#51cf5f"))), spannableStringBuilder.length() - 10,
                spannableStringBuilder.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView2.setText(spannableStringBuilder);
        // textView serves as both the clicked view and the tagged view, and the dismiss listener
        // gets the same view.
        textView.setOnClickListener(new ConfirmClickListener(textView, textView, this.fallbackActivity, dialog));
        imageView.setOnClickListener(new CloseClickListener(imageView, dialog));
        dialog.setOnDismissListener(new DismissDispatcher(textView, 0));
        // The dialog and its listeners are always built. Only the event report and show() are
        // skipped when isCaptureEnabled returns true.
        if (!ActivityUtils.isCaptureEnabled(activity)) {
            EventReporter.reportOpenEvent(StringDecoder2.unscramble("show"));
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
