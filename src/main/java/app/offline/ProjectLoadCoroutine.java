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
public final class ProjectLoadCoroutine extends rHG.kO implements rQa.pw_2 {


    public final String $leaderId;


    public ProjectLoadCoroutine(String $leaderId,
                                rEv.aZ_2 continuation) {
        super(2, continuation);
        this.$leaderId = $leaderId;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ProjectLoadCoroutine(this.$leaderId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProjectLoadCoroutine) (Object) create(value, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB object = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        // A null leader id is concatenated as the text "null" and is not rejected.
        String newKey = AppUtils.unscramble("w_") + $leaderId;
        ResourceManager manager = ResourceManager.instance;
        // A null registry throws here, outside the try, so that failure is neither logged nor
        // tracked.
        ResourceManager.listenerRegistry.getClass();
        try {
            manager.getClass();
            // The lookup goes through the full map from getAll(); an exception from the store or a
            // failed cast lands in the catch below.
            final Project project = (Project) ResourceManager.resourceStore.getAll().get(newKey);
            if (project == null) {
                String message1 = AppUtils.unscramble("i hrtsij tenpio t:o cs");
                final String str = message1 + newKey;
                OfflineLogFacade offlineLogFacade = OfflineLogFacade.instance;
                // The same tag is used in the error path, so both outcomes can be grouped in the
                // log.
                offlineLogFacade.warn("3f96694", str);
                // A missing project reports code 1002. It shares the event name, type and result
                // values with the exception path below, which reports 1006.
                CommonHelpers.trackEventParams(AppUtils.unscramble("fsege_lrecrre_umo"),
                        new rCY.g5<>(AppUtils.unscramble("tda_ig"), newKey), new rCY.g5<>(AppUtils.unscramble("type"), AppUtils.unscramble("5")),
                        new rCY.g5<>(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")), new rCY.g5<>(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1002")),
                        new rCY.g5<>(AppUtils.unscramble("e_aosresegrmr"), str));
            } else {
                ArrayList arrayList = kotlin.collections.CollectionsKt.arrayListOf(new Project[]{project});
                // This uses the same type value that the failure events report.
                String string = AppUtils.unscramble("5");
                MainPackageSyncTask mainPackageSyncTask = new MainPackageSyncTask(arrayList, string);
                // Launching does not wait for the sync to finish. Only exceptions thrown
                // synchronously by launch reach the catch.
                TaskLauncher.launch(mainPackageSyncTask);
            }
        } catch (Exception e) {
            Exception e2 = e;
            // The tracked message carries the exception, so repeated failures can be told apart by
            // cause.
            String message2 = MessageBuilder.build("cWmie:eE,rbgrknheoncr eaeG", new StringBuilder(), e2);
            OfflineLogFacade.instance.error("3f96694", message2, e2);
            CommonHelpers.trackEventParams(AppUtils.unscramble("fsege_lrecrre_umo"),
                    new rCY.g5<>(AppUtils.unscramble("tda_ig"), newKey), new rCY.g5<>(AppUtils.unscramble("type"), AppUtils.unscramble("5")),
                    new rCY.g5<>(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")), new rCY.g5<>(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1006")),
                    new rCY.g5<>(AppUtils.unscramble("e_aosresegrmr"), message2));
        }
        return rCY.qI.y;
    }
}
