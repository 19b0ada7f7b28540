// Stands in for the shop's backend server: one registered user and the stores the server keeps for them.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {

    public final String id;
    public String phone;
    String token;
    /** Profile fields as user/info/get.json gives them (nickName, realName, sex, birthday, mobilePhone, ...). */
    public final JSONObject info = new JSONObject();
    /** Points balance (integral). */
    public int points;
    /** The chat (IM) account's password, made by instantMsg/createNewUser.json. */
    public String imPassword;
    private final Map<String, List<JSONObject>> lists = new HashMap<>();
    private final Map<String, JSONObject> maps = new HashMap<>();

    User(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    /** A per-user list ("cart", "orders", "addresses", "coupons", ...), created empty on first use. */
    public List<JSONObject> list(String name) {
        List<JSONObject> l = lists.get(name);
        if (l == null) {
            l = new ArrayList<>();
            lists.put(name, l);
        }
        return l;
    }

    /** A per-user map (keyed values of any kind), created empty on first use. */
    public JSONObject map(String name) {
        JSONObject m = maps.get(name);
        if (m == null) {
            m = new JSONObject();
            maps.put(name, m);
        }
        return m;
    }
}
