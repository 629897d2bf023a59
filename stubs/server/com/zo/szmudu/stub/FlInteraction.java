/*
 * Stand-in for the app's backends (see StubServer): the calls of the interaction tab. Events with their
 * sign-ups and QR check-in, Q&A, online voting and the new-media accounts, computed from the tables of
 * data/fl-interaction.json: events, eventRegs, quizQuestions, quizAnswers, voteQuestions, voteOptions,
 * voteRecords, mediaMatrix.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class FlInteraction {
    private FlInteraction() {
    }

    static void register(FlBackend b) {
        Store s = b.store;
        // ---- events: lists, detail, sign-up, who signed up, check-in
        b.open("ActivityFulian/AllActivityEventList", r -> FlBackend.paged(r, "EventInfoForEventListForApiList",
                events(s, e -> true)));
        b.authed("ActivityFulian/RegActivityEventList", (r, user) -> FlBackend.paged(r, "EventInfoForEventListForApiList",
                events(s, e -> reg(s, e.getString("EventId"), user) != null)));
        b.authed("ActivityFulian/AttActivityEventList", (r, user) -> FlBackend.paged(r, "EventInfoForEventListForApiList",
                events(s, e -> {
                    JSONObject reg = reg(s, e.getString("EventId"), user);
                    return reg != null && reg.getIntValue("IsAtt") == 1;
                })));
        b.authed("ActivityFulian/ActivityEventDetail", (r, user) -> {
            JSONObject e = s.find("events", "EventId", r.param("EventId"));
            if (e == null) {
                return FlBackend.fail("活动不存在");
            }
            JSONObject info = event(s, e);
            for (String k : new String[]{"ActTypeName", "RegReq", "FormatRegBeginTime", "FormatRegEndTime", "FormatAttBeginTime", "FormatAttEndTime"}) {
                info.put(k, e.getString(k));
            }
            int max = e.getIntValue("MaxRegCount");
            info.put("IsMaxRegCount", max > 0 && info.getIntValue("RegCount") >= max ? 1 : 0);
            info.put("IsThisUserReg", reg(s, e.getString("EventId"), user) == null ? 0 : 1);
            JSONObject o = FlBackend.ok("");
            o.put("EventInfoForEventDetailForApi", info);
            return Reply.json(o);
        });
        b.authed("ActivityFulian/ActivityAddRegInfo", (r, user) -> {
            JSONObject e = s.find("events", "EventId", r.param("EventId"));
            if (e == null) {
                return FlBackend.fail("活动不存在");
            }
            if (reg(s, e.getString("EventId"), user) != null) {
                return FlBackend.fail("您已报名该活动");
            }
            if (e.getIntValue("RegTimeStatus") != 1) {
                return FlBackend.fail("报名已结束");
            }
            int max = e.getIntValue("MaxRegCount");
            if (max > 0 && regs(s, e.getString("EventId")).size() >= max) {
                return FlBackend.fail("报名人数已满");
            }
            JSONObject reg = new JSONObject(true);
            reg.put("EventId", e.getString("EventId"));
            reg.put("UId", user.getString("UId"));
            reg.put("RealName", user.getString("RealName"));
            reg.put("PortraitNetPath", user.getString("PortraitNetPath"));
            reg.put("DepName", user.getString("DepName"));
            reg.put("BriefName", user.getString("DepName"));
            reg.put("IsAtt", 0);
            s.table("eventRegs").add(reg);
            return Reply.json(FlBackend.ok("报名成功"));
        });
        b.open("ActivityFulian/ActivityRegList", r -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject reg : regs(s, r.param("EventId"))) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"RealName", "PortraitNetPath", "DepName", "BriefName"}) {
                    row.put(k, reg.getString(k));
                }
                row.put("IsThisUSerAtt", reg.getIntValue("IsAtt"));
                rows.add(row);
            }
            return FlBackend.paged(r, "RegInfoForRegListForApiList", rows);
        });
        b.authed("ActivityFulian/ActivityAddAttInfo", (r, user) -> {
            JSONObject e = s.find("events", "QrCodeStr", r.param("QrCodeStr"));
            if (e == null) {
                return FlBackend.fail("无效的签到二维码");
            }
            JSONObject reg = reg(s, e.getString("EventId"), user);
            if (reg == null) {
                return FlBackend.fail("您未报名该活动，不能签到");
            }
            if (reg.getIntValue("IsAtt") == 1) {
                return FlBackend.fail("您已签到，请勿重复签到");
            }
            reg.put("IsAtt", 1);
            return Reply.json(FlBackend.ok("“" + e.getString("Title") + "”签到成功"));
        });

        // ---- Q&A: questions with their newest answer, answers, answer, ask
        b.open("FulianInteractQuiz/QuizQuesList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("quizQuestions")) {
                JSONObject q = Backend.copy((JSONObject) o);
                List<JSONObject> answers = answers(s, q.getString("QuesId"));
                q.put("AnsCount", answers.size());
                q.put("QuizAnsInfoForListForApiList", answers.subList(0, Math.min(1, answers.size())));
                rows.add(q);
            }
            return FlBackend.paged(r, "QuizQuesInfoForListForApiList", rows);
        });
        b.open("FulianInteractQuiz/QuizAnsList", r -> FlBackend.paged(r, "QuizAnsInfoForListForApiList",
                answers(s, r.param("QuesId"))));
        b.authed("FulianInteractQuiz/QuizAddAnsInfo", (r, user) -> {
            if (s.find("quizQuestions", "QuesId", r.param("QuesId")) == null) {
                return FlBackend.fail("问题不存在");
            }
            if (r.param("AnsContent").isEmpty()) {
                return FlBackend.fail("请输入回答内容");
            }
            JSONObject a = by(user);
            a.put("AnsId", String.valueOf(s.newId()));
            a.put("QuesId", r.param("QuesId"));
            a.put("AnsContent", r.param("AnsContent"));
            s.table("quizAnswers").add(0, a);
            return Reply.json(FlBackend.ok("回答成功"));
        });
        b.authed("FulianInteractQuiz/QuizAddQuesInfo", (r, user) -> {
            if (r.param("QuesContent").isEmpty()) {
                return FlBackend.fail("请输入问题内容");
            }
            JSONObject q = by(user);
            q.put("QuesId", String.valueOf(s.newId()));
            q.put("QuesContent", r.param("QuesContent"));
            s.table("quizQuestions").add(0, q);
            return Reply.json(FlBackend.ok("提问成功"));
        });

        // ---- online voting
        b.authed("FulianInteractVote/VoteQuesList", (r, user) -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("voteQuestions")) {
                JSONObject q = Backend.copy((JSONObject) o);
                q.put("IsThisUserVote", voted(s, q.getString("VoteQuesId"), null, user) ? 1 : 0);
                rows.add(q);
            }
            return FlBackend.paged(r, "VoteQuesInfoForListForApiList", rows);
        });
        b.authed("FulianInteractVote/VoteQuesDetail", (r, user) -> {
            JSONObject q = s.find("voteQuestions", "VoteQuesId", r.param("VoteQuesId"));
            if (q == null) {
                return FlBackend.fail("评选不存在");
            }
            JSONObject info = Backend.copy(q);
            info.put("IsThisUserVote", voted(s, q.getString("VoteQuesId"), null, user) ? 1 : 0);
            JSONArray opts = new JSONArray();
            for (JSONObject opt : options(s, q.getString("VoteQuesId"))) {
                JSONObject row = Backend.copy(opt);
                row.remove("VoteQuesId");
                row.put("IsThisUserHasVote", voted(s, null, opt.getString("VoteOptId"), user) ? 1 : 0);
                opts.add(row);
            }
            info.put("VoteOptInfoForApiList", opts);
            JSONObject o = FlBackend.ok("");
            o.put("VoteQuesInfoForDetailForApi", info);
            return Reply.json(o);
        });
        b.authed("FulianInteractVote/VoteAddVoteRecInfo", (r, user) -> {
            JSONArray picked = r.json == null ? null : JSON.parseObject(r.json).getJSONArray("VoteRecInfoList");
            List<JSONObject> opts = new ArrayList<>();
            for (Object o : picked == null ? new JSONArray() : picked) {
                JSONObject opt = s.find("voteOptions", "VoteOptId", ((JSONObject) o).getString("VoteOptId"));
                if (opt == null || opts.contains(opt)) {
                    return FlBackend.fail("选项无效");
                }
                opts.add(opt);
            }
            if (opts.isEmpty()) {
                return FlBackend.fail("请选择");
            }
            JSONObject q = s.find("voteQuestions", "VoteQuesId", opts.get(0).getString("VoteQuesId"));
            int count = q.getIntValue("VoteCount");
            for (JSONObject opt : opts) {
                if (!q.getString("VoteQuesId").equals(opt.getString("VoteQuesId"))) {
                    return FlBackend.fail("选项无效");
                }
            }
            if (q.getIntValue("IsVoteOver") == 1) {
                return FlBackend.fail("评选已结束");
            }
            if (voted(s, q.getString("VoteQuesId"), null, user)) {
                return FlBackend.fail("您已参加过该评选");
            }
            if (q.getIntValue("VoteType") == 1 ? opts.size() != count : opts.size() > count) {
                return FlBackend.fail(q.getIntValue("VoteType") == 1 ? "您必须选" + count + "个" : "不多于" + count + "个");
            }
            for (JSONObject opt : opts) {
                opt.put("HasVoteCount", opt.getIntValue("HasVoteCount") + 1);
                JSONObject rec = new JSONObject(true);
                rec.put("VoteOptId", opt.getString("VoteOptId"));
                rec.put("VoteQuesId", q.getString("VoteQuesId"));
                rec.put("UId", user.getString("UId"));
                s.table("voteRecords").add(rec);
            }
            return Reply.json(FlBackend.ok("投票成功"));
        });

        // ---- new-media matrix
        b.open("FulianInteractMediaMatrix/MediaMatrixContentList", r -> FlBackend.paged(r, "MediaMatrixContentInfoForListForApiList",
                s.table("mediaMatrix")));
    }

    /** The events that pass the filter, as list rows with their sign-up count. */
    private static List<Object> events(Store s, Predicate<JSONObject> filter) {
        List<Object> rows = new ArrayList<>();
        for (Object o : s.table("events")) {
            if (filter.test((JSONObject) o)) {
                rows.add(event(s, (JSONObject) o));
            }
        }
        return rows;
    }

    private static JSONObject event(Store s, JSONObject e) {
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"EventId", "Title", "Place", "DepName", "BriefName", "FormatActBeginTime"}) {
            row.put(k, e.getString(k));
        }
        row.put("RegCount", regs(s, e.getString("EventId")).size());
        row.put("RegTimeStatus", e.getIntValue("RegTimeStatus"));
        int max = e.getIntValue("MaxRegCount");
        row.put("FormatMaxRegCount", max > 0 ? max + "人" : "不限");
        return row;
    }

    private static List<JSONObject> regs(Store s, String eventId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("eventRegs")) {
            if (eventId.equals(((JSONObject) o).getString("EventId"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** The user's sign-up for the event, or null. */
    private static JSONObject reg(Store s, String eventId, JSONObject user) {
        for (JSONObject reg : regs(s, eventId)) {
            if (user.getString("UId").equals(reg.getString("UId"))) {
                return reg;
            }
        }
        return null;
    }

    /** A question's answers, newest first. */
    private static List<JSONObject> answers(Store s, String quesId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("quizAnswers")) {
            if (quesId.equals(((JSONObject) o).getString("QuesId"))) {
                JSONObject a = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"AnsContent", "RealName", "PortraitNetPath"}) {
                    row.put(k, a.getString(k));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new question or answer, signed with the user's name and portrait. */
    private static JSONObject by(JSONObject user) {
        JSONObject row = new JSONObject(true);
        row.put("UId", user.getString("UId"));
        row.put("RealName", user.getString("RealName"));
        row.put("PortraitNetPath", user.getString("PortraitNetPath"));
        return row;
    }

    private static List<JSONObject> options(Store s, String quesId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("voteOptions")) {
            if (quesId.equals(((JSONObject) o).getString("VoteQuesId"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** Whether the user has voted in the selection (quesId) or for the option (optId). */
    private static boolean voted(Store s, String quesId, String optId, JSONObject user) {
        for (Object o : s.table("voteRecords")) {
            JSONObject rec = (JSONObject) o;
            if (user.getString("UId").equals(rec.getString("UId"))
                    && (quesId == null || quesId.equals(rec.getString("VoteQuesId")))
                    && (optId == null || optId.equals(rec.getString("VoteOptId")))) {
                return true;
            }
        }
        return false;
    }
}
