/*
 * Stand-in for the app's backends (see StubServer): the calls of the home tab.
 * Info items of every category (table "infos", the category is the path's first part, e.g.
 * InfoFaceParty) with their pages and attachments, the visit counter, the federation's intro,
 * sub-organisations (FlBackend), hotlines, legal advisers, job ads and the app-start record.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class FlHome {
    static final String[] CATEGORIES = {"InfoFaceParty", "InfoWomenHeadline", "InfoBasicStyle", "InfoPerfectFamily",
            "InfoDoBestPosition", "InfoVolunteer", "InfoCaringMama", "InfoLegalKnowledge", "InfoSkillTraining",
            "InfoPettyLoan", "InfoEntrepreneurship", "InfoParentSchool", "InfoActivityCenter", "InfoActivityHome",
            "InfoChildrenHome", "InfoFulianHelp"};
    private static final String HOST = "http://api.example/api/";

    private FlHome() {
    }

    /** A table of the FL stand-in's store, for tests to see what the app's calls left there. */
    public static JSONArray table(StubServer server, String name) {
        return server.fl.store.table(name);
    }

    static void register(FlBackend b) {
        Store store = b.store;
        for (String category : CATEGORIES) {
            b.open(category + "/InfoCommonList", r -> {
                List<Object> rows = new ArrayList<>();
                for (Object o : store.table("infos")) {
                    JSONObject info = (JSONObject) o;
                    if (category.equals(info.getString("Category"))
                            && (r.param("TypeNum").isEmpty() || r.param("TypeNum").equals(info.getString("TypeNum")))) {
                        rows.add(listItem(store, info));
                    }
                }
                return FlBackend.paged(r, "CommonInfoForApiList", rows);
            });
            b.open(category + "/InfoCommonDetail", r -> {
                JSONObject info = store.find("infos", "InfoId", r.param("InfoId"));
                if (info == null || !category.equals(info.getString("Category"))) {
                    return FlBackend.fail("信息不存在");
                }
                JSONObject detail = listItem(store, info);
                JSONArray attachments = new JSONArray();
                for (JSONObject a : attachments(store, info)) {
                    JSONObject item = new JSONObject(true);
                    item.put("AttachmentName", a.getString("AttachmentName"));
                    item.put("AttachmentNetPath", HOST + "InfoAttachment/Download?AttachmentId=" + a.getString("AttachmentId"));
                    attachments.add(item);
                }
                detail.put("AttachmentInfoForApiList", attachments);
                JSONObject reply = FlBackend.ok("");
                reply.put("CommonInfoForApiDetail", detail);
                return Reply.json(reply);
            });
        }
        // The page an item's PageNetPath names, shown in the detail's web view.
        b.open("InfoPage/Detail", r -> {
            JSONObject info = store.find("infos", "InfoId", r.param("InfoId"));
            if (info == null) {
                return Reply.notFound();
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + info.getString("Title") + "</title></head><body><h3>"
                    + info.getString("Title") + "</h3><p>" + info.getString("InfoSource") + " " + info.getString("FormatCreateTime")
                    + "</p><p>" + info.getString("BodyTxt") + "</p></body></html>";
            return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        b.open("InfoAttachment/Download", r -> {
            JSONObject a = store.find("infoAttachments", "AttachmentId", r.param("AttachmentId"));
            return a == null ? Reply.notFound()
                    : Reply.bytes("application/octet-stream", a.getString("Content").getBytes(StandardCharsets.UTF_8));
        });
        b.open("InfoVisitCount/InfoVisitCountStatistics", r -> {
            JSONObject info = store.find("infos", "InfoId", r.param("InfoId"));
            if (info == null || !r.param("VisitTypeNum").equals(info.getString("VisitTypeNum"))) {
                return FlBackend.fail("信息不存在");
            }
            info.put("MobileVisitCount", info.getIntValue("MobileVisitCount") + 1);
            return Reply.json(FlBackend.ok("统计成功"));
        });
        b.open("ApiSys/AppStartRecord", r -> {
            if (!"Fulian".equals(r.param("AppId"))) {
                return FlBackend.fail("应用标识错误");
            }
            JSONObject record = new JSONObject(true);
            for (String key : new String[]{"AppId", "UId", "Platform", "Version", "IpAddress"}) {
                record.put(key, r.param(key));
            }
            record.put("StartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.table("appStartRecords").add(record);
            return Reply.json(FlBackend.ok("记录成功"));
        });
        b.open("FulianAppIndexIntro/IntroContentDetail", r -> {
            StringBuilder html = new StringBuilder();
            for (Object o : store.table("introContents")) {
                JSONObject c = (JSONObject) o;
                if ("All".equals(r.param("ContentId")) || r.param("ContentId").equals(c.getString("ContentId"))) {
                    html.append("<h3>").append(c.getString("Title")).append("</h3>").append(c.getString("BodyHtml"));
                }
            }
            if (html.length() == 0) {
                return FlBackend.fail("内容不存在");
            }
            JSONObject detail = new JSONObject(true);
            detail.put("ContentId", r.param("ContentId"));
            detail.put("BodyHtml", html.toString());
            JSONObject reply = FlBackend.ok("");
            reply.put("IntroContentInfoForDetailForApi", detail);
            return Reply.json(reply);
        });
        b.open("FulianAppIndexHotline/HotlineContentList",
                r -> FlBackend.paged(r, "HotlineContentInfoForListForApiList", store.table("hotlines")));
        b.open("FulianAppIndexLegalAdvice/LegalAdviceContentList",
                r -> FlBackend.paged(r, "LegalAdviceContentInfoForListForApiList", store.table("legalAdvisers")));
        b.open("FulianAppIndexRecruit/RecruitContentList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : store.table("recruits")) {
                JSONObject row = Backend.copy((JSONObject) o);
                row.remove("IntroHtml");
                row.remove("EnterpriceAddress");
                row.remove("FormatUpdateTimeForDetail");
                rows.add(row);
            }
            return FlBackend.paged(r, "RecruitContentInfoForListForApiList", rows);
        });
        b.open("FulianAppIndexRecruit/RecruitContentDetail", r -> {
            JSONObject row = store.find("recruits", "ContentId", r.param("ContentId"));
            if (row == null) {
                return FlBackend.fail("招聘信息不存在");
            }
            JSONObject detail = Backend.copy(row);
            detail.remove("FormatUpdateTimeForList");
            JSONObject reply = FlBackend.ok("");
            reply.put("RecruitContentInfoForDetailForApi", detail);
            return Reply.json(reply);
        });
    }

    /** An info row as the lists show it: its page's address and its attachment count added. */
    private static JSONObject listItem(Store store, JSONObject info) {
        JSONObject item = Backend.copy(info);
        item.remove("Category");
        item.put("PageNetPath", HOST + "InfoPage/Detail?InfoId=" + info.getString("InfoId"));
        item.put("AttachmentCount", attachments(store, info).size());
        return item;
    }

    private static List<JSONObject> attachments(Store store, JSONObject info) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : store.table("infoAttachments")) {
            JSONObject a = (JSONObject) o;
            if (info.getString("InfoId").equals(a.getString("InfoId"))) {
                out.add(a);
            }
        }
        return out;
    }
}
