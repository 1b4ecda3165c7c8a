package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.E;
import static backend.Backend.GW;
import static backend.Backend.o;

/**
 * Today's parking (sample file parking.json, by plate), its fee, orders and payment. Third-party
 * ways (Alipay, WeChat, CMB) only make an order that stays unpaid; the balance really pays.
 */
final class Pay {

    /** The app's codes for its own balance ("6"; the home card's self pay way "1"). */
    static final String BALANCE = "6", SELF = "1";

    private Pay() {
    }

    static JsonObject record(String plate) {
        JsonElement e = Backend.data("parking", "today").getAsJsonObject().get(plate);
        if (e == null) {
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        o.addProperty("plateNumber", plate);
        return o;
    }

    /** A record (today's or a bad debt) by its synId. */
    static JsonObject bySyn(String synId) {
        for (String part : new String[]{"today", "badDebts"}) {
            for (Map.Entry<String, JsonElement> e : Backend.data("parking", part).getAsJsonObject().entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                if (o.get("recordSynId").getAsString().equals(synId)) {
                    o.addProperty("plateNumber", e.getKey());
                    o.addProperty("badDebt", part.equals("badDebts"));
                    return o;
                }
            }
        }
        throw new Backend.Fail(1, "停车记录不存在");
    }

    static long paid(String synId) {
        long sum = 0;
        for (State.Order x : State.orders.values()) {
            sum += x.paid && synId.equals(x.synId) ? x.amount : 0;
        }
        return sum;
    }

    static long due(JsonObject rec) {
        return Math.max(0, Backend.cents(rec.get("receivableFee").getAsString()) - paid(rec.get("recordSynId").getAsString()));
    }

    /** The user's first unpaid bad debt (sample file, by the plates of the user's cars). */
    static JsonObject debt(State.User u) {
        JsonObject all = Backend.data("parking", "badDebts").getAsJsonObject();
        for (State.Car c : u.cars) {
            if (all.has(c.number)) {
                JsonObject d = bySyn(all.getAsJsonObject(c.number).get("recordSynId").getAsString());
                if (due(d) > 0) {
                    return d;
                }
            }
        }
        return null;
    }

    /** Pays an amount from the balance: a paid order, or the error the caller shows. */
    static State.Order fromBalance(State.User u, String kind, String synId, long cents) {
        if (cents > u.balance) {
            throw new Backend.Fail(1, "余额不足");
        }
        State.Order x = new State.Order(u.id, kind, synId, cents, "余额");
        x.paid = true;
        u.book(-cents, 2, "停车缴费", x.id, "余额");
        return x;
    }

    /** The pay parameters of an unpaid third-party order (stand-ins: nothing is ever paid). */
    static JsonObject thirdParty(State.Order x, String way) {
        // In this stub every field is the order id, a fixed text or the current time. A real
        // payment service signs the parameters that the Alipay and WeChat Pay SDKs need to open a
        // payment, and these fields carry no such signature. So an order made here stays unpaid
        // unless notice marks it paid.
        JsonObject p = o("orderId", x.id, "appid", "YOUR_APP_ID");
        if (way.contains("ALIPAY") || way.equals("17") || way.equals("4") || way.equals("zhifubao")) {
            p.addProperty("orderInfo", "stand-in-order=" + x.id);
            p.addProperty("alipayJson", "stand-in-order=" + x.id);
        } else if (way.contains("WECHAT") || way.equals("2") || way.equals("58") || way.equals("weixin")) {
            for (String k : new String[]{"noncestr", "partnerid", "prepayid", "sign", "timestamp"}) {
                p.addProperty(k, k.equals("timestamp") ? String.valueOf(System.currentTimeMillis() / 1000) : x.id);
            }
        } else {
            p.addProperty("h5Url", "about:blank");
            p.addProperty("requestData", x.id);
            p.addProperty("method", "pay");
            p.addProperty("CMBJumpUrl", "");
        }
        return p;
    }

    /** The part of what is due that the park's own coupon (parkCouponFee) covers. */
    static long park(JsonObject rec) {
        return Math.min(due(rec), Backend.cents(rec.get("parkCouponFee").getAsString()));
    }

    static JsonObject feeInfo(State.Car c, JsonObject rec) {
        long due = due(rec), park = park(rec);
        String syn = rec.get("recordSynId").getAsString();
        return o("parkingId", rec.get("parkingId"), "plateNumber", c.number, "parkingName", rec.get("parkingName"),
                "parkingTime", rec.get("stayTime"), "parkingRecordSynid", syn, "entranceTime", rec.get("entranceTime"),
                "totalAmount", rec.get("receivableFee"), "paiedAmount", Backend.money(paid(syn)), "needPayAmount", Backend.money(due),
                "actualNeedPayAmount", Backend.money(due - park), "isOnlinePay", "1", "payStatus", due == 0 ? 1 : 0,
                "payStatusText", due == 0 ? "已支付" : "待支付", "autoPayStatus", c.autoPay ? 1 : 0, "carId", c.id,
                "carLockStatus", String.valueOf(c.lockStatus), "isSupportExitPass", due == 0 ? "1" : "0", "isCanUseCoupon", due == 0 ? "0" : "1",
                "couponNum", String.valueOf(coupons().size()), "hadParkCoupon", String.valueOf(Backend.cents(rec.get("parkCouponFee").getAsString()) > 0),
                "hadParkCouponText", "减免" + rec.get("parkCouponFee").getAsString() + "元", "isLongRent", "0", "serviceFeeSwitch", rec.has("serviceFee") ? "1" : "0",
                "serviceFee", rec.has("serviceFee") ? rec.get("serviceFee").getAsString() : "0.00", "parkingCoupon", Backend.money(park),
                "discountedAmount", Backend.money(park));
    }

    /** The user's coupons (the sample tickets). */
    static List<Object> coupons() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Backend.data("parking", "tickets").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            list.add(o("code", t.get("code"), "name", t.get("name"), "value", t.get("coupon_value"), "useDate", t.get("useDate"), "valueColor", "#FD5A51"));
        }
        return list;
    }

    /** A fee info with a coupon applied: its amount (at most what the park's coupon leaves) comes off what is left to pay. */
    static JsonObject feeInfo(State.Car c, JsonObject rec, String coupon) {
        JsonObject f = feeInfo(c, rec), t = ticket(coupon);
        if (t != null) {
            long off = Math.min(Backend.cents(t.get("coupon_value").getAsString()), due(rec) - park(rec));
            f.addProperty("defaultCouponCode", coupon);
            f.addProperty("defaultCouponAmount", Backend.money(off));
            f.addProperty("discountedAmount", Backend.money(park(rec) + off));
            f.addProperty("actualNeedPayAmount", Backend.money(due(rec) - park(rec) - off));
        }
        return f;
    }

    /** The sample ticket of this code, or null. */
    static JsonObject ticket(String code) {
        for (JsonElement e : Backend.data("parking", "tickets").getAsJsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Test code only: the third party's notice that the latest unpaid order of a stay (and the coupon it was made with) is paid. */
    static void notice(String synId) {
        State.Order last = null;
        for (State.Order x : State.orders.values()) {
            last = !x.paid && synId.equals(x.synId) && (last == null || Long.parseLong(x.id) > Long.parseLong(last.id)) ? x : last;
        }
        if (last != null) {
            last.paid = true;
            if (last.kind.startsWith("legacy")) { // an older page's payment: its ticket is used up
                Legacy.paid(State.users.get(last.userId), synId);
            }
            if (last.coupon > 0) {
                new State.Order(last.userId, "coupon", synId, last.coupon, "停车券 " + last.couponCode).paid = true;
            }
        }
    }

    static void routes() {
        E.put("HOME_PARKING_INFO", r -> {
            State.User u = r.user();
            List<Object> infos = new ArrayList<>();
            for (State.Car c : u.cars) {
                JsonObject rec = record(c.number);
                if (rec != null && (r.get("carId").isEmpty() || r.get("carId").equals(c.id))) {
                    infos.add(feeInfo(c, rec, r.get("couponCode")));
                }
            }
            JsonObject ways = Backend.data("config", "payWays").getAsJsonObject();
            return o("balance", Backend.money(u.balance), "payways", infos.size(), "defaultPayway", u.defaultPayWay,
                    "parkingFeeInfos", infos, "paywayDiscount", new ArrayList<>(), "selfPayWays", ways.get("self"), "trdPayWays", ways.get("trd"));
        });
        E.put("PARK_PARKING_INFO", r -> o("coupons", Backend.data("parking", "parkCoupons")));
        Backend.Handler coupons = r -> o("coupons", coupons());
        E.put("USER_COUPONS", coupons);
        E.put("VALIDATE_COUPON", coupons);
        E.put("RECORD_PAGE", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Car c : r.user().cars) {
                if (record(c.number) != null) {
                    list.add(feeInfo(c, record(c.number)));
                }
            }
            return o("records", list);
        });
        GW.put("QUERY_PARKING_RECORD", r -> {
            JsonObject rec = record(r.need("plateNumber").toUpperCase());
            if (rec == null) {
                throw new Backend.Fail(1, "未查询到该车辆的停车记录");
            }
            return o("entranceTime", rec.get("entranceTime"), "parkIdEnc", rec.get("parkIdEnc"),
                    "recordBusinessType", rec.get("recordBusinessType"), "recordSynId", rec.get("recordSynId"));
        });
        GW.put("QUERY_PARKING_FEE", r -> {
            JsonObject rec = record(r.need("plateNumber").toUpperCase());
            if (rec == null || !rec.get("recordSynId").getAsString().equals(r.need("recordSynId"))) {
                throw new Backend.Fail(1, "停车记录不存在");
            }
            String syn = rec.get("recordSynId").getAsString();
            return o("calculateWithPlateColor", false, "carNumber", rec.get("plateNumber"), "plateNumber", rec.get("plateNumber"),
                    "entranceTime", rec.get("entranceTime"), "needPayFee", Backend.money(due(rec)), "onlineChargeTime", State.now(),
                    "parkCouponFee", rec.get("parkCouponFee"), "parkIdEnc", rec.get("parkIdEnc"), "parkingName", rec.get("parkingName"),
                    "payedFee", Backend.money(paid(syn)), "receivableFee", rec.get("receivableFee"),
                    "recordBusinessType", rec.get("recordBusinessType"), "recordSynId", syn, "stayTime", rec.get("stayTime"));
        });
        GW.put("REQUEST_PAY", r -> {
            JsonObject t = r.json == null ? null : r.json.getAsJsonObject("tempParkingInfo");
            if (t == null) {
                throw new Backend.Fail(-1, "参数错误");
            }
            JsonObject rec = bySyn(t.get("recordSynId").getAsString());
            long due = due(rec);
            if (rec.has("machineAbnormal")) {
                throw new Backend.Fail(2, "车场设备异常，请到出口缴费");
            }
            if (due == 0) {
                return o("amount", "0.00", "state", "PAYED");
            }
            long asked = t.has("receivableParkAmount") ? Backend.cents(t.get("receivableParkAmount").getAsString()) : 0;
            if (asked > 0 && asked != due) {
                throw new Backend.Fail(4, "停车费已变化，请刷新后支付");
            }
            String ways = r.json.has("payWayList") ? r.json.get("payWayList").toString() : "[]";
            String code = t.has("couponCode") ? t.get("couponCode").getAsString() : "";
            JsonObject coupon = ticket(code);
            long park = park(rec), off = coupon == null ? 0 : Math.min(Backend.cents(coupon.get("coupon_value").getAsString()), due - park);
            State.User u = userOrNull(r);
            if (!ways.contains("_APP")) {
                if (u == null) {
                    throw new Backend.Fail(1, "请选择支付方式");
                }
                fromBalance(u, "parking", rec.get("recordSynId").getAsString(), due - park - off);
                covered(u, rec.get("recordSynId").getAsString(), park, "停车场优惠");
                covered(u, rec.get("recordSynId").getAsString(), off, "停车券 " + code);
                return o("amount", Backend.money(due - park - off), "state", "PAYED");
            }
            State.Order x = new State.Order(u == null ? "" : u.id, "parking", rec.get("recordSynId").getAsString(), due - park - off, ways);
            x.coupon = park + off;
            x.couponCode = code;
            return o("amount", Backend.money(due - park - off), "state", "UNPAID", "payParam", thirdParty(x, ways));
        });
        E.put("PAY_SIGN_URL", r -> {
            State.Order x = State.orders.get(r.get("orderId"));
            String syn = x != null ? x.synId : r.need("synId");
            JsonObject rec = bySyn(syn);
            boolean done = x != null ? x.paid : due(rec) == 0, waiting = false;
            long off = 0;
            for (State.Order y : State.orders.values()) {
                waiting |= !y.paid && syn.equals(y.synId) && (x == null || x == y);
                off += y.paid && syn.equals(y.synId) && y.kind.equals("coupon") ? y.amount : 0;
            }
            // "1" paid; "2" paying while a third-party order waits for its notice (Backend.thirdPartyPaid); "3" failed.
            return o("tradeStatus", done ? "1" : waiting ? "2" : "3", "parkName", rec.get("parkingName"), "parkingFee", rec.get("receivableFee"),
                    "receivableFee", rec.get("receivableFee"), "actualFee", Backend.money(paid(syn) - off), "discountedAmount", Backend.money(off),
                    "serviceFee", "0.00", "freeSwitch", "0", "shareCoupon", "0", "firstPay", "0",
                    "payments", new ArrayList<>(), "discounts", new ArrayList<>());
        });
        E.put("PAY_ORDER_INFO", r -> {
            State.User u = r.user();
            JsonObject rec = bySyn(r.need("recordSynId"));
            String syn = rec.get("recordSynId").getAsString();
            // payways: the app's bit mask of allowed ways (2 balance, 4 Alipay, 8 WeChat); hasPaid empty while nothing is paid.
            return o("account", Backend.money(u.balance), "bindAlipay", u.alipaySigned, "bindAlipayText", "",
                    "couponNum", String.valueOf(Backend.data("parking", "tickets").getAsJsonArray().size()),
                    "defaultCouponCode", "", "defaultCouponValue", "0", "entranceTime", rec.get("entranceTime"), "hasDiscounted", "0.00",
                    "hasPaid", paid(syn) == 0 ? "" : Backend.money(paid(syn)), "isOnline", "1", "isOnlineText", "", "needPay", Backend.money(due(rec)),
                    "parkCoupon", rec.get("parkCouponFee"), "parkName", rec.get("parkingName"), "payways", "14",
                    "plateNumber", rec.get("plateNumber"), "receivableFee", rec.get("receivableFee"), "stayTime", rec.get("stayTime"), "vipCardFee", "0");
        });
        E.put("PAY_WAY_DESCRIPTION", r -> Backend.data("config", "payWayDescription"));
        E.put("MIXED_PAY", r -> {
            State.User u = r.user();
            JsonObject rec = bySyn(r.need("synId"));
            String syn = rec.get("recordSynId").getAsString();
            long account = r.cents("accountValue");
            long wx = r.cents("wechatValue");
            long ali = r.cents("alipayValue");
            long due = due(rec), park = Math.min(due, Backend.cents(rec.get("parkCouponFee").getAsString()));
            long coupon = Math.min(due - park, r.cents("couponValue"));
            if (account + wx + ali != due - park - coupon) {
                throw new Backend.Fail(1, "订单金额已变化，请重新确认");
            }
            if (wx + ali == 0) {
                if (account > 0) {
                    fromBalance(u, "parking", syn, account);
                }
                covered(u, syn, park, "停车场优惠");
                covered(u, syn, coupon, "停车券 " + r.get("couponCode"));
                return o("alipayJson", "");
            }
            return thirdParty(new State.Order(u.id, "parking", syn, wx + ali, wx > 0 ? "weixin" : "zhifubao"), wx > 0 ? "weixin" : "zhifubao");
        });
        E.put("BAD_DEBT_DETAIL", r -> {
            State.User u = r.user();
            JsonObject d = bySyn(r.need("synId"));
            List<Object> self = new ArrayList<>();
            self.add(o("name", "余额支付", "payway", Integer.parseInt(BALANCE), "withholdPayway", 0, "hasFrame", "0"));
            return o("needPay", Backend.money(due(d)), "userAccount", Backend.money(u.balance), "serviceFee", "0.00", "serviceFeeSwitch", "0",
                    "selfPayWays", self, "trdPayWays", Backend.data("config", "payWays").getAsJsonObject().get("trd"),
                    "parkName", d.get("parkingName"), "entranceTime", d.get("entranceTime"), "exitTime", d.get("exitTime"),
                    "plateNumber", d.get("plateNumber"), "parkingTotalFee", d.get("receivableFee"), "receivableFee", d.get("receivableFee"),
                    "paidFee", Backend.money(paid(d.get("recordSynId").getAsString())));
        });
        E.put("BAD_DEBT_PAY", r -> {
            State.User u = r.user();
            JsonObject d = r.get("synId").isEmpty() ? debt(u) : bySyn(r.get("synId"));
            if (d == null) {
                throw new Backend.Fail(1, "没有待支付的欠费订单");
            }
            String syn = d.get("recordSynId").getAsString(), ways = r.get("payWays");
            long account = ways.contains(BALANCE) ? Backend.cents(r.get("accountFee")) : 0;
            long rest = Backend.cents(r.get("weixinFee")) + Backend.cents(r.get("alipayFee"));
            if (account + rest != due(d)) {
                throw new Backend.Fail(1, "支付金额有误");
            }
            if (rest == 0) {
                fromBalance(u, "badDebt", syn, account);
                return null;
            }
            return thirdParty(new State.Order(u.id, "badDebt", syn, rest, ways), ways.contains("2") ? "2" : "17");
        });
        E.put("PAY_ORDER", r -> {
            State.User u = r.user();
            long amount = Backend.cents(r.need("payAmount"));
            String way = r.need("payWay");
            if (way.equals("coupon")) {
                JsonObject rec = bySyn(r.need("orderId"));
                if (amount != 0 || r.cents("couponValue") < due(rec)) {
                    throw new Backend.Fail(1, "订单金额已变化");
                }
                covered(u, rec.get("recordSynId").getAsString(), due(rec), "停车券 " + r.get("couponCode"));
                return o("banding", false, "orderid", r.get("orderId"), "notifyUrl", "");
            }
            if (way.equals("alipay_withholding")) {
                throw new Backend.Fail(1, "支付宝代扣未成功");
            }
            if (way.equals(BALANCE)) {
                State.Order x = fromBalance(u, "order", r.get("orderId"), amount);
                return o("banding", false, "orderid", x.id, "notifyUrl", "");
            }
            State.Order x = new State.Order(u.id, "order", r.get("orderId"), amount, way);
            JsonObject p = thirdParty(x, way);
            JsonObject info = o("orderid", x.id, "orderNo", x.id, "payFee", Backend.money(amount), "fee", Backend.money(amount),
                    "parkid", r.get("parkId"), "couponCode", r.get("couponCode"), "couponValue", r.get("couponValue"));
            p.add("ali", info);
            p.add("wx", info);
            p.addProperty("banding", false);
            p.addProperty("notifyUrl", Wallet.page(r, "PAY_ORDER"));
            return p;
        });
        // A kiosk's pay link (PayOrderActivity's "url"): the stay's fee less the park's coupon and the ticket the link names.
        E.put("PAY_ORDER_LINK", r -> {
            JsonObject rec = bySyn(r.need("synId"));
            JsonObject t = ticket(r.get("couponCode"));
            long ticket = t == null ? 0 : Backend.cents(t.get("coupon_value").getAsString());
            long due = due(rec), coupon = Math.min(due, Backend.cents(rec.get("parkCouponFee").getAsString()) + ticket);
            JsonObject d = o("orderid", rec.get("recordSynId"), "orderNo", rec.get("recordSynId"), "park", rec.get("parkingName"),
                    "parkid", rec.get("parkingId"), "fee", Backend.money(due), "payFee", Backend.money(due - coupon), "couponCode", r.get("couponCode"),
                    "couponValue", Backend.money(coupon), "createAt", rec.get("entranceTime"), "exitAt", State.now(), "stayTime", rec.get("stayTime"));
            return o("ali", d, "wx", d, "banding", false, "deviceId", r.get("deviceId"), "nfcId", r.get("nfcId"));
        });
        Backend.Handler signedPay = r -> {
            State.User u = r.user();
            JsonObject rec = bySyn(r.need("synId"));
            String ways = r.get("payWays"), syn = rec.get("recordSynId").getAsString();
            if (ways.isEmpty() || ways.equals(BALANCE) || ways.equals(SELF)) {
                return o("orderId", fromBalance(u, "parking", syn, due(rec)).id, "state", "PAYED");
            }
            State.Order x = new State.Order(u.id, "parking", syn, due(rec), ways);
            JsonObject p = thirdParty(x, ways.split(",")[0]);
            p.addProperty("state", "UNPAID");
            return p;
        };
        E.put("SIGNED_PAY_ORDER", signedPay);
        E.put("SIGNED_PAYMENT", r -> {
            throw new Backend.Fail(1, "请使用停车缴费");
        });
        // Exit passes: one per paid stay of the user's cars (or of the synId asked about).
        Backend.Handler exitPass = r -> {
            State.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (State.Car c : u.cars) {
                JsonObject rec = record(c.number);
                String syn = rec == null ? "" : rec.get("recordSynId").getAsString();
                if (rec != null && due(rec) == 0 && (r.get("synId").isEmpty() || r.get("synId").equals(syn))) {
                    list.add(o("carNumber", c.number, "synId", syn, "exitPass", "EXIT-" + syn + "-" + u.id));
                }
            }
            return list;
        };
        E.put("SIGNED_CAR_CARD", exitPass);
        E.put("PARKING_EXIT_PASS", exitPass);
        E.put("CAR_LOCK_STATUS", r -> {
            State.Car c = Cars.carAnyUser(r, "carId");
            c.lockStatus = "1".equals(r.need("carLockStatus")) ? 1 : 0;
            return Cars.car(c);
        });
        E.put("PAY_WAY_CONFIG", r -> Backend.data("config", "payWays"));
        E.put("PARKING_TICKETS_URL", r -> Backend.data("parking", "tickets"));
        E.put("VALIDATE_DISCOUNT_RANDOM_COUPON_URL", r -> {
            String code = r.need("couponCode");
            JsonObject rec = bySyn(r.need("synId"));
            JsonObject t = ticket(code);
            if (t == null) {
                throw new Backend.Fail(1, "优惠券不可用");
            }
            long value = Math.min(Backend.cents(t.get("coupon_value").getAsString()), due(rec));
            return o("code", code, "coupon_value", Backend.money(value), "feechangedWarning", "",
                    "receivalFee", rec.get("receivableFee")); // the fee it was priced on: the order compares its own
        });
        E.put("PAID_ORDER_DETAIL_URL", r -> {
            String syn = r.need("recordSynId");
            List<Object> records = new ArrayList<>();
            for (State.Order x : State.orders.values()) {
                if (x.paid && syn.equals(x.synId)) {
                    List<Object> batch = new ArrayList<>();
                    batch.add(o("name", "支付方式", "value", x.payWay));
                    batch.add(o("name", "支付金额", "value", Backend.money(x.amount) + "元"));
                    records.add(o("batch", batch));
                }
            }
            return o("records", records);
        });
        E.put("PARK_RECORD_DETAIL", r -> {
            JsonObject rec = bySyn(r.need("synId"));
            String syn = rec.get("recordSynId").getAsString();
            List<Object> detail = new ArrayList<>();
            detail.add(o("desc", "已支付", "value", Backend.money(paid(syn)), "unit", "元"));
            return o("id", syn, "park", rec.get("parkingName"), "plate", rec.get("plateNumber"), "entrancetime", rec.get("entranceTime"),
                    "exittime", rec.has("exitTime") ? rec.get("exitTime") : null, "staytime", rec.get("stayTime"), "receivablefee", rec.get("receivableFee"),
                    "actualFee", Backend.money(paid(syn)), "payStatus", due(rec) == 0 ? "1" : "0", "payId", "", "freeTimes", "0",
                    "shareCoupon", "0", "paydetail", detail);
        });
    }

    /** The part of a stay's fee a coupon covers, booked as paid. */
    static void covered(State.User u, String synId, long cents, String way) {
        if (cents > 0) {
            new State.Order(u.id, "coupon", synId, cents, way).paid = true;
        }
    }

    static State.User userOrNull(Backend.Req r) {
        try {
            return r.user();
        } catch (Backend.Fail f) {
            return null;
        }
    }
}
