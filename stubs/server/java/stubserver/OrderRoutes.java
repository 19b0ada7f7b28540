// Stands in for the shop's backend server: checkout (selected cart goods, coupons, delivery times,
// submit), order lists and counts, order detail and status, cancel, receipt, payment (SMS check,
// Alipay sign and notification, WeChat prepay) and evaluations.
//
// u.list("orders") items: the OrderItemBean fields (orderId, shopId, shopName, shopPhone, acturalAmount,
// goodsAmount, couponAmount, express (strings "0.00"), buyDate, orderName, orderCode (10 unpaid, 30 on
// its way, 90 received, 91 evaluated, 99 cancelled), payTypeCode (10 online, 20 cash on delivery; a cash order
// paid online at receipt becomes 10),
// deliveryTypeCode (10 delivery, 30 pickup), consigneeName/Phone/Address, postDate, postTime,
// goodsList [{goodsId, goodsName, price, goodsCount, picPath}]) plus statusList [{statusName, statusDate,
// statusCode, statusDesc}], couponAccountId and evaluation {id, shopId, shopName, servicePoint,
// logisticsPoint, shopGoodsEvaluateList}. Reads u.list("cart") (shopId, goodsId, goodsCount, isSelected)
// and u.list("coupons") (id, couponid, isused "0"/"1"); each evaluated goods also goes to
// state.list("evaluations") for the shop page (DetailRoutes).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class OrderRoutes {

    /** Freight of a delivered order, waived from FREE_FREIGHT on. */
    static final BigDecimal FREIGHT = new BigDecimal("5");
    static final BigDecimal FREE_FREIGHT = new BigDecimal("99");
    /** Shops deliver within this many metres. */
    static final int SCOPE = 5000;

    public static void register(ShopServer s) {
        s.login("/shopc/shoppingCart/getSelect.json", r -> {
            String shopId = r.json("data").getString("shopId");
            JSONObject shop = r.state().find("shops", "shopId", shopId);
            if (shop == null) return fail("店铺不存在");
            JSONArray goodsList = new JSONArray();
            BigDecimal goodsAmount = BigDecimal.ZERO;
            int count = 0;
            for (JSONObject item : r.user().list("cart")) {
                JSONObject goods = r.state().find("goods", "goodsId", item.getString("goodsId"));
                if (!shopId.equals(item.getString("shopId")) || !"1".equals(item.getString("isSelected")) || goods == null) continue;
                JSONObject g = new JSONObject();
                for (String k : new String[]{"goodsId", "shopId", "goodsName", "picPath"}) g.put(k, goods.get(k));
                g.put("price", price(r, goods));
                g.put("counts", item.getIntValue("goodsCount"));
                goodsList.add(g);
                goodsAmount = goodsAmount.add(price(r, goods).multiply(new BigDecimal(g.getIntValue("counts"))));
                count += g.getIntValue("counts");
            }
            if (goodsList.isEmpty()) return fail("请选择要购买的商品");
            boolean inScope = ShopServer.distance(r.doubleParam("latitude", 0), r.doubleParam("longitude", 0),
                    shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude")) <= SCOPE;
            boolean delivers = "0".equals(shop.getString("distributionMode")) && inScope;
            BigDecimal freight = delivers ? freight(goodsAmount) : BigDecimal.ZERO;
            BigDecimal missing = shop.getBigDecimal("logisticsStartLimit").subtract(goodsAmount).max(BigDecimal.ZERO);
            JSONObject o = new JSONObject();
            o.put("shopId", shopId);
            o.put("shopName", shop.getString("shopName"));
            o.put("shopFlag", shop.getString("shopFlag"));
            o.put("isSelfHelp", shop.getString("distributionMode"));
            o.put("isScope", inScope ? "1" : "0");
            o.put("goodsList", goodsList);
            o.put("totalCount", count);
            o.put("goodsAmount", money(goodsAmount));
            o.put("freeAmount", money(BigDecimal.ZERO));
            o.put("freight", money(freight));
            o.put("isHavefreight", freight.signum() > 0 ? "1" : "2");
            o.put("freeFreight", FREE_FREIGHT.floatValue());
            o.put("freelogisticslimt", missing.floatValue());
            o.put("logisticslimtFlag", missing.signum() == 0 ? "1" : "0");
            o.put("actualAmount", money(goodsAmount.add(freight)));
            o.put("totalAmount", money(goodsAmount.add(freight)));
            return ok(o);
        });

        s.login("/shopc/order/create/getCoupon.json", r -> {
            String shopId = r.param("shopId", "");
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject item : r.user().list("cart")) {
                JSONObject goods = r.state().find("goods", "goodsId", item.getString("goodsId"));
                if (shopId.equals(item.getString("shopId")) && "1".equals(item.getString("isSelected")) && goods != null) {
                    amount = amount.add(price(r, goods).multiply(new BigDecimal(item.getIntValue("goodsCount"))));
                }
            }
            JSONArray usable = new JSONArray();
            for (JSONObject item : r.user().list("coupons")) {
                JSONObject coupon = usableCoupon(r, item, shopId, amount);
                if (coupon == null) continue;
                JSONObject c = new JSONObject();
                c.put("id", accountId(item));
                c.put("couponid", item.getString("couponid"));
                c.put("shopid", coupon.getString("shopId"));
                c.put("isused", "0");
                c.put("coupon", coupon);
                usable.add(c);
            }
            return ok(usable);
        });

        s.login("/shopc/order/create/getPostTime.json", r -> {
            JSONObject shop = r.state().find("shops", "shopId", r.param("shopId"));
            if (shop == null) return fail("店铺不存在");
            int open = Integer.parseInt(shop.getString("opening").substring(0, 2));
            int close = Integer.parseInt(shop.getString("closing").substring(0, 2));
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            JSONObject times = new JSONObject();
            if (hour >= open && hour < close) {
                List<String> today = slots(hour + 1, close);
                today.add(0, "立即配送");
                times.put("todayLogisticsList", today);
            }
            times.put("tomorrowLogisticsList", slots(open, close));
            return ok(times);
        });

        s.login("/shopc/order/create/submit.json", r -> {
            User u = r.user();
            JSONObject data = r.json("data");
            JSONObject shop = r.state().find("shops", "shopId", data.getString("shopId"));
            if (shop == null) return fail("店铺不存在");
            String deliveryType = data.getString("deliveryTypeCode");
            String payType = data.getString("payTypeCode");
            if ("10".equals(deliveryType) && (isEmpty(data.getString("consigneeName")) || isEmpty(data.getString("postDate")))) {
                return fail("请填写收货地址和送达时间");
            }
            JSONArray goodsList = new JSONArray();
            BigDecimal goodsAmount = BigDecimal.ZERO;
            for (Object x : data.getJSONArray("goodsList") == null ? new JSONArray() : data.getJSONArray("goodsList")) {
                JSONObject sent = (JSONObject) x;
                JSONObject goods = r.state().find("goods", "goodsId", sent.getString("goodsId"));
                int n = sent.getIntValue("counts");
                if (goods == null || n <= 0 || !shop.getString("shopId").equals(goods.getString("shopId"))) return fail("商品信息有误");
                if (goods.getIntValue("stock") < n) return fail(goods.getString("goodsName") + "库存不足");
                JSONObject g = new JSONObject();
                g.put("goodsId", goods.getString("goodsId"));
                g.put("goodsName", goods.getString("goodsName"));
                g.put("picPath", goods.getString("picPath"));
                g.put("price", money(price(r, goods)));
                g.put("goodsCount", n);
                goodsList.add(g);
                goodsAmount = goodsAmount.add(price(r, goods).multiply(new BigDecimal(n)));
            }
            if (goodsList.isEmpty()) return fail("请选择要购买的商品");
            BigDecimal freight = BigDecimal.ZERO;
            if ("10".equals(deliveryType)) {
                BigDecimal missing = shop.getBigDecimal("logisticsStartLimit").subtract(goodsAmount);
                if (missing.signum() > 0) return fail("差" + money(missing) + "元起送");
                freight = freight(goodsAmount);
            }
            BigDecimal couponAmount = BigDecimal.ZERO;
            JSONObject couponItem = null;
            if (!isEmpty(r.param("couponAccountId"))) {
                for (JSONObject item : u.list("coupons")) {
                    if (r.param("couponAccountId").equals(accountId(item))) couponItem = item;
                }
                JSONObject coupon = couponItem == null ? null : usableCoupon(r, couponItem, shop.getString("shopId"), goodsAmount);
                if (coupon == null) return fail("优惠券不可用");
                couponAmount = coupon.getBigDecimal("freemoney");
            }
            for (Object g : goodsList) {
                JSONObject goods = r.state().find("goods", "goodsId", ((JSONObject) g).getString("goodsId"));
                goods.put("stock", goods.getIntValue("stock") - ((JSONObject) g).getIntValue("goodsCount"));
                goods.put("salesCount", goods.getIntValue("salesCount") + ((JSONObject) g).getIntValue("goodsCount"));
                for (Iterator<JSONObject> it = u.list("cart").iterator(); it.hasNext(); ) {
                    if (goods.getString("goodsId").equals(it.next().getString("goodsId"))) it.remove();
                }
            }
            if (couponItem != null) couponItem.put("isused", "1");
            JSONObject o = new JSONObject();
            o.put("orderId", r.state().nextId());
            o.put("shopId", shop.getString("shopId"));
            o.put("shopName", shop.getString("shopName"));
            o.put("shopPhone", shop.getString("mobilePhone"));
            o.put("buyDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            o.put("deliveryTypeCode", "10".equals(deliveryType) ? 10 : 30);
            o.put("payTypeCode", "20".equals(payType) ? 20 : 10);
            if ("10".equals(deliveryType)) {
                o.put("consigneeName", data.getString("consigneeName"));
                o.put("consigneePhone", data.getString("consigneePhone"));
                o.put("consigneeAddress", data.getString("consigneeAddress"));
                o.put("postDate", postDate(data.getString("postDate")));
                o.put("postTime", data.getString("postTime"));
            }
            o.put("goodsList", goodsList);
            o.put("goodsAmount", money(goodsAmount));
            o.put("express", money(freight));
            o.put("couponAmount", money(couponAmount));
            o.put("acturalAmount", money(goodsAmount.add(freight).subtract(couponAmount).max(new BigDecimal("0.01"))));
            o.put("couponAccountId", couponItem == null ? null : accountId(couponItem));
            o.put("statusList", new JSONArray());
            step(o, 10, "订单已提交", "订单号：" + o.getString("orderId"));
            if (o.getIntValue("payTypeCode") == 20) {
                step(o, 30, "待收货", "商家已发货，货到付款");
            } else {
                step(o, 10, "待付款", "请尽快完成支付");
            }
            u.list("orders").add(o);
            return ok(o.getString("orderId"));
        });

        s.login("/shopc/order/select/list.json", r -> {
            String type = r.param("appSearchType", "1");
            String orderId = r.param("orderId", "");
            List<JSONObject> found = new ArrayList<>();
            List<JSONObject> orders = r.user().list("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JSONObject o = orders.get(i);
                if (o.getString("orderId").contains(orderId) && inTab(o, type)) found.add(view(o));
            }
            JSONObject page = new JSONObject();
            page.put("data", ShopServer.page(found, r));
            page.put("total", found.size());
            return ok(page);
        });

        s.login("/shopc/order/select/count.json", r -> {
            JSONObject c = new JSONObject();
            c.put("orderAllCount", r.user().list("orders").size());
            c.put("orderWaitPayCount", count(r, "2"));
            c.put("orderWaitSign", count(r, "3"));
            c.put("orderWaitEval", count(r, "4"));
            return ok(c);
        });

        s.login("/shopc/order/select/getInfo.json", r -> {
            JSONObject o = order(r);
            return o == null ? fail("订单不存在") : ok(view(o));
        });

        s.login("/shopc/order/select/getStatus.json", r -> {
            JSONObject o = order(r);
            if (o == null) return fail("订单不存在");
            JSONArray newestFirst = new JSONArray();
            for (Object step : o.getJSONArray("statusList")) newestFirst.add(0, step);
            return ok(newestFirst);
        });

        s.login("/shopc/order/manager/cancel.json", r -> {
            JSONObject o = order(r);
            if (o == null) return fail("订单不存在");
            int code = o.getIntValue("orderCode");
            if (code != 10 && code != 20 && code != 30) return fail("订单当前状态不能取消");
            for (JSONObject item : r.user().list("coupons")) {
                if (accountId(item).equals(o.getString("couponAccountId"))) item.put("isused", "0");
            }
            for (Object g : o.getJSONArray("goodsList")) {
                JSONObject goods = r.state().find("goods", "goodsId", ((JSONObject) g).getString("goodsId"));
                if (goods != null) goods.put("stock", goods.getIntValue("stock") + ((JSONObject) g).getIntValue("goodsCount"));
            }
            step(o, 99, "已取消", "订单已取消");
            return ok(99);
        });

        s.login("/shopc/order/manager/checkIn.json", r -> {
            JSONObject o = order(r);
            if (o == null) return fail("订单不存在");
            if (o.getIntValue("orderCode") != 30) return fail("订单当前状态不能确认收货");
            step(o, 90, "待评价", o.getIntValue("payTypeCode") == 20 && "1".equals(r.param("deliveryPayType"))
                    ? "已收货，货款线下结算" : "已确认收货");
            return ok(null);
        });

        s.login("/shopc/order/manager/evaluate.json", r -> {
            JSONObject o = order(r);
            if (o == null) return fail("订单不存在");
            if (o.getIntValue("orderCode") != 90) return fail("订单当前状态不能评价");
            JSONObject goodsEvaluate = r.json("goodsEvaluateStr");
            JSONObject e = new JSONObject();
            e.put("id", r.state().nextId());
            e.put("shopId", o.getString("shopId"));
            e.put("shopName", o.getString("shopName"));
            e.put("shopGoodsEvaluateList", new JSONArray());
            String error = evaluate(r, e, goodsEvaluate == null ? null : goodsEvaluate.getJSONArray("shopGoodsEvaluateList"));
            if (error != null) return fail(error);
            o.put("evaluation", e);
            for (Object g : e.getJSONArray("shopGoodsEvaluateList")) {
                JSONObject review = new JSONObject();
                review.put("shopId", o.getString("shopId"));
                review.put("goodsId", ((JSONObject) g).getString("goodsId"));
                review.put("customerName", r.user().info.getString("nickName"));
                review.put("goodsPoint", Math.round(((JSONObject) g).getFloatValue("goodsPoint")));
                review.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                review.put("goodsEvaluateContent", ((JSONObject) g).getString("goodsEvaluateContent"));
                review.put("replies", new JSONArray());
                r.state().list("evaluations").add(review);
            }
            step(o, 91, "已评价", "感谢您的评价");
            return ok(null);
        });

        s.login("/shopc/order/select/getEvaluate.json", r -> {
            JSONObject o = order(r);
            if (o == null || o.getJSONObject("evaluation") == null) return fail("该订单还没有评价");
            return ok(o.getJSONObject("evaluation"));
        });

        s.login("/shopc/order/select/updateEvaluate.json", r -> {
            JSONObject e = null;
            for (JSONObject o : r.user().list("orders")) {
                if (o.getJSONObject("evaluation") != null && o.getJSONObject("evaluation").getString("id").equals(r.param("id"))) {
                    e = o.getJSONObject("evaluation");
                }
            }
            if (e == null) return fail("评价不存在");
            String error = evaluate(r, e, r.jsonArray("goodsEvaluateStr"));
            return error != null ? fail(error) : ok(null);
        });

        s.login("/shopc/order/pay/getAmount.json", r -> {
            JSONObject o = order(r);
            if (o == null) return fail("订单不存在");
            JSONObject a = new JSONObject();
            a.put("acturalAmount", o.getString("acturalAmount"));
            a.put("couponAmount", o.getString("couponAmount"));
            a.put("express", o.getString("express"));
            a.put("orderAmount", o.getString("goodsAmount"));
            return ok(a);
        });

        s.login("/shopc/pay/check/getCode.json", r -> {
            String phone = r.param("mobilePhone", "");
            if (!phone.equals(r.user().phone)) return fail("手机号码与登录账号不符");
            r.state().sendCode(phone);
            return ok(null);
        });

        s.login("/shopc/pay/check/checkCode.json", r -> {
            String phone = r.param("mobilePhone", "");
            if (!phone.equals(r.user().phone) || !r.state().useCode(phone, r.param("captcha"))) return fail("验证码错误");
            return ok(null);
        });

        // The order string only has the shape of an Alipay app-payment request. app_id is left
        // empty, and sign is an MD5 hex digest of the string. Alipay expects sign_type RSA2 to
        // carry an RSA signature with SHA-256, made with the merchant's private key over the
        // sorted parameters.
        s.login("/shopc/alipay/aliGetSign.json", r -> {
            JSONObject o = order(r);
            if (o == null) return fail("订单不存在");
            if (!payable(o)) return fail("订单无需支付");
            JSONObject biz = new JSONObject();
            biz.put("out_trade_no", o.getString("orderId"));
            biz.put("total_amount", o.getString("acturalAmount"));
            biz.put("subject", o.getString("shopName"));
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            String info = "app_id=&biz_content=" + enc(biz.toJSONString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + enc(r.abs("/shopc/alipay/notify.json")) + "&sign_type=RSA2&timestamp="
                    + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
            return ok(info + "&sign=" + enc(md5(info)));
        });

        s.open("/shopc/alipay/notify.json", r -> {
            for (User u : r.state().users()) {
                for (JSONObject o : u.list("orders")) {
                    if (o.getString("orderId").equals(r.param("out_trade_no")) && "TRADE_SUCCESS".equals(r.param("trade_status"))
                            && payable(o) && o.getString("acturalAmount").equals(r.param("total_amount"))) {
                        boolean atReceipt = o.getIntValue("orderCode") == 30;
                        o.put("payTypeCode", 10);
                        step(o, 20, "已支付", "支付宝支付 ￥" + o.getString("acturalAmount"));
                        step(o, 30, "待收货", atReceipt ? "货款已在线支付" : "商家已接单并发货");
                    }
                }
            }
            return ok("success");
        });

        s.login("/shopc/weixin/createPay.json", r -> {
            JSONObject o = order(r);
            if (o == null) return fail("订单不存在");
            if (!payable(o)) return fail("订单无需支付");
            // appid and partnerid stay empty, and no package field is sent. The sign is the
            // upper-cased MD5 of prepayid, noncestr and timestamp only. WeChat Pay's app payment
            // instead signs appid, partnerid, prepayid, package, noncestr and timestamp together
            // with the merchant key.
            JSONObject p = new JSONObject();
            p.put("appid", "");
            p.put("partnerid", "");
            p.put("prepayid", "wx" + r.state().nextId());
            p.put("noncestr", Long.toHexString(r.state().random.nextLong()));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("sign", md5(p.getString("prepayid") + p.getString("noncestr") + p.getString("timestamp")).toUpperCase());
            return ok(p);
        });
    }

    /** Stores the scores and goods comments sent; returns an error text or null. */
    static String evaluate(Request r, JSONObject e, JSONArray goods) {
        Float service = point(r.param("servicePointStr"));
        Float logistics = point(r.param("logisticsPointStr"));
        if (service != null) e.put("servicePoint", service);
        if (logistics != null) e.put("logisticsPoint", logistics);
        if (e.get("servicePoint") == null || e.get("logisticsPoint") == null) return "请为服务和物流评分";
        for (Object x : goods == null ? new JSONArray() : goods) {
            JSONObject sent = (JSONObject) x;
            JSONObject g = null;
            for (Object y : e.getJSONArray("shopGoodsEvaluateList")) {
                if (((JSONObject) y).getString("goodsId").equals(sent.getString("goodsId"))) g = (JSONObject) y;
            }
            if (g == null) {
                g = new JSONObject();
                g.put("goodsId", sent.getString("goodsId"));
                g.put("goodsName", sent.getString("goodsName"));
                e.getJSONArray("shopGoodsEvaluateList").add(g);
            }
            Float p = point(sent.getString("goodsPointStr"));
            g.put("goodsPoint", p != null ? p : 5f);
            g.put("goodsPointStr", String.valueOf(g.get("goodsPoint")));
            g.put("goodsEvaluateContent", sent.getString("goodsEvaluateContent"));
        }
        return null;
    }

    /** A score from 1 to 5, or null when not sent. */
    static Float point(String s) {
        if (s == null || s.isEmpty() || "null".equals(s)) return null;
        return Math.max(1f, Math.min(5f, Float.parseFloat(s)));
    }

    /** The coupon definition when the user's coupon may be used in the shop for this amount, else null. */
    static JSONObject usableCoupon(Request r, JSONObject item, String shopId, BigDecimal amount) {
        JSONObject coupon = r.state().find("coupons", "couponid", item.getString("couponid"));
        if (coupon == null || "1".equals(item.getString("isused"))) return null;
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        boolean shopOk = isEmpty(coupon.getString("shopId")) || coupon.getString("shopId").equals(shopId);
        boolean dateOk = today.compareTo(coupon.getString("starttime")) >= 0 && today.compareTo(coupon.getString("endtime")) <= 0;
        return shopOk && dateOk && amount.compareTo(coupon.getBigDecimal("conditionmoney")) >= 0 ? coupon : null;
    }

    static String accountId(JSONObject item) {
        return item.getString("id") != null ? item.getString("id") : item.getString("couponid");
    }

    /** An online order not paid yet, or a cash-on-delivery order on its way (paid online at receipt). */
    static boolean payable(JSONObject o) {
        int code = o.getIntValue("orderCode"), payType = o.getIntValue("payTypeCode");
        return code == 10 && payType == 10 || code == 30 && payType == 20;
    }

    /** Appends a step to the order's timeline and moves the order to its code. */
    static void step(JSONObject o, int code, String name, String desc) {
        JSONObject s = new JSONObject();
        s.put("statusCode", code);
        s.put("statusName", name);
        s.put("statusDesc", desc);
        s.put("statusDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.getJSONArray("statusList").add(s);
        o.put("orderCode", code);
        o.put("orderName", name);
    }

    /** appSearchType: 1 all, 2 waiting for payment, 3 waiting for receipt, 4 waiting for evaluation. */
    static boolean inTab(JSONObject o, String type) {
        int code = o.getIntValue("orderCode");
        switch (type) {
            case "2": return code == 10 && o.getIntValue("payTypeCode") == 10;
            case "3": return code == 20 || code == 30;
            case "4": return code == 90;
            default: return true;
        }
    }

    static int count(Request r, String type) {
        int n = 0;
        for (JSONObject o : r.user().list("orders")) if (inTab(o, type)) n++;
        return n;
    }

    static JSONObject order(Request r) {
        for (JSONObject o : r.user().list("orders")) {
            if (o.getString("orderId").equals(r.param("orderId"))) return o;
        }
        return null;
    }

    /** The order as the app reads it. */
    static JSONObject view(JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        v.remove("statusList");
        v.remove("evaluation");
        v.remove("couponAccountId");
        return v;
    }

    /** The goods' price now (a running promotion's price, see DetailRoutes). */
    static BigDecimal price(Request r, JSONObject goods) {
        return BigDecimal.valueOf(DetailRoutes.unitPrice(r.state(), goods));
    }

    static BigDecimal freight(BigDecimal goodsAmount) {
        return goodsAmount.compareTo(FREE_FREIGHT) >= 0 ? BigDecimal.ZERO : FREIGHT;
    }

    /** Hourly slots "09:00-10:00" from hour from up to hour to. */
    static List<String> slots(int from, int to) {
        List<String> l = new ArrayList<>();
        for (int h = from; h < to; h++) l.add(String.format("%02d:00-%02d:00", h, h + 1));
        return l;
    }

    /** postDate code 10 now, 20 later today, 30 tomorrow. */
    static String postDate(String code) {
        if ("10".equals(code)) return "立即配送";
        Calendar c = Calendar.getInstance();
        if ("30".equals(code)) c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
        return b.toString();
    }
}
