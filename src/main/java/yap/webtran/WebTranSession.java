/*
 * Per-transaction state filled by WebTranHandler: the validated reply and its order, plus
 * inherited activity and listener fields.
 */
package yap.webtran;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.core3.LogUtils;

import base.AbstractReporter;

import app.util3.AppUtils;

public final class WebTranSession extends AbstractReporter {
    public static final LogUtils.TruncatedTag LOG_TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("WrIbceeelpSimv"));
    public WebOdrResponse response;
    public TranOdr order;
}
