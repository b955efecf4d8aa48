/*
 * Coroutine body that picks one bundled raw resource based on the session name, appends it to the
 * shared RandomItemPicker.items list, then copies every listed resource to a file. Each PickItem
 * supplies a directory path as its label, a file name as its detail and a raw resource id as its
 * rank. Files that already exist are skipped, and an error on one item is printed without stopping
 * the others. The body never suspends and returns Unit once the loop ends.
 */
package app.rtc2;

import android.content.Context;

import app.core.App;
import resources.AssetOpener;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CacheFileCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public CacheFileCopier(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The passed value is ignored because the body takes no input, so each create yields a
        // fresh instance with arity 2.
        return (Continuation<Unit>) (Continuation) new CacheFileCopier(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance for the given completion and runs its body straight away.
        return ((CacheFileCopier) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        Context context = App.instance;
        if (context == null) {
            context = null;
        }

        // String.valueOf turns a null external cache directory into the text "null", which then
        // serves as a relative directory name.
        String externalPath = String.valueOf(context.getExternalCacheDir());
        RandomItemPicker.PickItem newItem;
        // The comparison is case-sensitive. The first resource is chosen when the session name is
        // non-empty and differs from the fixed code, and the second when the name matches that
        // code or is empty.
        if (!kotlin.text.StringsKt.equals(AppUtils.unscramble("IN"), RandomItemPicker.getSessionName(), false) && RandomItemPicker.getSessionName().length() != 0) {
            newItem = new RandomItemPicker.PickItem(externalPath, AppUtils.unscramble("ive3i.enrp_wmten"), R.raw.nja);
        } else {
            newItem = new RandomItemPicker.PickItem(externalPath, AppUtils.unscramble("ivotwn.rsueepi"), R.raw.nj5);
        }

        ArrayList items = RandomItemPicker.items;
        // Each run appends one more entry to the shared list, so entries added by earlier runs are
        // visited again and skipped only if their files already exist.
        items.add(newItem);
        Logger2.Logger.d(AppUtils.unscramble("IvuiieAlseFndtwloiriUte"), AppUtils.unscramble("ca  uiyf eoilpdo") + items);

        // Copy each raw resource into its target directory unless the file is already there.
        for (RandomItemPicker.PickItem item : (ArrayList<RandomItemPicker.PickItem>) items) {
            InputStream ins = null;
            FileOutputStream outs = null;

            try {
                File imgDirectory = new File(item.getLabel());
                // If mkdirs fails, createNewFile below throws, and the catch moves on to the next
                // item.
                if (!imgDirectory.exists()) {
                    imgDirectory.mkdirs();
                }

                File file = new File(imgDirectory, item.getDetail());
                if (file.exists()) {
                    Logger2.Logger.d(AppUtils.unscramble("IvuiieAlseFndtwloiriUte"), AppUtils.unscramble("fesuetrxe tsliirn "));
                    // The finally block still runs on continue, and both streams are null at this
                    // point, so nothing is closed.
                    continue;
                }

                // The file is created before the resource is opened, so an error while opening or
                // copying leaves a partial or empty file in place, and later runs skip it because
                // it exists.
                file.createNewFile();
                outs = new FileOutputStream(file);
                ins = AssetOpener.openStream(context.getResources(), item.getRank());
                byte[] buffer = new byte[1024];
                // Copies in chunks of up to 1024 bytes until read returns -1. For example, a
                // 2500-byte resource is written as 1024, then 1024, then 452 bytes.
                for (int len = ins.read(buffer); len != -1; len = ins.read(buffer)) {
                    outs.write(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs for every item, including after a copy error, and closes whichever
                // streams were opened.
                try {
                    if (ins != null) {
                        ins.close();
                    }

                    if (outs != null) {
                        outs.close();
                    }
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
