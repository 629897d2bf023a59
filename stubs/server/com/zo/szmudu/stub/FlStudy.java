/*
 * Stand-in for the app's backends (see StubServer): the calls of the study tab. The daily question
 * (one a day, in turn) and its answers, learning materials with their pages, attachments and read
 * records, study points and their ranking, and the members' experience posts with photos.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class FlStudy {
    private static final String HOST = "http://api.example";

    private FlStudy() {
    }

    static void register(FlBackend b) {
        Store s = b.store;
        b.authed("StudyFulian/StudyChoiceQuesForOneDay", (r, user) -> {
            JSONArray all = s.table("studyQuestions");
            if (all.isEmpty()) {
                return FlBackend.fail("暂无题目");
            }
            JSONObject q = all.getJSONObject(LocalDate.now().getDayOfYear() % all.size());
            StringBuilder ids = new StringBuilder(), marks = new StringBuilder(), txts = new StringBuilder();
            for (Object o : q.getJSONArray("Options")) {
                JSONObject opt = (JSONObject) o;
                if (opt.getIntValue("IsRight") == 1) {
                    ids.append(ids.length() > 0 ? "," : "").append(opt.getString("ChoiceOptId"));
                    marks.append(marks.length() > 0 ? "、" : "").append(opt.getString("OptMark"));
                    txts.append(txts.length() > 0 ? "；" : "").append(opt.getString("OptTxt"));
                }
            }
            JSONObject info = new JSONObject(true);
            info.put("ChoiceQuesId", q.getString("ChoiceQuesId"));
            info.put("Question", q.getString("Question"));
            info.put("IsCompelete", answered(s, user, q.getString("ChoiceQuesId")) ? 1 : 0);
            info.put("RightChoiceOptIds", ids.toString());
            info.put("RightChoiceOptMarks", marks.toString());
            info.put("RightChoiceOptTxts", txts.toString());
            info.put("IsMultipleChoice", q.getIntValue("IsMultipleChoice"));
            info.put("BaseStudyCommonChoiceOptInfoForApiList", q.getJSONArray("Options"));
            JSONObject reply = FlBackend.ok("");
            reply.put("StudyFulianChoiceQuesInfoForOneDayForApi", info);
            return Reply.json(reply);
        });
        b.authed("StudyFulian/StudyAddChoiceDayRecInfo", (r, user) -> {
            String id = r.param("ChoiceQuesId");
            if (s.find("studyQuestions", "ChoiceQuesId", id) == null) {
                return FlBackend.fail("题目不存在");
            }
            if (answered(s, user, id)) {
                return FlBackend.fail("今天已经答过这道题了");
            }
            JSONObject rec = new JSONObject(true);
            rec.put("UId", user.getString("UId"));
            rec.put("ChoiceQuesId", id);
            rec.put("Date", LocalDate.now().toString());
            s.table("studyAnswers").add(rec);
            addPoints(s, user, 1);
            return Reply.json(FlBackend.ok("答题成功，积分+1"));
        });

        b.authed("StudyFulian/StudyMaterialList", (r, user) -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("studyMaterials")) {
                JSONObject m = Backend.copy((JSONObject) o);
                m.remove("Attachments");
                m.put("PageNetPath", HOST + "/api/StudyFulian/MaterialPage?MaterialId=" + m.getString("MaterialId"));
                m.put("MaAttachmentCount", ((JSONObject) o).getJSONArray("Attachments").size());
                m.put("IsCompeleteMaterial", read(s, user, m.getString("MaterialId")) ? 1 : 0);
                rows.add(m);
            }
            return FlBackend.paged(r, "MaterialInfoForMaterialListForApiList", rows);
        });
        b.open("StudyFulian/MaterialPage", r -> {
            JSONObject m = s.find("studyMaterials", "MaterialId", r.param("MaterialId"));
            return m == null ? Reply.notFound() : Reply.bytes("text/html; charset=utf-8",
                    ("<html><head><meta charset=\"utf-8\"></head><body>" + m.getString("BodyTxt") + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        b.authed("StudyFulian/StudyMaterialDetail", (r, user) -> {
            JSONObject m = s.find("studyMaterials", "MaterialId", r.param("MaterialId"));
            if (m == null) {
                return FlBackend.fail("学习资料不存在");
            }
            JSONObject detail = new JSONObject(true);
            detail.put("MaterialId", m.getString("MaterialId"));
            detail.put("Title", m.getString("Title"));
            detail.put("AttachmentInfoForApiList", m.getJSONArray("Attachments"));
            JSONObject reply = FlBackend.ok("");
            reply.put("CommonInfoForApiDetail", detail);
            return Reply.json(reply);
        });
        // The attachments are served as small PDF files under their own addresses.
        for (Object o : s.table("studyMaterials")) {
            for (Object a : ((JSONObject) o).getJSONArray("Attachments")) {
                String url = ((JSONObject) a).getString("AttachmentNetPath");
                b.route(url.substring(HOST.length()), r -> Reply.bytes("application/pdf", pdf()));
            }
        }
        b.authed("StudyFulian/StudyAddMaReadRec", (r, user) -> {
            JSONObject m = s.find("studyMaterials", "MaterialId", r.param("MaterialId"));
            if (m == null) {
                return FlBackend.fail("学习资料不存在");
            }
            if (r.intParam("Duration", 0) < m.getIntValue("Duration")) {
                return FlBackend.fail("学习时长不足" + m.getIntValue("Duration") + "秒");
            }
            boolean first = !read(s, user, m.getString("MaterialId"));
            JSONObject rec = new JSONObject(true);
            rec.put("UId", user.getString("UId"));
            rec.put("RealName", user.getString("RealName"));
            rec.put("MaterialId", m.getString("MaterialId"));
            rec.put("Title", m.getString("Title"));
            rec.put("CreateTime", now());
            s.table("studyReadRecords").add(rec);
            if (first) {
                addPoints(s, user, m.getIntValue("Point"));
            }
            return Reply.json(FlBackend.ok(first ? "学习完成，积分+" + m.getIntValue("Point") : "学习记录已提交"));
        });
        b.authed("StudyFulian/MaReadRecList", (r, user) -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("studyReadRecords")) {
                JSONObject rec = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("RealName", rec.getString("RealName"));
                row.put("Title", rec.getString("Title"));
                row.put("FormatCreateTimeForList", rec.getString("CreateTime").substring(5));
                row.put("CreateTime", rec.getString("CreateTime"));
                rows.add(row);
            }
            rows.sort((x, y) -> ((JSONObject) y).getString("CreateTime").compareTo(((JSONObject) x).getString("CreateTime")));
            return FlBackend.paged(r, "MaReadRecInfoForMaReadRecListForApiList", rows);
        });

        b.authed("StudyFulian/StudyBigGroupRankList", (r, user) -> {
            points(s, user);
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("studyPoints")) {
                rows.add(o);
            }
            rows.sort((x, y) -> ((JSONObject) y).getIntValue("PointSum") - ((JSONObject) x).getIntValue("PointSum"));
            JSONObject mine = null;
            for (int i = 0; i < rows.size(); i++) {
                JSONObject p = (JSONObject) rows.get(i);
                JSONObject row = new JSONObject(true);
                row.put("RowNum", i + 1);
                // equal points share a place (the row before is already replaced by its output row)
                row.put("RankNum", i > 0 && p.getIntValue("PointSum") == ((JSONObject) rows.get(i - 1)).getIntValue("FormatTotalPointSum")
                        ? ((JSONObject) rows.get(i - 1)).getIntValue("RankNum") : i + 1);
                row.put("UId", p.getString("UId"));
                row.put("RealName", p.getString("RealName"));
                row.put("PortraitNetPath", p.getString("PortraitNetPath"));
                row.put("FormatTotalPointSum", String.valueOf(p.getIntValue("PointSum")));
                rows.set(i, row);
                if (user.getString("UId").equals(p.getString("UId"))) {
                    mine = Backend.copy(row);
                }
            }
            int page = r.intParam("CurrentPage", 1), size = r.intParam("PageSize", 10);
            JSONObject reply = FlBackend.ok("");
            reply.put("IsPaging", true);
            reply.put("CurrentPage", page);
            reply.put("PageSize", size);
            reply.put("NCount", rows.size());
            reply.put("CurrentUserRankInfoRankInfoForListForApi", mine);
            reply.put("RankInfoForListForApiList", Backend.page(rows, page, size));
            return Reply.json(reply);
        });

        b.authed("StudyFulian/StudyExperienceList", (r, user) ->
                FlBackend.paged(r, "ExpInfoForExpListForApiList", experiences(s, user, false)));
        b.authed("StudyFulian/StudyOneUserExperienceInfoList", (r, user) ->
                FlBackend.paged(r, "StudyFulianExperienceInfoForExpListForApiList", experiences(s, user, true)));
        b.authed("StudyFulian/StudyExperienceDetail", (r, user) -> {
            JSONObject e = s.find("studyExperiences", "ExperienceId", r.param("ExperienceId"));
            if (e == null) {
                return FlBackend.fail("该心得不存在或已删除");
            }
            JSONObject info = row(e, user);
            info.put("Body", e.getString("Body"));
            info.put("BaseStudyCommonExpPhotoInfoForApiList", e.getJSONArray("Photos"));
            JSONObject reply = FlBackend.ok("");
            reply.put("ExpInfoForExpDetailForApi", info);
            return Reply.json(reply);
        });
        b.authed("StudyFulian/StudyAddExperienceInfo", (r, user) -> {
            if (r.param("ExpTitle").isEmpty()) {
                return FlBackend.fail("请输入标题");
            }
            if (r.param("ExpBody").isEmpty()) {
                return FlBackend.fail("请输入心得内容");
            }
            String id = "e" + s.newId();
            JSONArray photos = new JSONArray();
            for (Request.Upload u : r.uploads) {
                String path = "/upload/exp/" + id + "-" + (photos.size() + 1) + ".jpg";
                s.files.put(path, u.bytes);
                JSONObject photo = new JSONObject(true);
                photo.put("PhotoNetPath", HOST + path);
                photo.put("ThumbnailNetPath", HOST + path);
                photos.add(photo);
            }
            JSONObject e = new JSONObject(true);
            e.put("ExperienceId", id);
            e.put("UId", user.getString("UId"));
            e.put("RealName", user.getString("RealName"));
            e.put("PortraitNetPath", user.getString("PortraitNetPath"));
            e.put("DepName", user.getString("DepName"));
            e.put("BriefName", user.getString("DepName"));
            e.put("Title", r.param("ExpTitle"));
            e.put("Body", r.param("ExpBody"));
            e.put("CreateTime", now());
            e.put("Photos", photos);
            s.table("studyExperiences").add(e);
            return Reply.json(FlBackend.ok("发表成功"));
        });
        b.authed("StudyFulian/StudyDeleteExperienceInfo", (r, user) -> {
            JSONObject e = s.find("studyExperiences", "ExperienceId", r.param("ExperienceId"));
            if (e == null) {
                return FlBackend.fail("该心得不存在或已删除");
            }
            if (!user.getString("UId").equals(e.getString("UId"))) {
                return FlBackend.fail("只能删除自己的心得");
            }
            s.table("studyExperiences").remove(e);
            for (Object o : e.getJSONArray("Photos")) {
                s.files.remove(((JSONObject) o).getString("PhotoNetPath").substring(HOST.length()));
            }
            return Reply.json(FlBackend.ok("删除成功"));
        });
    }

    private static boolean answered(Store s, JSONObject user, String questionId) {
        String today = LocalDate.now().toString();
        for (Object o : s.table("studyAnswers")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("UId").equals(user.getString("UId")) && a.getString("ChoiceQuesId").equals(questionId)
                    && a.getString("Date").equals(today)) {
                return true;
            }
        }
        return false;
    }

    private static boolean read(Store s, JSONObject user, String materialId) {
        for (Object o : s.table("studyReadRecords")) {
            JSONObject rec = (JSONObject) o;
            if (rec.getString("UId").equals(user.getString("UId")) && rec.getString("MaterialId").equals(materialId)) {
                return true;
            }
        }
        return false;
    }

    /** The user's row of study points, made on first need. */
    private static JSONObject points(Store s, JSONObject user) {
        JSONObject p = s.find("studyPoints", "UId", user.getString("UId"));
        if (p == null) {
            p = new JSONObject(true);
            p.put("UId", user.getString("UId"));
            p.put("RealName", user.getString("RealName"));
            p.put("PortraitNetPath", user.getString("PortraitNetPath"));
            p.put("PointSum", 0);
            s.table("studyPoints").add(p);
        }
        return p;
    }

    private static void addPoints(Store s, JSONObject user, int n) {
        JSONObject p = points(s, user);
        p.put("PointSum", p.getIntValue("PointSum") + n);
    }

    /** Experience posts newest first, all or only the user's own. */
    private static List<Object> experiences(Store s, JSONObject user, boolean mineOnly) {
        List<Object> rows = new ArrayList<>();
        for (Object o : s.table("studyExperiences")) {
            JSONObject e = (JSONObject) o;
            if (!mineOnly || user.getString("UId").equals(e.getString("UId"))) {
                rows.add(row(e, user));
            }
        }
        rows.sort((x, y) -> ((JSONObject) y).getString("FormatCreateTime").compareTo(((JSONObject) x).getString("FormatCreateTime")));
        return rows;
    }

    private static JSONObject row(JSONObject e, JSONObject user) {
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"ExperienceId", "RealName", "PortraitNetPath", "DepName", "BriefName", "Title"}) {
            row.put(k, e.getString(k));
        }
        row.put("FormatCreateTime", e.getString("CreateTime"));
        row.put("IsThisUserExp", user.getString("UId").equals(e.getString("UId")) ? 1 : 0);
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /** A one-page PDF with nothing on it. */
    private static byte[] pdf() {
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<</Size 4/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
