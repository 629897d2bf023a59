/*
 * Stand-in for the app's backends (see StubServer): the calls of the my-centre tab. The user's point
 * balance (users.TotalPointSum) and flowers (users.FlowerTotalCount) move together with their logs
 * (pointRecs, flowerRecs): a sign-in adds flowers, an exchange spends points. Also serves the files the
 * tab fetches: the help pages and their attachments, and the update APK.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class FlMine {
    /** Flowers one daily sign-in earns. */
    static final int SIGNIN_FLOWERS = 2;
    private static final String HOST = "http://api.example";

    private FlMine() {
    }

    static void register(FlBackend b) {
        Store s = b.store;
        b.authed("FulianMyCenterMyInfo/FulianMyInfo", (r, u) -> {
            JSONObject info = new JSONObject(true);
            info.put("RealName", u.getString("RealName"));
            info.put("Phone", u.getString("Phone"));
            info.put("DepName", u.getString("DepName"));
            JSONObject dep = s.find("departments", "DepId", u.getString("DepId"));
            info.put("BriefName", dep == null ? "" : dep.getOrDefault("BriefName", dep.getString("DepName")));
            info.put("PortraitNetPath", u.getString("PortraitNetPath"));
            info.put("FlowerTotalCount", u.getIntValue("FlowerTotalCount"));
            info.put("FormatTotalPointSum", String.valueOf(u.getIntValue("TotalPointSum")));
            return reply("", "FulianMyInfoForForApi", info);
        });
        b.authed("FulianMyCenterMyInfo/FulianMyInfoModifyPortrait", (r, u) -> {
            Request.Upload file = r.uploads.stream().filter(f -> f.field.equals("file")).findFirst().orElse(null);
            if (file == null || file.bytes.length == 0) {
                return FlBackend.fail("请选择头像图片");
            }
            String path = "/upload/portrait/" + u.getString("UId") + "-" + s.newId() + ".jpg";
            s.files.put(path, file.bytes);
            u.put("PortraitNetPath", HOST + path);
            return Reply.json(FlBackend.ok("头像修改成功"));
        });
        b.authed("FulianMyCenterMyInfo/FulianModifyPassword", (r, u) -> {
            if (!u.getString("Password").equalsIgnoreCase(r.param("OldPassword"))) {
                return FlBackend.fail("原密码错误");
            }
            if (r.param("NewPassword").isEmpty()) {
                return FlBackend.fail("请输入新密码");
            }
            u.put("Password", r.param("NewPassword"));
            return Reply.json(FlBackend.ok("密码修改成功"));
        });
        b.authed("FulianMyCenterMyInfo/FulianModifyDepId", (r, u) -> {
            JSONObject dep = s.find("departments", "DepId", r.param("DepId"));
            if (dep == null) {
                return FlBackend.fail("请选择部门");
            }
            u.put("DepId", dep.getString("DepId"));
            u.put("DepName", dep.getString("DepName"));
            return Reply.json(FlBackend.ok("部门修改成功"));
        });

        b.authed("FulianMyCenterSignin/SigninPageInfo", (r, u) -> {
            LocalDate today = LocalDate.now();
            JSONArray days = new JSONArray();
            for (int ago = 5; ago >= 0; ago--) {
                LocalDate day = today.minusDays(ago);
                JSONObject d = new JSONObject(true);
                d.put("IsSignined", signedOn(s, u, day) ? 1 : 0);
                d.put("FlowerTotalCount", SIGNIN_FLOWERS);
                d.put("FormatOneDate", day.format(DateTimeFormatter.ofPattern("MM.dd")));
                days.add(d);
            }
            JSONObject page = new JSONObject(true);
            page.put("IsSigninToday", signedOn(s, u, today) ? 1 : 0);
            page.put("SigninContentInfoForListForApiList", days);
            return reply("", "SigninPageInfoForApi", page);
        });
        b.authed("FulianMyCenterSignin/SigninAddContentInfo", (r, u) -> {
            if (signedOn(s, u, LocalDate.now())) {
                return FlBackend.fail("今日已签到");
            }
            JSONObject signin = new JSONObject(true);
            signin.put("UId", u.getString("UId"));
            signin.put("Date", LocalDate.now().toString());
            s.table("signins").add(signin);
            addFlowers(s, u, "每日签到", SIGNIN_FLOWERS);
            return Reply.json(FlBackend.ok("签到成功，获得" + SIGNIN_FLOWERS + "朵鲜花"));
        });

        b.authed("FulianMyCenterFlowerRec/FlowerRecList", (r, u) -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject rec : newestFirst(mine(s, "flowerRecs", u))) {
                JSONObject row = pick(rec, "TypeName", "IncOrDec", "FlowerCount");
                row.put("FormatCreateTime", minutes(rec));
                rows.add(row);
            }
            return FlBackend.paged(r, "FlowerRecContentInfoForListForApiList", rows);
        });
        b.authed("FulianMyCenterPoint/FulianMyPointContentList", (r, u) -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject rec : newestFirst(mine(s, "pointRecs", u))) {
                JSONObject row = pick(rec, "Title", "IncOrDec");
                row.put("FormatPointNum", String.valueOf(rec.getIntValue("PointNum")));
                row.put("FormatCreateTime", minutes(rec));
                rows.add(row);
            }
            JSONObject o = pagedObject(r, "FulianPointContentInfoForListForApiList", rows);
            JSONObject my = new JSONObject(true);
            my.put("FormatPointNumSum", String.valueOf(u.getIntValue("TotalPointSum")));
            o.put("MyPointInfoForApi", my);
            return Reply.json(o);
        });
        b.authed("FulianMyCenterPoint/FulianBigGroupPointRankList", (r, u) -> {
            List<JSONObject> users = where(s, "users", x -> true);
            users.sort(Comparator.comparingInt((JSONObject x) -> -x.getIntValue("TotalPointSum")));
            List<Object> rows = new ArrayList<>();
            JSONObject my = null;
            for (JSONObject x : users) {
                JSONObject row = pick(x, "RealName", "PortraitNetPath");
                row.put("RowNum", rows.size() + 1);
                row.put("RankNum", rows.size() + 1);
                row.put("FormatPointNumSum", String.valueOf(x.getIntValue("TotalPointSum")));
                rows.add(row);
                if (x == u) {
                    my = Backend.copy(row);
                }
            }
            JSONObject o = pagedObject(r, "FulianPointRankInfoForListForApiList", rows);
            o.put("MyPointRankInfoForApi", my);
            return Reply.json(o);
        });

        b.authed("FulianMyCenterMart/MartGoodList", (r, u) -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("martGoods")) {
                JSONObject row = good((JSONObject) o, u);
                row.remove("IntroHtml");
                rows.add(row);
            }
            JSONObject o = pagedObject(r, "MartGoodInfoForGoodListForApiList", rows);
            o.put("CanUsePoint", u.getIntValue("TotalPointSum"));
            return Reply.json(o);
        });
        b.authed("FulianMyCenterMart/MartGoodDetail", (r, u) -> {
            JSONObject g = s.find("martGoods", "GoodId", r.param("GoodId"));
            return g == null ? FlBackend.fail("商品不存在") : reply("", "MartGoodInfoForGoodDetailForApi", good(g, u));
        });
        b.authed("FulianMyCenterMart/MartExchGood", (r, u) -> exchange(s, r, u));
        b.authed("FulianMyCenterMart/MartExchList", (r, u) -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject rec : newestFirst(mine(s, "exchRecs", u))) {
                JSONObject row = pick(rec, "ExchRecId", "RecTitle", "RecImageNetPath", "RecThumbnailNetPath", "RecPerPoint", "ExchCount", "RecTotalPoint");
                row.put("FormatCreateTime", minutes(rec));
                rows.add(row);
            }
            return FlBackend.paged(r, "MartExchRecInfoForListForApiList", rows);
        });
        b.authed("FulianMyCenterMart/MartExchDetail", (r, u) -> {
            JSONObject rec = s.find("exchRecs", "ExchRecId", r.param("ExchRecId"));
            if (rec == null || !rec.getString("UId").equals(u.getString("UId"))) {
                return FlBackend.fail("兑换记录不存在");
            }
            return reply("", "MartExchRecInfoForDetailForApi", pick(rec, "RecPerson", "RecPhone", "RecAddress", "Remark", "RecTitle",
                    "RecImageNetPath", "RecThumbnailNetPath", "RecPerPoint", "ExchCount", "RecTotalPoint"));
        });

        b.authed("FulianMyCenterMart/MartRevAddrList", (r, u) -> {
            List<JSONObject> addrs = mine(s, "revAddrs", u);
            addrs.sort(Comparator.comparingInt((JSONObject a) -> -a.getIntValue("IsDefault")));
            List<Object> rows = new ArrayList<>();
            for (JSONObject a : addrs) {
                rows.add(pick(a, "RevAddrId", "IsDefault", "Person", "Phone", "Address"));
            }
            return FlBackend.paged(r, "MartRevAddrInfoForRevAddrListForApiList", rows);
        });
        b.authed("FulianMyCenterMart/MartAddOrEditRevAddr", (r, u) -> {
            if (r.param("Person").isEmpty()) {
                return FlBackend.fail("请输入收货人");
            }
            if (!r.param("Phone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
                return FlBackend.fail("请输入正确的联系电话");
            }
            if (r.param("Address").isEmpty()) {
                return FlBackend.fail("请输入收货地址");
            }
            JSONObject a;
            if (r.param("AddOrEdit").equals("2")) {
                a = myAddress(s, u, r.param("RevAddrId"));
                if (a == null) {
                    return FlBackend.fail("收货地址不存在");
                }
            } else {
                a = new JSONObject(true);
                a.put("RevAddrId", "a" + s.newId());
                a.put("UId", u.getString("UId"));
                s.table("revAddrs").add(a);
            }
            a.put("Person", r.param("Person"));
            a.put("Phone", r.param("Phone"));
            a.put("Address", r.param("Address"));
            a.put("IsDefault", 0);
            if (r.param("IsDefault").equals("1") || mine(s, "revAddrs", u).size() == 1) {
                setDefault(s, u, a);
            }
            return Reply.json(FlBackend.ok("保存成功"));
        });
        b.authed("FulianMyCenterMart/MartSetDefaultMartRevAddr", (r, u) -> {
            JSONObject a = myAddress(s, u, r.param("RevAddrId"));
            if (a == null) {
                return FlBackend.fail("收货地址不存在");
            }
            setDefault(s, u, a);
            return Reply.json(FlBackend.ok("设置成功"));
        });
        b.authed("FulianMyCenterMart/MartDeleteRevAddr", (r, u) -> {
            JSONObject a = myAddress(s, u, r.param("RevAddrId"));
            if (a == null) {
                return FlBackend.fail("收货地址不存在");
            }
            s.table("revAddrs").remove(a);
            return Reply.json(FlBackend.ok("删除成功"));
        });

        b.authed("FulianMyCenterMailBox/MailBoxAddContentInfo", (r, u) -> {
            if (r.param("BodyTxt").isEmpty()) {
                return FlBackend.fail("请输入内容");
            }
            JSONObject mail = new JSONObject(true);
            mail.put("MailId", "b" + s.newId());
            mail.put("UId", u.getString("UId"));
            mail.put("BodyTxt", r.param("BodyTxt"));
            mail.put("CreateTime", now());
            s.table("mailbox").add(mail);
            return Reply.json(FlBackend.ok("提交成功，感谢您的来信"));
        });

        b.authed("InboxFulian/InboxMsgList", (r, u) -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject m : newestFirst(where(s, "inboxMsgs", x -> true))) {
                JSONObject row = pick(m, "MsgId", "Title", "BodyTxt");
                row.put("IsReadMsg", isRead(s, u, m.getString("MsgId")) ? 1 : 0);
                row.put("FormatCreateTime", minutes(m));
                rows.add(row);
            }
            return FlBackend.paged(r, "MsgInfoForMsgListForApiList", rows);
        });
        b.authed("InboxFulian/InboxAddReadRecInfo", (r, u) -> {
            String msgId = r.param("MsgId");
            if (s.find("inboxMsgs", "MsgId", msgId) == null) {
                return FlBackend.fail("消息不存在");
            }
            if (!isRead(s, u, msgId)) {
                JSONObject read = new JSONObject(true);
                read.put("UId", u.getString("UId"));
                read.put("MsgId", msgId);
                s.table("inboxReads").add(read);
            }
            return Reply.json(FlBackend.ok(""));
        });

        registerHelp(b, s);

        b.open("FulianMyCenterComFun/AboutusNew", r -> {
            JSONObject about = s.find("aboutUs", "AppType", r.param("AppType"));
            if (about == null) {
                return FlBackend.fail("暂无内容");
            }
            JSONObject o = FlBackend.ok("");
            o.putAll(pick(about, "StrAboutus1", "StrAboutus2", "StrAboutus3"));
            return Reply.json(o);
        });
        b.open("FulianMyCenterComFun/LastestVersionForAndroid", r -> {
            List<JSONObject> versions = where(s, "appVersions", x -> true);
            versions.sort(Comparator.comparingInt((JSONObject v) -> -v.getIntValue("VersionNumber")));
            JSONObject o = FlBackend.ok("");
            o.putAll(pick(versions.get(0), "DownloadUrl", "VersionNumber", "LastestVersion", "UpdateContent"));
            return Reply.json(o);
        });
        for (Object o : s.table("appVersions")) {
            String url = ((JSONObject) o).getString("DownloadUrl");
            b.route(url.substring(HOST.length()), r -> Reply.bytes("application/vnd.android.package-archive", content(url, 96 * 1024)));
        }
    }

    /** 使用帮助: categories with their first entries, a category's entries, an entry's attachments; the pages and files. */
    private static void registerHelp(FlBackend b, Store s) {
        b.open("InfoFulianHelp/InfoClassifiedCommonList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("helpTypes")) {
                JSONObject type = pick((JSONObject) o, "TypeNum", "TypeName");
                List<Object> first = new ArrayList<>();
                for (JSONObject info : where(s, "helpInfos", i -> i.getIntValue("TypeNum") == type.getIntValue("TypeNum"))) {
                    if (first.size() < 3) {
                        first.add(helpInfo(info, type));
                    }
                }
                type.put("BaseCommonInfoForListForApiList", first);
                rows.add(type);
            }
            return FlBackend.paged(r, "ClassifiedInfoForListForApiList", rows);
        });
        b.open("InfoFulianHelp/InfoCommonList", r -> {
            JSONObject type = s.find("helpTypes", "TypeNum", r.param("TypeNum"));
            if (type == null) {
                return FlBackend.fail("栏目不存在");
            }
            List<Object> rows = new ArrayList<>();
            for (JSONObject info : where(s, "helpInfos", i -> i.getIntValue("TypeNum") == type.getIntValue("TypeNum"))) {
                rows.add(helpInfo(info, type));
            }
            return FlBackend.paged(r, "CommonInfoForApiList", rows);
        });
        b.open("InfoFulianHelp/InfoCommonDetail", r -> {
            JSONObject info = s.find("helpInfos", "InfoId", r.param("InfoId"));
            if (info == null) {
                return FlBackend.fail("内容不存在");
            }
            JSONObject detail = pick(info, "InfoId", "Title", "BodyTxt");
            detail.put("AttachmentInfoForApiList", info.getJSONArray("Attachments"));
            return reply("", "CommonInfoForApiDetail", detail);
        });
        for (Object o : s.table("helpInfos")) {
            JSONObject info = (JSONObject) o;
            b.route("/StaticPage/help/" + info.getString("InfoId") + ".html", r -> Reply.bytes("text/html; charset=utf-8",
                    ("<html><head><meta charset=\"utf-8\"><title>" + info.getString("Title") + "</title></head><body><h3>"
                            + info.getString("Title") + "</h3><p>" + info.getString("BodyTxt") + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
            for (Object a : info.getJSONArray("Attachments")) {
                String url = ((JSONObject) a).getString("AttachmentNetPath");
                b.route(url.substring(HOST.length()), r -> Reply.bytes("application/octet-stream", content(url, 24 * 1024)));
            }
        }
    }

    private static JSONObject helpInfo(JSONObject info, JSONObject type) {
        JSONObject row = pick(info, "InfoId", "Title", "BodyTxt");
        row.put("InfoSource", "木渎妇联");
        row.put("FormatCreateTime", info.getString("CreateTime").substring(0, 10));
        row.put("ThumbnailNetPath", "");
        row.put("PageNetPath", HOST + "/StaticPage/help/" + info.getString("InfoId") + ".html");
        row.put("TypeName", type.getString("TypeName"));
        row.put("MobileVisitCount", 0);
        row.put("FlowerCount", 0);
        row.put("AttachmentCount", info.getJSONArray("Attachments").size());
        return row;
    }

    /** MartExchGood: checks the good, the stock, the address and the points, then books the exchange. */
    private static Reply exchange(Store s, Request r, JSONObject u) {
        JSONObject g = s.find("martGoods", "GoodId", r.param("RecGoodId"));
        if (g == null) {
            return FlBackend.fail("商品不存在");
        }
        int count = r.intParam("ExchCount", 0);
        if (count < 1) {
            return FlBackend.fail("请选择兑换数量");
        }
        if (count > g.getIntValue("SaleCount")) {
            return FlBackend.fail("库存不足");
        }
        JSONObject addr = null;
        if (g.getIntValue("IsNeedRevAddr") == 1) {
            addr = myAddress(s, u, r.param("RecRevAddrId"));
            if (addr == null) {
                return FlBackend.fail("请选择收货地址");
            }
        }
        int total = count * g.getIntValue("PerPoint");
        if (total > u.getIntValue("TotalPointSum")) {
            return FlBackend.fail("积分不足");
        }
        g.put("SaleCount", g.getIntValue("SaleCount") - count);
        JSONObject rec = new JSONObject(true);
        rec.put("ExchRecId", "e" + s.newId());
        rec.put("UId", u.getString("UId"));
        rec.put("RecGoodId", g.getString("GoodId"));
        rec.put("RecTitle", g.getString("Title"));
        rec.put("RecImageNetPath", g.getString("ImageNetPath"));
        rec.put("RecThumbnailNetPath", g.getString("ThumbnailNetPath"));
        rec.put("RecPerPoint", g.getIntValue("PerPoint"));
        rec.put("ExchCount", count);
        rec.put("RecTotalPoint", total);
        rec.put("RecPerson", addr == null ? "" : r.param("RecPerson"));
        rec.put("RecPhone", addr == null ? "" : r.param("RecPhone"));
        rec.put("RecAddress", addr == null ? "" : r.param("RecAddress"));
        rec.put("Remark", r.param("Remark"));
        rec.put("CreateTime", now());
        s.table("exchRecs").add(rec);
        JSONObject pointRec = new JSONObject(true);
        pointRec.put("RecId", "p" + s.newId());
        pointRec.put("UId", u.getString("UId"));
        pointRec.put("Title", "积分兑换：" + g.getString("Title"));
        pointRec.put("IncOrDec", 2);
        pointRec.put("PointNum", total);
        pointRec.put("CreateTime", now());
        s.table("pointRecs").add(pointRec);
        u.put("TotalPointSum", u.getIntValue("TotalPointSum") - total);
        return Reply.json(FlBackend.ok("兑换成功"));
    }

    private static JSONObject good(JSONObject g, JSONObject u) {
        JSONObject row = pick(g, "GoodId", "Title", "PerPoint", "SaleCount", "IsNeedRevAddr", "ImageNetPath", "ThumbnailNetPath", "IntroHtml");
        boolean can = g.getIntValue("SaleCount") > 0 && g.getIntValue("PerPoint") <= u.getIntValue("TotalPointSum");
        row.put("IsThisUserCanExch", can ? 1 : 0);
        return row;
    }

    /** Logs the flowers the user gains (count > 0) or gives away (count < 0) and moves the balance with it. */
    static void addFlowers(Store s, JSONObject u, String typeName, int count) {
        JSONObject rec = new JSONObject(true);
        rec.put("RecId", "f" + s.newId());
        rec.put("UId", u.getString("UId"));
        rec.put("TypeName", typeName);
        rec.put("IncOrDec", count < 0 ? 2 : 1);
        rec.put("FlowerCount", Math.abs(count));
        rec.put("CreateTime", now());
        s.table("flowerRecs").add(rec);
        u.put("FlowerTotalCount", u.getIntValue("FlowerTotalCount") + count);
    }

    /** Seed sign-ins name their day as "DaysAgo" (relative to today), stored ones as "Date". */
    private static boolean signedOn(Store s, JSONObject u, LocalDate day) {
        for (JSONObject x : mine(s, "signins", u)) {
            LocalDate d = x.containsKey("Date") ? LocalDate.parse(x.getString("Date")) : LocalDate.now().minusDays(x.getIntValue("DaysAgo"));
            if (d.equals(day)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isRead(Store s, JSONObject u, String msgId) {
        return !where(s, "inboxReads", x -> x.getString("MsgId").equals(msgId) && x.getString("UId").equals(u.getString("UId"))).isEmpty();
    }

    private static JSONObject myAddress(Store s, JSONObject u, String id) {
        JSONObject a = s.find("revAddrs", "RevAddrId", id);
        return a != null && a.getString("UId").equals(u.getString("UId")) ? a : null;
    }

    private static void setDefault(Store s, JSONObject u, JSONObject a) {
        for (JSONObject x : mine(s, "revAddrs", u)) {
            x.put("IsDefault", x == a ? 1 : 0);
        }
    }

    private static List<JSONObject> mine(Store s, String table, JSONObject u) {
        return where(s, table, x -> u.getString("UId").equals(x.getString("UId")));
    }

    private static List<JSONObject> where(Store s, String table, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table(table)) {
            if (test.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject x) -> x.getString("CreateTime")).reversed());
        return rows;
    }

    private static JSONObject pick(JSONObject row, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) {
            o.put(f, row.get(f));
        }
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String minutes(JSONObject row) {
        return row.getString("CreateTime").substring(0, 16);
    }

    private static Reply reply(String msg, String name, Object data) {
        JSONObject o = FlBackend.ok(msg);
        o.put(name, data);
        return Reply.json(o);
    }

    private static JSONObject pagedObject(Request r, String listName, List<?> rows) {
        int page = r.intParam("CurrentPage", 1);
        int size = r.intParam("PageSize", 10);
        JSONObject o = FlBackend.ok("");
        o.put("IsPaging", true);
        o.put("CurrentPage", page);
        o.put("PageSize", size);
        o.put("NCount", rows.size());
        o.put(listName, Backend.page(rows, page, size));
        return o;
    }

    /** The bytes of a served file: the same for the same URL, so a resumed download fits. */
    static byte[] content(String url, int size) {
        byte[] b = new byte[size];
        byte[] seed = url.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (seed[i % seed.length] + i / seed.length);
        }
        return b;
    }
}
