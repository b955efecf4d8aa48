package app.live.gift;

import app.call.flow.GroupMemberInfo;

public final class SvgaPauseCallback implements GroupMemberInfo {

    public final GiftPanelFragment owner;

    public SvgaPauseCallback(GiftPanelFragment owner) {
        this.owner = owner;
    }

    /**
     * The result flag is ignored. Every call launches a new PauseSvgaCoroutine for the owner.
     */
    @Override
    public final void onResult(boolean result) {
        GiftPanelFragment fragment = owner;
        rYo.dR_2.bD(YI.de.jv(fragment), null,
            null, new PauseSvgaCoroutine(fragment, null), 3);
    }
}
