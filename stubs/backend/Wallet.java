package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.E;
import static backend.Backend.o;

/** Balance and top-up, wallet, pay ways and password-free signing, credit and parking cards. */
final class Wallet {

    /** Pay way codes: 4 Alipay and 58 WeChat (password-free), as the app names them. */
    static final String ALIPAY = "4", WECHAT = "58";
    private static final Map<String, JsonObject> pendingCards = new HashMap<>();

    private Wallet() {
    }

    static void routes() {
        Backend.Handler balance = r -> {
            State.User u = r.user();
            return o("amount", Backend.money(u.balance), "money", Backend.money(u.balance), "isUploadLog", "0",
                    "parkingCardBinding", !u.cards.isEmpty(), "creditCardBinding", !u.creditCards.isEmpty(),
                    "alipayWithholdBinding", u.alipaySigned, "ticketNum", 0, "lineCarNum", u.cars.size(), "cashBack", "0");
        };
        E.put("BALANCE_INFO", balance);
        E.put("balanceAndPrepaidUrl", balance);
        E.put("userWalletUrl", r -> {
            State.User u = r.user();
            return o("couponNum", "0", "account", o("content", Backend.money(u.balance)), "card", o("content", Backend.money(u.prepaid)),
                    "integral", o("content", "0"), "enableRecharge", true, "defaultPayWay", String.valueOf(u.defaultPayWay));
        });
        E.put("cdKeyConvertUrl", r -> {
            State.User u = r.user();
            JsonObject keys = Backend.data("config", "cdKeys").getAsJsonObject();
            String key = r.need("cdkey");
            if (!keys.has(key) || u.balanceLog.toString().contains("\"orderId\":\"" + key + "\"")) {
                throw new Backend.Fail(1, "兑换码无效或已使用");
            }
            u.book(Backend.cents(keys.get(key).getAsString()), 3, "兑换码", key, "兑换");
            return null;
        });
        E.put("CURRENT_OFFER", r -> Backend.data("config", "currentOffer"));
        // Top-ups through Alipay/WeChat: an order is made and listed, it stays unpaid (stand-in SDKs).
        E.put("ALIPAY_RECHARGE", r -> o("alipayJson", topUp(r, "支付宝").id));
        E.put("WECHAT_RECHARGE", r -> {
            State.Order x = topUp(r, "微信");
            return o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "0", "prepayid", x.id, "noncestr", x.id, "timestamp",
                    String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in", "orderId", x.id);
        });
        E.put("BALANCE_DETAIL", r -> {
            Map<String, List<JsonObject>> months = new java.util.LinkedHashMap<>();
            for (JsonObject e : r.user().balanceLog) {
                months.computeIfAbsent(e.get("ontime").getAsString().substring(0, 7), k -> new ArrayList<>()).add(e);
            }
            List<Object> list = new ArrayList<>();
            months.forEach((m, items) -> list.add(o("month", m, "list", items)));
            return o("list", list);
        });
        E.put("PAYWAY_LIST_URL", r -> {
            State.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (String w : String.valueOf(u.defaultPayWay).equals(WECHAT) ? new String[]{WECHAT, ALIPAY} : new String[]{ALIPAY, WECHAT}) {
                boolean on = w.equals(ALIPAY) ? u.alipaySigned : u.wechatSigned;
                list.add(o("payWay", w, "title", w.equals(ALIPAY) ? "支付宝免密支付" : "微信免密支付", "icon", "", "status", on ? "2" : "1"));
            }
            return list;
        });
        E.put("DEFAULT_PAY_WAY_URL", r -> {
            State.User u = r.user();
            if (!u.alipaySigned && !u.wechatSigned) {
                throw new Backend.Fail(1001, "未开通免密支付");
            }
            return o("defaultPayWay", String.valueOf(u.defaultPayWay));
        });
        E.put("SET_DEFAULT_PAY_WAY_URL", r -> {
            State.User u = r.user();
            String w = r.need("payWay");
            if (!(w.equals(ALIPAY) ? u.alipaySigned : w.equals(WECHAT) && u.wechatSigned)) {
                throw new Backend.Fail(1, "请先开通该免密支付");
            }
            u.defaultPayWay = Integer.parseInt(w);
            return null;
        });
        E.put("SIGN_DETAIL_URL", r -> o("isSign", String.valueOf(r.user().alipaySigned), "payWay", ALIPAY));
        E.put("SIGN_STATUS_URL", r -> o("isSign", String.valueOf(r.user().wechatSigned), "payWay", WECHAT));
        // Signing happens on the third party's pages (stand-ins): the links open, nothing gets signed.
        E.put("APP_REDIRECT_URL", r -> o("app_redirect_url", page(r, "USER_HELP_URL") + "?sign=alipay&userId=" + r.user().id));
        E.put("SIGN_LINK_URL", r -> o("sign_url", page(r, "USER_HELP_URL") + "?sign=wechat&userId=" + r.user().id));
        E.put("ALIPAY_UNSIGN_URL", r -> {
            r.user().alipaySigned = false;
            return null;
        });
        E.put("WEIXIN_UNSIGN_URL", r -> {
            r.user().wechatSigned = false;
            return null;
        });
        E.put("PAY_INFO_URL", r -> {
            State.User u = r.user();
            int notAuto = 0;
            for (State.Car c : u.cars) {
                notAuto += c.autoPay ? 0 : 1;
            }
            return o("aliPay", o("alipayBindStatus", u.alipaySigned ? "0" : "2", "bind", u.alipaySigned),
                    "credit", o("bind", !u.creditCards.isEmpty(), "channel", ""), "carNotAutoPayAmount", String.valueOf(notAuto),
                    "number", u.cars.size());
        });
        E.put("CREDIT_CARD_LIST", r -> {
            State.User u = r.user();
            if (u.creditCards.isEmpty()) {
                throw new Backend.Fail(1, "未绑定信用卡");
            }
            return new Backend.Raw(o("code", 0, "message", "成功", "Data", u.creditCards.get(0)));
        });
        E.put("CREDIT_CARD_INFO_URL", r -> {
            String no = r.need("cardNumber").replace(" ", "");
            if (!no.matches("\\d{13,19}")) {
                throw new Backend.Fail(1, "卡号有误");
            }
            return o("bankName", "测试银行", "bankAbbreviation", "TEST");
        });
        E.put("CREDIT_CARD_VERIFY_CODE", r -> {
            State.User u = r.user();
            String no = r.need("cardno"), order = State.next();
            r.need("mobile");
            pendingCards.put(order, o("userId", u.id, "bank", "TEST", "bankName", "测试银行",
                    "carNo", no.substring(Math.max(0, no.length() - 4))));
            System.out.println("backend: card SMS code is " + Backend.SMS_CODE);
            return order;
        });
        E.put("BIND_CREDIT_CARD", r -> {
            JsonObject card = pendingCards.get(r.need("OrderNo"));
            if (card == null || !Backend.SMS_CODE.equals(r.get("yzm"))) {
                throw new Backend.Fail(1, "验证码错误");
            }
            pendingCards.remove(r.get("OrderNo"));
            State.User u = State.users.get(card.remove("userId").getAsString());
            u.creditCards.clear();
            u.creditCards.add(card);
            return null;
        });
        Backend.Handler unbind = r -> {
            r.user().creditCards.clear();
            return null;
        };
        E.put("UNBIND_CREDIT_CARD_URL", unbind);
        E.put("APP_PARK_ETCP_UNBIND_CARD_CODE_URL", unbind);
        E.put("MY_PARKING_CARD_URL", r -> {
            State.User u = r.user();
            return o("cardSize", String.valueOf(u.cards.size()), "list", u.cards);
        });
        E.put("BIND_PARKING_CARD", r -> {
            State.User u = r.user();
            String no = r.need("cardNumber");
            for (JsonObject c : u.cards) {
                if (c.get("cardNumber").getAsString().equals(no)) {
                    throw new Backend.Fail(1, "该卡已绑定");
                }
            }
            u.cards.add(o("cardId", State.next(), "cardNumber", no, "cardType", r.get("type")));
            return null;
        });
        E.put("DELETE_PARKING_CARD_URL", r -> {
            State.User u = r.user();
            String id = r.need("cardId");
            if (!u.cards.removeIf(c -> c.get("cardId").getAsString().equals(id))) {
                throw new Backend.Fail(1, "停车卡不存在");
            }
            return null;
        });
    }

    private static State.Order topUp(Backend.Req r, String way) {
        State.User u = r.user();
        long cents = Backend.cents(r.need("account"));
        if (cents <= 0) {
            throw new Backend.Fail(1, "充值金额有误");
        }
        State.Order x = new State.Order(u.id, "recharge", "", cents, way);
        u.balanceLog.add(0, o("amount", "+" + Backend.money(cents), "carOwnerId", u.id, "costType", 1,
                "costTypeText", "充值（待支付）", "ontime", State.now(), "orderId", x.id, "paymentMethod", way));
        return x;
    }

    /** This server's own address of a page constant (what the app would open). */
    static String page(Backend.Req r, String name) {
        String host = r.ex == null ? "" : r.ex.getRequestHeaders().getFirst("Host");
        return "http://" + host + Backend.pathOf(name);
    }
}
