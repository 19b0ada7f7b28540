// Stands in for the shop's backend server: the category tree (categories tab) and the shop search of the search
// results screen (shops with their matching goods, by keyword and/or sub-category codes, delivery filter, sort, paging).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.ShopServer.ok;

public class KindRoutes {
    public static void register(ShopServer s) {
        // parentId "" → the top categories with their sub-categories; a category code → that category only
        s.open("/shopc/nologin/category/get.json", r -> {
            String parentId = r.param("parentId", "");
            JSONArray kinds = new JSONArray();
            for (Object o : r.state().seedList("categories")) {
                JSONObject c = (JSONObject) o;
                if (!parentId.isEmpty() && !parentId.equals(c.getString("categoryCode"))) {
                    continue;
                }
                JSONArray subs = new JSONArray();
                for (Object so : c.getJSONArray("subCategory")) {
                    JSONObject sc = (JSONObject) so;
                    JSONObject sub = new JSONObject();
                    sub.put("categoryCode", sc.getString("categoryCode"));
                    sub.put("categoryName", sc.getString("categoryName"));
                    sub.put("smallPicPath", sc.getString("smallPicPath"));
                    subs.add(sub);
                }
                JSONObject kind = new JSONObject();
                kind.put("categoryName", c.getString("categoryName"));
                kind.put("subCategory", subs);
                kinds.add(kind);
            }
            return ok(kinds);
        });

        // categoryId2Str "[0101,0102]" ("[]"/"[null]": any category), searchName (goods or shop name contains it),
        // distributionMode 0 = shops that deliver only, 1 = all; sortFlag 1 = sales, 8 = rating, else nearest first
        s.open("/shopc/nologin/shop/list.json", r -> {
            List<String> codes = new ArrayList<>();
            for (String c : r.param("categoryId2Str", "").replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!c.isEmpty() && !c.equals("null")) {
                    codes.add(c);
                }
            }
            String key = r.param("searchName", "");
            boolean deliveryOnly = "0".equals(r.param("distributionMode"));
            double lat = r.doubleParam("latitude", 0), lng = r.doubleParam("longitude", 0);
            List<JSONObject> shops = new ArrayList<>();
            for (Object o : r.state().seedList("shops")) {
                JSONObject shop = (JSONObject) o;
                if (deliveryOnly && !"0".equals(shop.getString("distributionMode"))) {
                    continue;
                }
                List<JSONObject> goods = new ArrayList<>();
                for (JSONObject g : r.state().filter("goods", "shopId", shop.getString("shopId"))) {
                    boolean inCategory = codes.isEmpty() || codes.contains(g.getString("categoryId2"))
                            || codes.contains(g.getString("categoryId1"));
                    boolean named = g.getString("goodsName").contains(key) || shop.getString("shopName").contains(key);
                    if (inCategory && named) {
                        JSONObject item = new JSONObject();
                        for (String k : Arrays.asList("shopId", "goodsId", "goodsName", "picPath")) {
                            item.put(k, g.getString(k));
                        }
                        item.put("price", String.valueOf(DetailRoutes.unitPrice(r.state(), g)));
                        goods.add(item);
                    }
                }
                if (goods.isEmpty()) {
                    continue;
                }
                JSONObject bean = new JSONObject();
                bean.put("shopId", shop.getString("shopId"));
                bean.put("shopName", shop.getString("shopName"));
                bean.put("distributionMode", shop.getIntValue("distributionMode"));
                bean.put("separation", lat == 0 && lng == 0 ? 0
                        : ShopServer.distance(lat, lng, shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude")));
                bean.put("goodsCount", goods.size());
                bean.put("B2CGoodsParamList", goods.subList(0, Math.min(3, goods.size())));
                shops.add(bean);
            }
            String sort = r.param("sortFlag", "");
            State st = r.state();
            shops.sort("1".equals(sort) ? Comparator.comparingInt((JSONObject b) -> -shopOf(st, b).getIntValue("shopSalesCount"))
                    : "8".equals(sort) ? Comparator.comparingDouble((JSONObject b) -> -shopOf(st, b).getDoubleValue("shopPoint"))
                    : Comparator.comparingInt((JSONObject b) -> b.getIntValue("separation")));
            JSONObject result = new JSONObject();
            result.put("data", ShopServer.page(shops, r));
            return ok(result);
        });
    }

    static JSONObject shopOf(State state, JSONObject bean) {
        return state.find("shops", "shopId", bean.getString("shopId"));
    }
}
