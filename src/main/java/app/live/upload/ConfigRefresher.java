package app.live.upload;

import app.protocol.PopupMessage;
import app.util3.AppUtils;

/**
 * Sends the given PopupMessage through the view model's eventChannel and completes once that call
 * returns or resumes.
 */
public final class ConfigRefresher extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final PopupMessage config;
    public final LiveHomeViewModel viewModel;

    public ConfigRefresher(LiveHomeViewModel liveHomeViewModel, PopupMessage popupMessage, rEv.aZ_2<? super ConfigRefresher> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.viewModel = liveHomeViewModel;
        this.config = popupMessage;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ConfigRefresher(this.viewModel, this.config, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConfigRefresher) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB colorList = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 sends the message, and label 1 is the resumption after a suspended send. Any
        // other label is rejected.
        if (i == 0) {
            rCY.jp.y(obj);
            rYt.n7_2 eventChannel = this.viewModel.eventChannel;
            this.label = 1;
            if (eventChannel.y(this.config, this) == colorList) {
                return colorList;
            }
        } else if (i == 1) {
            rCY.jp.y(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return rCY.qI.y;
    }
}
