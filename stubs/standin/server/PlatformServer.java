/*
 * Stand-in for the platform's API server (the host that ActionKeys.apiHost names).
 * A small JDK HTTP server on 127.0.0.1: it takes the form that core.BaseRequest.postRequest posts
 * (field "data", encrypted with BaseRequest.encryptBase64 when "encode" is "true"; the JSON
 * {apiName: {params..., token}}), hands the params to the handler registered for the apiName
 * (one <Area>Apis file per area) and answers {apiName: {code, msg, isSuccess, results}},
 * encrypted the way core.PostResponseHandler decrypts it. Also takes a CompositeRequest (apiName "a,b",
 * unencrypted {a:{..}, b:{..}}, URL token md5(tokenA&tokenB)) and multipart uploads (call.file(name)).
 * State is kept in memory.
 */
package standin.server;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.FileUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class PlatformServer {

    /** Answers one apiName. Return ok(...) / error(...) or any JSONObject of the apiName's shape. */
    public interface Api {
        JSONObject handle(Call call) throws Exception;
    }

    /** One decoded request. */
    public static class Call {
        public final PlatformServer server;
        public final String apiName;
        public final JSONObject params;
        public final Map<String, String> headers;
        final Map<String, byte[]> files;

        Call(PlatformServer server, String apiName, JSONObject params, Map<String, String> headers, Map<String, byte[]> files) {
            this.server = server;
            this.apiName = apiName;
            this.params = params;
            this.headers = headers;
            this.files = files;
        }

        /** A file part of a multipart upload (null when not sent). */
        public byte[] file(String name) {
            return files.get(name);
        }

        public String param(String key) {
            return params.optString(key, "");
        }

        /** The authorization token ApiClient sends in X-Client-User ("" when none). */
        public String authToken() {
            try {
                return new JSONObject(headers.get("x-client-user")).optString("authorization_token", "");
            } catch (Exception e) {
                return "";
            }
        }
    }

    private final Map<String, Api> apis = new ConcurrentHashMap<String, Api>();
    private final Map<String, Api> paths = new ConcurrentHashMap<String, Api>();
    /** In-memory state: one map per kind (accounts, tokens, orders ...), each area picks its own kinds. */
    private final Map<String, Map<String, Object>> state = new ConcurrentHashMap<String, Map<String, Object>>();
    /** apiNames received, in order (for tests and the example's log). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    /** apiName -> {code, msg}: the next call of that apiName answers this error once. */
    private final Map<String, Object[]> failNext = new ConcurrentHashMap<String, Object[]>();
    private HttpServer httpServer;

    public PlatformServer() {
        ConfigApis.register(this);
        StartApis.register(this);
        LoginApis.register(this);
        PayApis.register(this);
        WalletApis.register(this);
        UserApis.register(this);
        WelfareApis.register(this);
        FloatingApis.register(this);
        CommunityApis.register(this);
        HelpApis.register(this);
    }

    public void register(String apiName, Api api) {
        apis.put(apiName, api);
    }

    /** A plain upload endpoint (no apiName, e.g. the file store): form fields become call.params, the JSON answered as is. */
    public void registerPath(String path, Api api) {
        paths.put(path, api);
    }

    /** The map of one kind of state, made on first use. */
    public Map<String, Object> table(String kind) {
        Map<String, Object> t = state.get(kind);
        if (t == null) {
            synchronized (state) {
                t = state.get(kind);
                if (t == null) {
                    t = new ConcurrentHashMap<String, Object>();
                    state.put(kind, t);
                }
            }
        }
        return t;
    }

    /** Makes the next call of apiName answer code/msg (the error paths the code checks, e.g. 1010). */
    public void failNext(String apiName, int code, String msg) {
        failNext.put(apiName, new Object[]{code, msg});
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and points ActionKeys at it. */
    public PlatformServer start(int port) throws Exception {
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                serve(exchange);
            }
        });
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        ActionKeys.setApiHost(getBaseUrl());
        return this;
    }

    public PlatformServer start() throws Exception {
        return start(0);
    }

    public void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    public static JSONObject ok(Object results) throws Exception {
        JSONObject o = new JSONObject();
        o.put("code", 200);
        o.put("msg", "success");
        o.put("isSuccess", true);
        if (results != null) {
            o.put("results", results);
        }
        return o;
    }

    public static JSONObject error(int code, String msg) throws Exception {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        o.put("isSuccess", false);
        return o;
    }

    private void serve(HttpExchange exchange) {
        int status = 200;
        String body;
        try {
            Map<String, String> headers = new HashMap<String, String>();
            for (String name : exchange.getRequestHeaders().keySet()) {
                headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
            }
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = new HashMap<String, String>();
            Map<String, byte[]> files = new HashMap<String, byte[]>();
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = headers.containsKey("content-type") ? headers.get("content-type") : "";
            if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9), form, files);
            } else {
                form = parseForm(new String(raw, "UTF-8"));
            }
            Api pathApi = paths.get(exchange.getRequestURI().getPath());
            if (pathApi != null) {
                received.add(exchange.getRequestURI().getPath());
                body = pathApi.handle(new Call(this, exchange.getRequestURI().getPath(), new JSONObject(form), headers, files)).toString();
                respond(exchange, status, body);
                return;
            }
            String data = form.get("data");
            boolean encode = "true".equals(form.get("encode"));
            JSONObject request = new JSONObject(encode ? BaseRequest.decryptBase64(data) : data);
            // a CompositeRequest sends apiName "a,b" and {a: {...}, b: {...}}
            String[] apiNames = query.containsKey("apiName") ? query.get("apiName").split(",")
                    : new String[]{(String) request.keys().next()};
            JSONObject response = new JSONObject();
            if (apiNames.length > 1) {
                StringBuilder tokens = new StringBuilder();
                for (int i = 0; i < apiNames.length; i++) {
                    JSONObject params = request.optJSONObject(apiNames[i]);
                    tokens.append(params == null ? "" : params.optString("token")).append(i + 1 < apiNames.length ? "&" : "");
                }
                boolean tokenOk = FileUtils.md5(tokens.toString()).equals(query.get("token"));
                for (String apiName : apiNames) {
                    response.put(apiName, tokenOk ? answer(apiName, request.optJSONObject(apiName), null, headers, files)
                            : error(-1, "token mismatch"));
                }
            } else {
                response.put(apiNames[0], answer(apiNames[0], request.optJSONObject(apiNames[0]), query.get("token"), headers, files));
            }
            body = encode ? BaseRequest.encryptBase64(response.toString()) : response.toString();
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        respond(exchange, status, body);
    }

    private static void respond(HttpExchange exchange, int status, String body) {
        try {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception ignored) {
        } finally {
            exchange.close();
        }
    }

    /** One apiName's answer; urlToken (when the URL carries one) must be the request's own token. */
    private JSONObject answer(String apiName, JSONObject params, String urlToken, Map<String, String> headers,
                              Map<String, byte[]> files) throws Exception {
        if (params == null) {
            params = new JSONObject();
        }
        received.add(apiName);
        Object[] fail = failNext.remove(apiName);
        Api api = apis.get(apiName);
        if (fail != null) {
            return error((Integer) fail[0], (String) fail[1]);
        } else if (urlToken != null && !params.optString("token").equals(urlToken)) {
            return error(-1, "token mismatch");
        } else if (api == null) {
            return error(404, "unknown apiName " + apiName);
        }
        return api.handle(new Call(this, apiName, params, headers, files));
    }

    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> form, Map<String, byte[]> files)
            throws Exception {
        String all = new String(raw, "ISO-8859-1");
        for (String part : all.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String partHeaders = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            int n = partHeaders.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = partHeaders.substring(n + 6, partHeaders.indexOf('"', n + 6));
            if (partHeaders.contains("filename=")) {
                files.put(name, content.getBytes("ISO-8859-1"));
            } else {
                form.put(name, new String(content.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String s) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        if (s == null || s.length() == 0) {
            return map;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }
}
