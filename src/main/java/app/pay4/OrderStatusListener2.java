/*
 * Receives the restored channel from CheckoutPresenter's restore flow. It inserts the channel,
 * preceded by a header item, into the fragment's adapter at the position set by the presenter's
 * default priority. It then submits an event built from the order's fields and the channel's
 * category and account, but only on the main thread and while the activity and order are still
 * set. onFailed only logs.
 */
package app.pay4;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderAdapter;
import app.events.EventReporter;
import app.identity.Logger;
import app.util3.AppUtils;

import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.util.PayRequests;
import com.base.paysdk.pay.util.PaySessionUtil;
import com.normetra.app.live.R;

import java.util.ArrayList;

public final class OrderStatusListener2 implements PaySessionUtil.PayCallback {
    /**
     * The presenter's view, activity, order and defaultIndex are read when the callback arrives,
     * so a destroyed presenter makes the callback skip its work.
     */
    public final CheckoutPresenter presenter;

    public OrderStatusListener2(CheckoutPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void onStatusReceived(PayChannel model) {
        Logger.info(CheckoutPresenter.logTag, AppUtils.unscramble("sLiyusrH ctdosor scaeotatS:n") + model.name);
        if(this.presenter.view != null) {
            // defaultIndex is the type-0 channel's priority, or -1 if none was seen; -1 inserts at
            // 0 whenever the first item's priority is 0 or more.
            int lastPriority1 = this.presenter.defaultIndex;
            OrderFragment fragment = (OrderFragment) this.presenter.view;

            OrderAdapter spaceItemDecoration = fragment.adapter;
            if(spaceItemDecoration != null) {
                RecyclerView recyclerView1 = fragment.recyclerView;

                ArrayList items1 = spaceItemDecoration.items;
                int itemCount = items1.size();

                int position1;
                // Advances past items whose priority does not exceed defaultIndex. For example,
                // item priorities 1, 3, 5 with defaultIndex 3 stop the scan at position 2.
                for(position1 = 0; position1 < itemCount && lastPriority1 >= ((PayChannel)items1.get(position1)).priority; ++position1) {
                    ;
                }

                if(position1 > items1.size()) {
                    position1 = items1.size();
                }

                // The model goes in first and the header is then inserted at the same index, so
                // the header ends up directly above the model; both are announced as a two-item
                // insert.
                items1.add(position1, model);
                PayChannel.ChannelBuilder header = new PayChannel.ChannelBuilder(0, spaceItemDecoration.context.getString(R.string.tqo));
                header.priority = lastPriority1;
                header.enable = 1;
                items1.add(position1, header.build());
                spaceItemDecoration.notifyItemRangeInserted(position1, 2);
                // When the pair lands at the top, the list scrolls there so the new items are
                // visible.
                if(position1 == 0 && items1.size() > 0 && recyclerView1 != null) {
                    recyclerView1.scrollToPosition(0);
                }
            }

            // These stay as the unscramble result for an empty string when the model type is not
            // 3, 5 or 7.
            String tAppPayResultValue = AppUtils.unscramble("");
            String tAppPayResult_valAccount = AppUtils.unscramble("");
            if(this.presenter.activity != null && this.presenter.order != null) {
                // Off the main thread the event is not submitted, though the list insert above has
                // already happened.
                if(!PayRequests.isMainThread()) {
                    String valUmap1 = AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
                    Logger.error(PayRequests.errorChannel, valUmap1);
                    return;
                }

                switch(model.type){
                    case 3:
                        tAppPayResultValue = AppUtils.unscramble("uip");
                        // UPI reports the channel code as the account, while wallets and net
                        // banking report the channel name.
                        tAppPayResult_valAccount = model.code;
                        break;
                    case 5:
                        tAppPayResultValue = AppUtils.unscramble("wteslla");
                        tAppPayResult_valAccount = model.name;
                        break;
                    case 7:
                        tAppPayResultValue = AppUtils.unscramble("nagntniebk_");
                        tAppPayResult_valAccount = model.name;
                        break;
                }
                // After the activity, each unscrambled key is followed by its value: the order's
                // fields, then the category and account chosen above.
                EventReporter.InstanceHolder.instance.submit(this.presenter.activity, AppUtils.unscramble("rtptc_ne_toeoylcnne"), this.presenter.order.getUid(), AppUtils.unscramble("gpi_dyemama_"), this.presenter.order.getMid(), AppUtils.unscramble("me__drrdoi"), this.presenter.order.getOrderId(), AppUtils.unscramble("udi"), this.presenter.order.getUid(), AppUtils.unscramble("atmuno"), this.presenter.order.getPayAmount(), AppUtils.unscramble("unit"), this.presenter.order.getUnit(), AppUtils.unscramble("phneo"), this.presenter.order.getPhoneNumber(), AppUtils.unscramble("carblkllcua_"), this.presenter.order.getCallbackUrl(), AppUtils.unscramble("ceh_nnldai"), this.presenter.order.getChannelId(), AppUtils.unscramble("o_rarenedm"), this.presenter.order.getOrderName(), AppUtils.unscramble("cscekmhu"), this.presenter.order.getChecksum(), AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"), AppUtils.unscramble("pya_nte_emypa"), tAppPayResultValue, AppUtils.unscramble("prnyra_oem_ead"), tAppPayResult_valAccount);
            }
        }

    }

    @Override
    public final void onFailed() {
        // A failed restore only leaves a log line; the list and the event report are not touched.
        Logger.info(CheckoutPresenter.logTag, AppUtils.unscramble("sLiyarH lartsFdioottnao"));
    }
}
