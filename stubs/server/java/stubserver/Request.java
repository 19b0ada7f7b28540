// Stands in for the shop's backend server: one request as the routes see it (form and query params, the caller).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    public final String path;
    private final ShopServer server;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final String base;
    User user;

    Request(ShopServer server, HttpExchange ex) throws IOException {
        this.server = server;
        path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + server.port());
        parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(read(ex.getRequestBody()));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private void parse(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** The form or query param, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The param, or def when it was not sent or is empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name, null);
        return v == null ? def : Integer.parseInt(v.trim());
    }

    public double doubleParam(String name, double def) {
        String v = param(name, null);
        return v == null ? def : Double.parseDouble(v.trim());
    }

    /** A param that holds a JSON object (e.g. data={"shopId":..}), or null when absent. */
    public JSONObject json(String name) {
        String v = param(name, null);
        return v == null ? null : JSON.parseObject(v);
    }

    /** A param that holds a JSON array (e.g. data=[{..}]), or null when absent. */
    public JSONArray jsonArray(String name) {
        String v = param(name, null);
        return v == null ? null : JSON.parseArray(v);
    }

    public Map<String, String> params() {
        return params;
    }

    /** The caller resolved from the "token" param; never null on login routes, may be null on open ones. */
    public User user() {
        return user;
    }

    public State state() {
        return server.state;
    }

    /** This server's base URL as the caller reached it, e.g. http://127.0.0.1:8080 */
    public String base() {
        return base;
    }

    /** A server-relative path made absolute ("/img/a.png" -> "http://127.0.0.1:8080/img/a.png"). */
    public String abs(String p) {
        return p == null || p.startsWith("http") ? p : base + p;
    }
}
