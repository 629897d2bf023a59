/*
 * Stand-in for the app's backends (see StubServer): the calls of the mine tab (profile, badge, personal
 * data, honours, relationship transfer and break, inbox, points and rankings, feedback, about, version).
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.zo.szmudu.stub.PbBackend.fail;
import static com.zo.szmudu.stub.PbBackend.ok;
import static com.zo.szmudu.stub.PbBranch.rows;

final class PbMine {
    private PbMine() {
    }

    static void register(PbBackend b) {
        Store s = b.store;
        // Header: unread messages, red dots, points and ranks, the badge
        b.authed("MyCenterInboxMsg/ThisUserNotReadMsgCount", (r, u) -> {
            JSONObject o = ok("");
            o.put("ThisUserNotReadMsgCount", inbox(s, u).stream().filter(m -> m.getIntValue("ThisUserReadMsgOrNot") == 0).count());
            o.put("ThisUserStudyRemindDot", 0); // the study tab keeps its own counts

            o.put("ThisUserEbranchRemindDot", rows(s, "todos", t -> u.getString("Uid").equals(t.getString("Uid"))).isEmpty() ? 0 : 1);
            return Reply.json(o);
        });
        b.authed("MyCenterApiIndex/MyCenterApiIndexPointInfo", (r, u) -> {
            String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            JSONObject o = ok("");
            o.put("DepPointRankNum", rankOf(ranking(s, year, u.getString("DepId")), u));
            o.put("BigGroupPointRankNum", rankOf(ranking(s, year, null), u));
            o.put("FormatMyPointNumSum", PbBranch.format(sum(s, u.getString("Uid"), year)));
            return Reply.json(o);
        });
        b.authed("MyCenterModifyInfo/LightenIcon", (r, u) -> {
            JSONObject o = ok(u.getIntValue("IsLightenIcon") == 1 ? "党员徽章已点亮" : "点亮成功");
            u.put("IsLightenIcon", 1);
            o.put("LightenIconResult", 1);
            return Reply.json(o);
        });

        // Personal data
        b.authed("MyCenterModifyInfo/ModifyPortraitForm", (r, u) -> {
            if (r.uploads.isEmpty()) {
                return fail("请选择头像图片");
            }
            String path = "/upload/portrait/" + s.newId() + "-" + r.uploads.get(0).fileName;
            s.files.put(path, r.uploads.get(0).bytes);
            u.put("PortraitUrl", "http://web-server.example" + path);
            JSONObject o = ok("头像修改成功");
            o.put("PortraitUrl", u.getString("PortraitUrl"));
            return Reply.json(o);
        });
        b.authed("MyCenterModifyInfo/ModifyPassword", (r, u) -> {
            if (!u.getString("Password").equalsIgnoreCase(r.param("OldPassword"))) {
                return fail("原密码错误");
            }
            u.put("Password", r.param("NewPassword"));
            return Reply.json(ok("密码修改成功"));
        });
        b.authed("MyCenterModifyInfo/UpdateTelNum", (r, u) -> {
            if (!r.param("TelNum").matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            u.put("Telephone", r.param("TelNum"));
            return Reply.json(ok("手机号码修改成功"));
        });
        b.authed("MyCenterModifyInfo/UpdateMicroSignature", (r, u) -> {
            if (r.param("MicroSignature").length() > 50) {
                return fail("微承诺不能超过50字");
            }
            u.put("MicroSignature", r.param("MicroSignature"));
            return Reply.json(ok("微承诺修改成功"));
        });

        // Personal honours
        b.authed("MyCenterIndividualHonor/IndividualHonorList", (r, u) -> PbBackend.paged(r, "IndividualHonorForApiList",
                rows(s, "individualHonors", h -> u.getString("Uid").equals(h.getString("Uid")))));
        b.authed("MyCenterIndividualHonor/ApiAddOrEditIndividualHonor", (r, u) -> {
            if (r.param("AchieveTime").isEmpty() || r.param("HonorContent").isEmpty()) {
                return fail("请填写完整的荣誉信息");
            }
            JSONObject h = s.find("individualHonors", "IhId", r.param("IndividualHonorId"));
            if (r.intParam("IndividualHonorId", 0) == 0) {
                h = new JSONObject(true);
                h.put("IhId", s.newId());
                h.put("Uid", u.getString("Uid"));
                s.table("individualHonors").add(0, h);
            } else if (h == null || !u.getString("Uid").equals(h.getString("Uid"))) {
                return fail("荣誉记录不存在");
            }
            h.put("AchieveTime", r.param("AchieveTime"));
            h.put("HonorContent", r.param("HonorContent"));
            return Reply.json(ok("保存成功"));
        });
        b.authed("MyCenterIndividualHonor/ApiDeleteIndividualHonor", (r, u) -> {
            JSONObject h = s.find("individualHonors", "IhId", r.param("IndividualHonorId"));
            if (h == null || !u.getString("Uid").equals(h.getString("Uid"))) {
                return fail("荣誉记录不存在");
            }
            s.table("individualHonors").remove(h);
            return Reply.json(ok("删除成功"));
        });

        // Relationship transfer (by the new branch's serial code) and break
        b.authed("MyCenterModifyInfo/ModifyDepRecordList", (r, u) -> PbBackend.paged(r, "ModifyDepRecordInfoForApiList",
                rows(s, "depRecords", d -> u.getString("Uid").equals(d.getString("Uid")))));
        b.authed("MyCenterModifyInfo/ModifyDep", (r, u) -> {
            JSONObject dep = s.find("departments", "DepId", r.param("DepId"));
            if (dep == null) {
                return fail("支部不存在");
            } else if (dep.getString("DepId").equals(u.getString("DepId"))) {
                return fail("您已在该支部");
            }
            move(s, u, dep.getString("DepId"), dep.getString("DepName"));
            return Reply.json(ok("组织关系已转入" + dep.getString("DepName")));
        });
        b.authed("MyCenterModifyInfo/SeparateOrganization", (r, u) -> {
            if (u.getString("DepId").isEmpty()) {
                return fail("您当前不在任何支部");
            } else if (r.param("SeparateReason").isEmpty()) {
                return fail("请填写调离原因");
            }
            move(s, u, "", "未分配支部");
            return Reply.json(ok("调离成功"));
        });

        // Inbox
        b.authed("MyCenterInboxMsg/InboxMsgInfoList", (r, u) -> PbBackend.paged(r, "InboxMsgInfoForApiList", inbox(s, u)));
        b.authed("MyCenterInboxMsg/InboxReadRecord", (r, u) -> {
            JSONObject m = s.find("inbox", "ImId", r.param("ImId"));
            if (m == null) {
                return fail("消息不存在");
            }
            if (read(s, m, u) == null) {
                JSONObject read = new JSONObject(true);
                read.put("ImId", m.get("ImId"));
                read.put("Uid", u.getString("Uid"));
                s.table("inboxReads").add(read);
            }
            return Reply.json(ok(""));
        });

        // Points by year and rankings (points table in pb-branch.json)
        b.authed("MyCenterPoint/PointCreateTimeYears", (r, u) -> {
            TreeSet<String> years = new TreeSet<>(java.util.Comparator.reverseOrder());
            for (JSONObject p : rows(s, "points", p -> u.getString("Uid").equals(p.getString("Uid")))) {
                years.add(p.getString("CreateTime").substring(0, 4));
            }
            JSONObject o = ok("");
            o.put("Years", String.join(",", years));
            return Reply.json(o);
        });
        b.authed("MyCenterPoint/IndividualPointList", (r, u) -> {
            String year = r.param("CreateTimeYear");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : rows(s, "points", p -> u.getString("Uid").equals(p.getString("Uid")) && p.getString("CreateTime").startsWith(year))) {
                JSONObject item = new JSONObject(true);
                item.put("FormatCreateTime", p.getString("CreateTime"));
                item.put("FormatPointNum", "+" + PbBranch.format(p.getDoubleValue("PointNum")));
                item.put("PointName", p.getString("PointName"));
                list.add(item);
            }
            list.sort((x, y) -> y.getString("FormatCreateTime").compareTo(x.getString("FormatCreateTime")));
            JSONObject o = PbBranch.pagedJson(r, "PointInfoForApiList", list);
            o.put("FormatPointYearSum", PbBranch.format(sum(s, u.getString("Uid"), year)));
            return Reply.json(o);
        });
        b.authed("MyCenterPoint/PointRankList", (r, u) -> {
            List<JSONObject> rank = ranking(s, r.param("CreateTimeYear"), r.intParam("IsUserDep", 0) == 1 ? u.getString("DepId") : null);
            JSONObject o = PbBranch.pagedJson(r, "PointRankInfoForApiList", rank);
            o.put("ThisUserPointRankInfoForApi", rankOf(rank, u) == 0 ? new JSONObject() : Backend.copy(rank.get(rankOf(rank, u) - 1)));
            return Reply.json(o);
        });

        // Feedback, about us, the latest version and its APK
        b.authed("MyCenterComFun/FeedbackSubmit", (r, u) -> {
            if (r.param("Title").isEmpty() || r.param("Content").isEmpty()) {
                return fail("请填写反馈标题和内容");
            }
            JSONObject f = new JSONObject(true);
            f.put("Uid", u.getString("Uid"));
            f.put("Title", r.param("Title"));
            f.put("Content", r.param("Content"));
            f.put("CreateTime", PbBranch.now());
            s.table("feedbacks").add(f);
            return Reply.json(ok("感谢您的反馈，我们会尽快处理"));
        });
        b.authed("MyCenterComFun/Aboutus", (r, u) -> {
            JSONObject o = ok("");
            o.put("StrAboutus", s.table("aboutUs").getJSONObject(0).getString("Html"));
            return Reply.json(o);
        });
        b.open("MyCenterComFun/AskLastestVersion", r -> {
            JSONObject o = ok("");
            o.putAll(latest(s));
            return Reply.json(o);
        });
        for (Object v : s.table("versions")) {
            String url = ((JSONObject) v).getString("DownloadUrl");
            // Each version's download gets a short text body in place of a package, unlike a real
            // APK download, which is an installable archive; the installer cannot open these
            // bytes.
            byte[] apk = ("APK " + URI.create(url).getPath()).getBytes(StandardCharsets.UTF_8);
            b.route(URI.create(url).getPath(), r -> Reply.bytes("application/vnd.android.package-archive", apk));
        }
    }

    private static JSONObject latest(Store s) {
        JSONObject latest = null;
        for (Object v : s.table("versions")) {
            if (latest == null || ((JSONObject) v).getIntValue("VersionNumber") > latest.getIntValue("VersionNumber")) {
                latest = (JSONObject) v;
            }
        }
        return latest;
    }

    /** Every message to all or to the user, with the user's read flag. */
    private static List<JSONObject> inbox(Store s, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows(s, "inbox", m -> m.getString("Uid").isEmpty() || m.getString("Uid").equals(u.getString("Uid")))) {
            JSONObject item = Backend.copy(m);
            item.remove("Uid");
            item.put("ThisUserReadMsgOrNot", read(s, m, u) == null ? 0 : 1);
            out.add(item);
        }
        return out;
    }

    private static JSONObject read(Store s, JSONObject message, JSONObject u) {
        return rows(s, "inboxReads", x -> x.getString("ImId").equals(message.getString("ImId")) && x.getString("Uid").equals(u.getString("Uid")))
                .stream().findFirst().orElse(null);
    }

    private static void move(Store s, JSONObject u, String depId, String depName) {
        JSONObject record = new JSONObject(true);
        record.put("Uid", u.getString("Uid"));
        record.put("OldDepName", u.getString("DepName"));
        record.put("NewDepName", depName);
        record.put("FormatModifyTime", PbBranch.now());
        s.table("depRecords").add(0, record);
        u.put("DepId", depId);
        u.put("DepName", depName);
    }

    private static double sum(Store s, String uid, String year) {
        return rows(s, "points", p -> uid.equals(p.getString("Uid")) && p.getString("CreateTime").startsWith(year))
                .stream().mapToDouble(p -> p.getDoubleValue("PointNum")).sum();
    }

    /** Members of the branch (null: the whole group) by their points in the year, highest first; equal points share a rank. */
    private static List<JSONObject> ranking(Store s, String year, String depId) {
        Map<JSONObject, Double> points = new LinkedHashMap<>();
        for (JSONObject m : rows(s, "users", m -> depId == null || depId.equals(m.getString("DepId")))) {
            points.put(m, sum(s, m.getString("Uid"), year));
        }
        List<JSONObject> members = new ArrayList<>(points.keySet());
        members.sort((x, y) -> points.get(y).compareTo(points.get(x)) != 0 ? points.get(y).compareTo(points.get(x)) : x.getString("Uid").compareTo(y.getString("Uid")));
        JSONArray out = new JSONArray();
        for (int i = 0; i < members.size(); i++) {
            JSONObject m = members.get(i);
            int rank = i == 0 || !points.get(m).equals(points.get(members.get(i - 1))) ? i + 1 : out.getJSONObject(i - 1).getIntValue("RankNum");
            JSONObject row = new JSONObject(true);
            row.put("UId", m.getString("Uid"));
            row.put("RowNum", String.valueOf(i + 1));
            row.put("RankNum", String.valueOf(rank));
            row.put("RealName", m.getString("RealName"));
            row.put("FormatPointNumSum", PbBranch.format(points.get(m)));
            row.put("PortraitNetPath", m.getString("PortraitUrl"));
            out.add(row);
        }
        return out.toJavaList(JSONObject.class);
    }

    /** The user's row number in the ranking (1-based). */
    private static int rankOf(List<JSONObject> ranking, JSONObject u) {
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getString("UId").equals(u.getString("Uid"))) {
                return i + 1;
            }
        }
        return 0;
    }
}
