package bridge;

import android.content.Context;

import com.normetra.lib.nettier.utils.CustomHostnameVerifier;

import config.NetConfig;

import java.net.URL;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rFU.BB_2;

import ssl.SslFactories;

import strings.Decoder;

/**
 * Bridge handler that downloads a file from a URL into the cache and then saves it.
 */
public final class SaveFileHandler implements BridgeHandler {
    public final Context context;
    public final OkHttpClient client;

    public SaveFileHandler(Context context) {
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        NetConfig config = NetConfig.INSTANCE;
        if (!NetConfig.current().useDefaultSsl) {
            try {
                SslFactories.TrustManagerImpl trustManager = new SslFactories.TrustManagerImpl();
                SSLSocketFactory factory = SslFactories.create(trustManager);
                if (factory != null) {
                    builder = builder.sslSocketFactory(factory, trustManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.hostnameVerifier(new CustomHostnameVerifier());
        }
        client = builder.build();
    }

    @Override
    public final String name() {
        return Decoder.decode("smvegaIae");
    }

    @Override
    public final Object handle(Map<?, ?> map, rEv.aZ_2<? super Map<?, ?>> continuation) {
        Logger.INSTANCE.d("508b525", "bf987" + map);
        rYo.kg_2 cancellable = new rYo.kg_2<>(1, aUf.fy.eI(continuation));
        cancellable.pw();
        String url = null;
        Object outcome;
        try {
            Object o;
            if (map != null) {
                o = map.get(Decoder.decode("ulr"));
            } else {
                o = null;
            }
            if (o instanceof String) {
                url = (String) o;
            }
            if (url == null) {
                url = Decoder.decode("");
            }
            if (url.length() == 0) {
                rCY.g5[] pairs = new rCY.g5[4];
                String codeKey = Decoder.decode("code");
                Integer integer = new Integer(20001);
                pairs[0] = new rCY.g5<>(codeKey, integer);
                String timeKey = Decoder.decode("ttmpmisae");
                long currentTimeMillis = System.currentTimeMillis();
                Long l = new Long(currentTimeMillis);
                pairs[1] = new rCY.g5<>(timeKey, l);
                String messageKey = Decoder.decode("mgs");
                String messageValue = ErrorMessages.emptyParam(Decoder.decode("ulr"));
                pairs[2] = new rCY.g5<>(messageKey, messageValue);
                String dataKey = Decoder.decode("data");
                rFU.vv_2 empty = rFU.vv_2.INSTANCE;
                pairs[3] = new rCY.g5<>(dataKey, empty);
                cancellable.resumeWith(BB_2.QV(pairs));
            } else {
                URL parsed = new URL(url);
                Request request = new Request.Builder().url(url).build();
                client.newCall(request).enqueue(new SaveFileHandler$DownloadCallback(cancellable, this, parsed));
            }
            outcome = rCY.qI.y;
        } catch (Throwable e) {
            outcome = new rCY.kg_2.de(e);
        }
        Throwable e = rCY.kg_2.y(outcome);
        if (e != null) {
            rCY.g5[] pairs = new rCY.g5[4];
            String codeKey = Decoder.decode("code");
            Integer integer = new Integer(20002);
            pairs[0] = new rCY.g5<>(codeKey, integer);
            String timeKey = Decoder.decode("ttmpmisae");
            long currentTimeMillis = System.currentTimeMillis();
            Long l = new Long(currentTimeMillis);
            pairs[1] = new rCY.g5<>(timeKey, l);
            String messageKey = Decoder.decode("mgs");
            String message = e.getMessage();
            pairs[2] = new rCY.g5<>(messageKey, message);
            String dataKey = Decoder.decode("data");
            rFU.vv_2 empty = rFU.vv_2.INSTANCE;
            pairs[3] = new rCY.g5<>(dataKey, empty);
            cancellable.resumeWith(BB_2.QV(pairs));
        }
        Object result = cancellable.getResult();
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        return result;
    }
}
