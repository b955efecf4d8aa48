/*
 * Wraps a source flow so that collecting it yields contacts-tag lists: collect wraps the caller's
 * collector in a ContactsTagCollector and collects the source into it. The source's
 * COROUTINE_SUSPENDED marker is passed back unchanged, and any other return becomes Unit.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.ImContactsTag;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContactsTagFlow implements Flow<List<? extends ImContactsTag>> {
   public final Flow source;

   public ContactsTagFlow(Flow source) {
      this.source = source;
   }

   @Override
   public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
      ContactsTagCollector tagCollector = new ContactsTagCollector<>(collector);
      Object result = this.source.collect(tagCollector, completion);
      if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return kotlin.Unit.INSTANCE;
   }
}
