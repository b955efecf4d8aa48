package proxy;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidVideoCache's local proxy (not served by any registry). It listens on
 * this machine (127.0.0.1) at port; a player asks for http://127.0.0.1:port/ENCODED_URL. A cached
 * copy is served from cacheRoot (with byte ranges); otherwise the source is fetched, streamed to the
 * player and written to the cache, and a complete copy is kept under the generated file name and
 * handed to the disk usage policy.
 */
public class ProxyCacheServer {
    public final ProxyConfig config;
    public final int port;
    private final ServerSocket serverSocket;
    private final ExecutorService clients = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ProxyCacheServer-client");
        thread.setDaemon(true);
        return thread;
    });

    public ProxyCacheServer(ProxyConfig config) {
        this.config = config;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        port = serverSocket.getLocalPort();
        Thread acceptor = new Thread(this::acceptLoop, "ProxyCacheServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                clients.submit(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long rangeStart = 0;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                String lower = line.toLowerCase();
                if (lower.startsWith("range:") && lower.contains("bytes=")) {
                    String spec = lower.substring(lower.indexOf("bytes=") + 6).trim();
                    int dash = spec.indexOf('-');
                    if (dash > 0) {
                        rangeStart = Long.parseLong(spec.substring(0, dash).trim());
                    }
                }
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                s.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File cached = new File(config.cacheRoot, config.fileNameGenerator.generate(url));
            if (cached.exists()) {
                serveFile(s.getOutputStream(), url, cached, rangeStart);
            } else {
                serveSource(s.getOutputStream(), url, cached, rangeStart);
            }
        } catch (IOException | RuntimeException ignored) {
            // the player closed the connection or the source failed; the player sees the broken stream
        }
    }

    private void serveFile(OutputStream out, String url, File file, long rangeStart) throws IOException {
        long length = file.length();
        long start = Math.min(rangeStart, length);
        writeHead(out, start > 0, start, length, config.sourceInfoStorage.get(url));
        try (InputStream in = new FileInputStream(file)) {
            long skipped = 0;
            while (skipped < start) {
                long n = in.skip(start - skipped);
                if (n <= 0) {
                    break;
                }
                skipped += n;
            }
            copy(in, out, null);
        }
        config.diskUsage.executor.submit(config.diskUsage.new TouchTask(file));
    }

    private void serveSource(OutputStream out, String url, File target, long rangeStart) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        Map<String, String> headers = config.headerInjector == null ? null : config.headerInjector.addHeaders(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (rangeStart > 0) {
            connection.setRequestProperty("Range", "bytes=" + rangeStart + "-");
        }
        try {
            int code = connection.getResponseCode();
            long length = connection.getContentLengthLong();
            String mime = connection.getContentType();
            config.sourceInfoStorage.put(url, mime);
            boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
            long total = partial || length < 0 ? -1 : length;
            writeHead(out, partial, rangeStart, partial ? rangeStart + length : total, mime);
            try (InputStream in = connection.getInputStream()) {
                if (partial || rangeStart > 0) {
                    copy(in, out, null);
                    return;
                }
                config.cacheRoot.mkdirs();
                File part = new File(target.getPath() + ".download");
                long written;
                try (OutputStream cacheOut = new FileOutputStream(part)) {
                    written = copy(in, out, cacheOut);
                } catch (IOException e) {
                    part.delete();
                    throw e;
                }
                if ((length < 0 || written == length) && part.renameTo(target)) {
                    config.diskUsage.executor.submit(config.diskUsage.new TouchTask(target));
                } else {
                    part.delete();
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void writeHead(OutputStream out, boolean partial, long start, long total, String mime) throws IOException {
        StringBuilder head = new StringBuilder(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            head.append("Content-Length: ").append(total - start).append("\r\n");
            if (partial) {
                head.append("Content-Range: bytes ").append(start).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        if (mime != null) {
            head.append("Content-Type: ").append(mime).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static long copy(InputStream in, OutputStream out, OutputStream copyTo) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            if (copyTo != null) {
                copyTo.write(buffer, 0, n);
            }
            total += n;
        }
        out.flush();
        return total;
    }

    /** The settings that the caller may change before the server is made. */
    public static class Builder {
        public File cacheRoot;
        public SourceInfoStorage infoStorage = new SourceInfoStorage();
        public HeaderInjector headerInjector = url -> Collections.emptyMap();

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }
    }
}
