// Stands in for the shop's backend server: the cart tab's endpoints and checkout's selected goods, over the caller's
// u.list("cart") (items {shopId, goodsId, goodsCount (int), isSelected "1"/"0"}, in the order they were added; the
// same list LoginRoutes' shoppingCart/getCount.json sums). A shop's total counts only its selected goods.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class CartRoutes {

    public static void register(ShopServer s) {
        s.login("/shopc/shoppingCart/get.json", r -> ok(cart(r)));

        s.login("/shopc/shoppingCart/set.json", r -> {
            JSONObject data = r.json("data");
            JSONObject item = item(r.user(), data.getString("goodsId"));
            if (item == null) {
                return fail("购物车中没有该商品");
            }
            JSONObject goods = r.state().find("goods", "goodsId", item.getString("goodsId"));
            int count = data.getIntValue("goodsCount");
            if (count > goods.getIntValue("stock")) {
                return fail("库存不足");
            }
            if (count <= 0) {
                return fail("购买数量至少为1");
            }
            item.put("goodsCount", count);
            return ok(cart(r));
        });

        s.login("/shopc/shoppingCart/select.json", r -> {
            for (Object o : r.jsonArray("data")) {
                JSONObject one = (JSONObject) o;
                JSONObject item = item(r.user(), one.getString("goodsId"));
                if (item != null) {
                    item.put("isSelected", "1".equals(one.getString("isSelected")) ? "1" : "0");
                }
            }
            return ok(cart(r));
        });

        s.login("/shopc/shoppingCart/del.json", r -> {
            for (Object o : r.jsonArray("data")) {
                r.user().list("cart").remove(item(r.user(), ((JSONObject) o).getString("goodsId")));
            }
            return ok(cart(r));
        });

        s.login("/shopc/shoppingCart/delForShop.json", r -> {
            String shopId = r.json("data").getString("shopId");
            r.user().list("cart").removeIf(item -> item.getString("shopId").equals(shopId));
            return ok(cart(r));
        });
    }

    /** The caller's cart line of this goods, or null. */
    static JSONObject item(User u, String goodsId) {
        return DetailRoutes.find(u.list("cart"), "goodsId", goodsId);
    }

    /** CartBean: {storeList: [one shopCart per shop, in the order the shops' first goods were added]}. */
    static JSONObject cart(Request r) {
        Set<String> shopIds = new LinkedHashSet<>();
        for (JSONObject item : r.user().list("cart")) {
            shopIds.add(item.getString("shopId"));
        }
        JSONArray stores = new JSONArray();
        for (String shopId : shopIds) {
            stores.add(shopCart(r, shopId));
        }
        JSONObject bean = new JSONObject();
        bean.put("storeList", stores);
        return bean;
    }

    /** CartShopBean of one shop: its cart goods, and the amount and count of the selected ones. */
    static JSONObject shopCart(Request r, String shopId) {
        JSONObject shop = r.state().find("shops", "shopId", shopId);
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0;
        JSONArray goodsList = new JSONArray();
        for (JSONObject item : r.user().list("cart")) {
            if (!item.getString("shopId").equals(shopId)) {
                continue;
            }
            JSONObject goods = r.state().find("goods", "goodsId", item.getString("goodsId"));
            double price = DetailRoutes.unitPrice(r.state(), goods);
            JSONObject d = new JSONObject();
            for (String k : new String[]{"shopId", "goodsId", "goodsName", "picPath", "skuStr"}) {
                d.put(k, goods.get(k));
            }
            d.put("price", price);
            d.put("counts", item.getIntValue("goodsCount"));
            d.put("isSelected", item.getString("isSelected"));
            goodsList.add(d);
            if ("1".equals(item.getString("isSelected"))) {
                amount = amount.add(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(item.getIntValue("goodsCount"))));
                count += item.getIntValue("goodsCount");
            }
        }
        JSONObject bean = new JSONObject();
        bean.put("shopId", shopId);
        bean.put("shopName", shop.getString("shopName"));
        bean.put("shopFlag", shop.getString("shopFlag"));
        bean.put("actualAmount", Double.parseDouble(money(amount.doubleValue())));
        bean.put("totalCount", count);
        bean.put("goodsList", goodsList);
        return bean;
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
