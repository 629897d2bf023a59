/*
 * Stand-in for the women's federation API (http://api.example/api/...), see StubServer. Replies use its
 * envelope: ResCode (1 = success) and ResMsg, flat data or named lists, NCount for paging. Calls that need
 * a login check the header "Authorization: <UId> <Token>" and answer HTTP 401 without it.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class FlBackend extends Backend {
    private static final String API = "/api/";

    FlBackend(Store store) {
        super(store);
        open("Login/Login", this::login);
        open("Register/UserRegisterValidateCode", r -> {
            String phone = r.param("Phone");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (store.find("users", "Phone", phone) != null) {
                return fail("该手机号已注册");
            }
            issueCode(phone);
            return Reply.json(ok("验证码已发送"));
        });
        open("Register/UserRegister", r -> {
            String phone = r.param("Phone");
            if (phone.isEmpty() || r.param("RealName").isEmpty() || r.param("Password").isEmpty() || r.param("DepId").isEmpty()) {
                return fail("请填写完整的注册信息");
            }
            if (store.find("users", "Phone", phone) != null) {
                return fail("该手机号已注册");
            }
            if (!takeCode(phone, r.param("ValidateCode"))) {
                return fail("验证码错误");
            }
            JSONObject dep = store.find("departments", "DepId", r.param("DepId"));
            JSONObject user = new JSONObject();
            user.put("UId", String.valueOf(store.newId()));
            user.put("Phone", phone);
            user.put("Password", r.param("Password"));
            user.put("RealName", r.param("RealName"));
            user.put("DepId", r.param("DepId"));
            user.put("DepName", dep == null ? "" : dep.getString("DepName"));
            user.put("PortraitNetPath", "");
            user.put("TotalPointSum", 0);
            user.put("FlowerTotalCount", 0);
            store.table("users").add(user);
            return Reply.json(ok("注册成功"));
        });
        open("Password/ResetPasswordValidateCode", r -> {
            if (store.find("users", "Phone", r.param("Phone")) == null) {
                return fail("该手机号未注册");
            }
            issueCode(r.param("Phone"));
            return Reply.json(ok("验证码已发送"));
        });
        open("Password/ResetPassword", r -> {
            JSONObject user = store.find("users", "Phone", r.param("Phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (r.param("Password").isEmpty()) {
                return fail("请输入新密码");
            }
            if (!takeCode(r.param("Phone"), r.param("ValidateCode"))) {
                return fail("验证码错误");
            }
            user.put("Password", r.param("Password"));
            return Reply.json(ok("密码重置成功"));
        });
        open("FulianAppIndexSubOrg/SubOrgContentInfoList", r -> {
            String parent = r.param("DepId");
            List<Object> rows = new java.util.ArrayList<>();
            for (Object o : store.table("departments")) {
                JSONObject dep = (JSONObject) o;
                if (parent.equals(dep.getString("ParentId"))) {
                    rows.add(dep);
                }
            }
            return paged(r, "FulianSubOrgInfoForListForApiList", rows);
        });
        FlHome.register(this);
        FlStudy.register(this);
        FlBlog.register(this);
        FlInteraction.register(this);
        FlMine.register(this);
    }

    private Reply login(Request r) {
        JSONObject user = store.find("users", "Phone", r.param("Phone"));
        if (user == null || !user.getString("Password").equalsIgnoreCase(r.param("Password"))) {
            return fail("手机号或密码错误");
        }
        JSONObject reply = ok("登录成功");
        reply.put("Token", newToken(user.getString("UId")));
        reply.put("UId", user.getString("UId"));
        reply.put("PortraitNetPath", user.getString("PortraitNetPath"));
        reply.put("RealName", user.getString("RealName"));
        reply.put("FormatTotalPointSum", String.valueOf(user.getIntValue("TotalPointSum")));
        reply.put("FlowerTotalCount", user.getIntValue("FlowerTotalCount"));
        return Reply.json(reply);
    }

    /** A call anyone may make. */
    void open(String path, Handler handler) {
        route(API + path, handler);
    }

    /** A call that needs a login: the handler gets the user the token was issued to. */
    void authed(String path, UserHandler handler) {
        route(API + path, r -> {
            JSONObject user = user(r);
            return user == null ? Reply.unauthorized() : handler.handle(r, user);
        });
    }

    /** The logged-in user named by the Authorization header, or null. */
    JSONObject user(Request r) {
        String[] auth = r.header("Authorization").split(" ");
        if (auth.length != 2 || !auth[0].equals(userOf(auth[1]))) {
            return null;
        }
        return store.find("users", "UId", auth[0]);
    }

    static JSONObject ok(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ResCode", 1);
        o.put("ResMsg", msg);
        return o;
    }

    static Reply fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ResCode", 0);
        o.put("ResMsg", msg);
        return Reply.json(o);
    }

    /** One page of rows under the list's name, with the paging fields the app reads. */
    static Reply paged(Request r, String listName, List<?> rows) {
        int page = r.intParam("CurrentPage", 1);
        int size = r.intParam("PageSize", 10);
        JSONObject o = ok("");
        o.put("IsPaging", true);
        o.put("CurrentPage", page);
        o.put("PageSize", size);
        o.put("NCount", rows.size());
        o.put(listName, page(rows, page, size));
        return Reply.json(o);
    }
}
