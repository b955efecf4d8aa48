package bridge;

import java.util.List;
import java.util.Map;

import logging.Logger;

import progress.ResultCode;

import rFU.BB_2;

import strings.Decoder;

import tasks.TaskRunner;

/**
 * Bridge handler that starts a task through TaskRunner and answers once the task reports its result.
 */
public final class ProgressTaskHandler implements BridgeHandler {
    public final boolean option;
    public String key;
    public final String tag;

    public ProgressTaskHandler(boolean option, String key) {
        this.option = option;
        this.key = key;
        tag = ProgressTaskHandler.class.getSimpleName();
    }

    @Override
    public final String name() {
        return Decoder.decode("iPgduaeaobakSscLde");
    }

    @Override
    public final Object handle(Map<?, ?> map, rEv.aZ_2<? super Map<?, ?>> continuation) {
        Logger logger = Logger.INSTANCE;
        String message = Tf.aB.bD("bf987", map);
        logger.d(tag, message);
        String value = null;
        Object o;
        if (map != null) {
            o = map.get(Decoder.decode("suIdb"));
        } else {
            o = null;
        }
        if (o instanceof String) {
            value = (String) o;
        }
        if (value == null) {
            value = Decoder.decode("");
        }
        if (value.length() > 0) {
            rYo.kg_2 cancellable = new rYo.kg_2<>(1, aUf.fy.eI(continuation));
            cancellable.pw();
            // the first segment of the split value becomes the new key
            List parts = rVa.n7_2.anJ(value, new String[]{Decoder.decode("#")}, 0, 6);
            if (!parts.isEmpty()) {
                this.key = (String) parts.get(0);
            }
            String currentKey = this.key;
            ProgressTaskHandler$Listener listener = new ProgressTaskHandler$Listener(cancellable);
            TaskRunner.start(this.option, currentKey, value, false, listener);
            Object result = cancellable.getResult();
            rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
            return result;
        }
        rCY.g5[] pairs = new rCY.g5[3];
        String codeKey = Decoder.decode("code");
        int code = ResultCode.INVALID.getValue();
        Integer integer = new Integer(code);
        pairs[0] = new rCY.g5<>(codeKey, integer);
        String timeKey = Decoder.decode("ttmpmisae");
        long currentTimeMillis = System.currentTimeMillis();
        Long l = new Long(currentTimeMillis);
        pairs[1] = new rCY.g5<>(timeKey, l);
        String messageKey = Decoder.decode("mgs");
        String messageValue = Decoder.decode("s mb uedytIspi");
        pairs[2] = new rCY.g5<>(messageKey, messageValue);
        return BB_2.QV(pairs);
    }
}
