package app.live.gift;

import app.call.flow.GroupMemberInfo;

public final class SvgaStopCallback implements GroupMemberInfo {

    public final GiftPanelFragment owner;

    public SvgaStopCallback(GiftPanelFragment owner) {
        this.owner = owner;
    }

    /**
     * The result flag is ignored. Every call launches a new StopSvgaCoroutine for the owner.
     */
    @Override
    public final void onResult(boolean result) {
        GiftPanelFragment fragment = owner;
        rYo.dR_2.bD(YI.de.jv(fragment), null,
            null, new StopSvgaCoroutine(fragment, null), 3);
    }
}
