// Stands in for the shop's backend server: the points mall (goods, exchanges, points log, sign-in gift,
// system parameters). Per-user stores: u.list("pointsLog") rows {integralType "0" earned/"1" spent,
// orderId ("000" = sign-in), integral (int), integralDate "yyyy-MM-dd HH:mm:ss"};
// u.list("mallRecords") rows {id, goodsPic, goodsName, status, integral, createDate, custName, address, phoneNumber}.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class MallRoutes {

    public static void register(ShopServer s) {
        s.open("/shopc/nologin/system/param.json", r -> {
            JSONArray all = r.state().seedList("systemParams");
            List<JSONObject> out = new ArrayList<>();
            for (Object o : all) {
                JSONObject p = (JSONObject) o;
                if (p.getString("parameterTypeCode").equals(r.param("parameterTypeCode"))) {
                    out.add(p);
                }
            }
            return ok(out);
        });

        s.login("/shopc/integral/selectList.json", r -> ok(r.state().seedList("mallGoods")));

        s.login("/shopc/integral/info.json", r -> {
            JSONObject goods = r.state().find("mallGoods", "id", r.param("id"));
            return goods == null ? fail("商品不存在") : ok(goods);
        });

        s.open("/shopc/nologin/integral/getGiftData.json", r -> {
            User u = r.state().userById(r.param("customerId"));
            JSONArray config = new JSONArray();
            for (Object gift : r.state().seedList("signGift")) {
                JSONObject day = new JSONObject();
                day.put("integral", gift);
                config.add(day);
            }
            JSONObject sign = new JSONObject();
            sign.put("continue_days", u == null ? 0 : continueDays(u));
            sign.put("config", config);
            return ok(sign);
        });

        s.login("/shopc/integral/logListNoPage.json", r -> {
            User u = r.state().userById(r.param("customerId"));
            if (u != r.user()) {
                return fail("无权查看");
            }
            List<JSONObject> log = new ArrayList<>(u.list("pointsLog"));
            java.util.Collections.reverse(log);
            return ok(log);
        });

        s.login("/shopc/integral/cash.json", r -> {
            User u = r.user();
            JSONObject goods = r.state().find("mallGoods", "id", r.param("id"));
            if (goods == null) {
                return fail("商品不存在");
            }
            if (empty(r.param("custName")) || empty(r.param("address")) || empty(r.param("phoneNumber"))) {
                return fail("请选择收货地址");
            }
            if (!r.state().useCode(u.phone, r.param("code"))) {
                return fail("验证码错误");
            }
            int price = goods.getIntValue("integral");
            if (u.points < price) {
                return fail("积分不足");
            }
            u.points -= price;
            String now = now();
            JSONObject log = new JSONObject();
            log.put("integralType", "1");
            log.put("orderId", r.state().nextId());
            log.put("integral", price);
            log.put("integralDate", now);
            u.list("pointsLog").add(log);
            JSONObject record = new JSONObject();
            record.put("id", log.getString("orderId"));
            record.put("goodsPic", goods.getString("goodsPic"));
            record.put("goodsName", goods.getString("goodsName"));
            record.put("status", "待发货");
            record.put("integral", price);
            record.put("createDate", now);
            record.put("custName", r.param("custName"));
            record.put("address", r.param("address"));
            record.put("phoneNumber", r.param("phoneNumber"));
            u.list("mallRecords").add(0, record);
            return ok(null);
        });

        s.login("/shopc/integral/cashList.json", r -> {
            JSONObject page = new JSONObject();
            page.put("data", ShopServer.page(r.user().list("mallRecords"), r));
            page.put("pageNo", r.intParam("page", 1));
            return ok(page);
        });
    }

    /** Days in a row, ending today or yesterday, that have a sign-in row in the points log. */
    static int continueDays(User u) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Set<String> signed = new HashSet<>();
        for (JSONObject row : u.list("pointsLog")) {
            if ("000".equals(row.getString("orderId")) && row.getString("integralDate") != null) {
                signed.add(row.getString("integralDate").substring(0, 10));
            }
        }
        Calendar c = Calendar.getInstance();
        if (!signed.contains(day.format(c.getTime()))) {
            c.add(Calendar.DATE, -1);
        }
        int n = 0;
        while (signed.contains(day.format(c.getTime()))) {
            n++;
            c.add(Calendar.DATE, -1);
        }
        return n;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
