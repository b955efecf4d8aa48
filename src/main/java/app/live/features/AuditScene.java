/*
 * Decides which live-room features are visible and which chat count applies, behind one interface
 * of boolean getters and an int getter. Factory.create is the entry point: with audit mode off it
 * returns the shared UnlimitedFeatures object. Otherwise it reads version, chat count, real-live
 * flag and a LiveFuncCtrl from PartOpenInfo and picks FeaturesV2 to FeaturesV5, or falls back to
 * the shared DefaultFeatures object. The shared objects return fixed answers. The versioned
 * classes hold only final primitive fields set once in their constructors, so their instances are
 * immutable and compare by value through equals and hashCode.
 */
package app.live.features;

import app.camera.dispatch.FieldAppender;

import adv.BooleanHashCombiner;

import app.coroutine.BooleanAppender;

import com.normetra.app.live.lib_commons.model.LiveFuncCtrl;
import com.normetra.app.live.lib_commons.model.PartOpenInfo;

import app.util3.AppUtils;
import app.imageload.GlideOptionsFactory;

/**
 * 审核相关
 */
public interface AuditScene {

    boolean isBannerShown();

    boolean isLandscapeMode();

    boolean isSuperWinShown();

    boolean isCoinRankShown();

    /**
     * Returns 0 in DefaultFeatures, Integer.MAX_VALUE - 1 in UnlimitedFeatures, and the chatCount
     * passed to the constructor in each versioned class.
     */
    int getChatCount();

    boolean isWishGiftShown();

    boolean isGameBannerShown();

    boolean isGameShown();

    boolean isGiftBoxShown();

    boolean isExtraFlagShown();


    /**
     * Fixed answers used in audit mode when no version matches: banner, super win, coin rank, game
     * banner, game and gift box on; landscape, wish gift and the extra flag off; chat count 0.
     */
    final class DefaultFeatures implements AuditScene {
        /**
         * Single shared instance; the class has no state, so every caller can reuse it and compare
         * it by reference.
         */
        static public final DefaultFeatures INSTANCE = new DefaultFeatures();


        @Override
        public final boolean isBannerShown() {
            return true;
        }

        @Override
        public final boolean isLandscapeMode() {
            return false;
        }

        @Override
        public final boolean isSuperWinShown() {
            return true;
        }

        @Override
        public final boolean isCoinRankShown() {
            return true;
        }

        @Override
        public final int getChatCount() {
            // A zero chat count, unlike the versioned classes, which return whatever PartOpenInfo
            // supplied.
            return 0;
        }

        @Override
        public final boolean isWishGiftShown() {
            return false;
        }

        @Override
        public final boolean isGameBannerShown() {
            return true;
        }

        @Override
        public final boolean isGameShown() {
            return true;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return true;
        }

        @Override
        public final boolean isExtraFlagShown() {
            return false;
        }
    }

    /**
     * Returned whenever audit mode is off; every boolean getter answers true and the chat count is
     * near the int maximum.
     */
    final class UnlimitedFeatures implements AuditScene {
        /**
         * Single shared stateless instance, returned by Factory.create without allocating.
         */
        static public final UnlimitedFeatures INSTANCE = new UnlimitedFeatures();


        @Override
        public final boolean isBannerShown() {
            return true;
        }

        @Override
        public final boolean isLandscapeMode() {
            return true;
        }

        @Override
        public final boolean isSuperWinShown() {
            return true;
        }

        @Override
        public final boolean isCoinRankShown() {
            return true;
        }

        @Override
        public final int getChatCount() {
            // Evaluates to 2147483646, one below the largest int, so a caller that adds one to
            // this count still stays within int range.
            return Integer.MAX_VALUE - 1;
        }

        @Override
        public final boolean isWishGiftShown() {
            return true;
        }

        @Override
        public final boolean isGameBannerShown() {
            return true;
        }

        @Override
        public final boolean isGameShown() {
            return true;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return true;
        }

        @Override
        public final boolean isExtraFlagShown() {
            return true;
        }
    }

    /**
     * Holds the single static method that maps audit mode, open info and room type to an
     * AuditScene.
     */
    final class Factory {

        /**
         * Picks the feature set for the given open info; without audit mode everything is unlimited.
         */
        public static AuditScene create(boolean auditMode, PartOpenInfo info, int roomType) {
            // Audit mode off short-circuits everything: info and roomType are not read at all, and
            // even a null info yields UnlimitedFeatures.
            if (!auditMode) {
                return UnlimitedFeatures.INSTANCE;
            }

            // Defaults used when info is null: a null version sends the method straight to
            // DefaultFeatures, and chatCount 0 and showRealLive false are never passed on in that
            // case.
            String version = null;
            boolean showRealLive = false;
            int chatCount = 0;

            // A null ctrl is allowed; below, every flag built from it turns false except the
            // wish-gift flag, which uses the "ctrl == null ||" form and turns true.
            LiveFuncCtrl ctrl = null;
            if (info != null) {
                version = info.getVersion();
                showRealLive = info.getShowRealLive();
                chatCount = info.getChatCount();

                ctrl = info.getLiveFuncCtrl();
            }

            // Starts from DefaultFeatures so that a null version, an unmatched hash or a failed
            // equals check all end with the default set.
            AuditScene scene = DefaultFeatures.INSTANCE;
            if (version != null) {
                // case values are the hash codes of "v1" .. "v5"
                switch (version.hashCode()) {
                    // The hash switch only narrows the candidates; each case still compares the
                    // whole string with equals, so a different version string that happens to
                    // share a hash code keeps DefaultFeatures. Here the equals result is not used,
                    // so the scene stays DefaultFeatures either way.
                    case 3707: {
                        // v1 keeps the default features
                        version.equals(AppUtils.unscramble("v1"));
                        break;
                    }
                    case 3708: {
                        // Only a full string match replaces the default; on a mismatch the break
                        // leaves scene unchanged.
                        if (version.equals(AppUtils.unscramble("v2"))) {
                            // Landscape is true only for roomType 2. The third argument takes the
                            // wish-gift flag (true when ctrl is null), and FeaturesV2 hands that
                            // value back from isWishGiftShown, while its other booleans are fixed
                            // in the constructor.
                            scene = new FeaturesV2(chatCount, roomType == 2, ctrl == null || ctrl.getWishGift());
                        }
                        break;
                    }
                    case 3709: {
                        if (version.equals(AppUtils.unscramble("v3"))) {
                            // The third argument carries showRealLive and the fourth the wish-gift
                            // flag. FeaturesV3 returns the third from isExtraFlagShown and the
                            // fourth from isWishGiftShown. For example, showRealLive true and ctrl
                            // null give extra flag true and wish gift true.
                            scene = new FeaturesV3(chatCount, roomType == 2, showRealLive, ctrl == null || ctrl.getWishGift());
                        }
                        break;
                    }

                    case 3710: {
                        if (version.equals(AppUtils.unscramble("v4"))) {
                            // Every feature comes from ctrl here. With ctrl null, game, super win,
                            // banner, game banner, gift box and coin rank are all false while wish
                            // gift is true. FeaturesV4 then fixes the extra flag at false.
                            scene = new FeaturesV4(chatCount,
                                    roomType == 2,
                                    ctrl != null && ctrl.getGame(),
                                    ctrl != null && ctrl.getSuperWin(),
                                    ctrl != null && ctrl.getBanner(),
                                    ctrl != null && ctrl.getGameBanner(),
                                    ctrl != null && ctrl.getGiftBox(),
                                    ctrl == null || ctrl.getWishGift(),
                                    ctrl != null && ctrl.getCoinRank());
                        }
                        break;
                    }

                    case 3711: {
                        if (version.equals(AppUtils.unscramble("v5"))) {
                            // Same arguments as the v4 case; the only difference in the result is
                            // that FeaturesV5 fixes the extra flag at true.
                            scene = new FeaturesV5(chatCount,
                                    roomType == 2,
                                    ctrl != null && ctrl.getGame(),
                                    ctrl != null && ctrl.getSuperWin(),
                                    ctrl != null && ctrl.getBanner(),
                                    ctrl != null && ctrl.getGameBanner(),
                                    ctrl != null && ctrl.getGiftBox(),
                                    ctrl == null || ctrl.getWishGift(),
                                    ctrl != null && ctrl.getCoinRank());
                        }
                        break;
                    }

                    // Any other hash code leaves the DefaultFeatures chosen above.
                    default:
                        break;
                }
            }

            // Never null: either a shared default instance or a newly built versioned object.
            return scene;
        }
    }

    /**
     * Value class for version v2. Only chatCount, landscapeMode and gameEnabled come from the
     * constructor. The getters read fields whose names differ from their own, so the visible
     * result is: wish gift follows gameEnabled, the extra flag is always false (from
     * superWinEnabled), and every other boolean getter is always true.
     */
    final class FeaturesV2 implements AuditScene {

        public final int chatCount;
        public final boolean landscapeMode;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean wishGiftEnabled;
        public final boolean coinRankEnabled;
        public final boolean extraFlagEnabled;

        /**
         * Receives three values; the seven remaining flags are fixed below, so two FeaturesV2
         * objects differ only in these three.
         */
        public FeaturesV2(int chatCount, boolean landscapeMode, boolean gameEnabled) {
            this.chatCount = chatCount;
            this.landscapeMode = landscapeMode;
            this.gameEnabled = gameEnabled;
            // The only constant that is false; it is what isExtraFlagShown returns.
            this.superWinEnabled = false;
            this.bannerEnabled = true;
            this.gameBannerEnabled = true;
            this.giftBoxEnabled = true;
            this.wishGiftEnabled = true;
            this.coinRankEnabled = true;
            this.extraFlagEnabled = true;
        }


        /**
         * Reads giftBoxEnabled, which the constructor always sets to true.
         */
        @Override
        public final boolean isBannerShown() {
            return giftBoxEnabled;
        }

        @Override
        public final boolean isLandscapeMode() {
            return landscapeMode;
        }

        @Override
        public final boolean isSuperWinShown() {
            // Reads gameBannerEnabled, constant true, so super win is always shown for v2.
            return gameBannerEnabled;
        }

        @Override
        public final boolean isCoinRankShown() {
            return extraFlagEnabled;
        }

        @Override
        public final int getChatCount() {
            return chatCount;
        }

        @Override
        public final boolean isWishGiftShown() {
            // Reads gameEnabled, the third constructor argument, which Factory fills with the
            // wish-gift flag.
            return gameEnabled;
        }

        @Override
        public final boolean isGameBannerShown() {
            return wishGiftEnabled;
        }

        @Override
        public final boolean isGameShown() {
            // Reads bannerEnabled, constant true.
            return bannerEnabled;
        }

        @Override
        public final boolean isGiftBoxShown() {
            // Reads coinRankEnabled, constant true.
            return coinRankEnabled;
        }

        @Override
        public final boolean isExtraFlagShown() {
            // Reads superWinEnabled, constant false.
            return superWinEnabled;
        }


        /**
         * Compares all ten fields, including the constant ones, so equality matches the field set
         * that hashCode uses.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // instanceof also rejects null, so equals(null) returns false rather than throwing.
            if (!(other instanceof FeaturesV2)) return false;

            FeaturesV2 that = (FeaturesV2) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.landscapeMode != that.landscapeMode) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.coinRankEnabled != that.coinRankEnabled) return false;
            return this.extraFlagEnabled == that.extraFlagEnabled;
        }

        @Override
        public final int hashCode() {
            // Starts from chatCount times 31 with normal int wraparound (chatCount 3 gives 93),
            // then folds in each flag in declaration order through BooleanHashCombiner with
            // multiplier 31.
            int hash = Integer.hashCode(chatCount) * 31;
            hash = BooleanHashCombiner.combine(landscapeMode, hash, 31);
            hash = BooleanHashCombiner.combine(gameEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(superWinEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(bannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(gameBannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(giftBoxEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(wishGiftEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(coinRankEnabled, hash, 31);
            // The last flag is added without another multiply; Boolean.hashCode gives 1231 for
            // true and 1237 for false, so the final hash depends on the value of extraFlagEnabled.
            return Boolean.hashCode(extraFlagEnabled) + hash;
        }

        /**
         * Builds a text form: a prefix from AppUtils.unscramble, the chat count through
         * GlideOptionsFactory, one labelled entry per flag through FieldAppender, and finally
         * extraFlagEnabled with a closing ')'. The label strings are passed as they stand.
         */
        @Override
        public final String toString() {

            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("VpCoert=tu(Catahn2yr"));
            GlideOptionsFactory.appendIntAndText(sb, chatCount, ",utitSPCirhplsco =pbau");
            FieldAppender.appendFlag(sb, landscapeMode, ",utG ps=oiShptiWfsri");
            FieldAppender.appendFlag(sb, gameEnabled, ",l=Lrev aie");
            FieldAppender.appendFlag(sb, superWinEnabled, ",e=Lgts mia");
            FieldAppender.appendFlag(sb, bannerEnabled, ",e=rsni pWu");
            FieldAppender.appendFlag(sb, gameBannerEnabled, ",nb=r nea");
            FieldAppender.appendFlag(sb, giftBoxEnabled, ",eeanm=nargB ");
            FieldAppender.appendFlag(sb, wishGiftEnabled, ",Bg=x moe");
            FieldAppender.appendFlag(sb, coinRankEnabled, ",n=Rckn iao");
            // The closing ')' is written by BooleanAppender together with the last flag, and its
            // result is the string returned.
            return BooleanAppender.appendWithEnd(sb, extraFlagEnabled, ')');
        }

    }


    /**
     * Value class for version v3. It takes four values from its constructor and fixes the other
     * six flags at true. Through its getters, isWishGiftShown reads superWinEnabled,
     * isExtraFlagShown reads gameEnabled, and each other boolean getter returns a constant true.
     */
    final class FeaturesV3 implements AuditScene {

        public final int chatCount;
        public final boolean landscapeMode;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean wishGiftEnabled;
        public final boolean coinRankEnabled;
        public final boolean extraFlagEnabled;

        /**
         * Factory passes the chat count, roomType == 2, showRealLive, and then the wish-gift flag,
         * in that order; swapping the last two would swap what isExtraFlagShown and
         * isWishGiftShown report.
         */
        public FeaturesV3(int chatCount,
                          boolean landscapeMode,
                          boolean gameEnabled,
                          boolean superWinEnabled) {
            this.chatCount = chatCount;
            this.landscapeMode = landscapeMode;
            this.gameEnabled = gameEnabled;
            // Stores the fourth argument; only isWishGiftShown reads it.
            this.superWinEnabled = superWinEnabled;
            this.bannerEnabled = true;
            this.gameBannerEnabled = true;
            this.giftBoxEnabled = true;
            this.wishGiftEnabled = true;
            this.coinRankEnabled = true;
            this.extraFlagEnabled = true;
        }

        @Override
        public final boolean isBannerShown() {
            return giftBoxEnabled;
        }

        @Override
        public final boolean isLandscapeMode() {
            return landscapeMode;
        }

        @Override
        public final boolean isSuperWinShown() {
            return gameBannerEnabled;
        }

        @Override
        public final boolean isCoinRankShown() {
            return extraFlagEnabled;
        }

        @Override
        public final int getChatCount() {
            return chatCount;
        }

        @Override
        public final boolean isWishGiftShown() {
            // Reads superWinEnabled, the fourth constructor argument.
            return superWinEnabled;
        }

        @Override
        public final boolean isGameBannerShown() {
            return wishGiftEnabled;
        }

        @Override
        public final boolean isGameShown() {
            return bannerEnabled;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return coinRankEnabled;
        }

        @Override
        public final boolean isExtraFlagShown() {
            // Reads gameEnabled, the third constructor argument, so for v3 the extra flag follows
            // showRealLive.
            return gameEnabled;
        }


        /**
         * Field-by-field value equality over all ten fields, matching the fields used by hashCode.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeaturesV3)) return false;

            FeaturesV3 that = (FeaturesV3) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.landscapeMode != that.landscapeMode) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.coinRankEnabled != that.coinRankEnabled) return false;
            return this.extraFlagEnabled == that.extraFlagEnabled;
        }

        @Override
        public final int hashCode() {
            // Same hashing scheme as FeaturesV2, so a v2 and a v3 object with equal fields hash
            // alike, but equals still tells them apart by class.
            int hash = Integer.hashCode(chatCount) * 31;
            hash = BooleanHashCombiner.combine(landscapeMode, hash, 31);
            hash = BooleanHashCombiner.combine(gameEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(superWinEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(bannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(gameBannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(giftBoxEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(wishGiftEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(coinRankEnabled, hash, 31);
            return Boolean.hashCode(extraFlagEnabled) + hash;
        }

        /**
         * Same layout as FeaturesV2.toString, with its own prefix and the label order shown below.
         */
        @Override
        public final String toString() {

            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("VpCoert=tu(Catahn3yr"));
            GlideOptionsFactory.appendIntAndText(sb, chatCount, ",utitSPCirhplsco =pbau");
            FieldAppender.appendFlag(sb, landscapeMode, ",l=Lrev aie");
            FieldAppender.appendFlag(sb, gameEnabled, ",utG ps=oiShptiWfsri");
            FieldAppender.appendFlag(sb, superWinEnabled, ",e=Lgts mia");
            FieldAppender.appendFlag(sb, bannerEnabled, ",e=rsni pWu");
            FieldAppender.appendFlag(sb, gameBannerEnabled, ",nb=r nea");
            FieldAppender.appendFlag(sb, giftBoxEnabled, ",eeanm=nargB ");
            FieldAppender.appendFlag(sb, wishGiftEnabled, ",Bg=x moe");
            FieldAppender.appendFlag(sb, coinRankEnabled, ",n=Rckn iao");
            return BooleanAppender.appendWithEnd(sb, extraFlagEnabled, ')');
        }


    }

    /**
     * Value class for version v4. Each getter reads the field of the matching name, nine values
     * come straight from the constructor, and the extra flag is always false.
     */
    final class FeaturesV4 implements AuditScene {
        public final int chatCount;
        public final boolean landscapeMode;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean wishGiftEnabled;
        public final boolean coinRankEnabled;
        public final boolean extraFlagEnabled;

        /**
         * Argument order must match the Factory call: chat count, landscape, then game, super win,
         * banner, game banner, gift box, wish gift and coin rank.
         */
        public FeaturesV4(int chatCount,
                          boolean landscapeMode,
                          boolean gameEnabled,
                          boolean superWinEnabled,
                          boolean bannerEnabled,
                          boolean gameBannerEnabled,
                          boolean giftBoxEnabled,
                          boolean wishGiftEnabled,
                          boolean coinRankEnabled) {
            this.chatCount = chatCount;
            this.landscapeMode = landscapeMode;
            this.gameEnabled = gameEnabled;
            this.superWinEnabled = superWinEnabled;
            this.bannerEnabled = bannerEnabled;
            this.gameBannerEnabled = gameBannerEnabled;
            this.giftBoxEnabled = giftBoxEnabled;
            this.wishGiftEnabled = wishGiftEnabled;
            this.coinRankEnabled = coinRankEnabled;
            // The only field not taken from the constructor; this constant false is all that
            // separates FeaturesV4 results from FeaturesV5 ones.
            this.extraFlagEnabled = false;
        }

        @Override
        public final boolean isBannerShown() {
            return bannerEnabled;
        }

        @Override
        public final boolean isLandscapeMode() {
            return landscapeMode;
        }

        @Override
        public final boolean isSuperWinShown() {
            return superWinEnabled;
        }

        @Override
        public final boolean isCoinRankShown() {
            return coinRankEnabled;
        }

        @Override
        public final int getChatCount() {
            return chatCount;
        }

        @Override
        public final boolean isWishGiftShown() {
            return wishGiftEnabled;
        }

        @Override
        public final boolean isGameBannerShown() {
            return gameBannerEnabled;
        }

        @Override
        public final boolean isGameShown() {
            return gameEnabled;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return giftBoxEnabled;
        }

        @Override
        public final boolean isExtraFlagShown() {
            return extraFlagEnabled;
        }


        /**
         * Value equality over all ten fields; an instance of a different versioned class is never
         * equal, even with identical field values.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeaturesV4)) return false;

            FeaturesV4 that = (FeaturesV4) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.landscapeMode != that.landscapeMode) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.coinRankEnabled != that.coinRankEnabled) return false;
            return this.extraFlagEnabled == that.extraFlagEnabled;
        }

        /**
         * Same hashing scheme as the other versioned classes; only the fields compared in equals
         * take part, so equal objects get equal hashes.
         */
        @Override
        public final int hashCode() {
            int hash = Integer.hashCode(chatCount) * 31;
            hash = BooleanHashCombiner.combine(landscapeMode, hash, 31);
            hash = BooleanHashCombiner.combine(gameEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(superWinEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(bannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(gameBannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(giftBoxEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(wishGiftEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(coinRankEnabled, hash, 31);
            return Boolean.hashCode(extraFlagEnabled) + hash;
        }

        /**
         * Same text layout as the other versioned classes, with its own prefix and the label order
         * shown below.
         */
        @Override
        public final String toString() {

            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("VpCoert=tu(Catahn4yr"));
            GlideOptionsFactory.appendIntAndText(sb, chatCount, ",utitSPCirhplsco =pbau");
            FieldAppender.appendFlag(sb, landscapeMode, ",e=Lgts mia");
            FieldAppender.appendFlag(sb, gameEnabled, ",e=rsni pWu");
            FieldAppender.appendFlag(sb, superWinEnabled, ",nb=r nea");
            FieldAppender.appendFlag(sb, bannerEnabled, ",eeanm=nargB ");
            FieldAppender.appendFlag(sb, gameBannerEnabled, ",Bg=x moe");
            FieldAppender.appendFlag(sb, giftBoxEnabled, ",utG ps=oiShptiWfsri");
            FieldAppender.appendFlag(sb, wishGiftEnabled, ",n=Rckn iao");
            FieldAppender.appendFlag(sb, coinRankEnabled, ",l=Lrev aie");
            return BooleanAppender.appendWithEnd(sb, extraFlagEnabled, ')');
        }


    }


    /**
     * Value class for version v5, built with exactly the same arguments as FeaturesV4; each getter
     * reads its like-named field, and the extra flag is always true.
     */
    final class FeaturesV5 implements AuditScene {
        public final int chatCount;
        public final boolean landscapeMode;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean wishGiftEnabled;
        public final boolean coinRankEnabled;
        public final boolean extraFlagEnabled;

        /**
         * Parameter order matches FeaturesV4 and the Factory call for v5.
         */
        public FeaturesV5(int chatCount,
                          boolean landscapeMode,
                          boolean gameEnabled,
                          boolean superWinEnabled,
                          boolean bannerEnabled,
                          boolean gameBannerEnabled,
                          boolean giftBoxEnabled,
                          boolean wishGiftEnabled,
                          boolean coinRankEnabled) {
            this.chatCount = chatCount;
            this.landscapeMode = landscapeMode;
            this.gameEnabled = gameEnabled;
            this.superWinEnabled = superWinEnabled;
            this.bannerEnabled = bannerEnabled;
            this.gameBannerEnabled = gameBannerEnabled;
            this.giftBoxEnabled = giftBoxEnabled;
            this.wishGiftEnabled = wishGiftEnabled;
            this.coinRankEnabled = coinRankEnabled;
            // Constant true, so isExtraFlagShown always reports true for v5 regardless of ctrl.
            this.extraFlagEnabled = true;
        }

        @Override
        public final boolean isBannerShown() {
            return bannerEnabled;
        }

        @Override
        public final boolean isLandscapeMode() {
            return landscapeMode;
        }

        @Override
        public final boolean isSuperWinShown() {
            return superWinEnabled;
        }

        @Override
        public final boolean isCoinRankShown() {
            return coinRankEnabled;
        }

        @Override
        public final int getChatCount() {
            return chatCount;
        }

        @Override
        public final boolean isWishGiftShown() {
            return wishGiftEnabled;
        }

        @Override
        public final boolean isGameBannerShown() {
            return gameBannerEnabled;
        }

        @Override
        public final boolean isGameShown() {
            return gameEnabled;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return giftBoxEnabled;
        }

        @Override
        public final boolean isExtraFlagShown() {
            return extraFlagEnabled;
        }


        /**
         * Compares all ten fields; extraFlagEnabled is always true here, so in practice it never
         * causes a mismatch between two v5 objects.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeaturesV5)) return false;

            FeaturesV5 that = (FeaturesV5) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.landscapeMode != that.landscapeMode) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.coinRankEnabled != that.coinRankEnabled) return false;
            return this.extraFlagEnabled == that.extraFlagEnabled;
        }

        /**
         * Same hashing scheme as the other versioned classes; the final term is always 1231
         * because extraFlagEnabled is always true.
         */
        @Override
        public final int hashCode() {
            int hash = Integer.hashCode(chatCount) * 31;
            hash = BooleanHashCombiner.combine(landscapeMode, hash, 31);
            hash = BooleanHashCombiner.combine(gameEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(superWinEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(bannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(gameBannerEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(giftBoxEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(wishGiftEnabled, hash, 31);
            hash = BooleanHashCombiner.combine(coinRankEnabled, hash, 31);
            return Boolean.hashCode(extraFlagEnabled) + hash;
        }

        /**
         * Same text layout as FeaturesV4, with its own prefix.
         */
        @Override
        public final String toString() {

            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("VpCoert=tu(Catahn5yr"));
            GlideOptionsFactory.appendIntAndText(sb, chatCount, ",utitSPCirhplsco =pbau");
            FieldAppender.appendFlag(sb, landscapeMode, ",e=Lgts mia");
            FieldAppender.appendFlag(sb, gameEnabled, ",e=rsni pWu");
            FieldAppender.appendFlag(sb, superWinEnabled, ",nb=r nea");
            FieldAppender.appendFlag(sb, bannerEnabled, ",eeanm=nargB ");
            FieldAppender.appendFlag(sb, gameBannerEnabled, ",Bg=x moe");
            FieldAppender.appendFlag(sb, giftBoxEnabled, ",utG ps=oiShptiWfsri");
            FieldAppender.appendFlag(sb, wishGiftEnabled, ",n=Rckn iao");
            FieldAppender.appendFlag(sb, coinRankEnabled, ",l=Lrev aie");
            return BooleanAppender.appendWithEnd(sb, extraFlagEnabled, ')');
        }

    }
}
