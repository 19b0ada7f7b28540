// Stands in for the shop's backend server: SMS login, the user's info and chat account, the version
// check, the cart count and the page-visit log.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class LoginRoutes {

    public static void register(ShopServer s) {
        s.open("/shopc/nologin/user/getCode.json", r -> {
            String phone = r.param("mobilePhone", "");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            r.state().sendCode(phone);
            return ok(null);
        });

        s.open("/shopc/nologin/user/login.json", r -> {
            String phone = r.param("mobilePhone", "");
            if (r.state().codeSentTo(phone) == null) {
                return fail("请先获取验证码");
            }
            if (!r.state().useCode(phone, r.param("captcha"))) {
                return fail("验证码错误");
            }
            return ok(r.state().newToken(r.state().register(phone)));
        });

        s.login("/shopc/user/info/get.json", r -> {
            User u = r.user();
            JSONObject info = new JSONObject();
            info.putAll(u.info);
            info.put("id", u.id);
            info.put("integral", u.points);
            JSONObject vip = vipOf(r.state(), u.points);
            if (vip != null) {
                info.put("vipLevel", vip.getIntValue("level"));
                info.put("vipName", vip.getString("name"));
            }
            return ok(info);
        });

        s.login("/api/instantMsg/createNewUser.json", r -> {
            User u = r.user();
            if (u.imPassword == null) {
                u.imPassword = r.state().nextId() + Integer.toHexString(r.state().random.nextInt());
            }
            JSONObject account = new JSONObject();
            account.put("userName", u.id.toLowerCase());
            account.put("password", u.imPassword);
            return ok(account);
        });

        s.open("/shopc/nologin/version/select.json", r -> {
            JSONObject latest = r.state().seed.getJSONObject("version");
            JSONObject v = new JSONObject();
            v.put("appVersion", latest.getIntValue("appVersion"));
            v.put("appContent", latest.getString("appContent"));
            v.put("androidUrl", r.abs(latest.getString("androidUrl")));
            // A caller older than the oldest version still served must update.
            v.put("isUpdate", r.intParam("appVersion", 0) < latest.getIntValue("minVersion") ? "1" : "0");
            return ok(v);
        });

        s.login("/shopc/shoppingCart/getCount.json", r -> {
            int count = 0;
            for (JSONObject item : r.user().list("cart")) {
                count += item.getIntValue("goodsCount");
            }
            return ok(String.valueOf(count));
        });

        s.open("/api/system/uploadLog.json", r -> {
            JSONObject visit = new JSONObject();
            for (String k : new String[]{"frompage", "frompageuri", "topage", "topageuri", "paramstr"}) {
                visit.put(k, r.param(k));
            }
            visit.put("userId", r.user() != null ? r.user().id : null);
            visit.put("time", System.currentTimeMillis());
            r.state().list("uploadLog").add(visit);
            return ok(null);
        });
    }

    /** The highest VIP level whose minPoints the points reach (seed "vipLevels"). */
    static JSONObject vipOf(State state, int points) {
        JSONObject best = null;
        for (Object o : state.seedList("vipLevels")) {
            JSONObject level = (JSONObject) o;
            if (points >= level.getIntValue("minPoints") && (best == null || level.getIntValue("level") > best.getIntValue("level"))) {
                best = level;
            }
        }
        return best;
    }
}
