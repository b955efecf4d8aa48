package tasks2;

import app.offline.resource.OfflineResourceWorker;
import app.util3.AppUtils;

/**
 * {@link TaskGroup} whose result is {@code true} only if every child's result is {@code true}.
 *
 * <p><b>Semantic:</b> AND composition. Each child {@link LatchedTask#getResult()} must yield
 * {@code true}; otherwise the result is {@code false} (stops evaluating further results).</p>
 */
public class SequenceTask extends TaskGroup {

    public SequenceTask(final String name) {
        super(name);
    }

    @Override
    public final Boolean compute() {
        for (int i = 0; i < children.size(); i++) {
            // The first false result ends the loop with false. Each result is cast and unboxed, so
            // a null or non-Boolean result throws.
            if (!((Boolean) children.elementAt(i).getResult())) {
                OfflineResourceWorker.logError(name, AppUtils.unscramble("ssRtasc ts s nisfb=i=u eeouat cil talt") + children.elementAt(i).getClass().getName());
                
                return false;
            }
        }

        OfflineResourceWorker.logInfo(name, AppUtils.unscramble("ssRtrts eiltetcuutis a="));
        
        return true;
    }

}
