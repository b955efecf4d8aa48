package com.normetra.app.live.lib_commons.services.pay.model;

/**
 * The pay-type selection dialog's settings from the base config (PayFlowHandler.startPay): the
 * channels that get the dialog (comma-separated), whether the dialog is on, and the picture and name
 * of each of the two pay types it offers.
 */
public final class PayTypeSelectConfig {
    private final String channelList;
    private final boolean dialogEnable;
    private final String firstPicUrl;
    private final String firstTypeName;
    private final String secondPicUrl;
    private final String secondTypeName;

    public PayTypeSelectConfig(String channelList, boolean dialogEnable, String firstPicUrl, String firstTypeName,
                               String secondPicUrl, String secondTypeName) {
        this.channelList = channelList;
        this.dialogEnable = dialogEnable;
        this.firstPicUrl = firstPicUrl;
        this.firstTypeName = firstTypeName;
        this.secondPicUrl = secondPicUrl;
        this.secondTypeName = secondTypeName;
    }

    public String getChannelList() {
        return channelList;
    }

    public boolean getDialogEnable() {
        return dialogEnable;
    }

    public String getFirstPicUrl() {
        return firstPicUrl;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public String getSecondPicUrl() {
        return secondPicUrl;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }
}
