/*
 * Stand-in for the app's backends (see StubServer): the calls of the main screen, home page, QR scan and free show.
 * The two pages the app shows in WebViews (the home page and the guide) are built from the store; the home
 * page calls the app's JS bridge "android" (ShouyeFragment.JS_NAME): call() opens the free show, ScanQR() the scanner.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class PbHome {
    private static final String HOST = "http://web-server.example";

    private PbHome() {
    }

    static void register(PbBackend b) {
        Store store = b.store;
        b.route("/app/appindex/index.html", r -> html("智慧党建", homePage(store)));
        b.route("/app/appindex/guide.html", r -> {
            StringBuilder s = new StringBuilder("<h3>办事指南</h3>");
            for (Object o : store.table("guides")) {
                JSONObject g = (JSONObject) o;
                s.append("<h4>").append(g.getString("Title")).append("</h4><p>").append(g.getString("Body")).append("</p>");
            }
            return html("办事指南", s.toString());
        });
        b.route("/app/appindex/news.html", r -> {
            JSONObject n = store.find("homeNews", "NewsId", r.param("NewsId"));
            return n == null ? Reply.notFound() : html(n.getString("Title"), "<h3>" + n.getString("Title") + "</h3><p>"
                    + n.getString("Date") + "</p><p>" + n.getString("Body") + "</p>");
        });
        b.open("ApiSys/AppStartRecord", r -> {
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"UId", "Platform", "Version", "IpAddress"}) {
                row.put(k, r.param(k));
            }
            row.put("Time", now());
            store.table("appStartRecords").add(row);
            return Reply.json(PbBackend.ok(""));
        });
        b.open("EbranchFreeShow/HistoryKeyWordList", r -> {
            Set<String> words = new LinkedHashSet<>();
            for (JSONObject fs : newestFirst(store)) {
                if (!fs.getString("KeyWord").isEmpty()) {
                    words.add(fs.getString("KeyWord"));
                }
            }
            JSONObject o = PbBackend.ok("");
            o.put("HistoryKeyWordList", new ArrayList<>(words));
            return Reply.json(o);
        });
        // Without a login the whole list is shown (the app retries so); one's own posts need a login.
        b.open("EbranchFreeShow/EnhancedFreeShowList", r -> {
            JSONObject user = user(b, r);
            boolean mine = r.intParam("IsCurrentUser", 0) == 1;
            if (mine && user == null) {
                return Reply.unauthorized();
            }
            String word = r.param("KeyWord");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject fs : newestFirst(store)) {
                if ((!mine || fs.getString("Uid").equals(user.getString("Uid")))
                        && (word.isEmpty() || fs.getString("KeyWord").equals(word) || fs.getString("FsContent").contains(word))) {
                    rows.add(show(store, fs, user));
                }
            }
            return PbBackend.paged(r, "EnhancedFreeShowInfoForApiList", rows);
        });
        b.authed("EbranchFreeShow/PraiseUnPraise", (r, user) -> {
            JSONObject fs = store.find("freeShows", "FsId", r.param("FsId"));
            if (fs == null) {
                return PbBackend.fail("该随手拍已删除");
            }
            JSONArray praisers = fs.getJSONArray("Praisers");
            String uid = user.getString("Uid");
            if (r.intParam("PraiseType", -1) == 1) {
                if (praisers.contains(uid)) {
                    return PbBackend.fail("您已点过赞");
                }
                praisers.add(uid);
                return Reply.json(PbBackend.ok("点赞成功"));
            }
            if (!praisers.remove(uid)) {
                return PbBackend.fail("您还没有点赞");
            }
            return Reply.json(PbBackend.ok("已取消点赞"));
        });
        b.authed("EbranchFreeShow/ApiDeleteFreeShow", (r, user) -> {
            JSONObject fs = own(store, r.param("FsId"), user);
            if (fs == null) {
                return PbBackend.fail("只能删除自己的随手拍");
            }
            store.table("freeShows").remove(fs);
            return Reply.json(PbBackend.ok("删除成功"));
        });
        b.authed("EbranchFreeShow/ApiAddFreeShowText", (r, user) -> {
            if (r.param("FsContent").isEmpty()) {
                return PbBackend.fail("请输入随手拍内容");
            }
            JSONObject fs = new JSONObject(true);
            int id = store.newId();
            fs.put("FsId", id);
            fs.put("Uid", user.getString("Uid"));
            fs.put("KeyWord", r.param("KeyWord"));
            fs.put("FsContent", r.param("FsContent"));
            fs.put("CreateTime", now());
            fs.put("Praisers", new JSONArray());
            fs.put("Pictures", new JSONArray());
            fs.put("Audios", new JSONArray());
            store.table("freeShows").add(fs);
            JSONObject o = PbBackend.ok("发布成功");
            o.put("NewFreeShowId", id);
            return Reply.json(o);
        });
        b.authed("EbranchFreeShow/UploadFreeShowPictureForm", (r, user) -> upload(store, r, user, "FsPic1", "Pictures", "PicNetPath"));
        b.authed("EbranchFreeShow/UploadFreeShowAudioForm", (r, user) -> upload(store, r, user, "FsAud1", "Audios", "AudNetPath"));
    }

    /** The logged-in user when the request carries a valid "Authorization: <uid> <Token>", else null. */
    static JSONObject user(Backend b, Request r) {
        String[] auth = r.header("Authorization").split(" ");
        return auth.length == 2 && auth[0].equals(b.userOf(auth[1])) ? b.store.find("users", "Uid", auth[0]) : null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    static String name(Store store, String uid) {
        JSONObject u = store.find("users", "Uid", uid);
        return u == null ? "" : u.getString("RealName");
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String homePage(Store store) {
        StringBuilder s = new StringBuilder("<h3>智慧党建</h3>")
                .append("<p><a href=\"javascript:window.android.call()\">随手拍</a> | ")
                .append("<a href=\"javascript:window.android.ScanQR()\">扫码签到</a></p><h4>党建要闻</h4><ul>");
        for (Object o : store.table("homeNews")) {
            JSONObject n = (JSONObject) o;
            s.append("<li><a href=\"").append(HOST).append("/app/appindex/news.html?NewsId=").append(n.getString("NewsId"))
                    .append("\">").append(n.getString("Title")).append("</a> ").append(n.getString("Date")).append("</li>");
        }
        return s.append("</ul>").toString();
    }

    private static List<JSONObject> newestFirst(Store store) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table("freeShows")) {
            rows.add((JSONObject) o);
        }
        rows.sort((x, y) -> y.getString("CreateTime").compareTo(x.getString("CreateTime")));
        return rows;
    }

    private static JSONObject show(Store store, JSONObject fs, JSONObject user) {
        JSONObject info = new JSONObject(true);
        JSONObject publisher = store.find("users", "Uid", fs.getString("Uid"));
        List<String> names = new ArrayList<>();
        for (Object uid : fs.getJSONArray("Praisers")) {
            names.add(name(store, (String) uid));
        }
        info.put("FsId", fs.getIntValue("FsId"));
        info.put("FsContent", fs.getString("FsContent"));
        info.put("ThisUserIsPraised", user != null && fs.getJSONArray("Praisers").contains(user.getString("Uid")) ? 1 : 0);
        info.put("FormatFsCreateTime", fs.getString("CreateTime"));
        info.put("ExplainCreateTime", fs.getString("CreateTime").substring(0, 10));
        info.put("PublisherName", publisher == null ? "" : publisher.getString("RealName"));
        info.put("PraiseManRealNames", String.join(",", names));
        info.put("PortraitNetPath", publisher == null ? "" : publisher.getString("PortraitUrl"));
        JSONObject row = new JSONObject(true);
        row.put("FreeShowInfoForApi", info);
        row.put("FreeShowPictureInfoListForApi", fs.getJSONArray("Pictures"));
        row.put("FreeShowAudioInfoForApiList", fs.getJSONArray("Audios"));
        return row;
    }

    private static JSONObject own(Store store, String fsId, JSONObject user) {
        JSONObject fs = store.find("freeShows", "FsId", fsId);
        return fs != null && fs.getString("Uid").equals(user.getString("Uid")) ? fs : null;
    }

    /** Keeps the uploaded file under /upload/freeshow/ and adds its URL to the post's list. */
    private static Reply upload(Store store, Request r, JSONObject user, String field, String list, String urlField) {
        JSONObject fs = own(store, r.param("FreeShowId"), user);
        Request.Upload file = null;
        for (Request.Upload u : r.uploads) {
            if (u.field.equals(field)) {
                file = u;
            }
        }
        if (fs == null || file == null || file.bytes.length == 0) {
            return PbBackend.fail(fs == null ? "随手拍不存在" : "请选择要上传的文件");
        }
        String ext = file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.')) : "";
        String path = "/upload/freeshow/" + fs.getString("FsId") + "_" + store.newId() + ext;
        store.files.put(path, file.bytes);
        JSONObject item = new JSONObject(true);
        item.put(urlField, HOST + path);
        if (urlField.equals("PicNetPath")) {
            item.put("ThumbnailPicNetPath", HOST + path);
        }
        fs.getJSONArray(list).add(item);
        return Reply.json(PbBackend.ok("上传成功"));
    }
}
