/*
 * Abstract base for Koin instance factories. Subclasses decide in resolve when to build an
 * instance, and all of them build through createInstance. createInstance logs a debug line, then
 * runs the definition's function with the current scope and parameters. Any exception is turned
 * into a trimmed stack trace, logged at error level and rethrown as InstanceCreationException.
 */
package app.di.factory;

import app.collections.ListJoiner;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.koin.core.error.InstanceCreationException;

/**
 * Base class to provide BeanFactory implementation
 */
public abstract class BeanFactory<T> {

    public BeanFactory(BeanDefinition<T> definition) {
        this.definition = definition;
    }

    /**
     * Subclasses return an instance for the context, either a new one, a cached one, or by
     * throwing.
     */
    public abstract T resolve(InstanceContext dataHandler) throws InstanceCreationException;

    public T createInstance(InstanceContext kParams) throws InstanceCreationException {
        String message = AppUtils.unscramble("| )'(+ ")+definition+"'";
        kParams.getLogger().debug(message);

        try {
            ParametersHolder gParams = kParams.getParameters();
            ParametersHolder aParams=gParams;
            // A missing parameter holder is replaced by an empty one, so the definition function
            // never gets null parameters.
            if (gParams==null) {
                aParams=new ParametersHolder();
            }

            return definition.getDefinition().invoke(kParams.getScope(),aParams);
        } catch (Exception e) {
            StringBuilder error=new StringBuilder().append(e).append(AppUtils.unscramble("\n\t"));
            StackTraceElement[] cs=e.getStackTrace();
            List<StackTraceElement> filteredList = new ArrayList<>();
            // 收集堆栈，直到遇到匹配的类名为止
            for (StackTraceElement element : cs) {
                if (!kotlin.text.StringsKt.startsWith(element.getClassName(), AppUtils.unscramble("setfnceurl."), false)) {
                    filteredList.add(element);
                } else {
                    break;
                }
            }
            String cx= ListJoiner.join(filteredList, AppUtils.unscramble("\n\t"), null, null, null, 62);
            error.append(cx);

            String logMessage = AppUtils.unscramble("*t te uoeinoIcar  rne'niolcsfserne anotrc:a otc  e radctnr ")
                    + Objects.toString(definition) + AppUtils.unscramble("' :") + error;

           Logger logger=kParams.getLogger();
           Level level=Level.ERROR;
           // Koin levels are compared as enum values: the message is logged only when the logger's
           // level is ERROR or a lower level.
           if (logger.getLevel().compareTo(level) <= 0) {
              logger.error(logMessage);
           }

           String ct=AppUtils.unscramble("C cet 'neneot cura afon rsiodtl")+definition+"'";
           // The original exception is kept as the cause, so callers still get the full trace.
           throw new InstanceCreationException(ct,e);
        }
    }

    /**
     * May be null, because UnboundFactory and ScopedFactory's no-argument constructor pass null.
     */
    public final BeanDefinition<T> definition;


}
