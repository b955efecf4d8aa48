/*
 * Coroutine body started from SplashActivity that first waits for InstalledAppScanner.scanOnce,
 * then rates the device at level 0, 1 or 2 and sends an analytics event. The level comes from
 * three model-name lists in CpuInfo. For a model in none of these lists, the level is derived from
 * total memory, the hardware name and the highest CPU frequency. The event also carries the
 * referrer, SIM and network country, locale and profile fields, root and VPN flags, supported ABIs
 * and an architecture string. A KvStore flag stops it from being sent more than once. Any
 * exception in the reporting part is swallowed.
 */
package app.splash;

import app.analytics2.EventBuilder;
import app.torraren.reward.InstalledAppScanner;
import app.bridge4.UserProfile;
import app.chat.compose.ChatUtils;
import app.core.App;
import app.core.BoolConstants;
import app.main.home.ui.entry.SplashActivity;
import app.live.support.CpuInfo;
import app.storage.ErrorReporter;
import app.storage.KvStore;
import app.upload2.SafetyChecker;
import app.util3.AppUtils;
import app.util3.Logger2;

import ftp.DeviceLocaleHelper;
import app.log.Logs;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class DeviceReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity service;
    /**
     * Passed unchanged into the event's referrer parameter.
     */
    public final String referrer;

    public DeviceReporter(SplashActivity service, String referrer, Continuation<? super DeviceReporter> continuation) {
        super(2, (Continuation) continuation);
        this.service = service;
        this.referrer = referrer;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each launch gets a new instance with the same activity and referrer, starting at state
        // 0.
        return (Continuation<Unit>) (Continuation) new DeviceReporter(service, referrer, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((DeviceReporter) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        SplashActivity service = this.service;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            InstalledAppScanner scanner = InstalledAppScanner.instance;
            this.state = 1;
            // The rating starts only after the scan finishes. If the scan suspends, this returns
            // and re-enters with state 1, which goes straight to the rating.
            if (scanner.scanOnce(this) == suspended) {
                return suspended;
            }
        }

        Context appContext = service.getApplicationContext();
        FileFilter dirFilter = CpuInfo.CPU_FILTER;
        String model = Build.MODEL;
        if (model == null) model = AppUtils.unscramble("");

        // Device level from the known model lists; -1 when the model is in none of them.
        int results = -1;
        modelLookup:
        {
            // The lists are checked in order, so a model in more than one list gets the level of
            // the first match: 2, then 1, then 0.
            for (String boardId : CpuInfo.PLATFORM_NAMES) {
                if (boardId.equals(model)) {
                    results = 2;
                    // The labeled break leaves all three loops at the first match.
                    break modelLookup;
                }
            }
            for (String chipId : CpuInfo.DEVICE_NAMES) {
                if (chipId.equals(model)) {
                    results = 1;
                    break modelLookup;
                }
            }
            for (String emptyId : CpuInfo.DEFAULT_NAMES) {
                if (emptyId.equals(model)) {
                    results = 0;
                    break modelLookup;
                }
            }
        }

        if (results < 0) {
            // Unknown model: rate it by total memory and CPU.
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) appContext.getSystemService(AppUtils.unscramble("aiitvyct"))).getMemoryInfo(memInfo);
            // Converts bytes to MiB: for example, 3,221,225,472 bytes / 1,048,576 = 3072, which
            // falls in the 3001–4000 band and gives memLevel 2.
            long memSize = memInfo.totalMem / 1048576L;
            int memLevel;
            // Only memLevel 0 and 1 change the final level below; 2, 3 and 4 are treated alike.
            if (memSize <= 2000L) {
                memLevel = 0;
            } else if (memSize <= 3000L) {
                memLevel = 1;
            } else if (memSize <= 4000L) {
                memLevel = 2;
            } else if (memSize <= 6000L) {
                memLevel = 3;
            } else {
                memLevel = 4;
            }

            String hardware = null;
            try (FileReader fr = new FileReader(AppUtils.unscramble("//noicoupfrcp"));
                 BufferedReader str = new BufferedReader(fr)) {
                String line;
                String important = AppUtils.unscramble("");
                // Only the last line of the file is kept; earlier lines are read and dropped.
                while ((line = str.readLine()) != null) {
                    important = line;
                }
                boolean favorited = important.contains(AppUtils.unscramble("Hadrwear"));
                // With limit 2, the hardware name is everything after the first separator match,
                // so later separators stay in it.
                if (favorited && (hardware = important.split(AppUtils.unscramble(":\\s+"), 2)[1]) != null) {

                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A read failure, or a last line without the key, leaves hardware null, so
            // Build.HARDWARE is used instead.
            if (hardware == null) {
                hardware = Build.HARDWARE;
            }

            // Stays -1 when neither the per-core files nor the fallback file yield a number.
            int cpuFreqKHz = -1;
            try {
                // Highest frequency over all cores, in kHz.
                int i11 = 0;
                while (true) {
                    int coreCount;
                    try {
                        // The core count comes from up to three sources, each tried only if the
                        // one before gave -1: two range files parsed by readRangeCount, then the
                        // count of directory entries matching CPU_FILTER. The count is recomputed
                        // on every loop pass.
                        coreCount = CpuInfo.readRangeCount(AppUtils.unscramble("/descol/se/bespivtssme/syypusc/i"));
                        if (coreCount == -1) {
                            coreCount = CpuInfo.readRangeCount(AppUtils.unscramble("/descrte/mpsit/yspnsevuce/es/ys"));
                        }
                        if (coreCount == -1) {
                            coreCount = new File(AppUtils.unscramble("/descyiyp///etsssmsce/vu")).listFiles(CpuInfo.CPU_FILTER).length;
                        }
                    } catch (SecurityException | NullPointerException e) {
                        // A failure here gives -1, which ends the loop at once because the index
                        // is never below -1.
                        coreCount = -1;
                    }
                    if (i11 >= coreCount) {
                        break;
                    }
                    // The per-core path is a prefix, the core index and a suffix.
                    String path = AppUtils.unscramble("/descp/se/s//scpetymiucvyus") + i11 + AppUtils.unscramble("/rpo_cqnxpcmqufea/e_frfiu");
                    File fileD = new File(path);
                    if (fileD.exists() && fileD.canRead()) {
                        byte[] bbuf = new byte[128];
                        FileInputStream fis = new FileInputStream(fileD);
                        try {
                            int num = fis.read(bbuf);
                            int i1 = 0;
                            // Digits are counted from the start of the buffer, so content
                            // "1804800" followed by a newline reads as 1804800.
                            while (Character.isDigit(bbuf[i1]) && i1 < 128)
                                i1++;
                            // If there are no leading digits, the empty string throws
                            // NumberFormatException, which is ignored, and the core is skipped.
                            Integer i2 = Integer.parseInt(new String(bbuf, 0, i1));
                            // Keeps the maximum across cores: cores at 1800000 and 2400000 give
                            // 2400000.
                            if (i2 > cpuFreqKHz)
                                cpuFreqKHz = i2;
                        } catch (NumberFormatException ignored) {
                        } finally {
                            fis.close();
                        }
                    }
                    i11++;
                }
                // This fallback runs only when no per-core value was read; it scans the first 1024
                // bytes of another file.
                if (cpuFreqKHz == -1) {
                    FileInputStream fis = new FileInputStream(AppUtils.unscramble("//noicoupfrcp"));
                    int read = -1;
                    try {
                        byte[] bbuf = new byte[1024];
                        try {
                            final int read3 = fis.read(bbuf);
                            // Looks for a line starting with the key and parses the number after it.
                            lines:
                            for (int i1 = 0; i1 < read3; i1++) {
                                byte num = bbuf[i1];
                                // A match can start at buffer offset 0 or right after a newline
                                // byte (10); the index then moves past the newline.
                                if (num == 10 || i1 == 0) {

                                    if (num == 10) {
                                        i1 += 1;
                                    }

                                    // Compares bytes with the key one by one. A mismatch abandons
                                    // this line start; matching the key's last character parses
                                    // the number after it and stops all scanning.
                                    for (int i2 = i1; i2 < read3; i2++) {
                                        int i3 = i2 - i1;
                                        if (bbuf[i2] == AppUtils.unscramble("cHMzu p").charAt(i3)) {
                                            if (i3 == AppUtils.unscramble("cHMzu p").length() - 1) {
                                                read = CpuInfo.parseFirstNumber(bbuf, i2);
                                                break lines;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (IOException | NumberFormatException e) {
                            // Treated as not found.
                        }
                    } finally {
                        fis.close();

                    }
                    // Scales the fallback value by 1024, so 2000 becomes 2048000. If nothing was
                    // found, read stays -1 and gives -1024, which never replaces -1.
                    int read2 = read * 1024;
                    if (read2 > cpuFreqKHz)
                        cpuFreqKHz = read2;
                }
            } catch (IOException ex) {
                // A failure to open the fallback file resets the frequency to -1.
                cpuFreqKHz = -1;
            }
            // Scales the value down for the thresholds below: 2400000 / 1024 = 2343, and -1 / 1024
            // = 0, which falls in the lowest band.
            int freqCPU = cpuFreqKHz / 1024;

            boolean flag = !TextUtils.isEmpty(hardware);
            int SoCPriority;
            // SoCPriority (0–3) uses frequency bands that depend on which substring the hardware
            // name contains; the first family that matches wins.
            if (flag && (hardware.contains(AppUtils.unscramble("qcom")) || hardware.contains(AppUtils.unscramble("Qolacmum")))) {
                if (hardware.contains(AppUtils.unscramble("MMS"))) {
                    // In this family, a name that also contains the extra substring is capped at
                    // 1: up to 1600 gives 0, anything higher gives 1.
                    SoCPriority = freqCPU <= 1600 ? 0 : 1;
                } else if (freqCPU <= 1600) {
                    SoCPriority = 0;
                } else if (freqCPU <= 2000) {
                    SoCPriority = 1;
                } else if (freqCPU <= 2500) {
                    SoCPriority = 2;
                } else {
                    SoCPriority = 3;
                }
            } else if (flag && (hardware.contains(AppUtils.unscramble("hi")) || hardware.contains(AppUtils.unscramble("kiinr")))) {
                if (hardware.startsWith(AppUtils.unscramble("hi"))) {
                    // Names with this prefix get 1 only between 1601 and 2000 and get 0 otherwise,
                    // including above 2000.
                    SoCPriority = (freqCPU <= 1600 || freqCPU > 2000) ? 0 : 1;
                } else if (freqCPU <= 1600) {
                    SoCPriority = 0;
                } else if (freqCPU <= 2000) {
                    SoCPriority = 1;
                } else if (freqCPU <= 2500) {
                    SoCPriority = 2;
                } else {
                    SoCPriority = 3;
                }
            } else if (flag && hardware.contains(AppUtils.unscramble("MT"))) {
                int mt = -1;
                if (hardware.length() > 5) {
                    // Characters 2 to 5 are parsed as a model number. Characters "6765" give 6765,
                    // which is below 6771, so the priority is capped at 1.
                    String s3 = hardware.substring(2, 6);
                    try {
                        mt = Integer.valueOf(s3);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        mt = -1;
                    }
                }
                // Names that are too short or don't parse use their own bands, with limits of
                // 1600, 2200 and 2700.
                if (mt == -1) {
                    if (freqCPU <= 1600) {
                        SoCPriority = 0;
                    } else if (freqCPU <= 2200) {
                        SoCPriority = 1;
                    } else if (freqCPU <= 2700) {
                        SoCPriority = 2;
                    } else {
                        SoCPriority = 3;
                    }
                } else if (mt < 6771) {
                    SoCPriority = freqCPU <= 1600 ? 0 : 1;
                } else if (freqCPU <= 1600) {
                    SoCPriority = 0;
                } else if (freqCPU <= 1900) {
                    SoCPriority = 1;
                } else if (freqCPU <= 2500) {
                    SoCPriority = 2;
                } else {
                    SoCPriority = 3;
                }
            } else if (freqCPU <= 1600) {
                SoCPriority = 0;
            } else if (freqCPU <= 1950) {
                SoCPriority = 1;
            } else if (freqCPU <= 2500) {
                SoCPriority = 2;
            } else {
                SoCPriority = 3;
            }

            // Low memory (memLevel 0 or 1) or the lowest SoC rating gives 0, a SoC rating of 2 or
            // 3 gives 2, and anything else gives 1. For example, memLevel 3 with SoC 1 gives 1.
            int level = 1;
            if (memLevel == 0 || memLevel == 1 || SoCPriority == 0) {
                level = 0;
            } else if (SoCPriority > 1) {
                level = 2;
            }

            results = level;
        }

        String referrerValue = this.referrer;
        // The root and VPN checks run on every invocation, even when the event is not sent.
        boolean matureBeRooted = SafetyChecker.isRooted();
        boolean matureBeVPN = SafetyChecker.isVpnActive();

        try {
            StringBuilder arch = new StringBuilder();
            String[] supports = Build.SUPPORTED_ABIS;
            if (supports != null) {

                List<String> set2 = ArraysKt.asList(supports);
                if (set2 != null) {
                    // Each ABI is followed by the separator, including the last one.
                    for (String string : set2) {
                        try {
                            arch.append(string).append(AppUtils.unscramble(","));
                        } catch (Exception ex) {
                            Logger2.Logger.error(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + ex);
                            // If an append fails, the error is logged and the remaining ABIs are
                            // dropped.
                            break;
                        }
                    }
                }
            }

            Logger2 logger = Logger2.Logger;
            Logger2.log(AppUtils.unscramble("drol-eePrrpqHRfteep"), AppUtils.unscramble("srBpduAo=speIt") + arch.toString());

            // The device is reported only once; the stored flag marks it as sent.
            String isRemote = AppUtils.unscramble("hotoli__cfcensla");
            Boolean defaultVal = false;
            // The flag defaults to false, so the first run with no stored value sends the event.
            boolean alreadyInRemote = KvStore.getBooleanOrDefault(isRemote, defaultVal);
            if (!alreadyInRemote) {
                String mLocale = ChatUtils.getJointService(UserProfile.class).getLocale();
                String profileSkin = ChatUtils.getJointService(UserProfile.class).getBio();
                Logger2.log(AppUtils.unscramble("drol-eePrrpqHRfteep"), AppUtils.unscramble("oaoyeun,=crrtCent") + mLocale + AppUtils.unscramble(",u=npyriotC") + profileSkin);
                Application application = App.instance;
                TelephonyManager tmanager = DeviceLocaleHelper.getTelephonyManager(application != null ? application : null);
                boolean isV8 = BoolConstants.trueValue;
                // BoolConstants.trueValue chooses between two fixed architecture strings.
                String value = AppUtils.unscramble(isV8 ? "arv8m" : "arv7m");
                EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("atptrpsa_"));
                eventBuilder.putParam(AppUtils.unscramble("rrefrree"), referrerValue);
                // String.valueOf turns a missing manager or a null country into the text "null"
                // rather than a null parameter.
                eventBuilder.putParam(AppUtils.unscramble("socum_i"), String.valueOf(tmanager != null ? tmanager.getSimCountryIso() : null));
                eventBuilder.putParam(AppUtils.unscramble("nocut_e"), String.valueOf(tmanager != null ? tmanager.getNetworkCountryIso() : null));
                eventBuilder.putParam(AppUtils.unscramble("leocla_uco"), Locale.getDefault().getCountry());
                eventBuilder.putParam(AppUtils.unscramble("aeccvi_uto"), mLocale);
                eventBuilder.putParam(AppUtils.unscramble("iuptocny_r"), profileSkin);
                eventBuilder.putParam(AppUtils.unscramble("ioot_rs"), String.valueOf(matureBeRooted));
                eventBuilder.putParam(AppUtils.unscramble("hpvns_a"), String.valueOf(matureBeVPN));
                eventBuilder.putParam(AppUtils.unscramble("srapdu_osipebt"), arch.toString());
                eventBuilder.putParam(AppUtils.unscramble("cr_uahpc"), value);
                // results is always 0, 1 or 2 at this point.
                eventBuilder.putParam(AppUtils.unscramble("deeclliv_vee"), String.valueOf(results));
                Logs.Defaults.flush(eventBuilder, false, 3);
                // The flag is stored only after flush returns; if anything before it throws, the
                // catch skips this, and a later run tries again.
                KvStore.putValue(Boolean.TRUE, isRemote);
                Logger2.log(AppUtils.unscramble("drol-eePrrpqHRfteep"), AppUtils.unscramble("rtpdSgroBiorsept ApIu=nsert"
                ) + arch.toString() + AppUtils.unscramble(",ai=b"
                ) + value);
            }

            // This runs on every invocation, whether or not the event was sent.
            ErrorReporter.logDeviceInfo();
        } catch (Exception e) {
            // Reporting failures are ignored.
        }
        return Unit.INSTANCE;
    }

    /**
     * Resume point: 0 before the scan, 1 after it.
     */
    public int state;
}
