/*
 * Base for switch configurations. It holds four boolean flags shared with subclasses and a text
 * form that encodeFlags writes and loadFromString reads back field by field in the same order. It
 * also builds a log tag from the subclass's type name.
 */
package com.netease.nimlib.config;

import text.StringFieldAppender;

import adv.ListAppender;

import android.text.TextUtils;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;

/**
 * <pre>
 * <b>说明:</b>
 *     开关属性的基类。
 * </pre>
 *
 */
abstract class SwitchConfigBase {

    /**
     * These are the values before anything is loaded; only the first flag starts off.
     */
    boolean firstFlag = false;
    boolean secondFlag = true;
    boolean thirdFlag = true;
    boolean fourthFlag = true;

    public SwitchConfigBase() {

    }

    /**
     * 获取开关类型名称
     *
     * @return 开关类型名称
     */
    public abstract String getTypeName();

    /**
     * return true if enabled
     */
    public boolean isEnabled() {
        // Only the third flag decides this.
        return thirdFlag;
    }

    /**
     * 将四个标记编码为逗号分隔的字符串
     */
    public String encodeFlags() {
        StringBuilder builder = new StringBuilder();
        StringFieldAppender.append(builder, toFlagString(firstFlag), ",");
        StringFieldAppender.append(builder, toFlagString(secondFlag), ",");
        StringFieldAppender.append(builder, toFlagString(thirdFlag), ",");
        builder.append(toFlagString(fourthFlag));
        return builder.toString();
    }

    public String getLogTag() {
        return AppUtils.unscramble("so_nkgidcf_") + getTypeName();
    }

    @Override
    public String toString() {
        return ListAppender.appendAndBuild(new StringBuilder().append(AppUtils.unscramble("so=c[f kngdi")), encodeFlags(), "]");
    }

    /**
     * 加载标记
     * 字符串格式为逗号分隔的四个标记
     *
     * @param value 编码后的标记字符串
     * @param from 来源
     */
    public void loadFromString(String value, String from) {
        if (TextUtils.isEmpty(value)) {
            LogFacade.logDebug(getLogTag(), AppUtils.unscramble("rso  dfo iecmndrfa gk") + from + AppUtils.unscramble(", nbt  tllueug"));
            return;
        }
        // A string that does not split into exactly four parts is ignored without a log line,
        // leaving every flag as it was. A null or empty string is logged and also ignored.
        String[] s = value.split(AppUtils.unscramble(","));
        if (s.length == 4) {
            firstFlag = parseFlag(s[0]);
            secondFlag = parseFlag(s[1]);
            thirdFlag = parseFlag(s[2]);
            fourthFlag = parseFlag(s[3]);
            StringBuilder builder = new StringBuilder();
            ListAppender.appendAll("rso  dfo iecmndrfa gk", builder, from, ", ");
            LogFacade.logDebug(getLogTag(), builder.append(toString()).toString());
        }
    }

    /**
     * 转换flag标记
     *
     * @param flag 原值
     * @return 转换后的值
     */
    private String toFlagString(boolean flag) {
        return flag ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
    }

    /**
     * 分析flag标记
     *
     * @param flag 原值
     * @return 转换后的值
     */
    private boolean parseFlag(String flag) {
        // Works as the inverse of toFlagString: only the exact string written for false reads as
        // false. Any other field, including a malformed one, turns its switch on.
        return !AppUtils.unscramble("0").equals(flag);
    }
}
