/*
 * Registers the sign-in, profile, notice-setting and home-status endpoints in Backend's table E.
 * Most of them read or change the in-memory State user that the request's token or id names, and
 * some answer from the sample data files.
 */
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static backend.Backend.E;
import static backend.Backend.o;

/** Sign-in by SMS code, the profile, the home status calls that read the user. */
final class Account {

    /** The path of the picture code. */
    static final String PIC = "/picAuthCode";

    private Account() {
    }

    static void routes() {
        // Sends the SMS code (an empty authCode); a phone that asks again before signing in gets a
        // picture (picAuthUrl) first, whose code as authCode sends it and a wrong one is refused.
        E.put("LOGIN_WITH_AUTH_CODE_URL", r -> {
            String phone = r.need("phone"), code = r.get("authCode");
            if (code.isEmpty() && phone.matches("1\\d{10}") && State.sends.merge(phone, 1, Integer::sum) > 1) {
                return o("picAuthUrl", Backend.url() + PIC.substring(1) + "?phone=" + phone);
            }
            if (!code.isEmpty() && !Backend.PIC_CODE.equals(code)) {
                throw new Backend.Fail(1, "图形验证码错误");
            }
            sms(phone);
            return o("picAuthUrl", "");
        });
        E.put("SEND_AUTH_CODE_URL", r -> {
            sms(r.need("phone"));
            return o("phone", r.get("phone"));
        });
        E.put("REGISTER_URL", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Fail(1, "手机号格式不正确");
            }
            if (!Backend.SMS_CODE.equals(r.get("authCode"))) {
                throw new Backend.Fail(1, "验证码错误");
            }
            State.User u = State.signIn(phone);
            State.sends.remove(phone);
            return o("userId", u.id, "token", u.token, "phone", phone);
        });
        E.put("USER_INFO", r -> info(r.user()));
        E.put("UPDATE_USER_INFO", r -> {
            State.User u = r.user();
            if (!r.get("nickname").isEmpty()) {
                u.nickname = r.get("nickname");
            }
            if (!r.get("sex").isEmpty()) {
                u.sex = (int) r.num("sex", u.sex);
            }
            if (!r.get("birthday").isEmpty()) {
                u.birthday = r.get("birthday");
            }
            return info(u);
        });
        E.put("UPLOAD_HEAD_IMAGE", r -> {
            State.User u = r.user();
            r.need("headImgStr");
            u.headImg = "head/" + u.id + "-" + State.next() + ".jpg";
            return 0;
        });
        E.put("USER_CENTER_URL", r -> {
            State.User u = r.user();
            return o("carAmount", String.valueOf(u.cars.size()), "useCenter", info(u));
        });
        E.put("markRegIdUrl", r -> {
            r.user().regId = r.need("regId");
            return null;
        });
        // A push to the account's alias (a user id, or the random push id): queued, nothing is delivered.
        E.put("PUSH_SEND", r -> o("pushId", State.next(), "account", r.need("account"), "title", r.need("title"),
                "content", r.need("content"), "innerUrl", r.need("innerUrl")));
        E.put("USER_ACCOUNT", r -> {
            State.User u = r.user();
            JsonObject o = o("tips", Backend.data("home", "tips"));
            for (String k : new String[]{"jpush", "sms", "illegal"}) {
                o.addProperty("send" + Character.toUpperCase(k.charAt(0)) + k.substring(1), u.notices.getOrDefault(k, "1"));
            }
            return o;
        });
        E.put("MESSAGE_STATE", r -> {
            r.user().notices.put(r.need("type"), "1".equals(r.need("isReceiver")) ? "1" : "0");
            return null;
        });
        E.put("SERVER_CONFIG", r -> Backend.data("config", "serverConfig"));
        E.put("MODEL_CONFIG", r -> o("longRentBannerImg", Backend.data("ads", "longRentBanners")));
        E.put("DOWNLOAD_STATISTIC", r -> null);
        E.put("CLICK_EVENT", r -> null);
        E.put("STARTUP_CONFIG", r -> Backend.data("home", "signStatus"));
        E.put("USER_ORDERS", r -> {
            State.User u = r.user();
            JsonObject d = Pay.debt(u);
            if (d != null) {
                return o("type", 1, "badDebtInfo", o("recordSynId", d.get("recordSynId"),
                        "badDebtText", "您有一笔停车费未支付（" + Backend.money(Pay.due(d)) + "元）"));
            }
            return o("type", 2, "carInfo", o("carNum", u.cars.size()));
        });
        E.put("QUERY_OPINIONS", r -> {
            State.User u = r.user();
            String v = Backend.data("home", "authVersion").getAsString();
            return o("authVersion", v, "authWindow", v.equals(u.authVersion) ? "0" : "1", "link", "", "official", Backend.data("home", "authNotice"));
        });
        E.put("SUBMIT_OPINION", r -> {
            State.User u = r.user();
            u.authVersion = r.need("authVersion");
            return null;
        });
        // The service-fee notice before paying: shown ("1") until its current version is agreed to.
        E.put("AUTH_WINDOW", r -> {
            State.User u = r.user();
            JsonObject n = Backend.data("home", "serviceFeeNotice").getAsJsonObject();
            String v = n.get("authVersion").getAsString();
            return o("authVersion", v, "authWindow", v.equals(u.auths.get(n.get("authId").getAsString())) ? "0" : "1",
                    "link", n.get("link"), "official", n.get("official"));
        });
        E.put("ADD_AUTH_INFO", r -> {
            State.User u = r.user();
            u.auths.put(r.need("authId"), r.need("authVersion"));
            return null;
        });
    }

    /** Draws the picture code (a PNG). */
    static byte[] picture() throws IOException {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.BLACK);
        g.drawString(Backend.PIC_CODE, 30, 25);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    /**
     * Only prints the fixed SMS_CODE to standard output, so no text message goes out.
     */
    private static void sms(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail(1, "手机号格式不正确");
        }
        System.out.println("backend: SMS code for " + phone + " is " + Backend.SMS_CODE);
    }

    private static Object info(State.User u) {
        return o("userId", u.id, "nickname", u.nickname, "sex", u.sex, "birthday", u.birthday, "headImg", u.headImg,
                "mobilePhone", u.phone, "phone", u.phone, "totalIntegral", 0, "regdate", "");
    }
}
