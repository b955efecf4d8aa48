/*
 * Flow collector that applies each emitted version holder to the feed. When
 * KeyCodes.isSpecialKeyGroup() holds, it logs the values and copies hideSocialElementsVersion into
 * the adapter's isInPreview flag, refreshing the list only when the flag changes. Values are cast
 * to ReviewVersionHolder, so any other emitted type fails with ClassCastException.
 */
package app.video.feed;

import app.call.state.ReviewVersionHolder;
import app.util3.AppUtils;
import app.util3.KeyCodes;
import app.util3.Logger2;
import app.live.content.VideoFeedAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class HideSocialCollector<T> implements FlowCollector {
    public final RecoVideoTabFragment fragment;

    public HideSocialCollector(RecoVideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ReviewVersionHolder version = (ReviewVersionHolder) value;
        RecoVideoTabFragment fragment = this.fragment;
        // When this check is false, the value is dropped and the adapter is left untouched.
        if (KeyCodes.isSpecialKeyGroup()) {
            boolean hideSocial = version.version.hideSocialElementsVersion();
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("VTatamegonrFedbi");
            StringBuilder builder = new StringBuilder()
                    .append(AppUtils.unscramble("oirE oAeRwlvsedlrvdeitati=Vnliowvaeei nvsedRpneMoWee"));
            VideoFeedAdapter adapter = fragment.getAdapter();
            logger.d(tag, builder.append(adapter != null ? Boolean.valueOf(adapter.isInPreview) : null)
                    .append(AppUtils.unscramble(" Slehce=inemoslEtdai")).append(hideSocial).toString());
            VideoFeedAdapter adapter1 = fragment.getAdapter();
            // A null adapter passes this test, but both guards below skip it, so nothing happens.
            // An adapter that already has the new value is not refreshed, which avoids a full
            // rebind on every emission.
            if (adapter1 == null || adapter1.isInPreview != hideSocial) {
                if (adapter1 != null) {
                    adapter1.isInPreview = hideSocial;
                }
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
