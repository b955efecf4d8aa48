package app.coupon;

import app.coupon2.CouponDetailSummary;
import app.model6.MessageEnvelope;
import app.session.FirstResultCollector;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The coupon summary request's first answer (bag.ListLoader): the first envelope of the flow, its
 * CouponDetailSummary as a Success with the envelope's time and headers, as
 * app.session.FirstResultCollector collects it.
 */
public final class FetchBlock extends FirstResultCollector {
    public FetchBlock(Flow<? extends MessageEnvelope<CouponDetailSummary>> flow, Continuation continuation) {
        super(flow, CouponDetailSummary.class, continuation);
    }
}
