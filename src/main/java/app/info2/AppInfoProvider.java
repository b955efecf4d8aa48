/*
 * Implements AppInfo by reading each value afresh from the config store on every call, with no
 * caching in this class. Most getters fetch the same config section and read one key, either
 * through ConfigStore.StoreHelper.readString or through a typed getter with a default. isEnable
 * and getVersionRange fetch a second section instead. toString calls the getters and static
 * readers in turn to build a multi-line dump, so it makes one config fetch per field.
 */
package app.info2;

import static app.util3.AppUtils.unscramble;

import app.anchor.util.AnchorConfigHelper;
import app.config.api.ConfigStore;
import app.feature.AppInfo;
import app.version.VersionRange;

/**
 * An application information provider that reads its values from the config.
 */
public final class AppInfoProvider implements AppInfo {

    /**
     * Title
     *
     * @return the title from the config
     */
    public static String getTitle() {
        // Static, so callers can read the title without an instance; it reads the same section as
        // the instance getters.
        return ConfigStore.StoreHelper.readString(AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")), unscramble("tilet"));
    }

    /**
     * Description
     *
     * @return the description from the config
     */
    public static String getDescription() {
        return ConfigStore.StoreHelper.readString(AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")), unscramble("dinpsoiertc"));
    }

    /**
     * Feature flag
     *
     * @return the feature flag from the config
     */
    public static boolean isFeatureFlag() {
        // A missing key yields false through the getBoolean default.
        return AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")).getBoolean(unscramble("f_teepcruaod"), false);
    }


    @Override
    public final long getVersionCode() {
        // When the key is absent, the default 0 is returned, so an absent code and a stored zero
        // look the same to callers.
        return AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")).getLong(unscramble("vodie_srnoec"), 0L);
    }

    @Override
    public final String getName() {
        return ConfigStore.StoreHelper.readString(AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")), unscramble("pgmae_kceaan"));
    }

    @Override
    public final String getLink() {
        return ConfigStore.StoreHelper.readString(AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")), unscramble("gnik_lp"));
    }

    @Override
    public final String getDownloadUrl() {
        return ConfigStore.StoreHelper.readString(AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")), unscramble("dorlldnwauo_"));
    }

    @Override
    public final String getVersionName() {
        return ConfigStore.StoreHelper.readString(AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")), unscramble("vomie_srnaen"));
    }


    @Override
    public final boolean isEnable() {
        // Reads from the second section, not the one the other getters use. Only a stored int of
        // exactly 1 counts as enabled, so 0, 2 or a missing key (default 0) all give false.
        return AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("shwtci")).getInt(unscramble("eenbla"), 0) == 1;
    }

    @Override
    public final String toString() {
        // Each field is appended with a trailing newline, so the dump lists one field per line,
        // and the closing token is appended last.
        StringBuilder s = new StringBuilder(unscramble("{"));
        s.append(unscramble("eel=abn")).append(isEnable()).append("\n");
        s.append(unscramble("ttsavn_=regeori")).append(getVersionRange()).append("\n");
        s.append(unscramble("vomsai=n_erne")).append(getVersionName()).append("\n");
        s.append(unscramble("vodsoi=c_erne")).append(getVersionCode()).append("\n");
        s.append(unscramble("dinr=tcspoei")).append(getDescription()).append("\n");
        // This field has no getter, so it is read inline from the first section.
        s.append(unscramble("br=_nlraeun")).append(ConfigStore.StoreHelper.readString(AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("cgofin")), unscramble("brauen_lnr"))).append("\n");
        s.append(unscramble("dornul=_dlwao")).append(getDownloadUrl()).append("\n");
        s.append(unscramble("t=ilet")).append(getTitle()).append("\n");
        s.append(unscramble("gnl_i=pk")).append(getLink()).append("\n");
        s.append(unscramble("f_tcae=dperuo")).append(isFeatureFlag()).append("\n");


        s.append(unscramble("}"));
        return s.toString();
    }

    @Override
    public final VersionRange getVersionRange() {
        // Deserializes a VersionRange from the second section. When it is absent, a fresh
        // VersionRange is returned; its empty list and zero bounds make supports(v) reach v <= 0
        // && 0 <= v, so only version 0 passes.
        return AnchorConfigHelper.fetchConfig(unscramble("uepatd"), unscramble("shwtci")).getObject(VersionRange.class, unscramble("ttsrearenogvi_"), new VersionRange());
    }
}
