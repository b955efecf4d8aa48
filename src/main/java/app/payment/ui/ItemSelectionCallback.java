/*
 * Puts a restored payment channel back into the presenter's list and reports that choice. The
 * presenter's restoration code makes one per buildItems and either calls addItem directly or
 * passes it into the FinishAction, WaltsListCallback or NbListCallback it builds. addItem reads
 * the presenter's view, adapter, header priority, host and order, so it relies on buildItems
 * having set the header priority first.
 */
package app.payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.ui.list2.NativeListAdapter;
import app.core3.LogUtils;
import androidx.appcompat.app.AppCompatActivity;
import app.pay7.Constants2;
import app.pay7.OrderEventReporter;
import app.pay7.PaymentUtils;
import app.report4.ReportClient;
import app.util3.AppUtils;

import java.util.List;

public final class ItemSelectionCallback implements PaymentUtils.Listener {

    public final PaymentPresenter presenter;

    public ItemSelectionCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shared log line for each restoration path that gives up without restoring a channel.
     */
    public static void logNoMatch() {
        LogUtils.logInfo(PaymentPresenter.TAG, AppUtils.unscramble("sLiyarH lartsFdioottnao"));
    }

    // inserts the restored channel with a header row and reports the selection
    public final void addItem(final NativeListData item) {
        LogUtils.logInfo(PaymentPresenter.TAG, AppUtils.unscramble("sLiyusrH ctdosor scaeotatS:n") + item.data);
        if (this.presenter.view != null) {
            int priority = this.presenter.headerPriority;
            PaymentFragment view = (PaymentFragment) this.presenter.view;
            NativeListAdapter adapter = view.adapter;
            if (adapter != null) {

                RecyclerView recyclerView = view.recyclerView;

                List<NativeListData> items = adapter.items;
                int size = items.size();

                int pos;
                // Finds the first row whose priority is greater than the header's, so rows with
                // equal priority stay above. Example: with priorities 1, 3, 5 and a header
                // priority of 3, the loop stops at pos 2.
                for (pos = 0; pos < size && priority >= items.get(pos).priority; ++pos) {

                }
                if (pos > items.size()) {
                    pos = items.size();
                }

                // Both inserts use pos, so the header row added second ends up above the restored
                // item: the header sits at pos and the item at pos + 1, which is the two-row range
                // notified below.
                items.add(pos, item);
                items.add(pos, new NativeListData.Builder(0, adapter.resources.getString(R.string.tm_))
                        .priority(priority).enable(1).build());

                adapter.notifyItemRangeInserted(pos, 2);

                // When the pair lands at the top, the list scrolls there so it is visible.
                if (pos == 0 && items.size() > 0 && recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
            AppCompatActivity host = this.presenter.host;
            TranOdr tranOdr = this.presenter.order;
            LogUtils.TruncatedTag logTag = OrderEventReporter.logger;
            if (tranOdr != null && host != null) {
                // The report runs only on the main thread; on any other thread an error is logged
                // and nothing is sent.
                if (OrderEventReporter.isOffMainThread()) {
                    String errorMsg = AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
                    LogUtils.logError(logTag, errorMsg);
                } else {
                    String amount = AppUtils.unscramble("");
                    String method = AppUtils.unscramble("");
                    // The payment method and value depend on the row type: type 3 reports the item
                    // code, types 5 and 7 report its display data, and any other type keeps the
                    // initial values.
                    switch (item.viewType) {
                        case 3:
                            method = AppUtils.unscramble("uip");
                            amount = item.code;
                            break;
                        case 5:
                            method = AppUtils.unscramble("wteslla");
                            amount = item.data;
                            break;
                        case 7:
                            method = AppUtils.unscramble("nagntniebk_");
                            amount = item.data;
                            break;
                    }
                    ReportClient client = ReportClient.getInstance();
                    String idKey = tranOdr.getUid();
                    // Alternating key and value pairs describe the order and the chosen method;
                    // the order's uid is also passed separately as the report id.
                    Object[] objects = {
                            Constants2.midKey, tranOdr.getMid(),
                            Constants2.orderIdKey, tranOdr.getmOdrId(),
                            AppUtils.unscramble("udi"), tranOdr.getUid(),
                            AppUtils.unscramble("atmuno"), tranOdr.getTranAmt(),
                            AppUtils.unscramble("unit"), tranOdr.getUnit(),
                            AppUtils.unscramble("phneo"), tranOdr.getPhoneNumber(),
                            AppUtils.unscramble("carblkllcua_"), tranOdr.getCallbackUrl(),
                            AppUtils.unscramble("ceh_nnldai"), tranOdr.getChannelId(),
                            Constants2.orderNameKey, tranOdr.getOdrName(),
                            AppUtils.unscramble("cscekmhu"), tranOdr.getChecksum(),
                            Constants2.extraKey, Constants2.extraValue,
                            AppUtils.unscramble("pya_nte_emypa"), method,
                            AppUtils.unscramble("prnyra_oem_ead"), amount
                    };
                    client.send(host, AppUtils.unscramble("rtptc_ne_toeoylcnne"), idKey, objects);
                }
            }
        }
    }

}
