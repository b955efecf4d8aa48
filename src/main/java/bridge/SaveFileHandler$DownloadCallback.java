package bridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rFU.BB_2;

import rYo.O5_2;

import strings.Decoder;

/**
 * Writes the downloaded body into the cache directory and starts the save task, or answers with an error.
 */
public final class SaveFileHandler$DownloadCallback implements Callback {
    public final rYo.h1_2<Map<?, ?>> continuation;
    public final SaveFileHandler handler;
    public final URL url;

    public SaveFileHandler$DownloadCallback(rYo.kg_2 cancellable, SaveFileHandler handler, URL url) {
        continuation = cancellable;
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Map map = BB_2.QV(new rCY.g5<>(Decoder.decode("code"), 20002),
                new rCY.g5<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                new rCY.g5<>(Decoder.decode("mgs"), e.getMessage()),
                new rCY.g5<>(Decoder.decode("data"), rFU.vv_2.INSTANCE));
        continuation.resumeWith(map);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        boolean successful = response.isSuccessful();
        Integer integer = 20002;
        rYo.h1_2 pending = continuation;
        if (successful) {
            SaveFileHandler saveHandler;
            File file = new File((saveHandler = handler).context.getCacheDir() + "/" + new File(url.getPath()).getName());
            ResponseBody body = response.body();
            if (body != null) {
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    agJ.aB.hW(body.byteStream(), stream);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        YI.de.eI(stream, e);
                    }
                }
                YI.de.eI(stream, null);
                rYo.dR_2.bD(rYo.BB_2.y(O5_2.bD), null, null,
                        new SaveFileHandler$DownloadCallback$SaveTask(pending, saveHandler, file, null), 3);
            } else {
                pending.resumeWith(BB_2.QV(new rCY.g5<>(Decoder.decode("code"), integer),
                        new rCY.g5<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                        new rCY.g5<>(Decoder.decode("mgs"), Decoder.decode("Fddomatnii d.oa  oealgewl")),
                        new rCY.g5<>(Decoder.decode("data"), rFU.vv_2.INSTANCE)));
                rCY.qI unit = rCY.qI.y;
            }
        } else {
            pending.resumeWith(BB_2.QV(new rCY.g5<>(Decoder.decode("code"), integer),
                    new rCY.g5<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                    new rCY.g5<>(Decoder.decode("mgs"), Decoder.decode("Fddomatnii d.oa  oealgewl")),
                    new rCY.g5<>(Decoder.decode("data"), rFU.vv_2.INSTANCE)));
        }
    }
}
