// Stands in for the shop's backend server: convenience services (recharge goods, recharge orders and the
// WeChat pay request for them). Per-user store u.list("rechargeOrders") rows {orderId, orderType, source,
// orderAmount, acturalAmount, itemId, itemName, mobileNo, rechargeAmount, buyDate "yyyy-MM-dd HH:mm:ss",
// status "0" unpaid}; the records are the user's own (customerPhone is the user's phone), and utility bills
// ("01", paid for a household number) are listed under the user's phone. Phone credit and mobile
// data items are those of the number's operator, found by its prefix in the seed's convenience.operatorPrefixes
// (every item for "0", the app's list before a number is typed).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class ConvRoutes {

    static final String BASE = "/api/convenience/";

    public static void register(ShopServer s) {
        s.open(BASE + "getRechargeAdvert.json", r -> ok(r.state().seedList("rechargeAdverts")));

        s.open(BASE + "getPhoneFareGoods.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : operatorGoods(r, "phoneFare")) {
                JSONObject item = (JSONObject) g.clone();
                item.put("mobileNo", r.param("mobileNo"));
                out.add(item);
            }
            return ok(out);
        });

        s.open(BASE + "getMobileDataGoods.json", r -> ok(operatorGoods(r, "mobileData")));

        s.open(BASE + "getFixedBroadbandGoods.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : goods(r, "broadband")) {
                if (empty(r.param("itemName")) || g.getString("itemName").contains(r.param("itemName"))) {
                    out.add(g);
                }
            }
            return ok(out);
        });

        s.open(BASE + "getGasCardGoods.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : goods(r, "gasCard")) {
                if ((empty(r.param("itemId")) || g.getString("itemId").equals(r.param("itemId")))
                        && (empty(r.param("itemName")) || g.getString("itemName").contains(r.param("itemName")))) {
                    out.add(g);
                }
            }
            return ok(out);
        });

        s.open(BASE + "getUtilitiesGoods.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : goods(r, "utilities")) {
                if (g.getString("projectId").equals(r.param("projectId")) && g.getString("city").equals(r.param("city"))
                        && g.getString("province").equals(r.param("province"))) {
                    out.add(g);
                }
            }
            return ok(out);
        });

        s.login(BASE + "createRechargeOrder.json", r -> {
            JSONObject item = null;
            for (String list : new String[]{"phoneFare", "mobileData", "broadband", "gasCard", "utilities"}) {
                for (JSONObject g : goods(r, list)) {
                    if (g.getString("itemId").equals(r.param("itemId"))) {
                        item = g;
                    }
                }
            }
            if (item == null) {
                return fail("商品不存在");
            }
            if (empty(r.param("mobileNo"))) {
                return fail("请输入充值号码");
            }
            if (!r.param("acturalAmount", "").matches("\\d+(\\.\\d+)?")) {
                return fail("金额不正确");
            }
            JSONObject order = new JSONObject();
            for (String k : new String[]{"orderType", "source", "orderAmount", "acturalAmount", "itemId", "itemName", "mobileNo", "rechargeAmount"}) {
                order.put(k, r.param(k, ""));
            }
            order.put("orderId", r.state().nextId());
            order.put("buyDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("status", "0");
            r.user().list("rechargeOrders").add(0, order);
            return ok(order.getString("orderId"));
        });

        s.login(BASE + "weChatPayRequestForC.json", r -> {
            JSONObject order = null;
            for (JSONObject o : r.user().list("rechargeOrders")) {
                if (o.getString("orderId").equals(r.param("orderId"))) {
                    order = o;
                }
            }
            if (order == null) {
                return fail("订单不存在");
            }
            if (!"0".equals(order.getString("status"))) {
                return fail("订单已支付");
            }
            // The prepay id, the sign built from a string hash and the app id here are made up, so
            // the WeChat SDK would not accept this request; a real app pay request carries a
            // prepay id issued by WeChat Pay's unified order and a sign computed over the fields
            // with the merchant's key.
            JSONObject pay = new JSONObject();
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("partnerid", "stubpartner");
            pay.put("prepayid", "wx" + order.getString("orderId"));
            pay.put("noncestr", Integer.toHexString(r.state().random.nextInt()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", Integer.toHexString((pay.getString("prepayid") + pay.getString("noncestr")).hashCode()).toUpperCase());
            return ok(pay);
        });

        s.login(BASE + "selectRechargeOrderList.json", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : r.user().list("rechargeOrders")) {
                if ((empty(r.param("orderType")) || o.getString("orderType").equals(r.param("orderType")))
                        && (empty(r.param("mobileNo")) || r.param("mobileNo").equals(o.getString("mobileNo"))
                            || "01".equals(o.getString("orderType")) && r.param("mobileNo").equals(r.user().phone))
                        && (empty(r.param("customerPhone")) || r.param("customerPhone").equals(r.user().phone))) {
                    mine.add(o);
                }
            }
            JSONObject page = new JSONObject();
            page.put("data", ShopServer.page(mine, r));
            return ok(page);
        });
    }

    static List<JSONObject> goods(Request r, String list) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = r.state().seed.getJSONObject("convenience").getJSONArray(list);
        for (Object o : all) {
            out.add((JSONObject) o);
        }
        return out;
    }

    /**
     * The items of the operator of the number sent as mobileNo (by its prefix); none for a number that is no mobile
     * number. "0", which the app sends for the list that it shows before a number is typed, gets every item.
     */
    static List<JSONObject> operatorGoods(Request r, String list) {
        String number = r.param("mobileNo", "");
        if ("0".equals(number)) {
            return goods(r, list);
        }
        String operator = null;
        String prefix = number.matches("1\\d{10}") ? number.substring(0, 3) : null;
        JSONObject prefixes = r.state().seed.getJSONObject("convenience").getJSONObject("operatorPrefixes");
        for (String op : prefixes.keySet()) {
            if (prefixes.getJSONArray(op).contains(prefix)) {
                operator = op;
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : goods(r, list)) {
            if (g.getString("operator").equals(operator)) {
                out.add(g);
            }
        }
        return out;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
