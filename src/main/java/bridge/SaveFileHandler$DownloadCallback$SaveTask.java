package bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import files.FileUris;

import java.io.File;
import java.util.Map;

import rYo.BB_2;
import rYo.O5_2;

import strings.Decoder;

/**
 * Saves the downloaded file through the content resolver, deletes the cached copy and answers the bridge call.
 */
public final class SaveFileHandler$DownloadCallback$SaveTask extends rHG.kO implements rQa.pw_2 {
    public int label;
    public rYo.h1_2 resumeTarget;
    public final rYo.h1_2<Map<?, ?>> continuation;
    public final SaveFileHandler handler;
    public final File file;

    public SaveFileHandler$DownloadCallback$SaveTask(rYo.h1_2<? super Map<?, ?>> continuation, SaveFileHandler handler,
            File file, rEv.aZ_2<? super SaveFileHandler$DownloadCallback$SaveTask> completion) {
        super(2, (rEv.aZ_2) completion);
        this.continuation = (rYo.h1_2<Map<?, ?>>) (rYo.h1_2) continuation;
        this.handler = handler;
        this.file = file;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object o, rEv.aZ_2<?> completion) {
        SaveFileHandler saveHandler = handler;
        File target = file;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new SaveFileHandler$DownloadCallback$SaveTask(continuation, saveHandler,
                target, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SaveFileHandler$DownloadCallback$SaveTask) (Object) create(o, (rEv.aZ_2) o1))
                .invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        File file = this.file;
        rEv.aZ_2 target;
        if (label != 0) {
            if (label != 1) {
                String s = Decoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                throw new IllegalStateException(s);
            }
            target = this.resumeTarget;
            rCY.jp.y(o);
        } else {
            rCY.jp.y(o);
            rYo.h1_2 pending = this.resumeTarget = continuation;
            this.label = 1;
            SaveFileHandler saveHandler = handler;
            Context context = saveHandler.context;
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = FileUris.uriFor(context, file.getName(), file);
            rYo.kg_2 cancellable = new rYo.kg_2<>(1, aUf.fy.eI(this));
            cancellable.pw();
            rYo.dR_2.bD(BB_2.y(O5_2.bD), null, null,
                    new CopyToUriTask(uri, contentResolver, saveHandler, file, cancellable, null), 3);
            Object result = cancellable.getResult();
            if (result == suspended) {
                return suspended;
            }
            target = pending;
            o = result;
        }
        Map map;
        if ((Boolean) o) {
            file.delete();
            rCY.g5[] pairs = new rCY.g5[4];
            String codeKey = Decoder.decode("code");
            Integer integer = new Integer(1);
            pairs[0] = new rCY.g5<>(codeKey, integer);
            String timeKey = Decoder.decode("ttmpmisae");
            long currentTimeMillis = System.currentTimeMillis();
            Long l = new Long(currentTimeMillis);
            pairs[1] = new rCY.g5<>(timeKey, l);
            String messageKey = Decoder.decode("mgs");
            String messageValue = Decoder.decode("Ss  ayesoecaguolstc t.r elv");
            pairs[2] = new rCY.g5<>(messageKey, messageValue);
            String dataKey = Decoder.decode("data");
            String nameKey = Decoder.decode("ileegmamiNF");
            String name = file.getName();
            Map data = rFU.Ge_2.ML(new rCY.g5<>(nameKey, name));
            pairs[3] = new rCY.g5<>(dataKey, data);
            map = rFU.BB_2.QV(pairs);
        } else {
            file.delete();
            rCY.g5[] pairs = new rCY.g5[4];
            String codeKey = Decoder.decode("code");
            Integer integer = new Integer(20002);
            pairs[0] = new rCY.g5<>(codeKey, integer);
            String timeKey = Decoder.decode("ttmpmisae");
            long currentTimeMillis = System.currentTimeMillis();
            Long l = new Long(currentTimeMillis);
            pairs[1] = new rCY.g5<>(timeKey, l);
            String messageKey = Decoder.decode("mgs");
            String messageValue = Decoder.decode("Fdstl. vgyt eeoaarellai  o");
            pairs[2] = new rCY.g5<>(messageKey, messageValue);
            String dataKey = Decoder.decode("data");
            rFU.vv_2 empty = rFU.vv_2.INSTANCE;
            pairs[3] = new rCY.g5<>(dataKey, empty);
            map = rFU.BB_2.QV(pairs);
        }
        target.resumeWith(map);
        return rCY.qI.y;
    }
}
