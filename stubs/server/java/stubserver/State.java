// Stands in for the shop's backend server: everything it holds (seed data, users, SMS codes, tokens, logs).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class State {

    /** seed.json merged with the seed-<area>.json files beside it (top-level keys). */
    public final JSONObject seed;
    public final Random random = new Random();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<JSONObject>> lists = new HashMap<>();
    private long lastId = 100000;

    State(String seedFile, String[] areas) {
        seed = JSON.parseObject(load(seedFile, "seed.json", true));
        for (String area : areas) {
            String name = "seed-" + area.replace("Routes", "").toLowerCase() + ".json";
            String more = load(seedFile, name, false);
            if (more == null) {
                continue;
            }
            for (Map.Entry<String, Object> e : JSON.parseObject(more).entrySet()) {
                if (seed.containsKey(e.getKey())) {
                    throw new IllegalStateException(name + ": seed key '" + e.getKey() + "' is already defined");
                }
                seed.put(e.getKey(), e.getValue());
            }
        }
    }

    private static String load(String seedFile, String name, boolean required) {
        try {
            InputStream in;
            if (seedFile != null) {
                File f = new File(new File(seedFile).getAbsoluteFile().getParentFile(), name);
                if (name.equals("seed.json")) {
                    f = new File(seedFile);
                }
                in = f.exists() ? new FileInputStream(f) : null;
            } else {
                in = State.class.getResourceAsStream("/" + name);
            }
            if (in == null) {
                if (required) {
                    throw new IllegalStateException("seed data not found: " + (seedFile != null ? seedFile : "/" + name));
                }
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- seed data ----

    /** A seed array (e.g. "shops", "goods"); an empty one when the key is absent. */
    public JSONArray seedList(String name) {
        JSONArray a = seed.getJSONArray(name);
        return a != null ? a : new JSONArray();
    }

    /** The first item of a seed array whose key equals value (compared as strings), or null. */
    public JSONObject find(String list, String key, Object value) {
        for (Object o : seedList(list)) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(item.get(key)).equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    /** All items of a seed array whose key equals value (compared as strings). */
    public List<JSONObject> filter(String list, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : seedList(list)) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(item.get(key)).equals(String.valueOf(value))) {
                found.add(item);
            }
        }
        return found;
    }

    // ---- ids, server-wide lists ----

    /** A new id, unique across the server (users, orders, addresses, ...). */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** A server-wide list (e.g. "uploadLog"), created empty on first use. */
    public List<JSONObject> list(String name) {
        List<JSONObject> l = lists.get(name);
        if (l == null) {
            l = new ArrayList<>();
            lists.put(name, l);
        }
        return l;
    }

    // ---- SMS codes ----

    /** Makes a 6-digit code for the phone and "sends" it (SMS is a device: it is printed). */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone and not used yet, or null. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** True when code is the one last sent to the phone; it is used up then. */
    public boolean useCode(String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    // ---- users and tokens ----

    public User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public User userById(String id) {
        for (User u : usersByPhone.values()) {
            if (u.id.equalsIgnoreCase(id)) {
                return u;
            }
        }
        return null;
    }

    public List<User> users() {
        return new ArrayList<>(usersByPhone.values());
    }

    /** The user with this phone, registered now if new. */
    public User register(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User(nextId(), phone);
            u.info.put("nickName", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            u.info.put("mobilePhone", phone);
            usersByPhone.put(phone, u);
        }
        return u;
    }

    /** Moves the user to a new phone number (the profile's mobilePhone follows). */
    public void changePhone(User u, String phone) {
        usersByPhone.remove(u.phone);
        u.phone = phone;
        u.info.put("mobilePhone", phone);
        usersByPhone.put(phone, u);
    }

    /** A new token for the user; the user's previous token stops working. */
    public String newToken(User u) {
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            t.append(Character.forDigit(random.nextInt(16), 16));
        }
        u.token = t.toString();
        usersByToken.put(u.token, u);
        return u.token;
    }

    public User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** Registers the phone if new and logs it in without an SMS code (for tests); returns the token. */
    public String loginForTest(String phone) {
        return newToken(register(phone));
    }
}
