// Stands in for the shop's backend server: the user's delivery addresses and the opened cities.
// u.list("addresses") items: id, consigneeName, phone, address, locationName, cityId, cityName,
// longitude, latitude (strings), isDefault ("1"/"0"; exactly one item is "1" while any exist).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class AddressRoutes {

    public static void register(ShopServer s) {
        // The default first, then the others, newest first.
        s.login("/shopc/user/address/list.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject def = null;
            for (JSONObject a : r.user().list("addresses")) {
                JSONObject row = (JSONObject) a.clone();
                // The account the address belongs to; the app keeps its saved address under it.
                row.put("userName", r.user().phone);
                if ("1".equals(a.getString("isDefault"))) def = row;
                else out.add(0, row);
            }
            if (def != null) out.add(0, def);
            return ok(out);
        });

        s.login("/shopc/user/address/add.json", r -> {
            String error = check(r);
            if (error != null) return fail(error);
            JSONObject a = new JSONObject();
            a.put("id", r.state().nextId());
            fill(a, r);
            a.put("isDefault", r.user().list("addresses").isEmpty() ? "1" : "0");
            r.user().list("addresses").add(a);
            return ok(null);
        });

        s.login("/shopc/user/address/update.json", r -> {
            JSONObject a = find(r);
            if (a == null) return fail("地址不存在");
            String error = check(r);
            if (error != null) return fail(error);
            fill(a, r);
            return ok(null);
        });

        s.login("/shopc/user/address/remove.json", r -> {
            JSONObject a = find(r);
            if (a == null) return fail("地址不存在");
            List<JSONObject> all = r.user().list("addresses");
            all.remove(a);
            if ("1".equals(a.getString("isDefault")) && !all.isEmpty()) all.get(all.size() - 1).put("isDefault", "1");
            return ok(null);
        });

        s.login("/shopc/user/shopAddress/isDefault.json", r -> {
            JSONObject a = find(r);
            if (a == null) return fail("地址不存在");
            for (JSONObject other : r.user().list("addresses")) other.put("isDefault", "0");
            a.put("isDefault", "1");
            return ok(null);
        });

        s.open("/shopc/nologin/gps/selectCity.json", r -> ok(r.state().seedList("cities")));
    }

    static JSONObject find(Request r) {
        for (JSONObject a : r.user().list("addresses")) {
            if (a.getString("id").equals(r.param("id"))) return a;
        }
        return null;
    }

    static String check(Request r) {
        if (r.param("consigneeName", "").trim().isEmpty()) return "请填写收货人姓名！";
        if (!r.param("phone", "").matches("1\\d{10}")) return "手机号格式不正确！";
        if (r.param("address", "").trim().isEmpty()) return "请填写具体收货地址！";
        return null;
    }

    static void fill(JSONObject a, Request r) {
        a.put("consigneeName", r.param("consigneeName").trim());
        a.put("phone", r.param("phone"));
        a.put("address", r.param("address").trim());
        a.put("locationName", r.param("locationName", ""));
        a.put("cityId", r.param("cityIdStr", ""));
        a.put("cityName", r.param("cityNameStr", ""));
        a.put("longitude", r.param("longitudeStr", ""));
        a.put("latitude", r.param("latitudeStr", ""));
    }
}
