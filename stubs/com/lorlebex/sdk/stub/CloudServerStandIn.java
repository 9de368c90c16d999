/*
 * STAND-IN for the virus-scan SDK's cloud server (com.lorlebex.sdk, CloudScanClient).
 *
 * The SDK first POSTs its licence (API key) check to {host}verify with the header X-TL-APIKEY and the
 * body {"host_pkg_name": ..., "hcs": ...}; only a 200 (with Cache-Control max-age=N) lets it go on to
 * {host}v5/virus/scan. No key is made for this build, so this server refuses every request with
 * HTTP 403 (the SDK reports error 8, INVALID_KEY, through onScanError). The scan endpoint behind the
 * check is never reached and is not written.
 *
 * It listens on 127.0.0.1 on an ephemeral port and keeps every request it got (method, path, API key
 * header, body). Point the SDK at it with the system property read where the SDK uses its host:
 *     System.setProperty("lorlebex.host_url", standIn.getHostUrl());
 */
package com.lorlebex.sdk.stub;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CloudServerStandIn implements Closeable {

    /** One request as the server read it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String apiKey;
        public final String body;

        Request(String method, String path, String apiKey, String body) {
            this.method = method;
            this.path = path;
            this.apiKey = apiKey;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path;
        }
    }

    private final ServerSocket serverSocket;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private CloudServerStandIn() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptThread = new Thread(this::acceptLoop, "cloud-server-stand-in");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** Starts the server on 127.0.0.1 and an ephemeral port. */
    public static CloudServerStandIn start() throws IOException {
        return new CloudServerStandIn();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The host url in the SDK's form (it appends "verify"): http://127.0.0.1:PORT/ */
    public String getHostUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The requests received so far, oldest first. */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                socket.setSoTimeout(10000);
                handle(socket);
            } catch (IOException e) {
                // closed, or a client that went away: go on with the next one
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) {
            return;
        }
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String path = parts.length > 1 ? parts[1] : "";

        int contentLength = 0;
        String apiKey = null;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = line.substring(0, colon).trim().toLowerCase(Locale.US);
            String value = line.substring(colon + 1).trim();
            if (name.equals("content-length")) {
                contentLength = Integer.parseInt(value);
            } else if (name.equals("x-tl-apikey")) {
                apiKey = value;
            }
        }
        // Only a Content-Length body is read; a chunked body, which HTTP/1.1 lets a client send,
        // is recorded as empty.
        byte[] body = new byte[contentLength];
        int read = 0;
        while (read < contentLength) {
            int n = in.read(body, read, contentLength - read);
            if (n == -1) {
                break;
            }
            read += n;
        }
        requests.add(new Request(method, path, apiKey, new String(body, 0, read, StandardCharsets.UTF_8)));

        // no API key is valid here: every request is refused
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 403 Forbidden\r\n"
                + "Content-Length: 0\r\n"
                + "Connection: close\r\n"
                + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    // one header line without its CRLF; null at end of stream
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }
}
