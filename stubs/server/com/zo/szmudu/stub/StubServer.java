/*
 * Stand-in for the app's three backends, which can't be had here: the women's federation API
 * (api.example), the youth league server (gqt-server.example:8082) and the party-building server
 * (web-server.example). One small HTTP server on this machine; the app reaches it through the JVM's
 * http.proxyHost/http.proxyPort, so each request arrives with its absolute URL and is dispatched on its
 * host. Each backend keeps its data in memory (Store), seeded from stubs/server/data, and computes every
 * answer from it. Files it stores (uploads) are served back under their URL, and so are the seeded files
 * under stubs/server/data/files (by path, on any host: the files the seed data names and the static pages
 * the app opens on portal.example and app.example); any other image URL gets a plain placeholder picture.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    public final FlBackend fl;
    public final GqtBackend gqt;
    public final PbBackend pb;
    private final Map<String, Backend> byHost = new LinkedHashMap<>();
    private final HttpServer server;
    private final Path seeded;

    private StubServer(Path data, int port) throws IOException {
        fl = new FlBackend(new Store(data, "fl"));
        gqt = new GqtBackend(new Store(data, "gqt"));
        pb = new PbBackend(new Store(data, "pb"));
        byHost.put("api.example", fl);
        byHost.put("gqt-server.example:8082", gqt);
        byHost.put("web-server.example", pb);
        seeded = data.resolve("files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on the port (0: a free one), with the data files in stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(Paths.get(System.getProperty("stub.data", "stubs/server/data")), port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Every backend back to its seed data; codes, tokens and uploads forgotten. */
    public void reset() {
        for (Backend b : byHost.values()) {
            b.reset();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(JSON.parseObject("{\"ResCode\":0,\"ResMsg\":\"服务器错误\",\"ResErrorMsg\":\"服务器错误\",\"status\":\"0\",\"msg\":\"服务器错误\"}"));
        }
        exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 && uri.getPort() != 80 ? ":" + uri.getPort() : "")
                : exchange.getRequestHeaders().getFirst("Host");
        Request request = new Request(exchange.getRequestMethod(), host, uri.getPath());
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey(), h.getValue().get(0));
        }
        parseForm(uri.getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.header("Content-Type");
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (type.contains("json")) {
            request.json = new String(body, StandardCharsets.UTF_8);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        Backend backend = byHost.get(host);
        Backend.Handler handler = backend == null ? null : backend.handler(request.path);
        if (handler != null) {
            return handler.handle(request);
        }
        for (Backend b : byHost.values()) {
            byte[] stored = b.store.files.get(request.path);
            if (stored != null) {
                return Reply.bytes("application/octet-stream", stored);
            }
        }
        Path file = seeded.resolve("." + request.path);
        if (Files.isRegularFile(file)) {
            return Reply.bytes(request.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", Files.readAllBytes(file));
        }
        if (request.path.matches("(?i).*\\.(png|jpe?g|gif|bmp)$")) {
            return Reply.bytes("image/png", placeholderPng(request.path));
        }
        return Reply.notFound();
    }

    private static void parseForm(String form, Request request) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            request.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                request.uploads.add(new Request.Upload(name, fileName, content));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 64x64 picture in one colour taken from the path, so that different images look different. */
    static byte[] placeholderPng(String path) throws IOException {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        int size = 64;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (size * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
