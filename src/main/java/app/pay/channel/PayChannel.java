package app.pay.channel;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.Iterator;

import app.pay5.BaseRegistry;
import app.pay5.PaymentHandler;
import app.payment.SdkManager;

/**
 * One order on its way through the pay SDK, with the observer that its screens answer to; and the
 * lookup of the payment handlers that the country registries (SdkManager) hold by transaction type.
 */
public final class PayChannel {
    /** Whoever follows the order's channel; its presence decides whether a failure is announced. */
    public interface Observer2 {
    }

    public final TranOdr order;

    public final Observer2 observer;

    public PayChannel(TranOdr order, Observer2 observer) {
        this.order = order;
        this.observer = observer;
    }

    /** The handler registered for this transaction type, the first registry's that has one, or null. */
    public static PaymentHandler findChannel(String tranType) {
        if (tranType == null) {
            return null;
        }
        Iterator iterator = SdkManager.getHandlers().iterator();
        while (iterator.hasNext()) {
            Object handler = ((BaseRegistry) iterator.next()).entries.get(tranType);
            if (handler != null) {
                return (PaymentHandler) handler;
            }
        }
        return null;
    }

    /** True when a handler is registered for the transaction type and takes this option and code. */
    public static boolean supports(String tranType, TranOption option, String code) {
        PaymentHandler handler = findChannel(tranType);
        return handler != null && handler.supports(option, code);
    }

    /** The key that a merchant's pay configuration is cached under, per country and channel. */
    public static String buildKey(String mid, String country, String channelId) {
        return mid + "_" + country + "_" + channelId;
    }

    /** The transaction option of a pay list row, by its view type (as the list's click handler reads them). */
    public static TranOption toTranOption(int viewType) {
        switch (viewType) {
            case 3:
            case 4:
                return TranOption.IPU;
            case 5:
                return TranOption.WALTS;
            case 7:
            case 8:
                return TranOption.NB;
            case 9:
                return TranOption.CARD;
            case 10:
                return TranOption.SimpleTran;
            default:
                return TranOption.NULL;
        }
    }
}
