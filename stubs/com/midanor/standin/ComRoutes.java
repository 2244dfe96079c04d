/*
 * Registers the shell's seed data and HTTP routes on the shared StandInServer; every handler reads
 * and writes the server's in-memory collections. Password and SMS-code logins both end in token(),
 * which asks the server for an access token keyed by the member's mobile. Member routes then
 * resolve the request's token back to that mobile through member(), and answer 601 when it does
 * not map to a stored user. Each SMS request appends a code; lastCode() takes the most recent one
 * for the mobile. A successful code login removes that code and first creates a blank member if
 * the mobile is unknown. Lists that can be read concurrently are iterated inside a lock on the
 * list itself.
 */
package com.midanor.standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.midanor.standin.StandInServer.json;
import static com.midanor.standin.StandInServer.map;
import static com.midanor.standin.StandInServer.text;

/**
 * The common shell's endpoints: the account server (token, SMS code, logout), the member's
 * profile, points, device ids and avatar, the after-sales session id, the message count, the
 * news page and the app's version. Members live in the collection "users" (mobile, password,
 * openId, nickname, realName, imgUrl, birth, email, gender, invitationCode, levelId, point);
 * SMS codes sent in "smsCodes" (mobile, code); published versions in "versions"; news in "news";
 * messages in "messages" (mobile, read).
 */
class ComRoutes {

    /** The member every fresh store holds. */
    static final String DEMO_MOBILE = "13800000000";
    static final String DEMO_PASSWORD = "123456";

    private static final Random RANDOM = new Random();

    static void register(final StandInServer s) {
        s.seed(() -> {
            s.collection("users").add(map("mobile", DEMO_MOBILE, "password", DEMO_PASSWORD, "openId", 10001L,
                    "nickname", "车主小张", "realName", "张三", "imgUrl", "", "birth", "1990-01-01", "email", "",
                    "gender", 1, "invitationCode", "INVITE01", "levelId", 1, "point", 0));
            s.collection("news").add(map("title", "新车上市", "intro", "到店即可预约试驾", "date", "2018-05-01",
                    "link", "1001", "image", map("url", "")));
        });

        s.route("POST", "/uaa/obtainToken", req -> {
            Map<String, Object> user = s.find("users", "mobile", req.jsonField("username"));
            if (user == null || !String.valueOf(user.get("password")).equals(req.jsonField("password"))) {
                return text(400, "用户名或密码错误");
            }
            return token(s, user);
        });

        s.route("GET", "/api/user/sms", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return text(400, "手机号码不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.collection("smsCodes").add(map("mobile", mobile, "code", code));
            return json("true");
        });

        s.route("POST", "/uaa/mobileCodeLogin", req -> {
            String mobile = req.jsonField("mobile");
            Map<String, Object> sent = lastCode(s, mobile);
            if (sent == null || !sent.get("code").equals(req.jsonField("verificationCode"))) {
                return text(400, "验证码错误");
            }
            Map<String, Object> user = s.find("users", "mobile", mobile);
            if (user == null) {
                user = map("mobile", mobile, "password", "", "openId", s.nextId(), "nickname", "", "realName", "",
                        "imgUrl", "", "birth", "", "email", "", "gender", 0, "invitationCode", "", "levelId", 1, "point", 0);
                s.collection("users").add(user);
            }
            s.collection("smsCodes").remove(sent);
            return token(s, user);
        });

        s.route("POST", "/oauth2/refresh_token", req -> {
            String access = s.refresh(req.jsonField("refresh_token"));
            if (access == null) {
                return text(400, "refresh token invalid");
            }
            return json(map("accessToken", access, "refreshToken", StandInServer.refreshTokenOf(access),
                    "clientId", req.jsonField("client_id"), "openId", s.find("users", "mobile", s.userOfToken(access)).get("openId")));
        });

        s.route("GET", "/tokenLogout", req -> {
            if (s.userOf(req) == null) {
                return text(601, "token invalid");
            }
            s.revokeToken(req.token());
            return json("true");
        });

        s.route("GET", "/api/member/app/getAppMemberDetail", req -> {
            Map<String, Object> user = member(s, req);
            return user == null ? text(601, "token invalid") : json(user);
        });

        s.route("GET", "/api/member/app/getAppPointLevel", req -> {
            Map<String, Object> user = member(s, req);
            return user == null ? text(601, "token invalid")
                    : json(map("levelId", user.get("levelId"), "point", user.get("point"), "nickname", user.get("nickname"),
                    "imgUrl", user.get("imgUrl")));
        });

        s.route("POST", "/api/member/app/updateAppInfo", req -> {
            Map<String, Object> user = member(s, req);
            if (user == null) {
                return text(601, "token invalid");
            }
            user.put("birth", req.jsonField("birth"));
            user.put("gender", Integer.parseInt(req.jsonField("gender")));
            user.put("nickname", req.jsonField("nickName"));
            return json("true");
        });

        s.route("POST", "/api/member/app/updateDeviceIds", req -> {
            Map<String, Object> user = member(s, req);
            if (user == null) {
                return text(601, "token invalid");
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement id : req.json().getAsJsonObject().getAsJsonArray("deviceIds")) {
                ids.add(id.isJsonNull() ? null : id.getAsString());
            }
            user.put("deviceIds", ids);
            return json("true");
        });

        s.route("POST", "/api/member/front/addAvatarForUnderIE10", req -> {
            Map<String, Object> user = member(s, req);
            if (user == null) {
                return text(601, "token invalid");
            }
            for (StandInServer.Request.Part part : req.parts()) {
                if ("file".equals(part.name)) {
                    String name = s.nextId() + ".jpg";
                    s.collection("files").add(map("name", name, "data", part.data));
                    user.put("imgUrl", s.baseUrl() + "/files/" + name);
                    return json(map("url", user.get("imgUrl")));
                }
            }
            return text(400, "no file");
        });

        s.route("GET", "/files/{name}", req -> {
            Map<String, Object> file = s.find("files", "name", req.pathParams.get("name"));
            return file == null ? text(404, "no such file")
                    : new StandInServer.Response(200, "image/jpeg", (byte[]) file.get("data"));
        });

        s.route("POST", "/api/point/front/event/trigger", req -> {
            Map<String, Object> user = member(s, req);
            if (user == null) {
                return text(601, "token invalid");
            }
            s.collection("pointEvents").add(map("mobile", user.get("mobile"), "eventCode", req.jsonField("eventCode")));
            return json("true");
        });

        s.route("POST", "/customer/getAuthz", req -> {
            String openId = req.jsonField("openId");
            Map<String, Object> user = s.find("users", "openId", openId);
            if (user == null || !user.get("mobile").equals(s.userOfToken(req.jsonField("accessToken")))) {
                return text(401, "not authorised");
            }
            String svcsid = "svc-" + s.nextId();
            s.collection("sessions").add(map("svcsid", svcsid, "mobile", user.get("mobile")));
            return json(map("svcsid", svcsid, "userProfile", map("mobile", user.get("mobile"))));
        });

        s.route("POST", "/message/count", req -> {
            Map<String, Object> user = member(s, req);
            if (user == null) {
                return text(601, "token invalid");
            }
            int unread = 0;
            List<Map<String, Object>> messages = s.collection("messages");
            synchronized (messages) {
                for (Map<String, Object> message : messages) {
                    if (user.get("mobile").equals(message.get("mobile")) && !Boolean.TRUE.equals(message.get("read"))) {
                        unread++;
                    }
                }
            }
            return json(map("data", map("unread", unread)));
        });

        s.route("GET", "/consumer/list.json", req -> {
            List<Object> components = new ArrayList<>();
            List<Map<String, Object>> news = s.collection("news");
            synchronized (news) {
                for (Map<String, Object> item : news) {
                    components.add(map("data", item));
                }
            }
            List<Object> sections = new ArrayList<>();
            sections.add(map("components", components));
            return json(map("sections", sections));
        });

        s.route("GET", "/api/app/queryVersion", req -> {
            Map<String, Object> latest = null;
            List<Map<String, Object>> versions = s.collection("versions");
            synchronized (versions) {
                for (Map<String, Object> version : versions) {
                    if (version.get("bundleId").equals(req.param("bundleId"))
                            && (latest == null || ((Number) version.get("innerVersion")).intValue()
                            > ((Number) latest.get("innerVersion")).intValue())) {
                        latest = version;
                    }
                }
            }
            return json(map("success", true, "result", latest == null ? map("innerVersion", 0) : latest));
        });
    }

    private static StandInServer.Response token(StandInServer s, Map<String, Object> user) {
        String access = s.issueToken(String.valueOf(user.get("mobile")));
        return json(map("accessToken", access, "refreshToken", StandInServer.refreshTokenOf(access),
                "clientId", "consumer-app", "openId", user.get("openId")));
    }

    private static Map<String, Object> member(StandInServer s, StandInServer.Request req) {
        String mobile = s.userOf(req);
        return mobile == null ? null : s.find("users", "mobile", mobile);
    }

    private static Map<String, Object> lastCode(StandInServer s, String mobile) {
        Map<String, Object> last = null;
        List<Map<String, Object>> codes = s.collection("smsCodes");
        synchronized (codes) {
            for (Map<String, Object> code : codes) {
                if (code.get("mobile").equals(mobile)) {
                    last = code;
                }
            }
        }
        return last;
    }
}
