/*
 * Builds one shared Logger when the class is initialised, from the root context, using
 * ListAppender.create with two strings returned by AppUtils.unscramble.
 */
package app.attribution2;

import logfactory.ListAppender;

import app.util3.AppUtils;

import logcore.ClientBuilder;
import logcore.Logger;

import logsetup.AppContextHolder;

public final class AttributionConfig {

    public static final Logger attributionConfig;

    static {
        ClientBuilder root = AppContextHolder.rootContext();
        attributionConfig = ListAppender.create(root, root,
                AppUtils.unscramble("Tekracr"), AppUtils.unscramble("SnlgmitauUs"));
    }
}
