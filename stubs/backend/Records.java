package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.E;
import static backend.Backend.GW;
import static backend.Backend.o;

/** What the user writes and reads back: invoices, feedback, complaints, reports, long rent. */
final class Records {

    static final List<JsonObject> reports = new ArrayList<>();

    private Records() {
    }

    /** The user's parking records: today's and the bad debts of the plates of the user's cars. */
    static List<JsonObject> parkings(State.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (String part : new String[]{"today", "badDebts"}) {
            for (Map.Entry<String, JsonElement> e : Backend.data("parking", part).getAsJsonObject().entrySet()) {
                for (State.Car c : u.cars) {
                    if (c.number.equals(e.getKey())) {
                        JsonObject rec = Pay.bySyn(e.getValue().getAsJsonObject().get("recordSynId").getAsString());
                        list.add(o("synID", rec.get("recordSynId"), "synId", rec.get("recordSynId"), "id", rec.get("recordSynId"),
                                "plateNumber", c.number, "parkingName", rec.get("parkingName"), "parkName", rec.get("parkingName"),
                                "inTime", rec.get("entranceTime"), "entranceTime", rec.get("entranceTime"),
                                "outTime", rec.has("exitTime") ? rec.get("exitTime") : "", "exitTime", rec.has("exitTime") ? rec.get("exitTime") : "",
                                "fee", rec.get("receivableFee"), "cost", rec.get("receivableFee"), "receivableFee", rec.get("receivableFee"),
                                "unit", "元", "serviceTime", rec.get("stayTime"), "stayTime", rec.get("stayTime"), "periodTime", rec.get("stayTime"),
                                "onlinePay", "1", "payId", "", "parkType", "1", "shareCoupon", "0",
                                "highValue", "", "highUnit", "", "lowValue", "", "lowUnit", ""));
                    }
                }
            }
        }
        return list;
    }

    static JsonObject parking(State.User u, String synId) {
        for (JsonObject p : parkings(u)) {
            if (p.get("synId").getAsString().equals(synId)) {
                return p;
            }
        }
        throw new Backend.Fail(1, "停车记录不存在");
    }

    /** The user a parking record belongs to (detail, status and reply requests send only its synId). */
    static State.User owner(String synId) {
        for (State.User u : State.users.values()) {
            if (complaint(u, synId) != null) {
                return u;
            }
        }
        for (State.User u : State.users.values()) {
            for (JsonObject p : parkings(u)) {
                if (p.get("synId").getAsString().equals(synId)) {
                    return u;
                }
            }
        }
        throw new Backend.Fail(1, "停车记录不存在");
    }

    static JsonObject complaint(State.User u, String synId) {
        for (JsonObject c : u.complaints) {
            if (c.get("synId").getAsString().equals(synId)) {
                return c;
            }
        }
        return null;
    }

    /** What can still be invoiced: the sample allowance plus paid parking, less what was invoiced. */
    static long invoiceable(State.User u) {
        long sum = Backend.cents(Backend.data("config", "invoiceAllowance").getAsString());
        for (State.Order x : State.orders.values()) {
            sum += x.paid && x.userId.equals(u.id) && !"recharge".equals(x.kind) && !"coupon".equals(x.kind) ? x.amount : 0;
        }
        for (JsonObject i : u.invoices) {
            sum -= Backend.cents(i.get("price").getAsString());
        }
        return Math.max(0, sum);
    }

    static void routes() {
        E.put("INVOICE_INFO", r -> {
            State.User u = r.user();
            JsonObject last = u.invoices.isEmpty() ? o("uName", "", "uPhone", u.phone, "province", "", "address", "")
                    : u.invoices.get(0).deepCopy();
            last.addProperty("maxPrice", Backend.money(invoiceable(u)));
            return o("invoice", last, "levelvalue", Backend.data("config", "invoiceLevel"));
        });
        E.put("INVOICE_SUBMIT", r -> {
            State.User u = r.user();
            long price = Backend.cents(r.need("price"));
            if (!r.need("uPhone").matches("1\\d{10}")) {
                throw new Backend.Fail(1, "手机号格式不正确");
            }
            if (price <= 0 || price > invoiceable(u)) {
                throw new Backend.Fail(1, "开票金额超出可开票额度");
            }
            String id = State.next();
            long now = System.currentTimeMillis();
            u.invoices.add(0, o("id", Integer.parseInt(id), "billId", Long.parseLong(id), "uId", Integer.parseInt(u.id), "uName", r.need("uName"),
                    "uPhone", r.get("uPhone"), "province", r.need("province"), "address", r.need("address"), "price", Backend.money(price),
                    "maxPrice", Backend.money(invoiceable(u)), "title", r.get("uName"), "type", 1, "state", 0, "stateValue", "待开票",
                    "addTime", now, "updateTime", now, "deliveryFrim", "", "deliveryId", "", "deliveryPrice", 0, "opName", "", "reMark", ""));
            return null;
        });
        E.put("INVOICE_RECORDS", r -> {
            State.User u = r.user();
            return o("count", u.invoices.size(), "invoicelist", u.invoices);
        });
        E.put("INVOICE_DETAIL_URL", r -> {
            String id = r.need("billId");
            for (State.User u : State.users.values()) {
                for (JsonObject i : u.invoices) {
                    if (i.get("billId").getAsString().equals(id)) {
                        return o("invoice", i);
                    }
                }
            }
            throw new Backend.Fail(1, "发票不存在");
        });
        E.put("ONLINE_FEEDBACK", r -> {
            State.User u = r.user();
            String type = r.need("type");
            u.feedbacks.add(0, o("id", State.next(), "presentTime", State.now(), "question", r.need("content"),
                    "response", "", "status", "0", "typeText", Backend.data("config", "feedbackTypes").getAsJsonObject().has(type)
                            ? Backend.data("config", "feedbackTypes").getAsJsonObject().get(type).getAsString() : type, "checked", false));
            return new Backend.Raw(o("code", 0, "message", "感谢您的反馈"));
        });
        E.put("FEEDBACK_RECORD_LIST", r -> {
            State.User u = r.user();
            int from = 0, len = (int) r.num("length", 20);
            for (int i = 0; i < u.feedbacks.size(); i++) {
                from = u.feedbacks.get(i).get("id").getAsString().equals(r.get("lastId")) ? i + 1 : from;
            }
            return u.feedbacks.subList(Math.min(from, u.feedbacks.size()), Math.min(from + len, u.feedbacks.size()));
        });
        E.put("USER_FEEDBACK_LIST_URL", r -> parkings(r.user()));
        E.put("FEEDBACK_RECORDS_URL", r -> page(parkings(r.user()), r));
        E.put("FEEDBACK_STATUS_URL", r -> parking(owner(r.need("synId")), r.get("synId")));
        E.put("SUBMIT_FEEDBACK_URL", r -> {
            State.User u = r.user();
            JsonObject p = parking(u, r.need("synId"));
            if (complaint(u, r.get("synId")) != null) {
                throw new Backend.Fail(1, "该记录已反馈，请等待处理");
            }
            complain(u, p, r.need("type"), "");
            return new Backend.Raw(o("code", 0, "message", "提交成功"));
        });
        E.put("FEEDBACK_URL", r -> {
            State.User u = r.user();
            complain(u, parking(u, r.need("synId")), "fee", r.need("information"));
            return null;
        });
        E.put("FEEDBACK_HISTORY_URL", r -> page(r.user().complaints, r));
        E.put("FEEDBACK_DETAIL_URL", r -> {
            State.User u = owner(r.need("synId"));
            JsonObject c = complaint(u, r.get("synId"));
            if (c == null) {
                throw new Backend.Fail(1, "反馈记录不存在");
            }
            JsonObject d = parking(u, r.get("synId"));
            for (String k : new String[]{"status", "typeName", "feedbackText"}) {
                d.add(k, c.get(k));
            }
            return d;
        });
        E.put("FEEDBACK_REPLY_URL", r -> {
            JsonObject c = complaint(owner(r.need("synId")), r.get("synId"));
            return o("feedbackStatus", c == null ? "2" : "1");
        });
        E.put("REPORT_PARKING_INFO", r -> {
            report(r, "parkId", "type");
            return null;
        });
        GW.put("REPORT_ERROR_PROBLEM_LIST", r -> {
            r.need("parkingId");
            return Backend.data("config", "reportProblems");
        });
        GW.put("REPORT_ERROR_UPLOAD_IMAGE", r -> {
            r.need("image");
            return "http://" + r.ex.getRequestHeaders().getFirst("Host") + "/report/image/" + State.next() + ".jpg";
        });
        GW.put("REPORT_ERROR_COMMIT", r -> {
            report(r, "parkingId", "problemType");
            return "提交成功";
        });
        E.put("k0", r -> r.user().cars.isEmpty() ? new ArrayList<>() : Backend.data("parking", "longRent"));
        E.put("LONG_RENT_PAY_ORDER", r -> {
            State.User u = r.user();
            long price = Backend.cents(r.need("price"));
            String way = r.need("payWay"), loc = r.need("fixedlocationId");
            State.Order x = way.equals(Pay.BALANCE) ? Pay.fromBalance(u, "longRent", loc, price)
                    : new State.Order(u.id, "longRent", loc, price, way);
            // This endpoint's payWay: "1" WeChat, "2" Alipay.
            JsonObject p = x.paid ? o("alipayJson", "") : Pay.thirdParty(x, way.equals("2") ? "ALIPAY" : way.equals("1") ? "WECHAT" : way);
            // The share offered after paying (its dialog shows on a paid answer), from the long-rent sample.
            for (Map.Entry<String, JsonElement> e : Backend.data("parking", "longRentShare").getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
            return p;
        });
        E.put("RENEW_RECORD_LIST", r -> {
            State.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (State.Order x : State.orders.values()) {
                if (x.userId.equals(u.id) && "longRent".equals(x.kind)) {
                    JsonObject rec = o("id", x.id, "orderId", x.id, "ontime", State.now(), "account", Backend.money(x.amount),
                            "actualAmount", Backend.money(x.amount), "state", x.paid ? "42" : "41", "parkingId", x.synId, "discount", "0", "cardcars", new ArrayList<>());
                    // The rate paid (by its price): its length, and what it saved against the list price.
                    for (JsonElement rate : Backend.data("parking", "renewRates").getAsJsonObject().getAsJsonArray("jsonArr")) {
                        JsonObject t = rate.getAsJsonObject();
                        if (Backend.cents(t.get("currentPrice").getAsString()) == x.amount) {
                            rec.add("renewDuration", t.get("name"));
                            rec.addProperty("discount", Backend.money(Backend.cents(t.get("initialPriceTxt").getAsString().replace("¥", "")) - x.amount));
                        }
                    }
                    // The space's park, area, bay and dates, from the long-rent sample.
                    for (JsonElement park : Backend.data("parking", "longRent").getAsJsonArray()) {
                        for (JsonElement f : park.getAsJsonObject().getAsJsonArray("fixedlocations")) {
                            JsonObject l = f.getAsJsonObject();
                            if (l.get("id").getAsString().equals(x.synId)) {
                                rec.add("parkName", park.getAsJsonObject().get("parkName"));
                                rec.add("area_name", l.get("areaName"));
                                rec.add("carBitCode", l.get("carBitCode"));
                                rec.add("startTime", l.get("startDate"));
                                rec.add("endDate", l.get("endDate"));
                                rec.addProperty("carList", String.join(",", Backend.GSON.fromJson(l.get("plateNumbers"), String[].class)));
                            }
                        }
                    }
                    list.add(rec);
                }
            }
            return list;
        });
        E.put("RENEW_RATE_LIST", r -> {
            r.user();
            r.need("fixedlocationId");
            return Backend.data("parking", "renewRates");
        });
        E.put("QR_CODE_BIND_URL", r -> {
            JsonElement park = Backend.data("config", "qrParks").getAsJsonObject().get(r.need("qrCode"));
            r.need("vehicleNo");
            if (park == null) {
                throw new Backend.Fail(1, "无效的二维码");
            }
            return o("parkName", park, "appTips", "车牌已绑定到" + park.getAsString());
        });
        E.put("SHAKE_URL", r -> o("url", "http://" + r.ex.getRequestHeaders().getFirst("Host") + Backend.pathOf("SHAKE_HISTORY_URL")
                + "?userId=" + r.user().id));
    }

    /** The page after the record "synId" (none: from the start), "pageSize" long. */
    static List<JsonObject> page(List<JsonObject> list, Backend.Req r) {
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            from = list.get(i).get("synId").getAsString().equals(r.get("synId")) ? i + 1 : from;
        }
        return list.subList(from, Math.min(list.size(), from + (int) r.num("pageSize", 10)));
    }

    private static void complain(State.User u, JsonObject p, String type, String text) {
        List<Object> texts = new ArrayList<>();
        texts.add(o("text", text.isEmpty() ? "已提交反馈" : text, "time", State.now()));
        u.complaints.add(0, o("synId", p.get("synId"), "createTime", State.now(), "parkName", p.get("parkName"),
                "plateNumber", p.get("plateNumber"), "status", "0", "typeDesc", type, "typeName", type, "feedbackText", texts));
    }

    private static void report(Backend.Req r, String park, String type) {
        r.need(park);
        r.need(type);
        reports.add(o("user", Pay.userOrNull(r) == null ? "" : Pay.userOrNull(r).id, "params", r.p));
    }
}
