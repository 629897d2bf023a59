/*
 * Stand-in for the app's backends (see StubServer): the calls of the study tab: topics, superior-spirit articles,
 * topic reports, study plans, footprints, materials with their reading record and quiz, monthly online tests,
 * experiences, rankings by year. The pages the app shows in WebViews (articles, reports, materials, plans) are
 * built from the store under /app/study/. Completing a material, passing its quiz or an online test earns study
 * points (1, 2, 3) in the current year; the rankings sum them.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class PbStudy {
    private static final String HOST = "http://web-server.example";

    private PbStudy() {
    }

    static void register(PbBackend b) {
        Store s = b.store;
        page(b, "spirit", "superiorSpirits", "SuperiorSpiritId");
        page(b, "report", "topicReports", "TopicReportId");
        page(b, "material", "materials", "MaterialId");
        page(b, "plan", "topics", "TopicId");
        b.authed("StudyApiIndex/StudyApiIndex", (r, user) -> {
            JSONObject front = s.find("topics", "TopicId", r.param("FrontTopicId"));
            front = front != null ? front : s.find("topics", "IsCurrent", 1);
            List<JSONObject> topics = new ArrayList<>();
            topics.add(topic(front));
            for (JSONObject t : rows(s, "topics", t -> true)) {
                if (t != front) {
                    topics.add(topic(t));
                }
            }
            String topicId = front.getString("TopicId");
            int materials = 0;
            for (JSONObject m : rows(s, "materials", m -> m.getString("TopicId").equals(topicId) && m.getIntValue("IsMustLearn") == 1)) {
                materials += complete(s, m, user) ? 0 : 1;
            }
            int tests = 0;
            for (JSONObject t : rows(s, "onlineTests", t -> t.getString("TopicId").equals(topicId) && t.getIntValue("IsMustLearn") == 1)) {
                tests += passed(s, "onlineTestRecords", "OtId", t.getString("OtId"), user) ? 0 : 1;
            }
            JSONObject o = PbBackend.ok("");
            o.put("ThisUserMustButNotLearnMaterialCount", materials);
            o.put("ThisUserMustButNotLearnOnlineTestCount", tests);
            List<JSONObject> trend = trend(s, topicId, null);
            o.put("LearnTrendInfoList", trend.subList(0, Math.min(10, trend.size())));
            o.put("TopicInfoForStudyIndexList", topics);
            return Reply.json(o);
        });
        b.authed("StudyTopic/StudyTopicList", (r, user) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : rows(s, "topics", t -> true)) {
                JSONObject row = topic(t);
                for (String k : new String[]{"Title", "BriefIntroduction", "Summary", "IsCurrent", "AuthorName", "SeqNo"}) {
                    row.put(k, t.get(k));
                }
                row.put("FormatCreateTime", t.getString("CreateTime"));
                out.add(row);
            }
            return PbBackend.paged(r, "TopicInfoForStudyTopicList", out);
        });
        b.authed("StudySuperiorSpirit/StudySuperiorSpiritList", (r, user) -> PbBackend.paged(r, "SuperiorSpiritInfoForStudySuperiorSpiritList",
                articles(s, r, "superiorSpirits", "SuperiorSpiritId", "SuperiorSpiritNetPath", "spirit")));
        b.authed("StudyTopicReport/TopicReportList", (r, user) -> PbBackend.paged(r, "TopicReportInfoForApiList",
                articles(s, r, "topicReports", "TopicReportId", "TopicReportNetPath", "report")));
        b.authed("StudyProcess/StudyPersonalLearnTrend", (r, user) -> PbBackend.paged(r, "LearnTrendInfoList", trend(s, r.param("TopicId"), user)));
        b.authed("StudyProcess/StudyLearnTrend", (r, user) -> PbBackend.paged(r, "LearnTrendInfoList", trend(s, r.param("TopicId"), null)));
        b.authed("StudyMaterial/StudyMaterialList", (r, user) -> {
            JSONObject topic = s.find("topics", "TopicId", r.param("TopicId"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : rows(s, "materials", m -> m.getString("TopicId").equals(r.param("TopicId")))) {
                JSONObject row = new JSONObject(true);
                row.put("TopicTitle", topic == null ? "" : topic.getString("Title"));
                for (String k : new String[]{"MaterialId", "Title", "SecondStudyDuration", "IsMustLearn", "PassRightCount"}) {
                    row.put(k, m.get(k));
                }
                row.put("FormatCreateTime", m.getString("CreateTime"));
                row.put("MaterialNetPath", HOST + "/app/study/material.html?MaterialId=" + m.getString("MaterialId"));
                row.put("ImageUrlNetPath", HOST + "/upload/study/material" + m.getString("MaterialId") + ".png");
                row.put("ThisUserIsCompelete", complete(s, m, user) ? 1 : 0);
                row.put("ThisUserTestIsPass", passed(s, "choiceTestRecords", "MaterialId", m.getString("MaterialId"), user) ? 1 : 0);
                row.put("ChoiceQuestionCount", rows(s, "choiceQuestions", q -> q.getString("MaterialId").equals(m.getString("MaterialId"))).size());
                out.add(row);
            }
            return PbBackend.paged(r, "MaterialInfoForStudyMaterialList", out);
        });
        b.authed("StudyMaterial/MaterialReadRecord", (r, user) -> {
            JSONObject m = s.find("materials", "MaterialId", r.param("MaterialId"));
            if (m == null) {
                return PbBackend.fail("学习资料不存在");
            }
            boolean before = complete(s, m, user);
            s.table("materialReads").add(record(user, "MaterialId", m.getString("MaterialId"), "StudyDuration", r.intParam("StudyDuration", 0)));
            if (!before && complete(s, m, user)) {
                point(s, user, m.getString("TopicId"), 1);
            }
            return Reply.json(PbBackend.ok("学习记录已保存"));
        });
        b.authed("StudyChoice/StudyChoiceList", (r, user) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : rows(s, "choiceQuestions", q -> q.getString("MaterialId").equals(r.param("MaterialId")))) {
                JSONObject question = question(q, "ChoiceOptionId");
                question.put("ChoiceQuestionId", q.get("ChoiceQuestionId"));
                question.put("MaterialId", q.get("MaterialId"));
                JSONObject row = new JSONObject(true);
                row.put("ChoiceQuestionInfoForStudyChoiceList", question);
                row.put("ChoiceOptionInfoForStudyChoiceList", q.getJSONArray("Options"));
                out.add(row);
            }
            return PbBackend.paged(r, "EnhancedChoiceInfoForStudyChoiceList", out);
        });
        b.authed("StudyChoice/ChoiceTestRecord", (r, user) -> {
            JSONObject m = s.find("materials", "MaterialId", r.param("MaterialId"));
            if (m == null) {
                return PbBackend.fail("学习资料不存在");
            }
            return testRecord(s, user, "choiceTestRecords", "MaterialId", m.getString("MaterialId"), r, m.getString("TopicId"), 2);
        });
        b.authed("StudyOnlineTest/OnlineTestList", (r, user) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : rows(s, "onlineTests", t -> t.getString("TopicId").equals(r.param("TopicId")))) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"OtId", "MaterialId", "Title", "IsMustLearn", "PassRightCount"}) {
                    row.put(k, t.get(k));
                }
                row.put("ChoiceQuestionCount", t.getJSONArray("Questions").size());
                row.put("ThisUserTestIsPass", passed(s, "onlineTestRecords", "OtId", t.getString("OtId"), user) ? 1 : 0);
                out.add(row);
            }
            return PbBackend.paged(r, "OnlineTestInfoForApiList", out);
        });
        b.authed("StudyOnlineTest/OnlineTestChoicesList", (r, user) -> {
            JSONObject t = s.find("onlineTests", "OtId", r.param("OtId"));
            List<JSONObject> out = new ArrayList<>();
            for (Object q : t == null ? new JSONArray() : t.getJSONArray("Questions")) {
                JSONObject row = new JSONObject(true);
                row.put("OnlineTestQuestionInfoForApi", question((JSONObject) q, "OtoId"));
                row.put("OnlineTestOptionInfoForApiList", ((JSONObject) q).getJSONArray("Options"));
                out.add(row);
            }
            return PbBackend.paged(r, "EnhancedOnlineTestQuestionInfoForApiList", out);
        });
        b.authed("StudyOnlineTest/OnlineTestRecord", (r, user) -> {
            JSONObject t = s.find("onlineTests", "OtId", r.param("OtId"));
            if (t == null) {
                return PbBackend.fail("测试不存在");
            }
            return testRecord(s, user, "onlineTestRecords", "OtId", t.getString("OtId"), r, t.getString("TopicId"), 3);
        });
        b.authed("StudyExperience/StudyExperienceInfoBigGroup", (r, user) -> PbBackend.paged(r, "ExperienceInfoForApi", experiences(s, r, null)));
        b.authed("StudyExperience/StudyExperienceInfoDep", (r, user) -> PbBackend.paged(r, "ExperienceInfoForApi", experiences(s, r, user.getString("DepId"))));
        b.authed("StudyExperience/StudyExperienceDetail", (r, user) -> {
            JSONObject e = s.find("experiences", "ExperienceId", r.param("ExperienceId"));
            if (e == null) {
                return PbBackend.fail("该心得已删除");
            }
            JSONObject info = new JSONObject(true);
            info.put("TopicId", e.getIntValue("TopicId"));
            info.put("Id", e.getIntValue("ExperienceId"));
            info.put("ExperienceId", e.getIntValue("ExperienceId"));
            info.put("Title", e.getString("Title"));
            info.put("Body", e.getString("Body"));
            info.put("FormatCreateTime", e.getString("CreateTime"));
            info.put("UserName", PbHome.name(s, e.getString("Uid")));
            info.put("IsBigGroup", 1);
            JSONArray images = new JSONArray();
            for (Object url : e.getJSONArray("Images")) {
                JSONObject image = new JSONObject(true);
                image.put("ExperienceId", e.getIntValue("ExperienceId"));
                image.put("ExperienceImageNetPath", url);
                images.add(image);
            }
            JSONObject o = PbBackend.ok("");
            o.put("ExperienceInfoDetailForApi", info);
            o.put("ExperienceImageInfoForApiList", images);
            return Reply.json(o);
        });
        b.authed("StudyExperience/ApiDeleteExperience", (r, user) -> {
            JSONObject e = s.find("experiences", "ExperienceId", r.param("ExperienceId"));
            if (e == null || !e.getString("Uid").equals(user.getString("Uid"))) {
                return PbBackend.fail("只能删除自己的心得");
            }
            s.table("experiences").remove(e);
            return Reply.json(PbBackend.ok("删除成功"));
        });
        b.authed("StudyExperience/AddExperienceText", (r, user) -> {
            if (r.param("Title").isEmpty() || r.param("Body").isEmpty()) {
                return PbBackend.fail("请填写心得标题和内容");
            }
            JSONObject e = new JSONObject(true);
            int id = s.newId();
            e.put("ExperienceId", id);
            e.put("TopicId", r.intParam("TopicId", 0));
            e.put("Uid", user.getString("Uid"));
            e.put("Title", r.param("Title"));
            e.put("Body", r.param("Body"));
            e.put("CreateTime", PbHome.now());
            e.put("Images", new JSONArray());
            s.table("experiences").add(e);
            JSONObject o = PbBackend.ok("发布成功");
            o.put("NewExperienceId", id);
            return Reply.json(o);
        });
        b.authed("StudyExperience/UploadExperienceImageForm", (r, user) -> {
            JSONObject e = s.find("experiences", "ExperienceId", r.param("ExperienceId"));
            if (e == null || !e.getString("Uid").equals(user.getString("Uid")) || r.uploads.isEmpty()) {
                return PbBackend.fail("图片上传失败");
            }
            Request.Upload file = r.uploads.get(0);
            String path = "/upload/experience/" + e.getString("ExperienceId") + "_" + s.newId()
                    + (file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.')) : ".jpg");
            s.files.put(path, file.bytes);
            e.getJSONArray("Images").add(HOST + path);
            return Reply.json(PbBackend.ok("上传成功"));
        });
        b.authed("ApiSys/YearInfo", (r, user) -> {
            JSONObject o = PbBackend.ok("");
            o.put("Years", PbBranch.years(s));
            return Reply.json(o);
        });
        b.authed("StudyStudyRank/StudyRankInfoInBigGroup", (r, user) -> {
            List<JSONObject> ranks = personalRanks(s, r);
            JSONObject mine = null;
            for (JSONObject rank : ranks) {
                mine = rank.getString("UId").equals(user.getString("Uid")) ? rank : mine;
            }
            if (mine == null) {
                mine = person(user, 0, ranks.size() + 1, "-");
            }
            Reply reply = PbBackend.paged(r, "StudyRankInfoForApiList", ranks);
            return withExtra(reply, "MyStudyRankInfoForApi", mine);
        });
        b.authed("StudyStudyRank/StudyRankByDep", (r, user) -> {
            List<JSONObject> ranks = depRanks(s, r);
            JSONObject mine = null;
            for (JSONObject rank : ranks) {
                mine = rank.getString("DepId").equals(user.getString("DepId")) ? rank : mine;
            }
            return withExtra(PbBackend.paged(r, "StudyRankByDepInfoForApiList", ranks), "MyDepStudyRankByDepInfoForApi", mine);
        });
        b.authed("MyCenterComFun/UserDetailWithDepInfo", (r, user) -> {
            JSONObject u = s.find("users", "Uid", r.param("UId"));
            if (u == null) {
                return PbBackend.fail("用户不存在");
            }
            JSONObject o = PbBackend.ok("");
            o.put("StrDepartmentInfo", u.getString("DepName"));
            return Reply.json(o);
        });
        b.authed("MyCenterComFun/DetailDepInfo", (r, user) -> {
            JSONObject dep = s.find("departments", "DepId", r.param("DepId"));
            if (dep == null) {
                return PbBackend.fail("支部不存在");
            }
            int members = rows(s, "users", u -> u.getString("DepId").equals(dep.getString("DepId"))).size();
            JSONObject o = PbBackend.ok("");
            o.put("StrDepartmentInfo", dep.getString("DepName") + "（党员" + members + "名）");
            return Reply.json(o);
        });
    }

    /** The page the app shows in a WebView for one row of the table: its title, date and body. */
    private static void page(PbBackend b, String name, String table, String key) {
        b.route("/app/study/" + name + ".html", r -> {
            JSONObject row = b.store.find(table, key, r.param(key));
            if (row == null) {
                return Reply.notFound();
            }
            String body = name.equals("plan") ? row.getString("PlanBody") : row.getString("Body");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + row.getString("Title") + "</title></head><body><h3>"
                    + row.getString("Title") + (name.equals("plan") ? "学习计划" : "") + "</h3><p>" + row.getString("CreateTime") + "</p><p>" + body + "</p></body></html>";
            return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static List<JSONObject> rows(Store s, String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) {
            if (keep.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static JSONObject topic(JSONObject t) {
        JSONObject row = new JSONObject(true);
        row.put("TopicId", t.getIntValue("TopicId"));
        row.put("ImageUrl", "/upload/study/topic" + t.getString("TopicId") + ".png");
        row.put("ImageUrlNetPath", HOST + "/upload/study/topic" + t.getString("TopicId") + ".png");
        row.put("StudyPlanUrl", HOST + "/app/study/plan.html?TopicId=" + t.getString("TopicId"));
        row.put("PlanlSavePath", "/app/study/plan.html?TopicId=" + t.getString("TopicId"));
        row.put("PlanPrefix", HOST);
        return row;
    }

    private static List<JSONObject> articles(Store s, Request r, String table, String key, String pathField, String page) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : rows(s, table, a -> a.getString("TopicId").equals(r.param("TopicId")))) {
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{key, "TopicId", "Title", "ArticleSource", "AuthorName", "VisitorCount", "Body"}) {
                row.put(k, a.get(k));
            }
            row.put("FormatCreateTime", a.getString("CreateTime"));
            row.put("ImageUrlNetPath", HOST + "/upload/study/" + page + a.getString(key) + ".png");
            row.put("ThumbnailUrl", HOST + "/upload/study/" + page + a.getString(key) + "_s.png");
            row.put(pathField, HOST + "/app/study/" + page + ".html?" + key + "=" + a.getString(key));
            out.add(row);
        }
        return out;
    }

    /** Who read what of the topic, newest first; only the user's own reads when a user is given. */
    private static List<JSONObject> trend(Store s, String topicId, JSONObject user) {
        List<JSONObject> reads = rows(s, "materialReads", read -> user == null || read.getString("Uid").equals(user.getString("Uid")));
        reads.sort((x, y) -> y.getString("Time").compareTo(x.getString("Time")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject read : reads) {
            JSONObject m = s.find("materials", "MaterialId", read.getString("MaterialId"));
            JSONObject u = s.find("users", "Uid", read.getString("Uid"));
            if (m != null && u != null && m.getString("TopicId").equals(topicId)) {
                JSONObject row = new JSONObject(true);
                row.put("DepName", u.getString("DepName"));
                row.put("RealName", u.getString("RealName"));
                row.put("MaterialTitle", m.getString("Title"));
                row.put("TimeAgo", ago(read.getString("Time")));
                out.add(row);
            }
        }
        return out;
    }

    private static String ago(String time) {
        try {
            long minutes = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime()) / 60000;
            return minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前";
        } catch (ParseException e) {
            return time;
        }
    }

    /** A material is complete for the user once one of their reads lasted its required time. */
    private static boolean complete(Store s, JSONObject m, JSONObject user) {
        return !rows(s, "materialReads", read -> read.getString("MaterialId").equals(m.getString("MaterialId"))
                && read.getString("Uid").equals(user.getString("Uid"))
                && read.getIntValue("StudyDuration") >= m.getIntValue("SecondStudyDuration")).isEmpty();
    }

    private static boolean passed(Store s, String table, String key, String id, JSONObject user) {
        return !rows(s, table, t -> t.getString(key).equals(id) && t.getString("Uid").equals(user.getString("Uid"))
                && t.getIntValue("IsPass") == 1).isEmpty();
    }

    private static JSONObject record(JSONObject user, String key, String id, String field, int value) {
        JSONObject row = new JSONObject(true);
        row.put("Uid", user.getString("Uid"));
        row.put(key, id);
        row.put(field, value);
        row.put("Time", PbHome.now());
        return row;
    }

    private static Reply testRecord(Store s, JSONObject user, String table, String key, String id, Request r, String topicId, int points) {
        boolean before = passed(s, table, key, id, user);
        JSONObject row = record(user, key, id, "IsPass", r.intParam("IsPass", 0));
        row.put("SubmitDuration", r.intParam("SubmitDuration", 0));
        s.table(table).add(row);
        if (!before && row.getIntValue("IsPass") == 1) {
            point(s, user, topicId, points);
        }
        return Reply.json(PbBackend.ok(row.getIntValue("IsPass") == 1 ? "测试已通过" : "测试记录已保存"));
    }

    private static void point(Store s, JSONObject user, String topicId, int points) {
        JSONObject p = new JSONObject(true);
        p.put("Uid", user.getString("Uid"));
        p.put("TopicId", Integer.parseInt(topicId));
        p.put("ContentYear", Calendar.getInstance().get(Calendar.YEAR));
        p.put("PointNum", points);
        s.table("studyPoints").add(p);
    }

    /** The question as the app reads it, with the right options' ids and letters. */
    private static JSONObject question(JSONObject q, String idField) {
        StringBuilder ids = new StringBuilder();
        StringBuilder letters = new StringBuilder();
        JSONArray options = q.getJSONArray("Options");
        for (int i = 0; i < options.size(); i++) {
            if (options.getJSONObject(i).getIntValue("IsRight") == 1) {
                ids.append(ids.length() == 0 ? "" : ",").append(options.getJSONObject(i).getString(idField));
                letters.append((char) ('A' + i));
            }
        }
        JSONObject question = new JSONObject(true);
        question.put("Question", q.getString("Question"));
        question.put("IsMultipleChoice", q.getIntValue("IsMultipleChoice"));
        question.put("RightOptionIds", ids.toString());
        question.put("RightOptionLetters", letters.toString());
        return question;
    }

    private static List<JSONObject> experiences(Store s, Request r, String depId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : rows(s, "experiences", e -> e.getString("TopicId").equals(r.param("TopicId")))) {
            JSONObject u = s.find("users", "Uid", e.getString("Uid"));
            if (u == null || depId != null && !depId.equals(u.getString("DepId"))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("PortraitNetPath", u.getString("PortraitUrl"));
            row.put("UserName", u.getString("Uid"));
            row.put("RealName", u.getString("RealName"));
            row.put("TopicId", e.getIntValue("TopicId"));
            row.put("Title", e.getString("Title"));
            row.put("Body", e.getString("Body"));
            row.put("FormatCreateTime", e.getString("CreateTime"));
            row.put("ExperienceId", e.getIntValue("ExperienceId"));
            out.add(row);
        }
        out.sort((x, y) -> y.getString("FormatCreateTime").compareTo(x.getString("FormatCreateTime")));
        return out;
    }

    /** Each user's points in the topic and year, highest first. */
    private static Map<String, Integer> points(Store s, Request r) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JSONObject p : rows(s, "studyPoints", p -> p.getString("TopicId").equals(r.param("TopicId"))
                && p.getString("ContentYear").equals(r.param("ContentYear")))) {
            sums.merge(p.getString("Uid"), p.getIntValue("PointNum"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((x, y) -> y.getValue() - x.getValue());
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : sorted) {
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private static JSONObject person(JSONObject u, int points, int row, String rank) {
        JSONObject o = new JSONObject(true);
        o.put("UId", u.getString("Uid"));
        o.put("RowNum", String.valueOf(row));
        o.put("RankNum", rank);
        o.put("RealName", u.getString("RealName"));
        o.put("FormatPointNumSum", String.valueOf(points));
        o.put("PortraitNetPath", u.getString("PortraitUrl"));
        return o;
    }

    private static List<JSONObject> personalRanks(Store s, Request r) {
        List<JSONObject> out = new ArrayList<>();
        int rank = 0;
        int last = -1;
        for (Map.Entry<String, Integer> e : points(s, r).entrySet()) {
            JSONObject u = s.find("users", "Uid", e.getKey());
            if (u != null) {
                rank = e.getValue() == last ? rank : out.size() + 1;
                last = e.getValue();
                out.add(person(u, e.getValue(), out.size() + 1, String.valueOf(rank)));
            }
        }
        return out;
    }

    /** Branches by the sum of their members' points; the rows repeat name and sum as RealName and FormatPointNumSum, which the app shows. */
    private static List<JSONObject> depRanks(Store s, Request r) {
        Map<String, Integer> points = points(s, r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject dep : rows(s, "departments", d -> true)) {
            int sum = 0;
            for (Map.Entry<String, Integer> e : points.entrySet()) {
                JSONObject u = s.find("users", "Uid", e.getKey());
                sum += u != null && u.getString("DepId").equals(dep.getString("DepId")) ? e.getValue() : 0;
            }
            JSONObject row = new JSONObject(true);
            row.put("DepId", dep.getString("DepId"));
            row.put("DepName", dep.getString("DepName"));
            row.put("FormatDepPointNumSum", String.valueOf(sum));
            row.put("RealName", dep.getString("DepName"));
            row.put("FormatPointNumSum", String.valueOf(sum));
            out.add(row);
        }
        out.sort((x, y) -> y.getIntValue("FormatDepPointNumSum") - x.getIntValue("FormatDepPointNumSum"));
        for (int i = 0; i < out.size(); i++) {
            boolean tie = i > 0 && out.get(i).getString("FormatDepPointNumSum").equals(out.get(i - 1).getString("FormatDepPointNumSum"));
            out.get(i).put("RowNum", String.valueOf(i + 1));
            out.get(i).put("RankNum", tie ? out.get(i - 1).getString("RankNum") : String.valueOf(i + 1));
        }
        return out;
    }

    private static Reply withExtra(Reply paged, String key, Object value) {
        JSONObject o = com.alibaba.fastjson.JSON.parseObject(new String(paged.body, StandardCharsets.UTF_8), com.alibaba.fastjson.parser.Feature.OrderedField);
        o.put(key, value);
        return Reply.json(o);
    }
}
