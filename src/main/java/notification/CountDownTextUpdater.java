/*
 * Suspend lambda that receives a remaining time in milliseconds and writes it into the view's four
 * text fields. Hours, minutes and seconds are shown with two digits and milliseconds with three.
 * When the value is zero or negative, all four fields show zeros. create binds the received Long
 * to a new instance, and invokeSuspend formats it without ever suspending.
 */
package notification;

import android.widget.TextView;

import com.normetra.app.live.internal.widget.VipCardCountDownView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

    public final class CountDownTextUpdater extends SuspendLambda implements Function2<Long, Continuation<? super Unit>, Object> {
        /**
         * Value bound by create and read once by invokeSuspend.
         */
        public long remainingMillis;
        public final VipCardCountDownView view;

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
           CountDownTextUpdater countDownTextUpdater = new CountDownTextUpdater(this.view, (Continuation) completion);
            // The value arrives as an Object and is unboxed through Number.
            countDownTextUpdater.remainingMillis = ((Number)value).longValue();
            return (Continuation<Unit>) (Continuation) countDownTextUpdater;
        }

        @Override
        public final Object invoke(Long l, Continuation<? super Unit> continuation2) {
            return ((CountDownTextUpdater) (Object) create(Long.valueOf(l.longValue()), continuation2)).invokeSuspend(Unit.INSTANCE);
        }

        public CountDownTextUpdater(VipCardCountDownView view, Continuation<? super CountDownTextUpdater> continuation) {
            super(2, (Continuation) continuation);
            this.view = view;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            long remainingMillis = this.remainingMillis;
            VipCardCountDownView vipCardCountDownView = this.view;
            // getClass throws NullPointerException here if the view is null.
            vipCardCountDownView.getClass();
            TextView millisView = vipCardCountDownView.millisView;
            TextView secondsView = vipCardCountDownView.secondsView;
            TextView minutesView = vipCardCountDownView.minutesView;
            TextView hoursView = vipCardCountDownView.hoursView;
            if (remainingMillis > 0) {
                // Hours are whole units of 3,600,000 ms, so 3,725,042 ms gives 1.
                long part = remainingMillis / 3600000;
                hoursView.setText(VipCardCountDownView.formatTwoDigits(vipCardCountDownView, part));
                // Minutes come from the remainder within the hour: 3,725,042 % 3,600,000 =
                // 125,042, and 125,042 / 60,000 = 2.
                part = remainingMillis % 3600000;
                minutesView.setText(VipCardCountDownView.formatTwoDigits(vipCardCountDownView, part / 60000));
                // Seconds: 3,725,042 % 60,000 = 5,042, and 5,042 / 1,000 = 5.
                part = remainingMillis % 60000;
                secondsView.setText(VipCardCountDownView.formatTwoDigits(vipCardCountDownView, part / 1000));
                part = remainingMillis % 1000;
                TextView target = millisView;
                // Milliseconds are padded to three digits, so 42 becomes "042" and 7 becomes
                // "007".
                String millisString = part < 10L ? "00" + part : (part < 100L ? "0" + part : String.valueOf(part));
                target.setText(millisString);
            } else {
                // Zero or negative input gives an all-zero display, so no negative parts are ever
                // shown.
                hoursView.setText(app.util3.AppUtils.unscramble("00"));
                minutesView.setText(app.util3.AppUtils.unscramble("00"));
                secondsView.setText(app.util3.AppUtils.unscramble("00"));
                millisView.setText(app.util3.AppUtils.unscramble("000"));
            }

            return Unit.INSTANCE;
        }
    }
