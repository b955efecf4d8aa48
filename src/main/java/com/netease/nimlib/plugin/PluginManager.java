/*
 * Loads a fixed list of plugin classes by name, keeps the instances in one ordered list, and
 * passes lifecycle calls and lookups to every plugin in that list. loadPlugins or reloadPlugins
 * must run first, because the list is empty until then. Both clear the list, create each listed
 * class that implements Plugin, and then call onInit on each new instance; reloadPlugins keeps
 * only the classes that carry PluginMarker. startPlugins and destroyPlugins pass on onStart and
 * onDestroy, while collectBizHandlers, collectTypeMappings and parseAttachment merge or search the
 * plugins' answers in list order. An instance whose class matches the last listed name and is a
 * CoreService is also kept for getCoreService.
 */
package com.netease.nimlib.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.biz.fcs.CoreService;
import com.netease.nimlib.biz.processor.ResponseProcessor;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.dispatch.MessageHandler;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.JsonUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PluginManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one plugin list.
     */
    private static PluginManager instance = new PluginManager();
    /**
     * The order follows getPluginClassNames for the classes that loaded. That order decides which
     * plugin wins in the collect methods and in parseAttachment.
     */
    private List<Plugin> plugins = new ArrayList<Plugin>(8);
    /**
     * Set only inside loadPluginClasses, and null until a load finds the matching class.
     */
    private CoreService coreService;

    public static PluginManager getInstance() {
        return instance;
    }

    private List<Plugin> getPlugins() {
        return plugins;
    }

    /**
     * Builds a new list of thirteen fully qualified class names on each call; their order is the
     * load order.
     */
    private static List<String> getPluginClassNames() {
        List<String> list = new ArrayList<>(16);
        list.add(AppUtils.unscramble("ceelcpng.siagunnquiebln.tliit.aPh..mmo"));
        list.add(AppUtils.unscramble("ceelhouPntn.ogu..c..mitiommgspnairalnebli"));
        list.add(AppUtils.unscramble("ceelv.iumamclPosbt..nhnniun.l.giipageat"));
        list.add(AppUtils.unscramble("ceeltuPntn.llmsbggeiioip.rumi..as.nn"));
        list.add(AppUtils.unscramble("ceeltuPntn.llmsbggeiioip.fumi..as.nn"));
        list.add(AppUtils.unscramble("ceelu.iumamclPosbe..nenniun.l.giipngelt"));
        list.add(AppUtils.unscramble("ceelfgloeisignn..m.pua.imnsPbt.iunl"));
        list.add(AppUtils.unscramble("ceelonuPntn.egu..d..miuiomtgspncimalnebli"));
        list.add(AppUtils.unscramble("ceelihgloeim.nitmpugabpusx.nuniP..ilmns."));
        list.add(AppUtils.unscramble("ceelvaggloeialp.naig.P.nilgssumbnnnu.iim.lnti"));
        list.add(AppUtils.unscramble("ceeluel.in.brpPoaitgge.mltsummisa..inunenp"));
        list.add(AppUtils.unscramble("ceelsuPntn.llmsbggeiioip.yumi..af.nn"));
        list.add(AppUtils.unscramble("ceelusguPntn.neignisrgiabonmmt.eilsaoo.pfi.u.l"));
        return list;
    }

    public CoreService getCoreService() {
        return coreService;
    }

    /**
     * putAll lets a plugin later in the list replace an earlier plugin's processor for the same
     * response class, and plugins that return null add nothing. Returns a new map, which is empty
     * when no plugins are loaded.
     */
    public Map<Class<? extends Response2>, ResponseProcessor> collectBizHandlers() {
        Map<Class<? extends Response2>, ResponseProcessor> map = new HashMap<>();
        for (Plugin plugin : getPlugins()) {
            Map<Class<? extends Response2>, ResponseProcessor> bizHandlers = plugin.getBizHandlers();
            if (bizHandlers != null) {
                map.putAll(bizHandlers);
            }
        }
        return map;
    }

    /**
     * Uses the same merge rule as collectBizHandlers: on a duplicate key, the plugin later in the
     * list wins.
     */
    public Map<Class<?>, Class<? extends MessageHandler>> collectTypeMappings() {
        Map<Class<?>, Class<? extends MessageHandler>> map = new HashMap<>();
        for (Plugin plugin : getPlugins()) {
            Map<Class<?>, Class<? extends MessageHandler>> typeMappings = plugin.getTypeMappings();
            if (typeMappings != null) {
                map.putAll(typeMappings);
            }
        }
        return map;
    }

    private void initPlugins(Context context) {
        for (Plugin plugin : getPlugins()) {
            plugin.onInit(context);
        }
    }

    /**
     * Passes false, so each listed class that implements Plugin is loaded whether or not it has
     * PluginMarker.
     */
    public void loadPlugins(Context context) {
        loadPluginClasses(context, false);
    }

    public void startPlugins(Context context) {
        for (Plugin plugin : getPlugins()) {
            plugin.onStart(context);
        }
    }

    // 内部插件
    @SuppressWarnings("unchecked")
    public void loadPluginClasses(Context context, boolean filterAnnotation) {
        List<String> pluginClassNames = getPluginClassNames();
        if (pluginClassNames == null || pluginClassNames.size() == 0) {
            return;
        }

        plugins.clear();
        for (String className : pluginClassNames) {
            try {
                // If the loader cannot find a class, or anything else fails here, the outer catch
                // takes it and the class is skipped with no log entry.
                Class<?> clazz = context.getClassLoader().loadClass(className);

                PluginMarker marker = clazz.getAnnotation(PluginMarker.class);
                // With filtering on, classes without PluginMarker are skipped. The annotation is
                // read even when filtering is off, but it is then ignored.
                if (filterAnnotation && marker == null) {
                    continue;
                }

                // Classes that do not implement Plugin are passed over without any log entry.
                if (Plugin.class.isAssignableFrom(clazz)) {
                    LogFacade.logDebug(AppUtils.unscramble("PneiroguLdla"), AppUtils.unscramble("pngui[l ")+ className + AppUtils.unscramble("]nudfo "));
                    try {
                        // newInstance needs an accessible no-argument constructor. Any failure is
                        // logged at verbose level with the class name, and the loop moves on to
                        // the next name.
                        Plugin plugin = (Plugin) clazz.newInstance();
                        // plugins is cleared at the start of each load, so a second load replaces
                        // the earlier instances and initPlugins calls onInit only on the new ones.
                        plugins.add(plugin);
                        // Compares against the same argument as the last entry of
                        // getPluginClassNames, and the instance must also be a CoreService to be
                        // stored.
                        if (TextUtils.equals(AppUtils.unscramble("ceelusguPntn.neignisrgiabonmmt.eilsaoo.pfi.u.l"), className) && plugin instanceof CoreService) {
                            coreService = (CoreService) plugin;
                            LogFacade.logDebug(AppUtils.unscramble("PneiroguLdla"), AppUtils.unscramble("Fu[gS nCliP") + coreService + AppUtils.unscramble("]nudfo "));
                        }
                    } catch (Throwable e) {
                        LogFacade.logVerbose(AppUtils.unscramble("PneiroguLdla"), AppUtils.unscramble("uelpnloua g  blon tdia") + clazz.getName(), e);
                    }
                }
            } catch (Throwable ignore) {
            }
        }

        // Runs once, after the whole list is built, so each onInit call sees every loaded plugin
        // already in place, and the calls run in list order.
        initPlugins(context);
    }

    /**
     * Passes true, so only classes annotated with PluginMarker are kept.
     */
    public void reloadPlugins(Context context) {
        loadPluginClasses(context, true);
    }

    public void destroyPlugins(Context context) {
        for (Plugin plugin : getPlugins()) {
            plugin.onDestroy(context);
        }
    }

    /**
     * A text message type returns null at once, without parsing json.
     */
    public MsgAttachment parseAttachment(int type, String json) {
        if (type == MsgTypeEnum.text.getValue()) {
            return null;
        }

        // The json is parsed once, and the same object is offered to each plugin in list order.
        // The first non-null attachment wins, and null is returned when no plugin claims the type
        // or the list is empty.
        JSONObject object = JsonUtils.parseJsonObject(json);
        for (Plugin plugin : getPlugins()) {
            MsgAttachment attachment = plugin.createAttachment(type, object);
            if (attachment != null) {
                return attachment;
            }
        }

        return null;
    }
}
