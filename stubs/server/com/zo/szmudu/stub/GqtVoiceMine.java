/*
 * Stand-in for the app's backends (see StubServer): the calls of the youth voice (Q&A) and mine
 * tabs: questions and answers kept per user, the avatar, the app version and its package, about
 * us, the help page and feedback.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

final class GqtVoiceMine {
    private GqtVoiceMine() {
    }

    static void register(GqtBackend b) {
        Store s = b.store;
        b.authed("/quizQuesList", (r, user) -> GqtBackend.paged(r, "rows", GqtAction.rows(s, "quizQuestions").stream().map(q -> {
            JSONObject row = GqtHome.pick(q, "guid", "userName", "portraitNetPath", "content");
            row.put("isSelf", GqtAction.mine(q, user) ? "1" : "0");
            List<JSONObject> answers = answers(s, q.getString("guid"));
            row.put("ansCount", answers.size());
            row.put("answer", answers.isEmpty() ? new JSONObject() : answer(answers.get(answers.size() - 1), user));
            return row;
        }).collect(Collectors.toList())));
        b.authed("/quizAnsList", (r, user) -> GqtBackend.paged(r, "rows", answers(s, r.param("quesId")).stream()
                .map(a -> answer(a, user)).collect(Collectors.toList())));
        b.authed("/quizAddQue", (r, user) -> {
            if (r.param("queContent").isEmpty()) {
                return GqtBackend.fail("请输入内容");
            }
            s.table("quizQuestions").add(0, said(s, user, "q", r.param("queContent")));
            return GqtBackend.ok("提问成功", null);
        });
        b.authed("/quizAddAns", (r, user) -> {
            if (s.find("quizQuestions", "guid", r.param("queId")) == null) {
                return GqtBackend.fail("该问题已删除");
            }
            if (r.param("ansContent").isEmpty()) {
                return GqtBackend.fail("请输入内容");
            }
            JSONObject a = said(s, user, "qa", r.param("ansContent"));
            a.put("quesId", r.param("queId"));
            s.table("quizAnswers").add(a);
            return GqtBackend.ok("回答成功", null);
        });
        b.authed("/deleteQuiz", (r, user) -> {
            JSONObject q = s.find("quizQuestions", "guid", r.param("quizId"));
            JSONObject a = s.find("quizAnswers", "guid", r.param("quizId"));
            JSONObject row = q != null ? q : a;
            if (row == null || !GqtAction.mine(row, user)) {
                return GqtBackend.fail("只能删除自己发布的内容");
            }
            if (q != null) {
                s.table("quizQuestions").remove(q);
                s.table("quizAnswers").removeAll(answers(s, q.getString("guid")));
            } else {
                s.table("quizAnswers").remove(a);
            }
            return GqtBackend.ok("删除成功", null);
        });
        b.authed("/modifyAvatar", (r, user) -> {
            if (r.uploads.isEmpty()) {
                return GqtBackend.fail("请选择头像");
            }
            String path = "/mdcyl/upload/avatar/" + user.getString("guid") + "-" + s.newId() + ".png";
            s.files.put(path, r.uploads.get(0).bytes);
            user.put("fileURL", "http://gqt-server.example:8082" + path);
            return GqtBackend.ok("头像修改成功", null);
        });
        b.open("/versionCheck", r -> {
            List<JSONObject> versions = GqtAction.rows(s, "versions");
            return GqtBackend.ok("", versions.get(versions.size() - 1));
        });
        b.open("/download/muduapp.apk", r -> Reply.bytes("application/vnd.android.package-archive",
                "PK stand-in package of 木渎共青团".getBytes(StandardCharsets.UTF_8)));
        b.open("/getAboutUS", r -> GqtBackend.ok("", s.table("aboutUs").getJSONObject(0)));
        b.open("/content/help", r -> GqtHome.html("常见问题", "<p>问：忘记密码怎么办？<br>答：在登录页点“忘记密码”，用短信验证码重置。</p>"
                + "<p>问：怎样加入团支部？<br>答：注册时填写团支部提供的支部串码。</p>"));
        b.authed("/addOpinion", (r, user) -> {
            if (r.param("content").isEmpty()) {
                return GqtBackend.fail("请输入您的意见");
            }
            s.table("opinions").add(GqtAction.record(user, "content", r.param("content"), "time", GqtAction.now()));
            return GqtBackend.ok("感谢您的反馈", null);
        });
    }

    private static List<JSONObject> answers(Store s, String quesId) {
        return GqtAction.rows(s, "quizAnswers").stream().filter(a -> quesId.equals(a.getString("quesId"))).collect(Collectors.toList());
    }

    private static JSONObject answer(JSONObject a, JSONObject user) {
        JSONObject row = GqtHome.pick(a, "guid", "userName", "portraitNetPath", "content");
        row.put("isSelf", GqtAction.mine(a, user) ? "1" : "0");
        return row;
    }

    /** A new question or answer of the user's. */
    private static JSONObject said(Store s, JSONObject user, String prefix, String content) {
        JSONObject row = GqtAction.record(user, "guid", prefix + s.newId(), "userName", user.getString("userName"));
        row.put("portraitNetPath", user.getString("fileURL"));
        row.put("content", content);
        return row;
    }
}
