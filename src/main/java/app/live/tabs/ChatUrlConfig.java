package app.live.tabs;

import app.chat.compose.ChatUtils;

import panel.ChatPanel;

import app.util3.AppUtils;

import app.live.util.StringProvider;

/**
 * getSubtitle and getName return the same ChatPanel app key. The other values are fixed strings
 * run through AppUtils.unscramble on every call (getTitle's unless a setting gives another).
 */
public final class ChatUrlConfig implements StringProvider {
    /**
     * The RPC server's public key, which the gateway's key exchange encrypts each session key with. The server that
     * the routes send the gateway to on this machine (the backend stand-in) holds another: the setting app.rpc.key
     * gives its key, in the same form.
     */
    @Override
    public final String getTitle() {
        String serverKey = System.getProperty("app.rpc.key");
        if (serverKey != null) {
            return serverKey;
        }
        return AppUtils.unscramble("MovfB25O+KqsGDdns6EdCPCX8kZ6QjQGFOtcXBIBGwSuIakwIgcDsrFNKu3Ev7vLJ4nAEG4TdGNLTyDgoBV05zCJZ1O6AAtmrj1\nup+eJioyNfsNGnQj83ueh0zuK+GMLiBOWRd0\n5QdJJzp9xqbElA5jpjTIKZGaY/RAdaH/grJpY5zHeX=AgeVQFcHNS");
    }

    @Override
    public final String getSubtitle() {
        return (ChatUtils.getJointService(ChatPanel.class)).getAppKey();
    }

    @Override
    public final String getDescription() {
        return AppUtils.unscramble("/w/sgws");
    }

    @Override
    public final String getFooter() {
        return AppUtils.unscramble("/awg/isp");
    }

    @Override
    public final String getLabel() {
        return AppUtils.unscramble("1");
    }

    @Override
    public final String getHint() {
        return AppUtils.unscramble("hiiu");
    }

    @Override
    public final String getName() {
        // Same lookup as getSubtitle, so keep the two in step.
        return (ChatUtils.getJointService(ChatPanel.class)).getAppKey();
    }
}
