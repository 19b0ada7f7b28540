// Stands in for the shop's backend server: the "my" tab's profile edit, my coupons, my favourites,
// feedback and the two-step phone change. Reads u.list("coupons") (id, couponid, isused "0"/"1",
// createdate), u.list("favShops") {shopId} and u.list("favGoods") {shopId, goodsId}; writes
// u.info (nickName, realName, sex, birthday), u.map("updateMobile") {checked: the old phone whose code
// was checked} and the server-wide list "feedback" {userId, usertel, username, jugedesc, time}.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class MyRoutes {

    static final String PHONE = "1\\d{10}";

    public static void register(ShopServer s) {
        s.login("/shopc/user/updateInfo.json", r -> {
            // The app sends all four fields and leaves the ones it does not edit empty.
            String sex = r.param("sex", "");
            if (!sex.isEmpty() && !sex.equals("0") && !sex.equals("1")) return fail("性别不正确");
            String birthday = r.param("birthday", "");
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return fail("生日格式不正确");
            for (String k : new String[]{"nickName", "realName", "sex", "birthday"}) {
                String v = r.param(k, "").trim();
                if (!v.isEmpty()) r.user().info.put(k, v);
            }
            return ok(null);
        });

        // Keys: 1 used, 2 not used, 3 expired.
        s.login("/shopc/user/coupon/liseNew.json", r -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JSONObject groups = new JSONObject();
            for (String k : new String[]{"1", "2", "3"}) groups.put(k, new JSONArray());
            for (JSONObject item : r.user().list("coupons")) {
                JSONObject coupon = r.state().find("coupons", "couponid", item.getString("couponid"));
                if (coupon == null) continue;
                boolean used = "1".equals(item.getString("isused"));
                boolean expired = now.compareTo(coupon.getString("endtime")) > 0;
                JSONObject c = new JSONObject();
                c.put("id", item.getString("id") != null ? item.getString("id") : item.getString("couponid"));
                c.put("couponid", item.getString("couponid"));
                c.put("shopid", coupon.getString("shopId"));
                c.put("isused", used ? "1" : "0");
                c.put("isoverdue", expired ? "1" : "0");
                c.put("createdate", item.getString("createdate"));
                JSONObject def = new JSONObject();
                for (String k : new String[]{"couponname", "freemoney", "conditionmoney", "description", "starttime", "endtime"}) {
                    def.put(k, coupon.getString(k));
                }
                c.put("coupon", def);
                groups.getJSONArray(used ? "1" : expired ? "3" : "2").add(c);
            }
            return ok(groups);
        });

        s.login("/shopc/follow/listShop.json", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : r.user().list("favShops")) {
                JSONObject shop = r.state().find("shops", "shopId", f.getString("shopId"));
                if (shop == null) continue;
                JSONObject row = new JSONObject();
                row.put("shopId", shop.getString("shopId"));
                row.put("shopName", shop.getString("shopName"));
                row.put("shopAddress", shop.getString("shopAddress"));
                row.put("shopPicPath", shop.getString("picShop"));
                rows.add(0, row);
            }
            JSONObject page = new JSONObject();
            page.put("data", ShopServer.page(rows, r));
            return ok(page);
        });

        s.login("/shopc/follow/listGoods.json", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : r.user().list("favGoods")) {
                JSONObject goods = r.state().find("goods", "goodsId", f.getString("goodsId"));
                if (goods == null) continue;
                JSONObject shop = r.state().find("shops", "shopId", goods.getString("shopId"));
                JSONObject row = new JSONObject();
                row.put("shopId", goods.getString("shopId"));
                row.put("goodsId", goods.getString("goodsId"));
                row.put("goodsName", goods.getString("goodsName"));
                row.put("shopName", shop == null ? null : shop.getString("shopName"));
                row.put("goodsPrice", goods.getString("price"));
                row.put("goodsPicPath", goods.getString("picPath"));
                rows.add(0, row);
            }
            JSONObject page = new JSONObject();
            page.put("data", ShopServer.page(rows, r));
            return ok(page);
        });

        // The count of feedback rows saved.
        s.login("/shopc/opinion/feedback.json", r -> {
            if (r.param("jugedesc", "").trim().isEmpty()) return fail("请填写反馈内容");
            JSONObject f = new JSONObject();
            f.put("userId", r.user().id);
            for (String k : new String[]{"usertel", "username", "jugedesc"}) f.put(k, r.param(k));
            f.put("time", System.currentTimeMillis());
            r.state().list("feedback").add(f);
            return ok(1);
        });

        // Step 1: a code to the phone bound now.
        s.login("/shopc/update/mobile/getCode.json", r -> {
            if (!r.user().phone.equals(r.param("mobilePhone"))) return fail("请输入当前绑定的手机号");
            r.state().sendCode(r.user().phone);
            return ok(null);
        });

        s.login("/shopc/update/mobile/checkCode.json", r -> {
            if (!r.user().phone.equals(r.param("mobilePhone"))) return fail("请输入当前绑定的手机号");
            if (!r.state().useCode(r.user().phone, r.param("captcha"))) return fail("验证码错误");
            r.user().map("updateMobile").put("checked", r.user().phone);
            return ok(null);
        });

        // Step 2: a code to the new phone, then the change.
        s.login("/shopc/update/mobile/getNewMobileCode.json", r -> {
            String phone = r.param("mobilePhone", "");
            if (!phone.matches(PHONE)) return fail("手机号码格式不正确");
            if (r.state().userByPhone(phone) != null) return fail("该手机号已被注册");
            r.state().sendCode(phone);
            return ok(null);
        });

        s.login("/shopc/update/mobile/updateMobile.json", r -> {
            User u = r.user();
            String phone = r.param("mobilePhone", "");
            if (!u.phone.equals(r.param("oldMobilePhone")) || !u.phone.equals(u.map("updateMobile").getString("checked"))) {
                return fail("请先验证原手机号");
            }
            if (r.state().userByPhone(phone) != null) return fail("该手机号已被注册");
            if (!r.state().useCode(phone, r.param("captcha"))) return fail("验证码错误");
            u.map("updateMobile").remove("checked");
            r.state().changePhone(u, phone);
            return ok(null);
        });
    }
}
