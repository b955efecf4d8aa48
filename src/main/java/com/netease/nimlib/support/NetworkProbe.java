/*
 * Runs a one-off network probe and reports the results: startProbe checks that the network is
 * available and that no probe is already running, then starts a ProbeTask. The task gathers a host
 * list from collectHosts, calls runPing on each host in turn, and turns the output into JSON with
 * parsePingResult. It adds the network type and the availability and connection state from
 * NetworkUtils, and passes the whole bundle to a.d. The static probing flag is shared by every
 * instance and keeps probes from overlapping; ProbeTask clears it when it finishes.
 */
package com.netease.nimlib.support;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.netease.nimlib.c_2;
import com.netease.nimlib.log.facade.a;
import com.netease.nimlib.sdk.ServerAddresses;

import app.util3.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络探测工具类
 */
public class NetworkProbe {

    /**
     * Static, so it guards all instances together. startProbe sets it before execute, and
     * doInBackground sets it back to false on both of its exits.
     */
    private static AtomicBoolean probing = new AtomicBoolean(false);
    /**
     * Assigned once in startProbe and never cleared, so each NetworkProbe instance starts at most
     * one ProbeTask. newInstance gives a fresh instance with this field null.
     */
    private ProbeTask task = null;

    private NetworkProbe() {
    }

    /**
     * ping, parsePingOutput, getProbeHosts and getNetworkTypeName only delegate to the private
     * helpers below, which lets ProbeTask reach them through the class.
     */
    public static String ping(String host) {
        return runPing(host);
    }

    public static JSONObject parsePingOutput(String output) {
        return parsePingResult(output);
    }

    /**
     * Builds one line from getNetworkTypeLabel and the two NetworkUtils state checks for the
     * Context returned by c_2.e(), and hands it to a.d. Any exception is caught and printed, so
     * the caller never sees one.
     */
    public static void logNetworkState() {
        try {
            StringBuilder sb = new StringBuilder(32);
            sb.append(AppUtils.unscramble("nyt=eetp_")).append(getNetworkTypeLabel()).append(AppUtils.unscramble(", ")).append(AppUtils.unscramble("nvbtleaa=e_ila")).append(NetworkUtils.isNetworkAvailable(c_2.e())).append(AppUtils.unscramble(", ")).append(AppUtils.unscramble("notteecc=d_nen")).append(NetworkUtils.isNetworkConnected(c_2.e()));
            a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("nrftieno :w ok") + sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List getProbeHosts() {
        return collectHosts();
    }

    public static String getNetworkTypeName() {
        return getNetworkTypeLabel();
    }

    /**
     * Only entries from the first source are checked with contains. The fallback or configured
     * addresses are appended without that check, so the list can hold duplicates.
     */
    private static List<String> collectHosts() {
        String stripped;
        ArrayList<String> hosts = new ArrayList<>();
        // Each entry loses its trailing port first, so "h:80" and "h:443" collapse into one host
        // "h".
        for (String entry : com.netease.nimlib.net.a.b.a.a.a().b()) {
            stripped = stripPort(entry);
            if (!hosts.contains(stripped)) {
                hosts.add(stripped);
            }
        }
        ServerAddresses addresses = c_2.l();
        // With no ServerAddresses, three fixed addresses are added. Otherwise only the upload and
        // download addresses that are non-empty are added.
        if (addresses == null) {
            hosts.add(stripPort(com.netease.nimlib.f.g.j()));
            hosts.add(stripPort(com.netease.nimlib.f.g.l()));
            hosts.add(stripPort(AppUtils.unscramble("w6m3wocw1..")));
        } else {
            if (!TextUtils.isEmpty(addresses.nosUpload)) {
                hosts.add(stripPort(addresses.nosUpload));
            }
            if (!TextUtils.isEmpty(addresses.nosDownload)) {
                hosts.add(stripPort(addresses.nosDownload));
            }
        }
        return hosts;
    }

    /**
     * Maps the codes from NetworkUtils.getNetworkGeneration: 1, 2 and 3 get their own labels, and
     * 10 gets its own. Every other code, including 0 and 4, gets the final fallback label.
     */
    private static String getNetworkTypeLabel() {
        int gen = NetworkUtils.getNetworkGeneration(c_2.e());
        if (gen == 1) {
            return AppUtils.unscramble("2g");
        }
        if (gen == 2) {
            return AppUtils.unscramble("3g");
        }
        if (gen == 3) {
            return AppUtils.unscramble("4g");
        }
        return gen == 10 ? AppUtils.unscramble("wifi") : AppUtils.unscramble("uwonknn");
    }

    public static NetworkProbe newInstance() {
        return new NetworkProbe();
    }

    /**
     * Starts an external process whose last argument is the target and returns a text report. That
     * report is what parsePingResult reads.
     */
    private static String runPing(String target) {
        StringBuilder sb = new StringBuilder();
        try {
            ProcessBuilder builder = new ProcessBuilder(AppUtils.unscramble("/engmps/tnibiy/s"), AppUtils.unscramble("-c"), AppUtils.unscramble("3"), AppUtils.unscramble("-w"), AppUtils.unscramble("15"), target);
            Process proc = builder.start();
            // waitFor blocks the calling thread until the process exits. Only on exit code 0 is a
            // header written and then each stdout line, each followed by a newline.
            if (proc.waitFor() == 0) {
                sb.append(AppUtils.unscramble("pig n") + target + AppUtils.unscramble(" eu\nsscsc"));
                BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line + AppUtils.unscramble("\n"));
                }
            } else {
                // Ping failed: fall back to a plain TCP connection check
                a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("ueph stn.lisyeenoo c.ttcc , a o obkg.tnrnt"));
                // A port of 0 makes isPortReachable use 80, so the fallback only tries TCP port 80
                // on the target.
                boolean connected = isPortReachable(target, 0);
                sb.append(AppUtils.unscramble("ccnne ot") + (connected ? AppUtils.unscramble("ssesccu") : AppUtils.unscramble("fdalei")) + AppUtils.unscramble("\n"));
            }
        } catch (Throwable e) {
            a.e(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("pheisoor  gtrnr"), e);
        }
        return sb.toString();
    }

    /**
     * Tries four marker strings in order, and the first one found decides the branch. If a
     * required stats marker or end marker is missing, or the summary does not split into exactly
     * four parts, it returns null. If no marker matches, it returns an empty object, not null.
     */
    private static JSONObject parsePingResult(String raw) {
        JSONObject result = new JSONObject();
        try {
            if (raw.contains(AppUtils.unscramble("0cl t% asspeok"))) {
                int statsStart = raw.indexOf(AppUtils.unscramble("/ edv m="));
                if (statsStart == -1) {
                    return null;
                }
                int statsEnd = raw.indexOf(AppUtils.unscramble(" ms\n"), statsStart);
                if (statsEnd == -1) {
                    return null;
                }
                // Skips 8 characters from the start of the stats marker. The summary ends just
                // before the end marker found after it.
                String summary = raw.substring(statsStart + 8, statsEnd);
                String[] parts = summary.split(AppUtils.unscramble("/"));
                // Exactly four numeric parts are needed. For example "1.2", "3.4", "5.6" and "0.7"
                // become the four double fields with loss 0; three parts give null.
                if (parts.length == 4) {
                    result.put(AppUtils.unscramble("mni"), Double.valueOf(parts[0]));
                    result.put(AppUtils.unscramble("agv"), Double.valueOf(parts[1]));
                    result.put(AppUtils.unscramble("mxa"), Double.valueOf(parts[2]));
                    result.put(AppUtils.unscramble("mdev"), Double.valueOf(parts[3]));
                    result.put(AppUtils.unscramble("loss"), 0);
                } else {
                    return null;
                }
            } else if (raw.contains(AppUtils.unscramble("1ptsal%  seko0c0"))) {
                result.put(AppUtils.unscramble("loss"), 100);
            } else if (raw.contains(AppUtils.unscramble("%koalcs tspe "))) {
                int statsStart2 = raw.indexOf(AppUtils.unscramble("/ edv m="));
                if (statsStart2 == -1) {
                    return null;
                }
                int statsEnd2 = raw.indexOf(AppUtils.unscramble(" ms\n"), statsStart2);
                if (statsEnd2 == -1) {
                    return null;
                }
                String summary2 = raw.substring(statsStart2 + 8, statsEnd2);
                String[] parts2 = summary2.split(AppUtils.unscramble("/"));
                if (parts2.length == 4) {
                    int lossIdx = raw.indexOf(AppUtils.unscramble("%koalcs tspe "));
                    int lossStart = raw.indexOf(AppUtils.unscramble("rvecidee"));
                    if (lossIdx == -1 || lossStart == -1) {
                        return null;
                    }
                    // The loss text runs from 10 characters past the second marker up to the loss
                    // marker, trimmed. If it is not an integer, or the indexes cross, the
                    // exception is caught below.
                    String lossStr = raw.substring(lossStart + 10, lossIdx).trim();
                    result.put(AppUtils.unscramble("mni"), Double.valueOf(parts2[0]));
                    result.put(AppUtils.unscramble("agv"), Double.valueOf(parts2[1]));
                    result.put(AppUtils.unscramble("mxa"), Double.valueOf(parts2[2]));
                    result.put(AppUtils.unscramble("mdev"), Double.valueOf(parts2[3]));
                    result.put(AppUtils.unscramble("loss"), Integer.valueOf(lossStr));
                } else {
                    return null;
                }
            } else if (raw.contains(AppUtils.unscramble("ccetnno")) && raw.contains(AppUtils.unscramble("ssesccu"))) {
                result.put(AppUtils.unscramble("rteuls"), AppUtils.unscramble("ccco stsuensenc"));
            } else if (raw.contains(AppUtils.unscramble("fdalei"))) {
                result.put(AppUtils.unscramble("rteuls"), AppUtils.unscramble("fdalei"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            a.e(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("gntrttePurae Sgsoir"), e);
        }
        return result;
    }

    /**
     * Stops early if NetworkUtils reports no available network, or if the shared flag shows a
     * probe already running in any instance.
     */
    public void startProbe() {
        if (!NetworkUtils.isNetworkAvailable(c_2.e())) {
            a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("ues ,nr alltisoula neiibra atgkbatvts woa  nnpe"));
        } else if (probing.get()) {
            a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("clrns  ugnti i nct pr.s,nnegg. t.anpiea nsai"));
        } else {
            ProbeTask probeTask = this.task;
            if (probeTask != null) {
                return;
            }
            this.task = new ProbeTask();
            // The flag is set before execute, and doInBackground clears it when it ends.
            probing.set(true);
            this.task.execute(new Void[0]);
        }
    }

    /**
     * Tries a TCP connect and returns true only if it completes. The socket is closed on every
     * path.
     */
    private static boolean isPortReachable(String host, int port) {
        boolean reachable;
        if (port == 0) {
            port = 80;
        }
        Socket socket = new Socket();
        try {
            // Waits up to 15000 ms, so a host that cannot be reached can hold the probe thread for
            // up to 15 seconds in this step.
            socket.connect(new InetSocketAddress(host, port), 15000);
            reachable = socket.isConnected();
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            reachable = false;
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (Throwable t) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw t;
        }
        a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("stnoct  nekocce") + host + AppUtils.unscramble(reachable ? " ecucsss" : " ef!lid!a!"));
        return reachable;
    }

    // Strips a trailing ":port" from an address entry
    private static String stripPort(String entry) {
        int pos = entry.lastIndexOf(58);
        return pos > 0 ? entry.substring(0, pos) : entry;
    }

    public static AtomicBoolean getProbing() {
        return probing;
    }

    /**
     * Does the whole probe in doInBackground, on the AsyncTask worker thread. The result type is
     * Void, so nothing is delivered to onPostExecute.
     */
    public static class ProbeTask extends AsyncTask<Void, Void, Void> {
        private ProbeTask() {
        }

        @Override // android.os.AsyncTask
        public Void doInBackground(Void... params) {
            List<String> hosts = NetworkProbe.getProbeHosts();
            // This early return clears the flag itself, as the end of the method does.
            if (hosts == null || hosts.size() == 0) {
                NetworkProbe.getProbing().set(false);
                return null;
            }
            a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("* ps,tte*iaos=e h *n sNrits*t*ltg z i") + hosts.size() + AppUtils.unscramble(" *****"));
            JSONObject bundle = new JSONObject();
            JSONArray pingResults = new JSONArray();
            for (String host : hosts) {
                a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("phis go nt") + host);
                // Hosts are probed one after another. A null parse result is not added to the
                // array, but it is still passed to a.d below.
                JSONObject parsed = NetworkProbe.parsePingResult(NetworkProbe.ping(host));
                if (parsed != null) {
                    try {
                        parsed.put(AppUtils.unscramble("ip"), host);
                        pingResults.put(parsed);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("phrt eit= glunsso") + parsed);
            }
            // If a put fails, the exception is caught, and the flag below is still cleared.
            try {
                bundle.put(AppUtils.unscramble("ny_tteep"), NetworkProbe.getNetworkTypeName());
                boolean isAvailable = NetworkUtils.isNetworkAvailable(c_2.e());
                bundle.put(AppUtils.unscramble("nvb_aaeliltae"), isAvailable ? AppUtils.unscramble("true") : AppUtils.unscramble("fasel"));
                boolean isConnected = NetworkUtils.isNetworkConnected(c_2.e());
                bundle.put(AppUtils.unscramble("not_ccdenetne"), isConnected ? AppUtils.unscramble("true") : AppUtils.unscramble("fasel"));
                bundle.put(AppUtils.unscramble("rteuls"), pingResults);
                a.d(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("* pet l* nts*i,r*notta*d= eueN lg") + bundle.toString() + AppUtils.unscramble(" ** ***"));
            } catch (Exception e) {
                e.printStackTrace();
                a.e(AppUtils.unscramble("NnigtPe"), AppUtils.unscramble("Nntwssoi rtrgetr o Pkrnettuaee g"), e);
            }
            // Clearing the flag here lets a later startProbe on a fresh instance run. startProbe
            // itself never resets it.
            NetworkProbe.getProbing().set(false);
            return null;
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
