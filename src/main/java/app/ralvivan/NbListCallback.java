/*
 * Handles the net banking list response for its presenter. Fresh data replaces both lists, is
 * shown at once and is then saved by task 1. A null response, an error or two empty lists instead
 * start task 2, which loads the lists from the disk cache.
 */
package app.ralvivan;

import app.http2.Callback2;

import app.util3.AppUtils;

import com.renvero.yapsdk.yap.network.response.NBListResponse;

import app.core3.LogUtils;

public final class NbListCallback implements Callback2<NBListResponse> {
    public final NbListPresenter presenter;

    public NbListCallback(NbListPresenter p) { this.presenter = p; }

    @Override
    public final void onSuccess(NBListResponse o) {
        NBListResponse response = o;
        NbListPresenter p = presenter;
        if (response == null) {
            // 响应为空时从缓存加载
            LogUtils.logError(p.logger, AppUtils.unscramble("rnupnol elsse"));
            p.startTask(2, true);
            return;
        }
        p.allList = response.getAllList();
        p.popularList = response.getPopularList();

        // If only one list has items, the other is not saved, because task 1 skips empty lists.
        if (!NbListPresenter.hasItems(p.allList) && !NbListPresenter.hasItems(p.popularList)) {
            p.startTask(2, true);
        } else {
            p.rebuildList();
            p.startTask(1, false);
        }
    }

    @Override
    public final void onError(Exception e) {
        NbListPresenter p = presenter;
        String msg = (e != null) ? e.getMessage() : AppUtils.unscramble("null");
        LogUtils.logError(p.logger, AppUtils.unscramble("opFrRsuea:enlnoi se") + msg);
        p.startTask(2, true);
    }
}
