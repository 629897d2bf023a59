/*
 * Stand-in for the party-building server (http://web-server.example/api/...), see StubServer. Replies use
 * its envelope: ResCode (1 = success, 0 = failure with ResErrorMsg), named lists and NCount for paging.
 * Calls that need a login check the header "Authorization: <uid> <Token>" and answer HTTP 401 without it.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class PbBackend extends Backend {
    private static final String API = "/api/";

    PbBackend(Store store) {
        super(store);
        open("Login/Login", r -> {
            JSONObject user = store.find("users", "Uid", r.param("Uid"));
            if (user == null || !user.getString("Password").equalsIgnoreCase(r.param("Password"))) {
                return fail("账号或密码错误");
            }
            JSONObject o = ok("登录成功");
            o.put("Token", newToken(user.getString("Uid")));
            o.put("RealName", user.getString("RealName"));
            return Reply.json(o);
        });
        open("MyCenterModifyInfo/SerialNumDepInfo", r -> {
            JSONObject dep = store.find("departments", "DepSerialNum", r.param("DepSerialNum"));
            if (dep == null) {
                return fail("支部串码不存在");
            }
            JSONObject o = ok("");
            o.put("DepId", dep.getString("DepId"));
            o.put("DepName", dep.getString("DepName"));
            return Reply.json(o);
        });
        open("MyCenterModifyInfo/ResetPassword", r -> {
            JSONObject user = store.find("users", "Uid", r.param("Uid"));
            JSONObject dep = store.find("departments", "DepSerialNum", r.param("DepSerialNum"));
            if (user == null || dep == null || !dep.getString("DepId").equals(user.getString("DepId"))) {
                return fail("身份证号与支部串码不匹配");
            }
            String uid = user.getString("Uid");
            String password = uid.substring(Math.max(0, uid.length() - 6));
            user.put("Password", org.xutils.common.util.MD5.md5(password));
            return Reply.json(ok("密码已重置为身份证号后六位"));
        });
        open("Register/UserRegister", r -> {
            String uid = r.param("Uid");
            if (uid.isEmpty() || r.param("RealName").isEmpty() || r.param("Password").isEmpty()) {
                return fail("请填写完整的注册信息");
            }
            if (store.find("users", "Uid", uid) != null) {
                return fail("该身份证号已注册");
            }
            JSONObject dep = store.find("departments", "DepSerialNum", r.param("DepSerialNum"));
            if (dep == null) {
                return fail("支部串码不存在");
            }
            JSONObject user = new JSONObject(true);
            user.put("Uid", uid);
            user.put("Password", r.param("Password"));
            user.put("RealName", r.param("RealName"));
            user.put("Telephone", r.param("TelNum"));
            user.put("DepId", dep.getString("DepId"));
            user.put("DepName", dep.getString("DepName"));
            store.table("users").add(user);
            return Reply.json(ok("注册成功，请登录"));
        });
        authed("MyCenterApiIndex/UserInfo", (r, user) -> {
            JSONObject o = ok("");
            o.put("RealName", user.getString("RealName"));
            o.put("TelNum", user.getString("Telephone"));
            o.put("DepName", user.getString("DepName"));
            o.put("PortraitUrl", user.getString("PortraitUrl"));
            o.put("MicroSignature", user.getString("MicroSignature"));
            o.put("IsLightenIcon", user.getIntValue("IsLightenIcon"));
            return Reply.json(o);
        });
        PbHome.register(this);
        PbStudy.register(this);
        PbBranch.register(this);
        PbMine.register(this);
    }

    void open(String path, Handler handler) {
        route(API + path, handler);
    }

    /** A call that needs a login: the handler gets the user the token was issued to. */
    void authed(String path, UserHandler handler) {
        route(API + path, r -> {
            String[] auth = r.header("Authorization").split(" ");
            JSONObject user = auth.length == 2 && auth[0].equals(userOf(auth[1])) ? store.find("users", "Uid", auth[0]) : null;
            return user == null ? Reply.unauthorized() : handler.handle(r, user);
        });
    }

    static JSONObject ok(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ResCode", 1);
        o.put("ResErrorMsg", msg);
        return o;
    }

    static Reply fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ResCode", 0);
        o.put("ResErrorMsg", msg);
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
