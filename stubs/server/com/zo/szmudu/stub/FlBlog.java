/*
 * Stand-in for the app's backends (see StubServer): the calls of the micro-blog tab (随手拍). Posts, replies,
 * flowers and likes are kept in their own tables; a post's counts, its author flags and the user's like are
 * computed from them for the user asking. A flower costs the giver one of the flowers earned by signing in.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class FlBlog {
    private static final String P = "MicroBlogFulian/";

    private FlBlog() {
    }

    static void register(FlBackend b) {
        Store s = b.store;
        b.authed(P + "MicroBlogSayList", (r, user) -> {
            boolean mine = r.intParam("IsCurrentUser", 0) == 1;
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("microBlogSays")) {
                JSONObject say = (JSONObject) o;
                if (!mine || uid(user).equals(say.getString("UId"))) {
                    rows.add(view(s, say, user));
                }
            }
            return FlBackend.paged(r, "CommonMicroBlogForApiList", rows);
        });
        b.authed(P + "MicroBlogAddSayInfo", (r, user) -> {
            String text = r.param("SayTxt");
            if (text.isEmpty() && r.uploads.isEmpty()) {
                return FlBackend.fail("请输入内容或添加图片");
            }
            if (r.uploads.size() > 9) {
                return FlBackend.fail("最多上传9张图片");
            }
            String id = String.valueOf(s.newId());
            JSONArray photos = new JSONArray();
            for (Request.Upload u : r.uploads) {
                String path = "/upload/microblog/" + id + "_" + photos.size() + ext(u.fileName);
                s.files.put(path, u.bytes);
                JSONObject photo = new JSONObject(true);
                photo.put("PhotoNetPath", "http://api.example" + path);
                photo.put("ThumbnailNetPath", "http://api.example" + path);
                photos.add(photo);
            }
            JSONObject say = by(user);
            say.put("SayId", id);
            say.put("SayTxt", text);
            say.put("Photos", photos);
            s.table("microBlogSays").add(0, say);
            return Reply.json(FlBackend.ok("发布成功"));
        });
        b.authed(P + "MicroBlogDeleteSayInfo", (r, user) -> {
            JSONObject say = s.find("microBlogSays", "SayId", r.param("SayId"));
            if (say == null) {
                return FlBackend.fail("该随手拍不存在");
            }
            if (!uid(user).equals(say.getString("UId"))) {
                return FlBackend.fail("只能删除自己发布的随手拍");
            }
            s.table("microBlogSays").remove(say);
            for (String t : new String[]{"microBlogReplies", "microBlogFlowers", "microBlogLikes"}) {
                s.table(t).removeIf(o -> say.getString("SayId").equals(((JSONObject) o).getString("SayId")));
            }
            return Reply.json(FlBackend.ok("删除成功"));
        });
        b.authed(P + "MicroBlogLike", (r, user) -> {
            JSONObject say = s.find("microBlogSays", "SayId", r.param("SayId"));
            if (say == null) {
                return FlBackend.fail("该随手拍不存在");
            }
            if (likeOf(s, say, user) != null) {
                return FlBackend.fail("您已点过赞");
            }
            JSONObject like = by(user);
            like.put("SayId", say.getString("SayId"));
            s.table("microBlogLikes").add(0, like);
            return Reply.json(FlBackend.ok("点赞成功"));
        });
        b.authed(P + "MicroBlogCancelLike", (r, user) -> {
            JSONObject say = s.find("microBlogSays", "SayId", r.param("SayId"));
            JSONObject like = say == null ? null : likeOf(s, say, user);
            if (like == null) {
                return FlBackend.fail("您还没有点赞");
            }
            s.table("microBlogLikes").remove(like);
            return Reply.json(FlBackend.ok("已取消点赞"));
        });
        b.authed(P + "MicroBlogAddFlowerInfo", (r, user) -> {
            JSONObject say = s.find("microBlogSays", "SayId", r.param("SayId"));
            if (say == null) {
                return FlBackend.fail("该随手拍不存在");
            }
            int flowers = user.getIntValue("FlowerTotalCount");
            if (flowers < 1) {
                return FlBackend.fail("您的鲜花不足，签到可获得鲜花");
            }
            FlMine.addFlowers(s, user, "赠送鲜花", -1);
            JSONObject flower = by(user);
            flower.put("SayId", say.getString("SayId"));
            s.table("microBlogFlowers").add(0, flower);
            return Reply.json(FlBackend.ok("送花成功"));
        });
        b.authed(P + "MicroBlogAddReplyInfo", (r, user) -> {
            JSONObject say = s.find("microBlogSays", "SayId", r.param("SayId"));
            if (say == null) {
                return FlBackend.fail("该随手拍不存在");
            }
            if (r.param("ReplyTxt").isEmpty()) {
                return FlBackend.fail("请输入回复内容");
            }
            JSONObject reply = by(user);
            reply.put("ReplyId", String.valueOf(s.newId()));
            reply.put("SayId", say.getString("SayId"));
            reply.put("ReplyTxt", r.param("ReplyTxt"));
            s.table("microBlogReplies").add(0, reply);
            return Reply.json(FlBackend.ok("回复成功"));
        });
        b.authed(P + "MicroBlogReplyList", (r, user) -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject reply : of(s, "microBlogReplies", r.param("SayId"))) {
                JSONObject row = Backend.copy(reply);
                row.put("IsCurrentUserReply", uid(user).equals(reply.getString("UId")) ? 1 : 0);
                rows.add(row);
            }
            return FlBackend.paged(r, "ReplyInfoForReplyListForApiList", rows);
        });
        b.authed(P + "MicroBlogFlowerList", (r, user) ->
                FlBackend.paged(r, "LikeForFlowerListForApiList", of(s, "microBlogFlowers", r.param("SayId"))));
        b.authed(P + "MicroBlogLikeList", (r, user) ->
                FlBackend.paged(r, "LikeForLikeListForApiList", of(s, "microBlogLikes", r.param("SayId"))));
    }

    private static String uid(JSONObject user) {
        return user.getString("UId");
    }

    private static String ext(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase();
    }

    /** A new row by the user, stamped now. */
    private static JSONObject by(JSONObject user) {
        JSONObject row = new JSONObject(true);
        row.put("UId", uid(user));
        row.put("RealName", user.getString("RealName"));
        row.put("PortraitNetPath", user.getString("PortraitNetPath"));
        row.put("FormatCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return row;
    }

    /** The rows of the table that belong to the post, newest first. */
    private static List<JSONObject> of(Store s, String table, String sayId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table(table)) {
            if (sayId.equals(((JSONObject) o).getString("SayId"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    private static JSONObject likeOf(Store s, JSONObject say, JSONObject user) {
        for (JSONObject like : of(s, "microBlogLikes", say.getString("SayId"))) {
            if (uid(user).equals(like.getString("UId"))) {
                return like;
            }
        }
        return null;
    }

    /** A post as the user asking sees it: its counts, whether it is theirs and whether they like it. */
    private static JSONObject view(Store s, JSONObject say, JSONObject user) {
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"SayId", "RealName", "PortraitNetPath", "SayTxt", "FormatCreateTime"}) {
            row.put(k, say.getString(k));
        }
        String id = say.getString("SayId");
        row.put("ReplyCount", of(s, "microBlogReplies", id).size());
        row.put("FlowerCount", of(s, "microBlogFlowers", id).size());
        row.put("LikeCount", of(s, "microBlogLikes", id).size());
        row.put("IsCurrentUser", uid(user).equals(say.getString("UId")) ? 1 : 0);
        row.put("IsCurrentUserLike", likeOf(s, say, user) == null ? 0 : 1);
        row.put("BaseMicroBlogCommonPhotoInfoForSayListForApiList", say.getJSONArray("Photos"));
        return row;
    }
}
