/*
 * Stand-in for the app's backends (see StubServer): the calls of the second tab (青春行动):
 * micro-courses with study records and tests, the knowledge contest, volunteer events with sign-up
 * and check-in, notes (青团子) with likes and photos, posts (敢想敢言) and appraisal entries.
 * What a user did is kept per user and shown in later answers.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

final class GqtAction {
    private GqtAction() {
    }

    static void register(GqtBackend b) {
        Store s = b.store;
        // 微团课
        b.authed("/getMaterials", (r, user) -> GqtBackend.paged(r, "records", rows(s, "materials").stream().map(m -> {
            JSONObject row = GqtHome.pick(m, "materialId", "title", "publishDate", "require", "countValue", "passValue", "everyValue");
            row.put("contentUrl", GqtHome.HOST + "/content/course?id=" + m.getString("materialId"));
            boolean studied = rows(s, "studyRecords").stream().anyMatch(x -> mine(x, user) && same(x, m, "materialId")
                    && x.getIntValue("duration") >= m.getIntValue("require"));
            row.put("isCompleted", studied ? "1" : "0");
            boolean passed = rows(s, "coursePasses").stream().anyMatch(x -> mine(x, user) && same(x, m, "materialId"));
            row.put("isTest", !m.getBooleanValue("hasTest") ? "0" : passed ? "2" : "1");
            return row;
        }).collect(Collectors.toList())));
        b.open("/content/course", r -> {
            JSONObject m = s.find("materials", "materialId", r.param("id"));
            return m == null ? Reply.notFound() : GqtHome.html(m.getString("title"), "<p>" + m.getString("body") + "</p>");
        });
        b.authed("/studyMaterials", (r, user) -> {
            JSONObject m = s.find("materials", "materialId", r.param("materialId"));
            if (m == null) {
                return GqtBackend.fail("课程不存在");
            }
            if (r.intParam("duration", 0) < m.getIntValue("require")) {
                return GqtBackend.fail("学习时长不足");
            }
            s.table("studyRecords").add(record(user, "materialId", m.getString("materialId"), "duration", r.intParam("duration", 0)));
            return GqtBackend.ok("学习记录已提交", null);
        });
        b.authed("/getQuestionListByTheme", (r, user) -> {
            if (s.find("materials", "materialId", r.param("themeId")) == null) {
                return GqtBackend.fail("测试不存在");
            }
            return GqtBackend.paged(r, "records", questions(s, "courseQuestions", r.param("themeId")));
        });
        b.authed("/exercise", (r, user) -> {
            JSONObject m = s.find("materials", "materialId", r.param("themeId"));
            if (m == null) {
                return GqtBackend.fail("测试不存在");
            }
            int score = rightOnes(s, "courseQuestions", m.getString("materialId"), r.param("questionId")) * m.getIntValue("everyValue");
            if (score < m.getIntValue("passValue")) {
                return GqtBackend.fail("未通过测试");
            }
            s.table("coursePasses").add(record(user, "materialId", m.getString("materialId"), "score", score));
            return GqtBackend.ok("测试通过", null);
        });
        // 知识竞赛
        b.authed("/questionBank/getTestTheme", (r, user) -> GqtBackend.paged(r, "records", rows(s, "contestThemes").stream().map(t -> {
            JSONObject row = GqtHome.pick(t, "guid", "themeName");
            row.put("myRecord", rows(s, "contestRecords").stream().filter(x -> mine(x, user) && x.getString("themeId").equals(t.getString("guid")))
                    .mapToInt(x -> x.getIntValue("score")).max().orElse(-1));
            return row;
        }).collect(Collectors.toList())));
        b.authed("/questionBank/getQuestionList", (r, user) -> {
            JSONObject t = s.find("contestThemes", "guid", r.param("themeId"));
            if (t == null) {
                return GqtBackend.fail("竞赛不存在");
            }
            List<JSONObject> qs = questions(s, "contestQuestions", t.getString("guid"));
            JSONObject data = GqtHome.pick(t, "everyValue", "passValue", "countValue", "limitTime");
            data.put("count", String.valueOf(qs.size()));
            data.put("list", Backend.page(qs, r.intParam("pageNumber", 1), r.intParam("pageSize", 10)));
            return GqtBackend.ok("", data);
        });
        b.authed("/questionBank/exercise", (r, user) -> {
            JSONObject t = s.find("contestThemes", "guid", r.param("themeId"));
            if (t == null) {
                return GqtBackend.fail("竞赛不存在");
            }
            int score = rightOnes(s, "contestQuestions", t.getString("guid"), r.param("questionId")) * t.getIntValue("everyValue");
            s.table("contestRecords").add(record(user, "themeId", t.getString("guid"), "score", score));
            return GqtBackend.ok("提交成功", null);
        });
        // 志愿活动: type 1 all, 2 signed up, 3 taken part (checked in)
        b.authed("/getVolunteerActivity", (r, user) -> GqtBackend.paged(r, "rows", rows(s, "volunteerActivities").stream().filter(a -> {
            JSONObject sign = sign(s, a.getString("activityId"), user);
            return "2".equals(r.param("type")) ? sign != null : !"3".equals(r.param("type")) || sign != null && "1".equals(sign.getString("isCheckIn"));
        }).map(a -> {
            JSONObject row = Backend.copy(a);
            int signed = signs(s, a.getString("activityId")).size();
            row.put("hasSign", String.valueOf(signed));
            row.put("state", "1".equals(a.getString("isExpire")) ? "3" : sign(s, a.getString("activityId"), user) != null ? "1"
                    : signed >= a.getIntValue("max") ? "3" : "2");
            return row;
        }).collect(Collectors.toList())));
        b.authed("/enterActivity", (r, user) -> {
            JSONObject a = s.find("volunteerActivities", "activityId", r.param("activityId"));
            if (a == null) {
                return GqtBackend.fail("活动不存在");
            }
            if (sign(s, a.getString("activityId"), user) != null) {
                return GqtBackend.fail("您已报名该活动");
            }
            if ("1".equals(a.getString("isExpire")) || signs(s, a.getString("activityId")).size() >= a.getIntValue("max")) {
                return GqtBackend.fail("报名已截止或人数已满");
            }
            JSONObject sign = record(user, "activityId", a.getString("activityId"), "userName", user.getString("userName"));
            sign.put("departmentName", user.getString("departName"));
            sign.put("portraitUrl", user.getString("fileURL"));
            sign.put("isCheckIn", "0");
            s.table("activitySigns").add(sign);
            return GqtBackend.ok("报名成功", null);
        });
        b.authed("/cancelSign", (r, user) -> {
            JSONObject sign = sign(s, r.param("activityId"), user);
            if (sign == null) {
                return GqtBackend.fail("您未报名该活动");
            }
            if ("1".equals(sign.getString("isCheckIn"))) {
                return GqtBackend.fail("已签到，不能取消报名");
            }
            s.table("activitySigns").remove(sign);
            return GqtBackend.ok("已取消报名", null);
        });
        b.authed("/getActivitySignList", (r, user) -> GqtBackend.paged(r, "rows", signs(s, r.param("activityId")).stream()
                .map(x -> GqtHome.pick(x, "portraitUrl", "userName", "departmentName", "isCheckIn")).collect(Collectors.toList())));
        b.authed("/checkInActivity", (r, user) -> {
            if (s.find("volunteerActivities", "activityId", r.param("activityId")) == null) {
                return GqtBackend.fail("无效的签到二维码");
            }
            JSONObject sign = sign(s, r.param("activityId"), user);
            if (sign == null) {
                return GqtBackend.fail("您未报名该活动");
            }
            sign.put("isCheckIn", "1");
            return GqtBackend.ok("签到成功", null);
        });
        // 青团子
        b.authed("/getAllNoteTaking", (r, user) -> GqtBackend.paged(r, "rows", notes(s, user, false)));
        b.authed("/getMyNoteTaking", (r, user) -> GqtBackend.paged(r, "rows", notes(s, user, true)));
        b.authed("/likeNoteTaking", (r, user) -> {
            JSONObject note = s.find("notes", "guid", r.param("noteId"));
            if (note == null) {
                return GqtBackend.fail("该青团子已删除");
            }
            JSONArray likes = note.getJSONArray("likes");
            if (!likes.removeIf(o -> mine((JSONObject) o, user))) {
                likes.add(record(user, "userName", user.getString("userName")));
                return GqtBackend.ok("点赞成功", null);
            }
            return GqtBackend.ok("已取消点赞", null);
        });
        b.authed("/deleteNoteTaking", (r, user) -> delete(s, "notes", r.param("noteId"), user));
        b.authed("/createNoteTaking", (r, user) -> {
            if (r.param("content").isEmpty() && r.uploads.isEmpty()) {
                return GqtBackend.fail("请输入内容或选择图片");
            }
            JSONObject note = post(s, user, r, "notes");
            note.put("likes", new JSONArray());
            return GqtBackend.ok("发布成功", null);
        });
        // 敢想敢言: type "0" mine, other all
        b.authed("/getAllExperiences", (r, user) -> GqtBackend.paged(r, "rows", rows(s, "experiences").stream()
                .filter(x -> !"0".equals(r.param("type")) || mine(x, user))
                .map(x -> GqtHome.pick(x, "guid", "img", "userName", "modTime", "title")).collect(Collectors.toList())));
        b.authed("/getExperiencesDetail", (r, user) -> {
            JSONObject x = s.find("experiences", "guid", r.param("id"));
            return x == null ? GqtBackend.fail("该内容已删除")
                    : GqtBackend.ok("", GqtHome.pick(x, "userName", "modTime", "title", "content", "fileUrls"));
        });
        b.authed("/deleteExperiences", (r, user) -> delete(s, "experiences", r.param("experienceId"), user));
        b.authed("/addExperiences", (r, user) -> {
            if (r.param("title").isEmpty() || r.param("content").isEmpty()) {
                return GqtBackend.fail("请输入标题和内容");
            }
            post(s, user, r, "experiences").put("title", r.param("title"));
            return GqtBackend.ok("发布成功", null);
        });
        // 青评比 / 我的审核
        b.authed("/getAppraisal", (r, user) -> GqtBackend.paged(r, "rows", rows(s, "appraisals").stream().filter(x -> mine(x, user)).map(x -> {
            JSONObject row = GqtHome.pick(x, "guid", "title", "state");
            row.put("contentUrl", GqtHome.HOST + "/content/appraisal?id=" + x.getString("guid"));
            return row;
        }).collect(Collectors.toList())));
        b.open("/content/appraisal", r -> {
            JSONObject x = s.find("appraisals", "guid", r.param("id"));
            return x == null ? Reply.notFound() : GqtHome.html(x.getString("title"), "<p>" + x.getString("body") + "</p>");
        });
    }

    static List<JSONObject> rows(Store s, String table) {
        return s.table(table).stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    static boolean mine(JSONObject row, JSONObject user) {
        return user.getString("guid").equals(row.getString("userId"));
    }

    private static boolean same(JSONObject a, JSONObject b, String field) {
        return a.getString(field).equals(b.getString(field));
    }

    /** A new row of the user's with the given field/value pairs. */
    static JSONObject record(JSONObject user, Object... fieldsAndValues) {
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getString("guid"));
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            row.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static List<JSONObject> questions(Store s, String table, String themeId) {
        return rows(s, table).stream().filter(q -> themeId.equals(q.getString("themeId"))).collect(Collectors.toList());
    }

    /** How many of the comma-joined question ids are questions of the theme (each counted once). */
    private static int rightOnes(Store s, String table, String themeId, String ids) {
        List<String> given = Arrays.asList(ids.split(","));
        return (int) questions(s, table, themeId).stream().filter(q -> given.contains(q.getString("guid"))).count();
    }

    private static List<JSONObject> signs(Store s, String activityId) {
        return rows(s, "activitySigns").stream().filter(x -> activityId.equals(x.getString("activityId"))).collect(Collectors.toList());
    }

    private static JSONObject sign(Store s, String activityId, JSONObject user) {
        return signs(s, activityId).stream().filter(x -> mine(x, user)).findFirst().orElse(null);
    }

    private static List<JSONObject> notes(Store s, JSONObject user, boolean onlyMine) {
        return rows(s, "notes").stream().filter(n -> !onlyMine || mine(n, user)).map(n -> {
            JSONObject row = GqtHome.pick(n, "guid", "img", "userName", "content", "modTime", "fileUrls");
            row.put("thumbnailUrls", n.get("fileUrls"));
            List<String> names = new ArrayList<>();
            for (Object like : n.getJSONArray("likes")) {
                names.add(((JSONObject) like).getString("userName"));
            }
            row.put("nameList", names);
            row.put("flag", n.getJSONArray("likes").stream().anyMatch(o -> mine((JSONObject) o, user)) ? "1" : "0");
            return row;
        }).collect(Collectors.toList());
    }

    private static Reply delete(Store s, String table, String guid, JSONObject user) {
        JSONObject row = s.find(table, "guid", guid);
        if (row == null || !mine(row, user)) {
            return GqtBackend.fail("只能删除自己发布的内容");
        }
        s.table(table).remove(row);
        return GqtBackend.ok("删除成功", null);
    }

    /** A new post of the user's, newest first, with the uploaded pictures stored and their addresses. */
    static JSONObject post(Store s, JSONObject user, Request r, String table) {
        String guid = table.substring(0, 1) + s.newId();
        JSONObject row = record(user, "guid", guid, "userName", user.getString("userName"));
        row.put("img", user.getString("fileURL"));
        row.put("content", r.param("content"));
        row.put("modTime", now());
        List<String> urls = new ArrayList<>();
        for (Request.Upload u : r.uploads) {
            String path = "/mdcyl/upload/" + table + "/" + guid + "-" + urls.size() + u.fileName.substring(Math.max(0, u.fileName.lastIndexOf('.')));
            s.files.put(path, u.bytes);
            urls.add("http://gqt-server.example:8082" + path);
        }
        row.put("fileUrls", urls);
        s.table(table).add(0, row);
        return row;
    }
}
