/*
 * A suspend-lambda body that looks up a stored Project under a key made from an unscrambled prefix
 * plus the captured leader id. If the project is found, it launches a MainPackageSyncTask for it.
 * A missing project or an exception is logged through OfflineLogFacade and reported through
 * CommonHelpers.trackEventParams as the same event with the same pairs. Only the error-code
 * argument and the message differ between those two cases. The body never suspends and always
 * returns Unit unless an Error escapes.
 */
package app.offline;

import app.text.MessageBuilder;
import app.offline.sync.MainPackageSyncTask;
import app.offline.sync.TaskLauncher;
import app.offlinesync.OfflineLogFacade;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import com.normetra.lib.offline_resource.model.Project;

import java.util.ArrayList;

// Coroutine body that looks up a stored project and schedules its sync, reporting failures.
public final class ProjectLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {


    public final String $leaderId;


    public ProjectLoadCoroutine(String $leaderId,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$leaderId = $leaderId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProjectLoadCoroutine(this.$leaderId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProjectLoadCoroutine) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons object = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // newKey serves both as the map lookup key and as a value in the tracked event, so both
        // failure reports name the exact key that was tried.
        String newKey = AppUtils.unscramble("w_") + $leaderId;
        ResourceManager manager = ResourceManager.instance;
        // This runs outside the try, so a null listenerRegistry throws NullPointerException to the
        // caller instead of being tracked.
        ResourceManager.listenerRegistry.getClass();
        try {
            // Inside the try, a null manager throws NullPointerException into the catch below, so
            // it is reported like any other lookup failure.
            manager.getClass();
            // The lookup goes through the full map from getProjectsByUrl(); an exception from the store or a
            // failed cast lands in the catch below.
            final Project project = ResourceManager.resourceStore.getProjectsByUrl().get(newKey);
            // A missing entry is not thrown. It is logged as a warning and tracked, and then the
            // coroutine completes normally.
            if (project == null) {
                String message1 = AppUtils.unscramble("i hrtsij tenpio t:o cs");
                // The logged and tracked message ends with the full key, for example the prefix
                // followed by the leader id.
                final String str = message1 + newKey;
                OfflineLogFacade offlineLogFacade = OfflineLogFacade.instance;
                offlineLogFacade.w("3f96694", str);
                CommonHelpers.trackEventParams(AppUtils.unscramble("fsege_lrecrre_umo"),
                        new kotlin.Pair<>(AppUtils.unscramble("tda_ig"), newKey), new kotlin.Pair<>(AppUtils.unscramble("type"), AppUtils.unscramble("5")),
                        new kotlin.Pair<>(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")), new kotlin.Pair<>(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1002")),
                        new kotlin.Pair<>(AppUtils.unscramble("e_aosresegrmr"), str));
            } else {
                // The sync task takes a list, so the single project is wrapped in a one-element
                // ArrayList.
                ArrayList arrayList = kotlin.collections.CollectionsKt.arrayListOf(new Project[]{project});
                // This is the same type argument that the tracking events send.
                String string = AppUtils.unscramble("5");
                MainPackageSyncTask mainPackageSyncTask = new MainPackageSyncTask(arrayList, string);
                TaskLauncher.launch(mainPackageSyncTask);
            }
        } catch (Exception e) {
            Exception e2 = e;
            // The built message includes the exception. It is logged along with the throwable and
            // sent as the last tracking pair.
            String message2 = MessageBuilder.build("cWmie:eE,rbgrknheoncr eaeG", new StringBuilder(), e2);
            OfflineLogFacade.instance.e("3f96694", message2, e2);
            CommonHelpers.trackEventParams(AppUtils.unscramble("fsege_lrecrre_umo"),
                    new kotlin.Pair<>(AppUtils.unscramble("tda_ig"), newKey), new kotlin.Pair<>(AppUtils.unscramble("type"), AppUtils.unscramble("5")),
                    new kotlin.Pair<>(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")), new kotlin.Pair<>(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1006")),
                    new kotlin.Pair<>(AppUtils.unscramble("e_aosresegrmr"), message2));
        }
        return kotlin.Unit.INSTANCE;
    }
}
