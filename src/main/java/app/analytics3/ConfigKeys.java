/*
 * Holds a fixed list of configuration key names and a small pair of a flag and an integer level
 * with value equality. The key names exist only in scrambled form and are decoded once, when the
 * class is first loaded.
 */
package app.analytics3;

import app.camera.dispatch.FieldAppender;
import app.util3.AppUtils;
import kotlin.collections.CollectionsKt;
import pay.LongFieldAppender;

import java.util.List;

public final class ConfigKeys {
    /**
     * Built once at class load; each of the ten entries is passed through AppUtils.unscramble, and
     * the list order follows the array order.
     */
    public static final List<String> keys = CollectionsKt.listOf(new String[] {AppUtils.unscramble("cnomom"), AppUtils.unscramble("uan_tcrecuso"), AppUtils.unscramble("arnhoc"), AppUtils.unscramble("sv_etpnii"),
     AppUtils.unscramble("syppa_"), AppUtils.unscramble("gcgofifi_nt"), AppUtils.unscramble(
            "rtab_kaenl"), AppUtils.unscramble("nh_ireafds_ermp"), AppUtils.unscramble("nh_ireafds_ermp"), AppUtils.unscramble("slptiU")});

    /**
     * Immutable value pair; equals, hashCode and toString all read exactly the two fields.
     */
    public static final class BoolIntPair {
        public final boolean enabled;
        public final int level;

        public BoolIntPair(boolean enabled, int level) {
            this.enabled = enabled;
            this.level = level;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ConfigKeys.BoolIntPair)) {
                return false;
            } else {
                ConfigKeys.BoolIntPair pair = (ConfigKeys.BoolIntPair) other;
                if (this.enabled != pair.enabled) {
                    return false;
                }
                if (this.level != pair.level) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the standard 31-multiplier combination, for example enabled true (Boolean hash
            // 1231) and level 5 give 1231 * 31 + 5 = 38166.
            int hash = Boolean.hashCode(this.enabled) * 31;
            return hash + Integer.hashCode(this.level);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.unscramble("Mtuusalcgseesrcei=R(st"));
            // The flag is appended through FieldAppender, then LongFieldAppender appends the level
            // and the closing ')' and returns the finished string.
            FieldAppender.appendField(builder, this.enabled, ",C=oktn yue");
            return LongFieldAppender.appendLast(builder, this.level, ')');
        }
    }
}
