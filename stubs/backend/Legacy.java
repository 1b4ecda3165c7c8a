package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

import static backend.Backend.L;
import static backend.Backend.o;

/** The legacy CommonInterface.ashx?connector=... calls ("status" shape), on the same state. */
final class Legacy {

    /** Per user: the codes of the tickets redeemed (GetCoupon) and the notices already answered (GetAuroraPushInfo). */
    private static final Map<State.User, Set<String>> tickets = Collections.synchronizedMap(new WeakHashMap<>()),
            noticesSeen = Collections.synchronizedMap(new WeakHashMap<>());
    /** Per user: the ticket (its code) a settlement priced each stay (its id) with; used up when that stay is paid. */
    private static final Map<State.User, Map<String, String>> pricedWith = Collections.synchronizedMap(new WeakHashMap<>());

    private Legacy() {
    }

    static void routes() {
        L.put("GetPark", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : Reads.near(r.p.containsKey("lat") ? r : withLat(r), "map", "parkings")) {
                if (r.get("name").isEmpty() || p.get("parkingName").getAsString().contains(r.get("name"))) {
                    list.add(o("parkname", p.get("parkingName"), "address", p.get("parkAddr"), "mk", p.get("distance"),
                            "isetcp", p.get("payType"), "freemk", p.get("minFreeTime"), "longitude", p.get("lon").getAsString(),
                            "latitude", p.get("lat").getAsString(), "mobile", p.has("mobile") ? p.get("mobile") : ""));
                }
            }
            int size = (int) r.num("pagesize", list.size()), from = ((int) r.num("pageindex", 1) - 1) * size;
            return "1".equals(r.get("type")) ? new ArrayList<>(list.subList(Math.min(Math.max(from, 0), list.size()),
                    Math.min(Math.max(from, 0) + size, list.size()))) : list;
        });
        L.put("MyCenter", r -> {
            State.User u = r.user();
            List<Object> cars = new ArrayList<>();
            for (State.Car c : u.cars) {
                cars.add(o("car", c.number, "color", c.colour));
            }
            return o("mobile", u.phone, "account", Backend.money(u.balance), "cardnumber", u.creditCards.isEmpty() ? "0" : "1",
                    "giftalance", "0.00", "headurl", u.headImg, "list", cars, "status", "1");
        });
        L.put("GetCardCar", r -> {
            List<Object> cars = new ArrayList<>();
            for (State.Car c : r.user().cars) {
                JsonObject rec = Pay.record(c.number);
                cars.add(o("carLience", c.number, "parkName", rec == null ? "" : rec.get("parkingName"), "date", rec == null ? "" : rec.get("entranceTime"),
                        "IsFixed", "0", "fee", rec == null ? "0.00" : Backend.money(Pay.due(rec)), "message", rec == null ? "不在场内" : ""));
            }
            return o("list", cars, "binding", cars.isEmpty() ? "0" : "1", "status", "1"); // "0": no plate bound
        });
        L.put("DelCar", r -> {
            State.User u = r.user();
            u.cars.remove(car(r));
            return o("status", "1");
        });
        L.put("Checkless", r -> {
            car(r).autoPay = "1".equals(r.get("openno"));
            return o("status", "1");
        });
        L.put("CarRecordDetail", r -> {
            State.Car c = car(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Records.parkings(r.user())) {
                if (p.get("plateNumber").getAsString().equals(c.number)) {
                    rows.add(p);
                }
            }
            // The page's rows grouped by day: "date" lists the days, "List"[0] holds each day's rows.
            int size = (int) r.num("pagesize", rows.size()), from = Math.max(((int) r.num("pageindex", 1) - 1) * size, 0);
            List<Object> days = new ArrayList<>();
            JsonObject byDay = new JsonObject();
            for (JsonObject p : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
                String day = p.get("entranceTime").getAsString().substring(0, 10);
                group(days, byDay, day, o("parkname", p.get("parkName"), "parkadress", "", "times", p.get("stayTime"), "payfee", p.get("fee")));
            }
            List<Object> list = new ArrayList<>();
            list.add(byDay);
            return o("IsCheckless", c.autoPay ? "66" : "67", "List", list, "date", days, "status", "1");
        });
        L.put("CarRecordSettlement", r -> settlement(r, r.need("car")));
        L.put("NfcSettlement", r -> { // the scanned code names the stay (its recordSynId)
            for (Map.Entry<String, JsonElement> e : Backend.data("parking", "today").getAsJsonObject().entrySet()) {
                if (e.getValue().getAsJsonObject().get("recordSynId").getAsString().equals(r.need("nfcid"))) {
                    return settlement(r, e.getKey());
                }
            }
            throw new Backend.Fail(2, "未发现订单");
        });
        L.put("CarOwnerPayMent", r -> {
            State.User u = r.user();
            long cents = r.cents("fee");
            // The stay paid: a bill's Orderno, a scanned stay's order_id or a settlement's code; none for a top-up or postage.
            String syn = !r.get("Orderno").isEmpty() ? r.get("Orderno") : !r.get("order_id").isEmpty() ? r.get("order_id") : r.get("code");
            syn = syn.isEmpty() ? syn : Pay.bySyn(syn).get("recordSynId").getAsString();
            if ("1".equals(r.get("state")) || "3".equals(r.get("state"))) { // from the balance (really deducted), or a ticket alone (3)
                if (cents > u.balance) { // a bill's screen (type 1) reads a failure only as status 0
                    throw new Backend.Fail("1".equals(r.get("type")) ? 1 : 2, "余额不足本次扣款");
                }
                if (syn.isEmpty()) {
                    u.book(-cents, 2, "停车缴费", State.next(), "余额");
                } else if (cents > 0) {
                    Pay.fromBalance(u, "parking", syn, cents);
                }
                if (!syn.isEmpty()) {
                    Pay.covered(u, syn, r.cents("hb"), "红包");
                    paid(u, syn);
                }
                return o("status", "1");
            }
            State.Order x = new State.Order(u.id, "legacy" + r.get("type"), syn, cents, "unionpay");
            List<Object> list = new ArrayList<>();
            list.add(o("respCode", "00", "tn", x.id));
            return list;
        });
        L.put("CarOwnerRecharge", r -> {
            r.user();
            return Backend.data("legacy", "rechargeOffers");
        });
        // Bills: each unpaid bad debt of the user's cars ("typelist"), and each paid stay by month ("date", "list"[0]).
        L.put("PaymentDetail", r -> {
            State.User u = r.user();
            List<Object> unpaid = new ArrayList<>(), months = new ArrayList<>(), list = new ArrayList<>();
            JsonObject byMonth = new JsonObject();
            for (JsonObject rec : Records.parkings(u)) {
                JsonObject p = Pay.bySyn(rec.get("synId").getAsString());
                String syn = p.get("recordSynId").getAsString(), month = p.get("entranceTime").getAsString().substring(0, 7);
                boolean paid = Pay.due(p) == 0;
                JsonObject bill = o("car", p.get("plateNumber"), "parkname", p.get("parkingName"), "time", p.get("entranceTime").getAsString().substring(0, 16),
                        "type", paid ? "2" : "1", "timeslot", p.get("stayTime"), "paytype", paid ? payTypes(syn) : "",
                        "pay", Backend.money(paid ? Pay.paid(syn) : Pay.due(p)), "Orderno", syn);
                if (!paid && p.get("badDebt").getAsBoolean()) {
                    unpaid.add(bill);
                } else if (paid) {
                    group(months, byMonth, month, bill);
                }
            }
            list.add(byMonth);
            return o("typelist", unpaid, "date", months, "list", list, "status", "1");
        });
        L.put("ReceiptDetails", r -> {
            r.user();
            return Backend.data("legacy", "1".equals(r.get("state")) ? "receiptsOpen" : "receiptsClosed");
        });
        L.put("ReceiptAddress", r -> {
            State.User u = r.user();
            JsonObject last = u.invoices.isEmpty() ? o("uName", "", "uPhone", u.phone, "address", "") : u.invoices.get(0);
            List<Object> list = new ArrayList<>();
            list.add(o("apply_invoices_recipients", last.get("uName"), "apply_invoices_phone", last.get("uPhone"),
                    "apply_invoices_mailing_address", last.get("address")));
            JsonObject post = Backend.data("legacy", "postage").getAsJsonObject();
            return o("pfree", post.get("pfree"), "efree", post.get("efree"), "list", list, "status", "1");
        });
        L.put("Receipt", r -> {
            State.User u = r.user();
            long price = Backend.cents(r.need("apply_invoices_amount"));
            if (price <= 0 || price > Records.invoiceable(u)) {
                throw new Backend.Fail(1, "开票金额超出可开票额度"); // status 0: the failure InvoiceAddresseeActivity reads
            }
            String id = State.next();
            u.invoices.add(0, o("id", Integer.parseInt(id), "billId", Long.parseLong(id), "uId", Integer.parseInt(u.id), "uName", r.get("apply_invoices_recipients"),
                    "uPhone", r.get("apply_invoices_phone").isEmpty() ? u.phone : r.get("apply_invoices_phone"), "province", "", "address", r.get("apply_invoices_mailing_address"), "price", Backend.money(price), "state", 0, "stateValue", "待开票",
                    "addTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis()));
            return o("serial_number", id, "status", "1");
        });
        // The user's tickets: those of the sample file whose code the user redeemed.
        L.put("GiftAlanceDetail", r -> {
            Set<String> mine = tickets.getOrDefault(r.user(), Collections.emptySet());
            long sum = 0;
            List<Object> list = new ArrayList<>();
            for (JsonElement t : Backend.data("legacy", "tickets").getAsJsonArray()) {
                if (mine.contains(t.getAsJsonObject().get("code").getAsString())) {
                    sum += Backend.cents(t.getAsJsonObject().get("fee").getAsString());
                    list.add(t);
                }
            }
            return o("list", list, "feecount", Backend.money(sum));
        });
        // A code of the sample tickets is redeemed once: the ticket becomes the user's; a code already redeemed is refused.
        L.put("GetCoupon", r -> {
            State.User u = r.user();
            String code = r.need("code");
            for (State.User other : State.users.values()) {
                if (tickets.getOrDefault(other, Collections.emptySet()).contains(code)) {
                    throw new Backend.Fail(2, "券码已被使用");
                }
            }
            for (JsonElement t : Backend.data("legacy", "tickets").getAsJsonArray()) {
                if (t.getAsJsonObject().get("code").getAsString().equals(code)) {
                    tickets.computeIfAbsent(u, k -> new HashSet<>()).add(code);
                    return o("status", "1");
                }
            }
            throw new Backend.Fail(2, "无效的券码");
        });
        // Each notice once per user: the app keeps those it has seen (NotificationJson saves each one answered).
        L.put("GetAuroraPushInfo", r -> {
            Set<String> seen = noticesSeen.computeIfAbsent(r.user(), k -> new HashSet<>());
            List<Object> fresh = new ArrayList<>();
            for (JsonElement n : Backend.data("legacy", "notices").getAsJsonArray()) {
                if (seen.add(n.getAsJsonObject().get("title").getAsString() + "\n" + n.getAsJsonObject().get("ontime").getAsString())) {
                    fresh.add(n);
                }
            }
            return o("list", fresh, "status", "1"); // status 1 with none new: the screen shows those it keeps
        });
        L.put("OnlineConsulting", r -> {
            State.User u = r.user();
            u.feedbacks.add(0, o("id", State.next(), "presentTime", State.now(), "question", java.net.URLEncoder.encode(r.need("Content"), "UTF-8"),
                    "response", "", "status", "0", "typeText", "在线咨询", "checked", false));
            return o("status", "1");
        });
        L.put("CarOwnerAccount", r -> o("money", Backend.money(r.user().balance), "status", "1"));
        L.put("RefundVerifi", r -> {
            State.User u = r.user();
            long cents = Backend.cents(r.need("refund_amount"));
            if (cents <= 0 || cents > u.balance) {
                throw new Backend.Fail(2, "退款金额超出余额");
            }
            u.book(-cents, 4, "退款", State.next(), r.get("refund_reason"));
            return o("status", "1");
        });
    }

    /** Adds a row to its key's list in the grouped shape the older lists read: keys in order, and each key's rows in byKey. */
    private static void group(List<Object> keys, JsonObject byKey, String key, JsonObject row) {
        if (!byKey.has(key)) {
            keys.add(key);
            byKey.add(key, new JsonArray());
        }
        byKey.getAsJsonArray(key).add(row);
    }

    /** BillingDetailsActivity's pay way codes of a stay's payments: 6 balance, 8 ticket, 2 WeChat, 4 Alipay, 3 UnionPay, [0] other online. */
    private static String payTypes(String syn) {
        Set<String> types = new TreeSet<>();
        for (State.Order x : State.orders.values()) {
            if (x.paid && syn.equals(x.synId)) {
                String w = x.payWay.toLowerCase();
                types.add(w.equals("余额") ? "6" : w.startsWith("停车") || w.startsWith("红包") ? "8" : w.contains("union") ? "3"
                        : w.contains("wechat") || w.contains("weixin") || w.equals("2") ? "2" : w.contains("ali") || w.contains("zhifubao") || w.equals("17") ? "4" : "[0]");
            }
        }
        return String.join(",", types);
    }

    private static State.Car car(Backend.Req r) {
        return r.user().car(r.need("car"));
    }

    private static Backend.Req withLat(Backend.Req r) {
        r.p.put("lat", r.get("latitude"));
        r.p.put("lon", r.get("longitude"));
        return r;
    }

    /** The stay is paid: the ticket its settlement was priced with leaves the user's list. */
    static void paid(State.User u, String syn) {
        String ticket = pricedWith.getOrDefault(u, Collections.emptyMap()).remove(syn);
        if (ticket != null) {
            tickets.get(u).remove(ticket);
        }
    }

    private static Object settlement(Backend.Req r, String plate) {
        State.User u = r.user();
        JsonObject rec = Pay.record(plate);
        if (rec == null) {
            throw new Backend.Fail(2, "没有停车记录");
        }
        String ticket = r.get("ownercode"), syn = rec.get("recordSynId").getAsString();
        pricedWith.computeIfAbsent(u, k -> new HashMap<>()).remove(syn);
        if (tickets.getOrDefault(u, Collections.emptySet()).contains(ticket)) {
            pricedWith.get(u).put(syn, ticket);
        }
        // A money ticket (coupon_type 1, "value" yuan) lowers the fee; an hours ticket (2) only shows its hours.
        boolean money = "1".equals(r.get("coupon_type")), hours = "2".equals(r.get("coupon_type"));
        long off = money ? Math.min(Pay.due(rec), Backend.cents(r.get("value"))) : 0;
        String due = Backend.money(Pay.due(rec) - off);
        return o("status", "1", "car", plate, "parkname", rec.get("parkingName"), "park", rec.get("parkingName"),
                "time", rec.get("stayTime"), "times", rec.get("stayTime"), "feesum", rec.get("receivableFee"),
                "receivable_fee", rec.get("receivableFee"), "fee", due, "actual_fee", due, "hb", Backend.money(off), "coupon", "0", "coupon_fee", "0",
                "hbfreetime", hours ? r.get("value") : "0", "resulttype", hours ? "3" : "1", "hbaccount", "0", "nowbank", "0", "nowhb", "0", "nowaccount", Backend.money(u.balance), "IsCar", "1",
                "IsCheckless", "0", "code", rec.get("recordSynId"), "order_id", rec.get("recordSynId"));
    }
}
