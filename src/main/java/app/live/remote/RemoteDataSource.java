/*
 * Declares three Kotlin-style suspending fetches. Each takes a Continuation and returns Object,
 * which is either the Result2 or the coroutine suspension marker.
 */
package app.live.remote;

import kotlin.coroutines.Continuation;
import geometry.Coordinate;
import app.live.model.Result2;
import activity.redirect.ActionLink;
import activity.redirect.ActivityRedirectItem;
import activity.redirect.ActivityRedirectScene;

import java.util.List;

public interface RemoteDataSource {

    public abstract Object fetchDetail(Continuation<? super Result2<Coordinate>> continuation);

    public abstract Object fetchSummary(Continuation<? super Result2<ActionLink>> continuation);

    /**
     * The scene is sent in the request that fetchItems builds.
     */
    public abstract Object fetchItems(ActivityRedirectScene input, Continuation<? super Result2<? extends List<ActivityRedirectItem>>> continuation);

}
