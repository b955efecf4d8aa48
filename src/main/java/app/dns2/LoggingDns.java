package app.dns2;

import app.chat.compose.ChatUtils;

import app.net.model.NetworkGate;

import app.session3.SessionConfig;

import app.util3.AppUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/*
 * LoggingDns decorates a Dns delegate. After each lookup it disconnects the
 * default NetworkGate when the session config has its retry flag set.
 */
public final class LoggingDns implements Dns {

    public final Dns delegate;

    public LoggingDns(Dns delegate) {
        this.delegate = delegate;
        AppUtils.unscramble("SpzStdfeONimDlie");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // The delegate runs first. If it throws, the flag check and the disconnect below never
        // run.
        List<InetAddress> addresses = delegate.lookup(hostname);

        SessionConfig sConfig = ChatUtils.mediaListener;
        // When retryEnabled is set, every successful lookup disconnects the default gate, even
        // when addresses came back.
        if (sConfig.getRetryEnabled()) {
            NetworkGate.Holder.DEFAULT.getValue().disconnect();
        }

        return addresses;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
