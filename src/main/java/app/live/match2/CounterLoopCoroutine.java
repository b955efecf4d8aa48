package app.live.match2;

import android.widget.TextView;

import app.util3.AppUtils;

import rYo.Md;

/** Coroutine that shifts the counter by a random amount every 2 seconds while the counter state is 0 */
public final class CounterLoopCoroutine extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final CallStateTransferReason host;

    public CounterLoopCoroutine(CallStateTransferReason host, rEv.aZ_2<? super CounterLoopCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.host = host;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new CounterLoopCoroutine(host, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CounterLoopCoroutine) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * State 0 is the first entry. State 1 is a resume after Md.ab returned COROUTINE_SUSPENDED.
     * Any other state throws.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspend = rFr.aB.COROUTINE_SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                rCY.jp.y(result);
            } catch (Exception e) {
                e.printStackTrace();
                return rCY.qI.y;
            }
        } else {
            rCY.jp.y(result);
            try {
                // Stops before any update if counterState is already non-zero.
                if (host.counterState != 0) {
                    return rCY.qI.y;
                }
                state = 1;
                if (Md.ab(2000L, this) == suspend) {
                    return suspend;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return rCY.qI.y;
            }
        }
        try {
            do {
                CallStateTransferReason ref = host;
                TextView textView = ref.countText;
                if (textView == null) {
                    textView = null;
                }
                // Non-numeric text makes parseInt throw, and the catch below ends the loop. With
                // text 100 and an offset of 5, the text becomes 105.
                int num = Integer.parseInt(textView.getText().toString());
                rVI.kO range = new rVI.kO(-21, 21, 1);
                String text = String.valueOf(num + rVI.jp.FG(rOL.fg.Default, range));
                textView.setText(text);
                // counterState is checked after each update, so one last change is made before a
                // non-zero state is noticed.
                if (ref.counterState != 0) {
                    return rCY.qI.y;
                }
                state = 1;
            } while (Md.ab(2000L, this) != suspend);
            return suspend;
        } catch (Exception e) {
            e.printStackTrace();
            return rCY.qI.y;
        }
    }
}
