/*
 * Declares a Wire service with two streaming calls, watch and subscribe, that take the same
 * routing arguments and return a Flow of enveloped ImFreeTimesConfig or TopCopywriterList
 * messages; the ItemCreator singleton is a MessageFactory that builds a RequestClient from its
 * four arguments.
 */
package app.banner;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface ItemStreamService extends Service {

    Flow<MessageEnvelope<ImFreeTimesConfig>> watch(TargetUid request, int requestCode, Address properties, Long targetUid, RequestOptions options, String targetId);

    Flow<MessageEnvelope<TopCopywriterList>> subscribe(TargetUid2 request, int requestCode, Address properties, Long targetUid, RequestOptions options, String targetId);

    final class ItemCreator implements MessageFactory {
        public static final ItemCreator instance = new ItemCreator();

        @Override
        public final Object create(String pkgName, String pkgUid, String targetId, Address properties) {
            return new RequestClient(pkgName, pkgUid, targetId, properties);
        }
    }
}
