// Stands in for the shop's backend server: system messages and friends (the IM contacts).
// Per-user stores: u.list("friends") rows {id (a user's id or a shop's shopId: the chat user name),
// friendNickname (the remark, "" when none)}; u.list("messages") rows for this user only, with the fields of
// seed "systemMessages": {sendType "1"/"2", title, content, picPath, messageDetail, createDate
// "yyyy-MM-dd HH:mm", expiryDate "yyyy-MM-dd HH:mm" or "" (never expires)}.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;

public class MsgRoutes {

    public static void register(ShopServer s) {
        s.login("/shopc/user/msg/systemList.json", r -> {
            List<String> types = Arrays.asList(r.param("sendTypeStr", "1,2").split(","));
            List<JSONObject> all = new ArrayList<>();
            for (Object o : r.state().seedList("systemMessages")) {
                all.add((JSONObject) o);
            }
            all.addAll(r.user().list("messages"));
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject m : all) {
                if (types.contains(m.getString("sendType"))) {
                    shown.add(m);
                }
            }
            shown.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
            List<JSONObject> data = new ArrayList<>();
            for (JSONObject m : ShopServer.page(shown, r)) {
                long expiry = time(m.getString("expiryDate"));
                JSONObject item = new JSONObject();
                item.put("createDate", time(m.getString("createDate")));
                item.put("expiryDate", expiry);
                item.put("expiryFlag", expiry != 0 && expiry < System.currentTimeMillis() ? "0" : "1");
                item.put("title", m.getString("title"));
                item.put("content", m.getString("content"));
                item.put("picPath", m.getString("picPath"));
                item.put("messageDetail", m.getString("messageDetail"));
                data.add(item);
            }
            JSONObject page = new JSONObject();
            page.put("data", data);
            page.put("pageNo", r.intParam("page", 1));
            return ok(page);
        });

        s.login("/shopc/user/friend/list.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : r.user().list("friends")) {
                JSONObject who = contact(r.state(), f.getString("id"));
                JSONObject item = new JSONObject();
                item.put("id", f.getString("id"));
                item.put("mobilePhone", who.getString("mobilePhone"));
                item.put("shopName", who.getString("name"));
                item.put("friendNickname", f.getString("friendNickname"));
                out.add(item);
            }
            return ok(out);
        });

        s.login("/api/instantMsg/getEnableAddFriend.json", r -> {
            JSONObject who = byPhone(r.state(), r.param("telNo"));
            List<JSONObject> out = new ArrayList<>();
            if (who != null) {
                JSONObject item = new JSONObject();
                item.put("NAME", who.getString("name"));
                item.put("SHOPPICPATH", who.getString("picPath"));
                String id = who.getString("id");
                item.put("ISADDED", id.equals(r.user().id) ? 2 : friend(r.user(), id) != null ? 1 : 0);
                out.add(item);
            }
            return ok(out);
        });

        s.login("/shopc/user/friend/addByMobile.json", r -> {
            JSONObject who = byPhone(r.state(), r.param("telNo"));
            if (who == null) {
                return fail("未查询到此用户");
            }
            String id = who.getString("id");
            if (id.equals(r.user().id)) {
                return fail("无法添加该用户为好友");
            }
            if (friend(r.user(), id) != null) {
                return fail("此用户已经是您的好友");
            }
            JSONObject f = new JSONObject();
            f.put("id", id);
            f.put("friendNickname", "");
            r.user().list("friends").add(f);
            return ok(null);
        });

        s.login("/api/friend/setNickName.json", r -> {
            JSONObject f = friend(r.user(), r.param("addUserId"));
            if (f == null) {
                return fail("好友不存在");
            }
            f.put("friendNickname", r.param("nickName", ""));
            return ok(null);
        });

        s.login("/api/instantMsg/getFriendsByWords.json", r -> {
            String words = r.param("words", "");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : r.user().list("friends")) {
                String name = contact(r.state(), f.getString("id")).getString("name");
                String nick = f.getString("friendNickname");
                if (name.contains(words) || nick.contains(words)) {
                    JSONObject item = new JSONObject();
                    item.put("name", name);
                    item.put("nickName", nick);
                    item.put("friendsId", f.getString("id"));
                    out.add(item);
                }
            }
            return ok(out);
        });

        s.login("/api/instantMsg/removeFriend.json", r -> {
            JSONObject f = friend(r.user(), r.param("addUserId"));
            if (f == null) {
                return fail("好友不存在");
            }
            r.user().list("friends").remove(f);
            return ok(null);
        });
    }

    private static JSONObject friend(User u, String id) {
        for (JSONObject f : u.list("friends")) {
            if (f.getString("id").equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** A registered user with this phone, else a shop with this phone: {id, name, mobilePhone, picPath}; or null. */
    private static JSONObject byPhone(State state, String phone) {
        User u = state.userByPhone(phone);
        if (u != null) {
            return contact(state, u.id);
        }
        JSONObject shop = state.find("shops", "mobilePhone", phone);
        return shop == null ? null : contact(state, shop.getString("shopId"));
    }

    /** The user or shop with this (chat) id: {id, name, mobilePhone, picPath}. */
    private static JSONObject contact(State state, String id) {
        JSONObject c = new JSONObject();
        c.put("id", id);
        User u = state.userById(id);
        if (u != null) {
            c.put("name", u.info.getString("nickName"));
            c.put("mobilePhone", u.phone);
            c.put("picPath", "");
        } else {
            JSONObject shop = state.find("shops", "shopId", id);
            c.put("name", shop.getString("shopName"));
            c.put("mobilePhone", shop.getString("mobilePhone"));
            c.put("picPath", shop.getString("picShop"));
        }
        return c;
    }

    private static long time(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
