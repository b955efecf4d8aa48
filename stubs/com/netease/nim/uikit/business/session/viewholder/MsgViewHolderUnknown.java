// Stand-in for the IM SDK UI kit's view holder of a message whose type the app does not know (the
// UI kit is not served): shows the text its attachment gives for it (UnknownMsgProvider), else the
// message's text.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.custom.UnknownMsgProvider;

public class MsgViewHolderUnknown extends MsgViewHolderText {
    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        if (message.getAttachment() instanceof UnknownMsgProvider) {
            return ((UnknownMsgProvider) message.getAttachment()).getUnsupportedTips();
        }
        return message.getContent();
    }
}
