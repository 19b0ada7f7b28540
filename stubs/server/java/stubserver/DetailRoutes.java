// Stands in for the shop's backend server: goods detail, "guess you like", favourites (u.list("favGoods") items
// {shopId, goodsId}, u.list("favShops") items {shopId}), shop info, a shop's goods by category, shop evaluations
// (seed "evaluations" plus state.list("evaluations"), same fields), adding to the cart and the shop page's +/-.
// Seed goods of one shop with the same "skuGroup" are the SKUs of one product (each its own goods, id and price);
// the detail lists them all in skuStrList (a goods without skuGroup: itself only).
// Seed "markets" (seed-detail.json): a goods' promotion {goodsId, activeType, activeName, activityPrice, hours},
// running for `hours` from the server's start.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class DetailRoutes {

    static final long START = System.currentTimeMillis();

    public static void register(ShopServer s) {
        s.open("/shopc/nologin/goods/get.json", DetailRoutes::goodsDetail);
        s.login("/shopc/login/goods/get.json", DetailRoutes::goodsDetail);

        s.open("/shopc/nologin/goods/list.json", r -> {
            JSONArray ids = r.jsonArray("categoryId2Str");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : r.state().seedList("goods")) {
                JSONObject g = (JSONObject) o;
                if (ids == null || ids.isEmpty() || ids.contains(g.getString("categoryId2"))) {
                    found.add(goodsBean(r, g));
                }
            }
            JSONObject page = new JSONObject();
            page.put("data", ShopServer.page(found, r));
            return ok(page);
        });

        s.login("/shopc/follow/addGoods.json", r -> follow(r.user().list("favGoods"), r, true, "goodsId"));
        s.login("/shopc/follow/removeGoods.json", r -> follow(r.user().list("favGoods"), r, false, "goodsId"));
        s.login("/shopc/follow/addShop.json", r -> follow(r.user().list("favShops"), r, true, "shopId"));
        s.login("/shopc/follow/removeShop.json", r -> follow(r.user().list("favShops"), r, false, "shopId"));

        s.open("/shopc/nologin/shop/getInfo.json", DetailRoutes::shopInfo);
        s.login("/shopc/login/shop/getInfo.json", DetailRoutes::shopInfo);
        s.open("/shopc/nologin/shop/getCategoryGoodsList.json", DetailRoutes::categoryGoods);
        s.open("/shopc/islogin/shop/getCategoryGoodsList.json", DetailRoutes::categoryGoods);

        s.open("/shopc/nologin/shop/getEvaluate.json", r -> {
            String shopId = r.param("shopId");
            String type = r.param("evaluateType");
            List<JSONObject> all = new ArrayList<>();
            for (Object o : r.state().seedList("evaluations")) {
                all.add((JSONObject) o);
            }
            all.addAll(r.state().list("evaluations"));
            all.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
            int[] counts = new int[3];
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject e : all) {
                if (!e.getString("shopId").equals(shopId)) {
                    continue;
                }
                String cls = evaluateClass(e.getIntValue("goodsPoint"));
                counts["1".equals(cls) ? 0 : "0".equals(cls) ? 1 : 2]++;
                if (type == null || type.equals(cls)) {
                    JSONObject bean = new JSONObject();
                    for (String k : new String[]{"customerName", "goodsPoint", "createDate", "goodsEvaluateContent"}) {
                        bean.put(k, e.get(k));
                    }
                    bean.put("shopGoodsEvaluateReplyList", e.get("replies"));
                    shown.add(bean);
                }
            }
            JSONObject paging = new JSONObject();
            paging.put("pageNo", r.intParam("page", 1));
            paging.put("data", ShopServer.page(shown, r));
            JSONObject pojo = new JSONObject();
            pojo.put("totalEvaluateCount", counts[0] + counts[1] + counts[2]);
            pojo.put("positiveEvaluateCount", counts[0]);
            pojo.put("moderateEvaluateCount", counts[1]);
            pojo.put("negativeEvaluateCount", counts[2]);
            pojo.put("goodsEvaluatePaging", paging);
            return ok(pojo);
        });

        s.login("/shopc/shoppingCart/add.json", r -> {
            JSONObject data = r.json("data");
            JSONObject goods = r.state().find("goods", "goodsId", data.getString("goodsId"));
            if (goods == null) {
                return fail("商品不存在");
            }
            JSONObject item = CartRoutes.item(r.user(), goods.getString("goodsId"));
            int count = (item == null ? 0 : item.getIntValue("goodsCount")) + data.getIntValue("goodsCount");
            if (count > goods.getIntValue("stock")) {
                return fail("库存不足");
            }
            if (item == null) {
                item = new JSONObject();
                item.put("shopId", goods.getString("shopId"));
                item.put("goodsId", goods.getString("goodsId"));
                r.user().list("cart").add(item);
            }
            item.put("goodsCount", count);
            item.put("isSelected", "1");
            return ok(null);
        });

        // goodsCount is the change (+1/-1); the goods ends up selected; at 0 it leaves the cart.
        s.login("/shopc/shoppingCart/setSelectCount.json", r -> {
            JSONObject goods = r.state().find("goods", "goodsId", r.param("goodsId"));
            if (goods == null) {
                return fail("商品不存在");
            }
            JSONObject item = CartRoutes.item(r.user(), goods.getString("goodsId"));
            int count = (item == null ? 0 : item.getIntValue("goodsCount")) + r.intParam("goodsCount", 0);
            if (count > goods.getIntValue("stock")) {
                return fail("库存不足");
            }
            if (item != null && count <= 0) {
                r.user().list("cart").remove(item);
            } else if (count > 0) {
                if (item == null) {
                    item = new JSONObject();
                    item.put("shopId", goods.getString("shopId"));
                    item.put("goodsId", goods.getString("goodsId"));
                    r.user().list("cart").add(item);
                }
                item.put("goodsCount", count);
                item.put("isSelected", r.param("isSelected", "1"));
            }
            return ok(CartRoutes.shopCart(r, goods.getString("shopId")));
        });
    }

    /** "1" high (4-5 points), "0" middle (3), "-1" low (1-2): the app's evaluateType filter values. */
    static String evaluateClass(int point) {
        return point >= 4 ? "1" : point == 3 ? "0" : "-1";
    }

    static JSONObject goodsDetail(Request r) {
        JSONObject g = r.state().find("goods", "goodsId", r.param("goodsId"));
        if (g == null) {
            return fail("商品不存在");
        }
        JSONObject shop = r.state().find("shops", "shopId", g.getString("shopId"));
        JSONObject d = goodsBean(r, g);
        d.put("shopName", shop.getString("shopName"));
        d.put("shopAddress", shop.getString("shopAddress"));
        d.put("picShop", shop.getString("picShop"));
        for (String k : new String[]{"picList", "picDetailList", "paramList", "skuStr", "categoryId2"}) {
            d.put(k, g.get(k));
        }
        d.put("goodsPoint", shop.getDoubleValue("goodsPoint"));
        d.put("servicePoint", shop.getDoubleValue("servicePoint"));
        List<JSONObject> skus = new ArrayList<>();
        for (JSONObject other : r.state().filter("goods", "shopId", g.getString("shopId"))) {
            if (other == g || g.getString("skuGroup") != null && g.getString("skuGroup").equals(other.getString("skuGroup"))) {
                JSONObject sku = new JSONObject();
                sku.put("text", other.getString("skuStr"));
                sku.put("goodsId", other.getString("goodsId"));
                skus.add(sku);
            }
        }
        d.put("skuStrList", skus);
        d.put("favoriteFlag", r.user() != null && find(r.user().list("favGoods"), "goodsId", g.getString("goodsId")) != null ? "1" : "0");
        return ok(d);
    }

    /** A goods as the lists show it: ids, name, picture, list price, and its running promotion if any. */
    static JSONObject goodsBean(Request r, JSONObject g) {
        JSONObject d = new JSONObject();
        for (String k : new String[]{"shopId", "goodsId", "goodsName", "picPath", "price"}) {
            d.put(k, g.get(k));
        }
        JSONObject market = market(r.state(), g.getString("goodsId"));
        if (market != null) {
            d.put("marketList", Collections.singletonList(market));
        }
        return d;
    }

    /** The goods' promotion while it runs, else null. */
    static JSONObject market(State state, String goodsId) {
        JSONObject m = state.find("markets", "goodsId", goodsId);
        if (m == null) {
            return null;
        }
        long end = START + m.getLongValue("hours") * 3600000L;
        if (System.currentTimeMillis() >= end) {
            return null;
        }
        JSONObject bean = new JSONObject();
        bean.put("activeType", m.getString("activeType"));
        bean.put("activeName", m.getString("activeName"));
        bean.put("activityPrice", m.getString("activityPrice"));
        bean.put("discountEndTimeSp", end);
        return bean;
    }

    /** What one unit of the goods costs now: its promotion price while that runs, else its price. */
    static double unitPrice(State state, JSONObject goods) {
        JSONObject m = market(state, goods.getString("goodsId"));
        return m != null ? Double.parseDouble(m.getString("activityPrice")) : goods.getDoubleValue("price");
    }

    static JSONObject follow(List<JSONObject> list, Request r, boolean add, String key) {
        if (r.state().find(key.equals("goodsId") ? "goods" : "shops", key, r.param(key)) == null) {
            return fail(key.equals("goodsId") ? "商品不存在" : "店铺不存在");
        }
        JSONObject old = find(list, key, r.param(key));
        if (add && old == null) {
            JSONObject f = new JSONObject();
            f.put("shopId", r.param("shopId"));
            if (key.equals("goodsId")) {
                f.put("goodsId", r.param("goodsId"));
            }
            list.add(f);
        } else if (!add && old != null) {
            list.remove(old);
        }
        return ok(null);
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) {
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    static JSONObject shopInfo(Request r) {
        JSONObject shop = r.state().find("shops", "shopId", r.param("id"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        JSONObject b = new JSONObject();
        b.put("id", shop.getString("shopId"));
        b.put("shopName", shop.getString("shopName"));
        b.put("address", shop.getString("shopAddress"));
        b.put("shopPicPath", shop.getString("picShop"));
        for (String k : new String[]{"mobilePhone", "latitude", "longitude", "opening", "closing"}) {
            b.put(k, shop.getString(k));
        }
        b.put("logisticsType", shop.getString("distributionMode"));
        b.put("logisticsStartLimit", shop.getFloatValue("logisticsStartLimit"));
        b.put("isFollow", r.user() != null && find(r.user().list("favShops"), "shopId", shop.getString("shopId")) != null ? "1" : "0");
        JSONObject ev = new JSONObject();
        ev.put("shopPoint", shop.getString("shopPoint"));
        ev.put("goodsPoint", shop.getString("goodsPoint"));
        ev.put("servicePoint", shop.getString("servicePoint"));
        b.put("shopEvaluate", ev);
        return ok(b);
    }

    /** The shop's goods grouped by the shop's own categories, with the caller's cart counts and selected total. */
    static JSONObject categoryGoods(Request r) {
        String shopId = r.param("shopId");
        Map<String, List<JSONObject>> byCategory = new LinkedHashMap<>();
        for (JSONObject g : r.state().filter("goods", "shopId", shopId)) {
            JSONObject bean = goodsBean(r, g);
            JSONObject item = r.user() != null ? CartRoutes.item(r.user(), g.getString("goodsId")) : null;
            bean.put("counts", item != null ? item.getIntValue("goodsCount") : 0);
            byCategory.computeIfAbsent(g.getString("shopCategory"), k -> new ArrayList<>()).add(bean);
        }
        List<JSONObject> cates = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : byCategory.entrySet()) {
            JSONObject cate = new JSONObject();
            cate.put("categoryName", e.getKey());
            cate.put("goodsList", e.getValue());
            cates.add(cate);
        }
        JSONObject pojo = new JSONObject();
        pojo.put("shopGoodsList", cates);
        JSONObject cart = r.user() != null ? CartRoutes.shopCart(r, shopId) : null;
        pojo.put("totalCount", cart != null ? cart.getIntValue("totalCount") : 0);
        pojo.put("actualAmount", cart != null ? cart.getDoubleValue("actualAmount") : 0);
        return ok(pojo);
    }
}
