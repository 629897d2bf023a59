/*
 * Stand-in for the app's backends (see StubServer): the calls of the main screen and home tab.
 * The start record is kept; the carousel, organisations, headlines and role models come from the
 * store, and each article's contentUrl is a page built from its row, with its attachment served.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

final class GqtHome {
    static final String HOST = "http://gqt-server.example:8082/mdcyl";

    private GqtHome() {
    }

    static void register(GqtBackend b) {
        Store store = b.store;
        b.open("/bootRecord", r -> {
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"userId", "platform", "version", "ip", "imei"}) {
                row.put(k, r.param(k));
            }
            store.table("bootRecords").add(row);
            return GqtBackend.ok("", null);
        });
        b.open("/getCarousel", r -> GqtBackend.paged(r, "rows", withUrls(store.table("carousel"))));
        b.open("/getDepartmentList", r -> GqtBackend.paged(r, "rows", store.table("departments").stream()
                .map(o -> pick((JSONObject) o, "id", "departName")).collect(Collectors.toList())));
        b.open("/getHeadLine", r -> GqtBackend.paged(r, "rows", withUrls(store.table("headlines").stream()
                .filter(o -> r.param("isHeadLine").equals(((JSONObject) o).getString("isHeadLine")))
                .collect(Collectors.toList()))));
        b.open("/getExcellent", r -> GqtBackend.paged(r, "rows", withUrls(store.table("excellent"))));
        b.open("/content/article", r -> {
            JSONObject row = store.find("headlines", "guid", r.param("id"));
            if (row == null) {
                row = store.find("excellent", "guid", r.param("id"));
            }
            if (row == null) {
                return Reply.notFound();
            }
            String link = row.containsKey("attachment")
                    ? "<p><a href=\"" + HOST + row.getString("attachment") + "\">附件下载</a></p>" : "";
            return html(row.getString(row.containsKey("name") ? "name" : "title"),
                    "<p>" + row.getString("body") + "</p>" + link);
        });
        for (Object o : store.table("files")) {
            byte[] text = ((JSONObject) o).getString("text").getBytes(StandardCharsets.UTF_8);
            b.open(((JSONObject) o).getString("path"), r -> Reply.bytes("application/octet-stream", text));
        }
    }

    /** The rows with their page address (contentUrl) added where they have none. */
    static List<JSONObject> withUrls(List<?> rows) {
        return rows.stream().map(o -> {
            JSONObject row = Backend.copy((JSONObject) o);
            row.putIfAbsent("contentUrl", HOST + "/content/article?id=" + row.getString("guid"));
            row.remove("body");
            return row;
        }).collect(Collectors.toList());
    }

    static JSONObject pick(JSONObject row, String... fields) {
        JSONObject out = new JSONObject(true);
        for (String f : fields) {
            out.put(f, row.get(f));
        }
        return out;
    }

    static Reply html(String title, String body) {
        String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
