// Stands in for the shop's backend server (hosts api.shop.example, api.mall.example, api.store.example;
// the same paths on each): a small working replacement on the JDK's HttpServer, bound to 127.0.0.1.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

    /** One endpoint: returns the reply made with {@link #ok} or {@link #fail}. */
    public interface Handler {
        JSONObject handle(Request r) throws Exception;
    }

    /** The route files, tried in this order; a class that is not there is skipped. */
    static final String[] AREAS = {"LoginRoutes", "HomeRoutes", "KindRoutes", "DetailRoutes", "CartRoutes",
            "OrderRoutes", "MyRoutes", "AddressRoutes", "MallRoutes", "ConvRoutes", "MsgRoutes"};

    static final String NOT_LOGGED_IN = "请先登录";
    static final String TOKEN_EXPIRED = "登录已失效，请重新登录";

    private static class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final int wantedPort;
    private HttpServer http;
    private ExecutorService executor;
    /** An 8x8 light grey PNG, served for every /img/... path. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mO4iwMwDC0JAMOIpcG7biBmAAAAAElFTkSuQmCC");
    /** The app update's package file, served for every /apk/... path (version "androidUrl"): placeholder bytes. */
    static final byte[] UPDATE_PACKAGE = new byte[200 * 1024];

    public ShopServer(int port) {
        this(port, null);
    }

    /** seedFile: a path to seed.json, or null for the resource /seed.json. */
    public ShopServer(int port, String seedFile) {
        wantedPort = port;
        state = new State(seedFile, AREAS);
        for (String area : AREAS) {
            Class<?> c;
            try {
                c = Class.forName("stubserver." + area);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                c.getMethod("register", ShopServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area + ".register(ShopServer) failed", e);
            }
        }
    }

    /** A path any caller may post to; r.user() is the caller when its token is known, else null. */
    public void open(String path, Handler h) {
        add(path, new Route(false, h));
    }

    /** A path that needs a login: a missing or unknown token gets {success:false, error}; r.user() is never null. */
    public void login(String path, Handler h) {
        add(path, new Route(true, h));
    }

    private void add(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    public static JSONObject ok(Object result) {
        JSONObject reply = new JSONObject();
        reply.put("success", true);
        reply.put("result", result);
        return reply;
    }

    public static JSONObject fail(String error) {
        JSONObject reply = new JSONObject();
        reply.put("success", false);
        reply.put("error", error);
        return reply;
    }

    public ShopServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        http.createContext("/", this::serve);
        executor = Executors.newSingleThreadExecutor();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PLACEHOLDER_PNG);
                return;
            }
            if (path.startsWith("/apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", UPDATE_PACKAGE);
                return;
            }
            Request r = new Request(this, ex);
            Route route = routes.get(path);
            JSONObject reply;
            int status = 200;
            synchronized (state) {
                if (route == null) {
                    System.err.println("stubserver: no route for " + path);
                    status = 404;
                    reply = fail("no such path: " + path);
                } else {
                    String token = r.param("token");
                    r.user = state.userByToken(token);
                    if (route.needsLogin && r.user == null) {
                        reply = fail(token == null || token.isEmpty() ? NOT_LOGGED_IN : TOKEN_EXPIRED);
                    } else {
                        reply = route.handler.handle(r);
                    }
                }
            }
            String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
            // Image paths in the data ("/img/...") become absolute URLs of this server.
            json = json.replace("\"/img/", "\"" + r.base() + "/img/").replace("\\\"/img/", "\\\"" + r.base() + "/img/");
            send(ex, status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    JSON.toJSONString(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The page of a list the app asks for with its "page" (from 1) and "rows" params; all when absent. */
    public static <T> List<T> page(List<T> all, Request r) {
        int rows = r.intParam("rows", all.size());
        int from = (r.intParam("page", 1) - 1) * rows;
        if (rows <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(Math.max(from, 0), Math.min(from + rows, all.size())));
    }

    /** Distance in metres between two points given in degrees. */
    public static int distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** args: [port (default 8080)] [seed.json path (default: the resource /seed.json)] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer server = new ShopServer(port, args.length > 1 ? args[1] : null).start();
        System.out.println("Shop server stand-in listening on " + server.url());
        Thread.currentThread().join();
    }
}
