/*
 * Stand-in for the app's backends (see StubServer): the calls of special topics and the e-branch tab
 * (notices, reminders, news, meetings, development, activities, appraisal, care, honours, members).
 * Lists are the login user's branch (DepId) unless they are the whole group's (DepId "").
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

final class PbBranch {
    private PbBranch() {
    }

    static void register(PbBackend b) {
        Store s = b.store;
        // Special topics (no login)
        b.open("MiddleIconSpecialTopicArticle/SpecialTopicList", r -> PbBackend.paged(r, "SpecialTopicInfoForApiList", rows(s, "specialTopics", t -> true)));
        b.open("MiddleIconApiIndex/MiddleIconApiIndex", r -> {
            // the chosen topic first, then the others: the screen shows the first three
            List<JSONObject> topics = rows(s, "specialTopics", t -> t.getString("StId").equals(r.param("FrontSpecialTopicId")));
            topics.addAll(rows(s, "specialTopics", t -> !topics.contains(t)));
            JSONObject o = PbBackend.ok("");
            o.put("SpecialTopicInfoForMiddleIconForApiList", topics);
            return Reply.json(o);
        });
        b.open("MiddleIconSpecialTopicArticle/ClassifiedSpecialArticleList", r -> {
            Predicate<JSONObject> topic = a -> a.getString("StId").equals(r.param("SpecialTopicId"));
            List<JSONObject> basic = rows(s, "specialArticles", topic.and(a -> "BasicLevel".equals(a.getString("Level"))));
            // the basic-level articles page; the group's come whole with the first page
            JSONObject o = pagedJson(r, "BasicLevelSpecialArticleInfoForApiList", basic);
            o.put("BigGroupSpecialArticleInfoForApiList", rows(s, "specialArticles", topic.and(a -> "BigGroup".equals(a.getString("Level")))));
            return Reply.json(o);
        });

        // E-branch home: notices, to-dos, news, badges
        b.authed("EbranchNotice/NoticeList", (r, u) -> PbBackend.paged(r, "NoticeInfoForApiList", ofDep(s, "notices", u)));
        b.authed("EbranchTodoReminding/TodoRemindingList", (r, u) -> PbBackend.paged(r, "TodoRemindingInfoForApiList",
                rows(s, "todos", t -> u.getString("Uid").equals(t.getString("Uid")))));
        b.authed("EbranchNewsListInEbranch/NewsListInEbranch", (r, u) -> PbBackend.paged(r, "NewsListInEbranchInfoForApiList", ofDep(s, "branchNews", u)));
        b.authed("EbranchItemRemind/EbranchItemRemindInfo", (r, u) -> {
            JSONObject o = PbBackend.ok("");
            o.put("ThisUserRemindConventionCount", meetings(s, u, false).size());
            o.put("ThisUserRemindActivityCount", ofDep(s, "activities", u).stream()
                    .filter(a -> a.getIntValue("IsDistanceDeadline") == 1 && reg(s, a, u) == null).count());
            return Reply.json(o);
        });

        // Meetings and signing in by QR code (the scanned text of a meeting or of a branch activity)
        b.authed("EbranchConvention/UnAttendedConventionList", (r, u) -> PbBackend.paged(r, "ConventionInfoForApi", meetings(s, u, false)));
        b.authed("EbranchConvention/AttendedConventionList", (r, u) -> PbBackend.paged(r, "ConventionInfoForApi", meetings(s, u, true)));
        b.authed("EbranchConvention/ConventionDetail", (r, u) -> {
            JSONObject c = s.find("conventions", "CId", r.param("ConventionId"));
            if (c == null) {
                return PbBackend.fail("会议不存在");
            }
            JSONArray people = new JSONArray();
            for (JSONObject m : members(s, c.getString("DepId"))) {
                JSONObject a = attendance(s, c, m);
                JSONObject p = new JSONObject(true);
                p.put("UserId", s.table("users").indexOf(m) + 1);
                p.put("UserRealName", m.getString("RealName"));
                p.put("IsAttended", a == null ? 0 : 1);
                p.put("FormatAttendedTime", a == null ? "" : a.getString("FormatAttendedTime"));
                people.add(p);
            }
            JSONObject o = PbBackend.ok("");
            o.put("ConventionInfoForApi", c);
            o.put("ConventionUserList", people);
            return Reply.json(o);
        });
        b.authed("EbranchConvention/AddConventionAttendee", (r, u) -> {
            String code = r.param("CaCid");
            JSONObject c = s.find("conventions", "QrCode", code);
            if (c != null) {
                if (!c.getString("DepId").equals(u.getString("DepId"))) {
                    return PbBackend.fail("您不是该会议的参会人员");
                }
                if (attendance(s, c, u) != null) {
                    return PbBackend.fail("您已签到，请勿重复签到");
                }
                JSONObject a = new JSONObject(true);
                a.put("CId", c.get("CId"));
                a.put("Uid", u.getString("Uid"));
                a.put("FormatAttendedTime", now());
                s.table("conventionAttendees").add(a);
                return Reply.json(PbBackend.ok("会议签到成功：" + c.getString("CTitle")));
            }
            JSONObject act = s.find("activities", "QrCode", code);
            JSONObject reg = act == null ? null : reg(s, act, u);
            if (act == null) {
                return PbBackend.fail("无效的签到二维码");
            } else if (reg == null) {
                return PbBackend.fail("您未报名该活动");
            } else if (reg.getIntValue("IsAttended") == 1) {
                return PbBackend.fail("您已签到，请勿重复签到");
            }
            reg.put("IsAttended", 1);
            return Reply.json(PbBackend.ok("活动签到成功：" + act.getString("Title")));
        });

        // Party-member development: the user's steps, done in order
        b.authed("EbranchPartyMemberDevelop/PartyMemberDevelopList", (r, u) -> PbBackend.paged(r, "PartyMemberDevelopList", steps(s, u)));
        b.authed("EbranchPartyMemberDevelop/AddPartyMemberDevelopNode", (r, u) -> {
            List<JSONObject> steps = steps(s, u);
            JSONObject step = s.find("developNodes", "PmnId", r.param("PmnId"));
            int at = steps.indexOf(step);
            if (at < 0) {
                return PbBackend.fail("发展环节不存在");
            } else if (step.getIntValue("IsCompelete") == 1) {
                return PbBackend.fail("该环节已完成");
            } else if (at > 0 && steps.get(at - 1).getIntValue("IsCompelete") != 1) {
                return PbBackend.fail("请先完成上一环节：" + steps.get(at - 1).getString("PmnTitle"));
            }
            step.put("IsCompelete", 1);
            step.put("FormatCompeleteTime", now().substring(0, 10));
            return Reply.json(PbBackend.ok("已完成：" + step.getString("PmnTitle")));
        });

        // Branch activities
        b.authed("EbranchActivity/ActivityAllList", (r, u) -> PbBackend.paged(r, "ActivityInfoForListForApiList", activities(s, u, a -> true)));
        b.authed("EbranchActivity/ActivityHasRegisterList", (r, u) -> PbBackend.paged(r, "ActivityInfoForListForApiList", activities(s, u, a -> reg(s, a, u) != null)));
        b.authed("EbranchActivity/ActivityHasAttendedList", (r, u) -> PbBackend.paged(r, "ActivityInfoForListForApiList",
                activities(s, u, a -> reg(s, a, u) != null && reg(s, a, u).getIntValue("IsAttended") == 1)));
        b.authed("EbranchActivity/ActivityInfoForDetail", (r, u) -> {
            JSONObject a = s.find("activities", "AId", r.param("AId"));
            if (a == null) {
                return PbBackend.fail("活动不存在");
            }
            JSONObject info = withCount(s, a);
            info.put("ThisUserIsRegister", reg(s, a, u) == null ? 0 : 1);
            JSONObject o = PbBackend.ok("");
            o.put("ActivityInfoForDetailForApi", info);
            return Reply.json(o);
        });
        b.authed("EbranchActivity/ActivityRegister", (r, u) -> {
            JSONObject a = s.find("activities", "AId", r.param("AId"));
            if (a == null) {
                return PbBackend.fail("活动不存在");
            } else if (reg(s, a, u) != null) {
                return PbBackend.fail("您已报名该活动");
            } else if (a.getIntValue("IsDistanceDeadline") == 0) {
                return PbBackend.fail("报名已截止");
            } else if (withCount(s, a).getIntValue("HasRegisterCount") >= a.getIntValue("MaxRegisterCount")) {
                return PbBackend.fail("报名人数已满");
            }
            JSONObject reg = new JSONObject(true);
            reg.put("AId", a.get("AId"));
            reg.put("Uid", u.getString("Uid"));
            reg.put("IsAttended", 0);
            s.table("activityRegs").add(reg);
            return Reply.json(PbBackend.ok("报名成功"));
        });
        b.authed("EbranchActivity/ActivityHasRegisterPersonList", (r, u) -> {
            List<JSONObject> people = new ArrayList<>();
            for (JSONObject reg : rows(s, "activityRegs", g -> g.getString("AId").equals(r.param("AId")))) {
                JSONObject m = s.find("users", "Uid", reg.getString("Uid"));
                JSONObject p = new JSONObject(true);
                p.put("IsAttended", reg.getIntValue("IsAttended"));
                p.put("RealName", m.getString("RealName"));
                p.put("DepName", m.getString("DepName"));
                p.put("PortraitNetPath", m.getString("PortraitUrl"));
                people.add(p);
            }
            return PbBackend.paged(r, "ActivityHasRegisterPersonInfoForApiList", people);
        });

        // Democratic appraisal: the counted items come from the meetings and activities attended that year
        b.authed("EbranchAppraisalPoint/AppraisalPointFinishInfo", (r, u) -> {
            String year = r.param("StatisticsYear");
            JSONObject mine = rows(s, "appraisals", a -> u.getString("Uid").equals(a.getString("Uid")) && year.equals(a.getString("Year")))
                    .stream().findFirst().orElse(new JSONObject());
            JSONArray items = new JSONArray();
            for (JSONObject item : rows(s, "appraisalItems", i -> true)) {
                String count = item.getString("Count");
                JSONObject p = Backend.copy(item);
                p.remove("Count");
                p.put("ActualCount", mine.getIntValue(count) + ("conventions".equals(count)
                        ? rows(s, "conventionAttendees", a -> a.getString("Uid").equals(u.getString("Uid"))
                        && s.find("conventions", "CId", a.get("CId")).getString("FormatCTime").startsWith(year)).size()
                        : "activities".equals(count) ? activities(s, u, a -> a.getString("FormatActivityBeginTime").startsWith(year)
                        && reg(s, a, u) != null && reg(s, a, u).getIntValue("IsAttended") == 1).size() : 0));
                items.add(p);
            }
            JSONObject o = PbBackend.ok("");
            o.put("AppraisalProcessExplain", s.table("appraisalExplain").getJSONObject(0).getString("Html"));
            o.put("SelfAppraisalStatus", mine.containsKey("SelfAppraisalStatus") ? mine.getIntValue("SelfAppraisalStatus") : 5);
            o.put("DepAppraisalResult", mine.getIntValue("DepAppraisalResult"));
            o.put("AppraisalPointInfoForApiList", items);
            return Reply.json(o);
        });

        // Party-member care
        b.authed("EbranchPartyMemberCare/PartyMemberCareList", (r, u) -> PbBackend.paged(r, "PartyMemberCareInfoForApiList", ofDep(s, "cares", u)));
        b.authed("EbranchPartyMemberCare/PartyMemberCareDetail", (r, u) -> {
            JSONObject c = s.find("cares", "PmcId", r.param("PmcId"));
            if (c == null) {
                return PbBackend.fail("关爱记录不存在");
            }
            JSONObject detail = Backend.copy(c);
            detail.put("TypeName", s.find("careTypes", "TypeNum", c.get("TypeNum")).getString("TypeName"));
            JSONArray pics = new JSONArray();
            for (Object pic : c.getJSONArray("Pics")) {
                JSONObject p = new JSONObject();
                p.put("PicNetPath", pic);
                pics.add(p);
            }
            JSONObject o = PbBackend.ok("");
            o.put("PartyMemberCareDetailForApi", detail);
            o.put("PartyMemberCarePicDetailForApiList", pics);
            return Reply.json(o);
        });
        b.authed("EbranchPartyMemberCare/PartyMemberCareTypeList", (r, u) -> {
            JSONObject o = PbBackend.ok("");
            o.put("PartyMemberCareTypeInfoForListForApiList", s.table("careTypes"));
            return Reply.json(o);
        });
        b.authed("EbranchPartyMemberCare/AddPartyMemberCareText", (r, u) -> {
            JSONObject man = rows(s, "users", m -> m.getString("DepId").equals(u.getString("DepId"))
                    && m.getString("RealName").equals(r.param("CaredManName"))).stream().findFirst().orElse(null);
            if (man == null) {
                return PbBackend.fail("本支部没有名为“" + r.param("CaredManName") + "”的党员");
            } else if (s.find("careTypes", "TypeNum", r.param("TypeNum")) == null || r.param("VisitContent").isEmpty()) {
                return PbBackend.fail("请填写完整的关爱信息");
            }
            JSONObject c = new JSONObject(true);
            c.put("PmcId", s.newId());
            c.put("DepId", u.getString("DepId"));
            c.put("VisitorId", s.table("users").indexOf(u) + 1);
            c.put("VisitorName", u.getString("RealName"));
            c.put("CaredManId", s.table("users").indexOf(man) + 1);
            c.put("CaredManName", man.getString("RealName"));
            c.put("TypeNum", r.intParam("TypeNum", 0));
            c.put("VisitContent", r.param("VisitContent"));
            c.put("FormatVisitTime", r.param("VisitTime"));
            c.put("Pics", new JSONArray());
            s.table("cares").add(0, c);
            JSONObject o = PbBackend.ok("");
            o.put("NewPartyMemberCareId", c.get("PmcId"));
            return Reply.json(o);
        });
        b.authed("EbranchPartyMemberCare/UploadPartyMemberCarePicForm", (r, u) -> {
            JSONObject c = s.find("cares", "PmcId", r.param("PartyMemberCareId"));
            if (c == null || r.uploads.isEmpty()) {
                return PbBackend.fail("图片上传失败");
            }
            for (Request.Upload up : r.uploads) {
                String path = "/upload/care/" + s.newId() + "-" + up.fileName;
                s.files.put(path, up.bytes);
                c.getJSONArray("Pics").add("http://web-server.example" + path);
            }
            return Reply.json(PbBackend.ok("上传成功"));
        });

        // Honour palace, branch members and a member's points by type
        b.authed("EbranchHonorPalace/HonorPalaceList", (r, u) -> PbBackend.paged(r, "HonorPalaceInfoForApiList", ofDep(s, "honors", u)));
        b.authed("EbranchDepUser/DepUserList", (r, u) -> {
            List<JSONObject> members = new ArrayList<>();
            for (JSONObject m : members(s, u.getString("DepId"))) {
                JSONObject p = new JSONObject(true);
                p.put("UserName", m.getString("Uid"));
                p.put("PartyMemberTypeName", m.containsKey("PartyMemberTypeName") ? m.getString("PartyMemberTypeName") : "正式党员");
                p.put("RealName", m.getString("RealName"));
                p.put("TelNum", m.getString("Telephone"));
                p.put("PortraitNetPath", m.getString("PortraitUrl"));
                p.put("MicroSignature", m.getString("MicroSignature"));
                members.add(p);
            }
            return PbBackend.paged(r, "UserInfoForApiDepUserList", members);
        });
        b.authed("MyCenterPoint/PointSumByType", (r, u) -> {
            List<JSONObject> points = rows(s, "points", p -> p.getString("Uid").equals(r.param("UId")));
            JSONArray byType = new JSONArray();
            for (String type : new TreeSet<>(points.stream().map(p -> p.getString("PointTypeName")).collect(java.util.stream.Collectors.toList()))) {
                JSONObject t = new JSONObject(true);
                t.put("PointTypeName", type);
                t.put("FormatPointNumSumByType", format(points.stream().filter(p -> type.equals(p.getString("PointTypeName")))
                        .mapToDouble(p -> p.getDoubleValue("PointNum")).sum()));
                byType.add(t);
            }
            JSONObject o = PbBackend.ok("");
            o.put("FormatPointSumAll", format(points.stream().mapToDouble(p -> p.getDoubleValue("PointNum")).sum()));
            o.put("PointSumByTypeInfoForApiList", byType);
            return Reply.json(o);
        });

        // The pages the screens open in web views (articles, notices, news) and the notices' attachments
        for (String[] page : new String[][]{{"specialArticles", "SpecialArticleNetPath", "BodyTxt"}, {"notices", "NoticeNetPath", "Body"}, {"branchNews", "NetPath", "Title"}}) {
            for (JSONObject row : rows(s, page[0], x -> true)) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + row.getString("Title") + "</h3><p>" + row.getString(page[2]) + "</p></body></html>";
                b.route(URI.create(row.getString(page[1])).getPath(), r -> Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
            }
        }
        for (JSONObject notice : rows(s, "notices", x -> true)) {
            for (Object o : notice.getJSONArray("NoticeAttachmentInfoForApiList")) {
                JSONObject a = (JSONObject) o;
                byte[] body = ("附件：" + a.getString("AttachmentName") + "\n来自通知：" + notice.getString("Title")).getBytes(StandardCharsets.UTF_8);
                b.route(URI.create(a.getString("AttachmentUrl")).getPath(), r -> Reply.bytes("application/octet-stream", body));
            }
        }
    }

    /** PbBackend.paged's envelope, to add fields to. */
    static JSONObject pagedJson(Request r, String listName, List<?> rows) {
        int page = r.intParam("CurrentPage", 1);
        int size = r.intParam("PageSize", 10);
        JSONObject o = PbBackend.ok("");
        o.put("IsPaging", true);
        o.put("CurrentPage", page);
        o.put("PageSize", size);
        o.put("NCount", rows.size());
        o.put(listName, Backend.page(rows, page, size));
        return o;
    }

    static List<JSONObject> rows(Store s, String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) {
            if (keep.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** Rows of the user's branch and of the whole group. */
    private static List<JSONObject> ofDep(Store s, String table, JSONObject user) {
        return rows(s, table, x -> x.getString("DepId").isEmpty() || x.getString("DepId").equals(user.getString("DepId")));
    }

    /** The branch's members, by ID number. */
    static List<JSONObject> members(Store s, String depId) {
        List<JSONObject> out = rows(s, "users", m -> m.getString("DepId").equals(depId));
        out.sort(java.util.Comparator.comparing(m -> m.getString("Uid")));
        return out;
    }

    private static List<JSONObject> meetings(Store s, JSONObject user, boolean attended) {
        return rows(s, "conventions", c -> c.getString("DepId").equals(user.getString("DepId")) && (attendance(s, c, user) != null) == attended);
    }

    private static JSONObject attendance(Store s, JSONObject convention, JSONObject user) {
        return rows(s, "conventionAttendees", a -> a.getString("CId").equals(convention.getString("CId"))
                && a.getString("Uid").equals(user.getString("Uid"))).stream().findFirst().orElse(null);
    }

    private static JSONObject reg(Store s, JSONObject activity, JSONObject user) {
        return rows(s, "activityRegs", g -> g.getString("AId").equals(activity.getString("AId"))
                && g.getString("Uid").equals(user.getString("Uid"))).stream().findFirst().orElse(null);
    }

    private static List<JSONObject> activities(Store s, JSONObject user, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : ofDep(s, "activities", user)) {
            if (keep.test(a)) {
                out.add(withCount(s, a));
            }
        }
        return out;
    }

    private static JSONObject withCount(Store s, JSONObject activity) {
        JSONObject a = Backend.copy(activity);
        a.put("HasRegisterCount", rows(s, "activityRegs", g -> g.getString("AId").equals(activity.getString("AId"))).size());
        return a;
    }

    private static List<JSONObject> steps(Store s, JSONObject user) {
        return rows(s, "developNodes", n -> n.getString("Uid").equals(user.getString("Uid")));
    }

    /** "2026,2025,...": from this year back to the earliest year the points or appraisals have. */
    static String years(Store s) {
        int now = Calendar.getInstance().get(Calendar.YEAR);
        int first = now;
        for (JSONObject p : rows(s, "points", x -> true)) {
            first = Math.min(first, Integer.parseInt(p.getString("CreateTime").substring(0, 4)));
        }
        for (JSONObject a : rows(s, "appraisals", x -> true)) {
            first = Math.min(first, Integer.parseInt(a.getString("Year")));
        }
        for (JSONObject p : rows(s, "studyPoints", x -> true)) {
            first = Math.min(first, p.getIntValue("ContentYear"));
        }
        StringBuilder years = new StringBuilder();
        for (int y = now; y >= first; y--) {
            years.append(y == now ? "" : ",").append(y);
        }
        return years.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** 12.0 as "12", 2.5 as "2.5". */
    static String format(double points) {
        return points == Math.rint(points) ? String.valueOf((long) points) : String.valueOf(points);
    }
}
