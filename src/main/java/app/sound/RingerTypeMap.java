/*
 * Holds a table from strings to int codes, filled in the constructor, plus two Integer maps and
 * text labels.
 */
package app.sound;

import android.util.ArrayMap;

import app.util3.AppUtils;

public final class RingerTypeMap {
    public String volumeLabel;
    public String defaultRinger = AppUtils.unscramble("uwonknn");
    public final ArrayMap<Integer, Integer> ringerLevels = new ArrayMap<>();
    public final String mapName = AppUtils.unscramble("NrleeoiotarkRwpuerQytt");
    public final ArrayMap<String, Integer> ringerCodes = new ArrayMap<>();
    public final ArrayMap<Integer, Integer> volumeLevels = new ArrayMap<>();
    public String ringerLabel;
    public String defaultVolume = AppUtils.unscramble("uwonknn");

    /**
     * The table is many-to-one: three keys share code 5. If a key repeated, ArrayMap.put would
     * replace the earlier code.
     */
    public RingerTypeMap() {
        ringerCodes.put(AppUtils.unscramble("qtku_wynniluoan"), 0);
        ringerCodes.put(AppUtils.unscramble("qtcnieuetxlela_ly"), 1);
        ringerCodes.put(AppUtils.unscramble("qtoid_layoug"), 2);
        ringerCodes.put(AppUtils.unscramble("qtoir_layoup"), 3);
        ringerCodes.put(AppUtils.unscramble("qtdyaabui_l"), 4);
        ringerCodes.put(AppUtils.unscramble("qtrdy_lyiaevba_u"), 5);
        ringerCodes.put(AppUtils.unscramble("qtwin_layoud"), 6);
        // Codes run 0 to 6 and then 8; no key maps to 7.
        ringerCodes.put(AppUtils.unscramble("SuyegadiqeDtn__tcKitl"), 8);
        ringerCodes.put(AppUtils.unscramble("l_ialtoadlab_cuyq"), 5);
        ringerCodes.put(AppUtils.unscramble("relboaa_yt_umeqtdi"), 5);
    }
}
