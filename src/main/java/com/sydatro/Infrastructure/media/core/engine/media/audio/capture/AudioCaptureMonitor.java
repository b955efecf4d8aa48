/*
 * Watches system recording configurations to detect when the microphone stream of one monitored
 * session is silenced by the system. One instance, built lazily by getInstance, starts its own
 * handler thread and registers RecordingConfigListener with AudioManager on it, so callbacks run
 * on that thread while callers set monitoredSessionId, enabled, active and silenceListener from
 * other threads through volatile fields. On each change the listener logs the state and locates
 * the monitored session; on API 29 and later, if that session is silenced, it sends an analytics
 * report, notifies the listener and logs every other active recording.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;

import app.offline.resource.OfflineResourceWorker;

import app.util3.AppUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.state2.ProcessContext;

import app.report3.SnapshotBuilder;

import app.support.Analytics;

import app.imageload.GlideOptionsFactory;

import app.marker.Marker;

/**
 * 音频采集监听器
 * 主要用于监听麦克风的状态, 用于判断麦克风是否被劫持
 */
public final class AudioCaptureMonitor implements Marker {

    public interface SilenceListener {
        void OnBeSilenced(int resumedSessionId);
    }

    public final AudioManager audioManager;
    /**
     * Session id compared with each recording's client session id; -1 until a caller sets it.
     */
    public volatile int monitoredSessionId = -1;
    /**
     * Both enabled and active must be true before any change is examined; enabled starts false, so
     * nothing is checked until a caller turns it on.
     */
    public volatile boolean enabled = false;
    public volatile boolean active;
    public volatile SilenceListener silenceListener;

    public AudioCaptureMonitor(final Context context) {
        // 录音回调使用的Handler线程
        final ProcessContext recordingHandlerThread = new ProcessContext(AppUtils.unscramble("ARdorentoguroiiindoMc"));
        this.silenceListener = null;

        // 获取AudioManager引用
        audioManager = (AudioManager) context.getSystemService(AppUtils.unscramble("auiod"));
        // 启动Looper
        recordingHandlerThread.start();
        final Handler recordingHandler = new Handler(recordingHandlerThread.getLooper());


        // 注册监听器
        audioManager.registerAudioRecordingCallback(new RecordingConfigListener(this), recordingHandler);
    }

    public static volatile AudioCaptureMonitor instance;

    /**
     * Double-checked locking on the volatile field creates at most one monitor; the context is
     * used only by the call that creates it, and later calls return the existing monitor whatever
     * context they pass.
     */
    public static AudioCaptureMonitor getInstance(final Context context) {
        if (instance == null) {
            synchronized (AudioCaptureMonitor.class) {
                if (instance == null) {
                    instance = new AudioCaptureMonitor(context);
                }
            }
        }
        return instance;
    }


    public static final class RecordingConfigListener extends AudioManager.AudioRecordingCallback implements Marker {
        public final AudioCaptureMonitor monitor;

        public RecordingConfigListener(AudioCaptureMonitor monitor) {
            super();
            this.monitor = monitor;
        }

        // JSON 序列化工具方法
        public static String configsToJson(final List<AudioRecordingConfiguration> configs) {
            // Each configuration is turned into a JSON string and parsed back into an object; a
            // string that fails to parse is logged and skipped, so the array can hold fewer
            // entries than configs.
            final JSONArray arr = new JSONArray();
            for (int i = 0; i < configs.size(); ++i) {
                final String s = configToJson(configs.get(i));
                try {
                    arr.put(new JSONObject(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return arr.toString();
        }

        public static String configToJson(final AudioRecordingConfiguration config) {
            try {
                final JSONObject json = new JSONObject();
                json.put(AppUtils.unscramble("soinsse"), config.getClientAudioSessionId());

                // The device id is added only when the recording reports a device.
                final AudioDeviceInfo info = config.getAudioDevice();
                if (info != null) {
                    json.put(AppUtils.unscramble("devdiec_i"), info.getId());
                }

                json.put(AppUtils.unscramble("ctmerntofai_l"), config.getClientFormat().toString());
                json.put(AppUtils.unscramble("demirctofav_e"), config.getFormat().toString());

                // Silenced state, audio source and effect lists come from getters added in API 29,
                // so older releases get only session, device and the two formats.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    json.put(AppUtils.unscramble("ilde_ecsins"), config.isClientSilenced());
                    json.put(AppUtils.unscramble("ctreuneosci_l"), config.getAudioSource());
                    json.put(AppUtils.unscramble("cteiflfnsteec_"), effectsToJson(config.getClientEffects()));
                    json.put(AppUtils.unscramble("deevfefcstiec_"), effectsToJson(config.getEffects()));
                }


                return json.toString();
            } catch (final JSONException e) {
                e.printStackTrace();
                // On a JSON error the method returns null instead of a string.
                return null;
            }
        }

        public static String effectsToJson(final List<AudioEffect.Descriptor> effects) {
            final JSONArray arr = new JSONArray();
            // A descriptor whose fields cannot be stored is logged and left out of the array.
            for(int i = 0; i < effects.size(); ++i) {
                final AudioEffect.Descriptor descriptor = effects.get(i);
                try {
                    final JSONObject json = new JSONObject();
                    json.put(AppUtils.unscramble("name"), descriptor.name);
                    json.put(AppUtils.unscramble("imrepotmenl"), descriptor.implementor);
                    json.put(AppUtils.unscramble("type"), descriptor.type);
                    json.put(AppUtils.unscramble("uuid"), descriptor.uuid);
                    json.put(AppUtils.unscramble("ccetndooeMn"), descriptor.connectMode);
                    arr.put(json);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            return arr.toString();
        }

        @Override
        public final void onRecordingConfigChanged(final List<AudioRecordingConfiguration> configs) {
            // 没有任何录音会话直接退出
            if (configs.isEmpty() || !monitor.enabled || !monitor.active) {
                return;
            }

            final String tag = AppUtils.unscramble("ARdorentoguroiiindoMc");
            final StringBuilder builder = new StringBuilder();
            // Builds one info line from the monitored session id, the current audio mode and the
            // microphone mute flag.
            builder.append(AppUtils.unscramble("cns rsnrs:euo tidei"));
            GlideOptionsFactory.appendIntAndLabel(builder, monitor.monitoredSessionId, ",in :ogdde aeauomamr ");
            OfflineResourceWorker.logInfo(
                    tag,
                    builder.append(monitor.audioManager.getMode()).append(AppUtils.unscramble(", :mmet cui"))
                            .append(monitor.audioManager.isMicrophoneMute()).toString());

            // 找到监控器管理的录音会话
            AudioRecordingConfiguration myConfig = null;
            for (int i = 0; i < configs.size(); ++i) {
                final AudioRecordingConfiguration config = configs.get(i);
                // The first configuration whose client session matches the monitored id is taken.
                if (config.getClientAudioSessionId() == monitor.monitoredSessionId) {
                    myConfig = config;
                    break;
                }
            }

            // 没有找到监控的录音会话
            if (myConfig == null) {
                // When the monitored session is absent from the list, the whole list is logged as
                // JSON and nothing is reported.
                OfflineResourceWorker.logWarning(AppUtils.unscramble("ARdorentoguroiiindoMc"),
                        AppUtils.unscramble("connrnoena cu gi:ffino  t iiasnilno gdeodbsts") +
                                monitor.monitoredSessionId +
                                AppUtils.unscramble(",f gnoi:cs") +
                                RecordingConfigListener.configsToJson(configs));
                return;
            }

            // api < 29 没有 isClientSilenced(), 直接退出
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            }

            // 检测麦克风是否被劫持
            if (!myConfig.isClientSilenced()) {
                return;
            }

            // The volatile id is copied once so the report and the listener get the same value
            // even if a caller changes the field meanwhile.
            final int sessionId = monitor.monitoredSessionId;
            final String configsJson = RecordingConfigListener.configsToJson(configs);

                final SnapshotBuilder reporter = new SnapshotBuilder(AppUtils.unscramble("a_uieogcencupledr_n_rarticedosi"));
                reporter.level = 0;
                reporter.priority = 100;
                reporter.putAttribute(AppUtils.unscramble("ext0"), String.valueOf(sessionId));
                reporter.putAttribute(AppUtils.unscramble("ext1"), String.valueOf(configsJson));
                Analytics.report(reporter.build());
                // The listener is optional; the analytics report is sent whether or not one is
                // set.
                if (monitor.silenceListener != null) {
                    monitor.silenceListener.OnBeSilenced(sessionId);
                }

            // 记录详细的录音配置
            OfflineResourceWorker.logError(AppUtils.unscramble("ARdorentoguroiiindoMc"), AppUtils.unscramble("a r ieioieucscrgddlennodis! "));

            // The list is fetched again from AudioManager rather than taken from the callback, and
            // every recording other than the monitored one is logged with its full JSON.
            final List<AudioRecordingConfiguration> configList = monitor.audioManager.getActiveRecordingConfigurations();
            for (int i = 0; i < configList.size(); ++i) {
                final AudioRecordingConfiguration config = configList.get(i);
                if (config.getClientAudioSessionId() != monitor.monitoredSessionId) {
                    OfflineResourceWorker.logError(AppUtils.unscramble("ARdorentoguroiiindoMc"), AppUtils.unscramble("ho oog arieucarrt vee:nhidd") + RecordingConfigListener.configToJson(config));
                }
            }
        }
    }
}
