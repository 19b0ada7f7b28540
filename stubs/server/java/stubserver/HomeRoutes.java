// Stands in for the shop's backend server: the home tab (nearby shops, slider, ad banners of every adtype,
// activities, the position icon) and the coupon center (claimable coupons, claiming one).
// Claiming adds to u.list("coupons") an item {id, couponid, isused "0", createdate "yyyy-MM-dd HH:mm:ss"}
// and takes one from the seed coupon's couponcount.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class HomeRoutes {

    public static void register(ShopServer s) {
        // distributionMode 0 = shops that deliver only, 1 = all; sortFlag 1 = sales, 8 = rating, else nearest first
        s.open("/shopc/nologin/shop/homeList.json", r -> {
            boolean deliveryOnly = "0".equals(r.param("distributionMode"));
            double lat = r.doubleParam("latitude", 0), lng = r.doubleParam("longitude", 0);
            List<JSONObject> shops = new ArrayList<>();
            for (Object o : r.state().seedList("shops")) {
                JSONObject shop = (JSONObject) o;
                if (deliveryOnly && !"0".equals(shop.getString("distributionMode"))) continue;
                JSONObject bean = new JSONObject();
                for (String k : new String[]{"shopId", "shopName", "picShop", "shopAddress", "distributionMode"}) {
                    bean.put(k, shop.getString(k));
                }
                bean.put("shopPoint", Math.round(shop.getDoubleValue("shopPoint")));
                bean.put("separation", lat == 0 && lng == 0 ? 0
                        : ShopServer.distance(lat, lng, shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude")));
                shops.add(bean);
            }
            String sort = r.param("sortFlag", "");
            State st = r.state();
            shops.sort("1".equals(sort) ? Comparator.comparingInt((JSONObject b) -> -KindRoutes.shopOf(st, b).getIntValue("shopSalesCount"))
                    : "8".equals(sort) ? Comparator.comparingDouble((JSONObject b) -> -KindRoutes.shopOf(st, b).getDoubleValue("shopPoint"))
                    : Comparator.comparingInt((JSONObject b) -> b.getIntValue("separation")));
            JSONObject result = new JSONObject();
            result.put("data", ShopServer.page(shops, r));
            return ok(result);
        });

        s.open("/shopc/nologin/home/slider.json", r -> ok(r.state().seedList("sliders")));

        // adtype 02/03: the home ad slots; 04: the categories tab; 08/09: the points mall
        s.open("/shopc/nologin/home/banner.json", r -> {
            JSONArray banners = r.state().seed.getJSONObject("banners").getJSONArray(r.param("adtype", ""));
            return ok(banners != null ? banners : new JSONArray());
        });

        s.open("/shopc/nologin/home/activity.json", r -> ok(r.state().seedList("activities")));

        // The app sends it at start and reads nothing of the reply.
        s.open("/shopc/nologin/getPic.json", r -> ok(null));

        // One group a coupon type, each with its coupons; isHave "1" for a coupon the user (uId) already holds.
        s.open("/shopc/nologin/coupon/center.json", r -> {
            String uId = r.param("uId", "");
            User u = uId.isEmpty() ? null : r.state().userById(uId);
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (Object o : r.state().seedList("coupons")) {
                JSONObject c = (JSONObject) ((JSONObject) o).clone();
                c.remove("shopId");
                c.put("isHave", u != null && held(u, c.getString("couponid")) ? "1" : "0");
                groups.computeIfAbsent(c.getString("typeid"), k -> new JSONArray()).add(c);
            }
            JSONArray result = new JSONArray();
            for (JSONArray g : groups.values()) {
                JSONObject group = new JSONObject();
                group.put("B2CCouponCenter", g);
                result.add(group);
            }
            return ok(result);
        });

        // data={"couponid","getway"}
        s.login("/shopc/user/coupon/add.json", r -> {
            JSONObject data = r.json("data");
            String couponid = data == null ? null : data.getString("couponid");
            JSONObject coupon = r.state().find("coupons", "couponid", couponid);
            if (coupon == null) return fail("优惠券不存在");
            if (held(r.user(), couponid)) return fail("您已领取过该优惠券");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (now.compareTo(coupon.getString("endtime")) > 0) return fail("优惠券已过期");
            if (coupon.getIntValue("couponcount") <= 0) return fail("优惠券已抢光");
            coupon.put("couponcount", coupon.getIntValue("couponcount") - 1);
            JSONObject item = new JSONObject();
            item.put("id", r.state().nextId());
            item.put("couponid", couponid);
            item.put("isused", "0");
            item.put("createdate", now);
            r.user().list("coupons").add(item);
            return ok(null);
        });
    }

    static boolean held(User u, String couponid) {
        for (JSONObject item : u.list("coupons")) {
            if (item.getString("couponid").equals(couponid)) return true;
        }
        return false;
    }
}
