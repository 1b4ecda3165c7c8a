package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** The stand-in server's in-memory state: users and what they wrote. Lost when the server stops. */
final class State {

    static final Map<String, User> users = new ConcurrentHashMap<>();
    static final Map<String, Order> orders = new ConcurrentHashMap<>();
    static final AtomicLong ids = new AtomicLong(10000);
    /** SMS sends per phone since its last sign-in (Account asks a picture code from the second). */
    static final Map<String, Integer> sends = new ConcurrentHashMap<>();

    static final class User {
        final String id, phone;
        String token, nickname, birthday = "", headImg = "", regId = "", authVersion = "";
        int sex;
        long balance, prepaid;
        int defaultPayWay = 1;
        boolean alipaySigned, wechatSigned;
        /** Message kinds ("jpush", "sms", "illegal") turned off ("0"); on by default. */
        final Map<String, String> notices = new ConcurrentHashMap<>();
        /** Notices agreed to (addAuthInfo): authId → version. */
        final Map<String, String> auths = new ConcurrentHashMap<>();
        final List<Car> cars = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>(), creditCards = new ArrayList<>(), invoices = new ArrayList<>(),
                feedbacks = new ArrayList<>(), complaints = new ArrayList<>(), balanceLog = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }

        Car car(String carId) {
            for (Car c : cars) {
                if (c.id.equals(carId) || c.number.equalsIgnoreCase(carId)) {
                    return c;
                }
            }
            throw new Backend.Fail(1, "车辆不存在");
        }

        /** A change of the account balance, written to the balance history. */
        void book(long cents, int costType, String text, String orderId, String way) {
            balance += cents;
            balanceLog.add(0, Backend.o("amount", (cents > 0 ? "+" : "") + Backend.money(cents), "carOwnerId", id,
                    "costType", costType, "costTypeText", text, "ontime", now(), "orderId", orderId, "paymentMethod", way));
        }
    }

    static final class Car {
        final String id = next(), number, colour, authId = next();
        boolean autoPay;
        int lockStatus;
        /** Verification: "1" bound, not verified; "0"/"2" under review; "3" verified. */
        String status = "1";

        Car(String number, String colour) {
            this.number = number;
            this.colour = colour;
        }
    }

    /** An order to pay. Paid through a third party it stays unpaid (their SDKs are stand-ins). */
    static final class Order {
        final String id = next(), userId, kind, synId;
        final long amount;
        String payWay;
        boolean paid;
        /** The part a coupon (couponCode) covers: booked as paid when this order is (Pay.notice). */
        long coupon;
        String couponCode;

        Order(String userId, String kind, String synId, long amount, String payWay) {
            this.userId = userId;
            this.kind = kind;
            this.synId = synId;
            this.amount = amount;
            this.payWay = payWay;
            orders.put(id, this);
        }
    }

    private State() {
    }

    static String next() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static User byToken(String token) {
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    static User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Signs a phone in: the user is made on first sign-in; each sign-in gets a new token. */
    static User signIn(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            u = new User(next(), phone);
            users.put(u.id, u);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    static void reset() {
        users.clear();
        orders.clear();
        sends.clear();
    }
}
