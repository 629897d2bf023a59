/*
 * Stand-in for the youth league server (http://gqt-server.example:8082/mdcyl/...), see StubServer.
 * Replies use its envelope {status, msg, data} with status "1" for success. Calls that need a login
 * check the header "token" and answer status "401" without a valid one.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class GqtBackend extends Backend {
    private static final String BASE = "/mdcyl";

    GqtBackend(Store store) {
        super(store);
        open("/login", r -> {
            JSONObject user = store.find("users", "phoneNumber", r.param("username"));
            if (user == null || !user.getString("password").equalsIgnoreCase(r.param("password"))) {
                return fail("账号或密码错误");
            }
            JSONObject data = new JSONObject(true);
            data.put("userName", user.getString("userName"));
            data.put("token", newToken(user.getString("guid")));
            data.put("guid", user.getString("guid"));
            data.put("phoneNumber", user.getString("phoneNumber"));
            return ok("登录成功", data);
        });
        open("/getVerification", r -> {
            if (!r.param("phone").matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            issueCode(r.param("phone"));
            return ok("验证码已发送", null);
        });
        open("/register", r -> {
            String phone = r.param("phone");
            if (r.param("userName").isEmpty() || phone.isEmpty() || r.param("password").isEmpty()) {
                return fail("请填写完整的注册信息");
            }
            if (store.find("users", "phoneNumber", phone) != null) {
                return fail("该手机号已注册");
            }
            JSONObject dep = store.find("departments", "inviteCode", r.param("inviteCode"));
            if (dep == null) {
                return fail("支部串码不存在");
            }
            if (!takeCode(phone, r.param("verification"))) {
                return fail("验证码错误");
            }
            JSONObject user = new JSONObject(true);
            user.put("guid", "u" + store.newId());
            user.put("userName", r.param("userName"));
            user.put("phoneNumber", phone);
            user.put("password", r.param("password"));
            user.put("departId", dep.getString("id"));
            user.put("departName", dep.getString("departName"));
            store.table("users").add(user);
            return ok("注册成功", null);
        });
        open("/modifyPassword", r -> {
            JSONObject user = store.find("users", "phoneNumber", r.param("phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (r.param("newPassword").isEmpty()) {
                return fail("请输入新密码");
            }
            if (!takeCode(r.param("phone"), r.param("verification"))) {
                return fail("验证码错误");
            }
            user.put("password", r.param("newPassword"));
            return ok("密码修改成功", null);
        });
        authed("/getPersonInfo", (r, user) -> {
            JSONObject data = new JSONObject(true);
            data.put("userName", user.getString("userName"));
            data.put("fileURL", user.getString("fileURL"));
            data.put("phoneNumber", user.getString("phoneNumber"));
            data.put("departName", user.getString("departName"));
            return ok("", data);
        });
        GqtHome.register(this);
        GqtAction.register(this);
        GqtVoiceMine.register(this);
    }

    /** A table of the store, for tests that check what a call stored. */
    public JSONArray table(String name) {
        return store.table(name);
    }

    void open(String path, Handler handler) {
        route(BASE + path, handler);
    }

    /** A call that needs a login: the handler gets the user the token was issued to. */
    void authed(String path, UserHandler handler) {
        route(BASE + path, r -> {
            JSONObject user = store.find("users", "guid", userOf(r.header("token")));
            if (user == null) {
                JSONObject o = new JSONObject(true);
                o.put("status", "401");
                o.put("msg", "登录已失效，请重新登录");
                return Reply.json(o);
            }
            return handler.handle(r, user);
        });
    }

    static Reply ok(String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", "1");
        o.put("msg", msg);
        o.put("data", data);
        return Reply.json(o);
    }

    static Reply fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", "0");
        o.put("msg", msg);
        return Reply.json(o);
    }

    /** One page of rows as data {total, rows} (or the list name given), paged by pageNumber/pageSize. */
    static Reply paged(Request r, String listName, List<?> rows) {
        int page = r.intParam("pageNumber", r.intParam("pageNum", 1));
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put(listName, page(rows, page, r.intParam("pageSize", 10)));
        return ok("", data);
    }
}
