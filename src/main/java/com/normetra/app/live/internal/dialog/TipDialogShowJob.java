/*
 * Builds the tip dialog from owner.activity on the dispatcher that AnchorTipDialogJob chooses. It
 * inflates layout p3t into a centered, cancelable LayoutDirDialog, fills the title and HTML
 * content from the CurrencyRateChange, and wires the confirm button and the dismiss listener. The
 * callback is completed only through DismissResumeListener when the dialog closes. If
 * owner.activity is null, nothing is shown, the callback is not touched, and invokeSuspend returns
 * null.
 */
package com.normetra.app.live.internal.dialog;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.anchor.util.AnchorConfigHelper;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.AnchorConfigData;
import com.normetra.app.live.lib_commons.model.MoneyJar;
import com.normetra.lib.images.InflaterProvider;
import app.game.CurrencyRateChange;
import app.storage.KvStore;
import app.base.LayoutDirDialog;
import app.util3.AppUtils;
import app.util3.DialogFactory;

import java.util.Map;

/**
 * 显示提示弹窗，并保存当前的 specieRate
 */
public final class TipDialogShowJob extends rHG.kO implements rQa.pw_2 {
    public final rEv.aZ_2<Boolean> callback;
    /**
     * Tip from checkFirstTip; AnchorTipDialogJob passes only one whose pop content is non-null
     * with nonzero length.
     */
    public final CurrencyRateChange rate;
    public final LiveDialogController owner;

    public TipDialogShowJob(LiveDialogController owner, CurrencyRateChange rate, rEv.aZ_2<? super Boolean> callback, rEv.aZ_2<? super TipDialogShowJob> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = owner;
        this.rate = rate;
        this.callback = (rEv.aZ_2<Boolean>) callback;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        TipDialogShowJob job = new TipDialogShowJob(this.owner, this.rate, this.callback, (rEv.aZ_2) completion);
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TipDialogShowJob) (Object) this.create((rYo.Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y($result);
        rCY.qI unit;
        androidx.fragment.app.FragmentActivity activity;
        // A missing activity returns null instead of rCY.qI.y, and the callback is not resumed on
        // this path.
        if ((activity = this.owner.activity) != null) {
            Map<String, Integer> configMap = CallStateTransferChain.Config;
            View view = InflaterProvider.from(activity).inflate(R.layout.p3t, null);
            LayoutDirDialog dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0.0F, 508);
            // Both an outside touch and back cancel the dialog, and an Android cancel also
            // dismisses it, so the dismiss listener set below still fires.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            TextView titleView = (TextView) view.findViewById(R.id.jgy);
            TextView contentView = (TextView) view.findViewById(R.id.j6y);
            TextView confirmView = (TextView) view.findViewById(R.id.tvConfirm);
            CurrencyRateChange rate = this.rate;
            titleView.setText(rate.getPopTitle());
            // Pop content is parsed as HTML with flag 0 (FROM_HTML_MODE_LEGACY), with image tags
            // resolved by an EmojiImageGetter built with 1.0F and no tag handler.
            contentView.setText(Html.fromHtml(rate.getPopContent(), 0, new EmojiImageGetter(1.0F), null));
            confirmView.setOnClickListener(new CloseDialogClickListener(confirmView, dialog));
            dialog.show();
            dialog.setOnDismissListener(new DismissResumeListener(this.callback));
            KvStore store = KvStore.instance;
            String key = AppUtils.unscramble("arcahet__orpcnseei");
            AnchorConfigData config = AnchorConfigHelper.config;
            MoneyJar moneyJar = config != null ? config.getMoneyJar() : null;
            float specieRate;
            // With no config or no MoneyJar, 0.0 is stored; a config whose MoneyJar has specieRate
            // 1.5 stores 1.5.
            if (moneyJar != null) {
                specieRate = moneyJar.getSpecieRate();
            } else {
                specieRate = 0.0F;
            }
            Float rateValue = specieRate;
            store.getClass();
            // The rate is written as soon as the dialog is shown, whether or not the user
            // confirms.
            KvStore.putValue(rateValue, key);
            unit = rCY.qI.y;
        } else {
            unit = null;
        }
        return unit;
    }
}
