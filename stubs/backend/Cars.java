/*
 * Registers the endpoints for cars, auto-pay, locks, verification and violations in table E. These
 * change the State cars of the signed-in user, or, for the lock and plate-detail calls, the car
 * with that id whatever user owns it. Violation answers come from the violations sample file, with
 * their totals summed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.E;
import static backend.Backend.o;

/** The user's cars (add, list, delete, auto-pay, lock, verification) and their traffic violations. */
final class Cars {

    static final int MAX_CARS = 5;

    private Cars() {
    }

    static void routes() {
        E.put("CAR_LIST_URL", r -> {
            State.User u = r.user();
            List<Object> cars = new ArrayList<>();
            for (State.Car c : u.cars) {
                cars.add(car(c));
            }
            long manual = u.cars.stream().filter(c -> !c.autoPay).count();
            return o("cars", cars, "maxCarSize", MAX_CARS, "canAdd", u.cars.size() < MAX_CARS, "unAutoPay", manual);
        });
        E.put("ADD_CAR", r -> {
            State.User u = r.user();
            String plate = r.need("carNumber").toUpperCase();
            if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
                throw new Backend.Fail(1, "车牌号格式不正确");
            }
            for (State.Car c : u.cars) {
                if (c.number.equals(plate)) {
                    throw new Backend.Fail(1, "该车牌已添加");
                }
            }
            if (u.cars.size() >= MAX_CARS) {
                throw new Backend.Fail(1, "最多可添加" + MAX_CARS + "个车牌");
            }
            State.Car c = new State.Car(plate, r.get("carColour"));
            u.cars.add(c);
            return o("carId", c.id);
        });
        E.put("DELETE_CAR", r -> {
            State.User u = r.user();
            u.cars.remove(u.car(r.need("carId")));
            return null;
        });
        E.put("CHANGE_AUTO_PAY", r -> {
            State.Car c = r.user().car(r.need("carId"));
            c.autoPay = !c.autoPay;
            return car(c);
        });
        E.put("CAR_AUTO_PAY", r -> {
            State.Car c = r.user().car(r.need("carId"));
            c.autoPay = "66".equals(r.need("autoPay"));
            return car(c);
        });
        E.put("CHANGE_LOCK_STATUS", r -> {
            State.Car c = carAnyUser(r, "carId");
            c.lockStatus = "1".equals(r.need("lockStatus")) ? 1 : 0;
            return car(c);
        });
        // A stand-in check: with the licence photo (imageUrl, from the OCR answer) the papers are taken
        // as they are and the car is verified ("3") at once; typed without it they go to review ("2"),
        // answered with a code and no message (the app then says they are under review).
        E.put("CAR_VERIFY", r -> {
            State.Car c = r.user().car(r.need("carId"));
            for (String k : new String[]{"carOwnerName", "carFrameNum", "carEngineNum"}) {
                r.need(k);
            }
            if (r.get("imageUrl").isEmpty()) {
                c.status = "2";
                throw new Backend.Fail(2, "");
            }
            c.status = "3";
            return car(c);
        });
        E.put("CANCEL_CAR_VERIFY", r -> cancelAuth(r));
        E.put("CANCEL_CAR_AUTH", r -> cancelAuth(r));
        E.put("carOcrUrl", r -> {
            State.Car c = r.user().car(r.need("carId"));
            r.need("image");
            JsonObject o = Backend.data("violations", "ocr").getAsJsonObject();
            o.addProperty("plateNumber", c.number);
            o.addProperty("imageUrl", "licence/" + c.id + ".jpg");
            return o;
        });
        E.put("ILLEGAL_CAR_INDEX", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Car c : r.user().cars) {
                JsonObject v = violations(c.number);
                JsonObject s = v.getAsJsonObject("statistical");
                // This list's authStatus: "1" verified, "0" not (the car's own status: "3" verified).
                list.add(o("authId", c.authId, "authStatus", "3".equals(c.status) ? "1" : "0", "carId", c.id, "carNumber", c.number,
                        "cityCode", v.get("cityCode"), "cityName", v.get("cityName"), "message", "", "queryTime", State.now(),
                        "totalCount", s.get("totalCount"), "totalDegree", s.get("totalDegree"), "totalNum", s.get("totalNum")));
            }
            return o("illegalHistory", list);
        });
        E.put("PECCANCY_BY_CAR_URL", r -> violations(r.user().car(r.need("carId")).number));
        E.put("QUERY_PECCANCY_URL", r -> violations(plate(r)));
        E.put("QUERY_PECCANCY_BY_ID_URL", r -> violations(plate(r)));
        E.put("VALIDATE_PLATE_URL", r -> {
            plate(r);
            r.need("cityId");
            return null;
        });
        E.put("PLATE_DETAIL_URL", r -> {
            State.Car c = carAnyUser(r, "id");
            return o("id", c.id, "plateId", c.id, "plate", c.number, "status", 1,
                    "cityId", "", "cityName", "", "provinceId", "", "carCode", "", "carEngine", "");
        });
        E.put("PROVINCE_LIST_URL", r -> Backend.data("violations", "provinces"));
    }

    static JsonObject car(State.Car c) {
        return o("id", c.id, "carId", c.id, "carNumber", c.number, "carColour", c.colour, "autoPay", c.autoPay,
                "lockStatus", String.valueOf(c.lockStatus), "status", c.status, "authId", c.authId);
    }

    private static Object cancelAuth(Backend.Req r) {
        String authId = r.need("authId");
        for (State.Car c : r.user().cars) {
            if (c.authId.equals(authId)) {
                c.status = "1";
                return car(c);
            }
        }
        throw new Backend.Fail(1, "认证记录不存在");
    }

    /** A car by id whoever owns it (for calls that send no user). */
    static State.Car carAnyUser(Backend.Req r, String key) {
        String id = r.need(key);
        for (State.User u : State.users.values()) {
            for (State.Car c : u.cars) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        throw new Backend.Fail(1, "车辆不存在");
    }

    private static String plate(Backend.Req r) {
        return r.user().car(r.need("plateId")).number;
    }

    /** A plate's violations from the sample file ("default" for a plate it doesn't name). */
    static JsonObject violations(String plate) {
        JsonObject all = Backend.data("violations", "byPlate").getAsJsonObject();
        JsonElement v = all.has(plate) ? all.get(plate) : all.get("default");
        JsonObject o = v.getAsJsonObject();
        JsonArray list = o.getAsJsonArray("IllegalHistoryList");
        int degree = 0, count = 0;
        for (JsonElement e : list) {
            e.getAsJsonObject().addProperty("carNumber", plate);
            degree += e.getAsJsonObject().get("degree").getAsInt();
            count += e.getAsJsonObject().get("count").getAsInt();
        }
        o.add("statistical", o("totalNum", String.valueOf(list.size()), "totalDegree", String.valueOf(degree), "totalCount", String.valueOf(count)));
        return o;
    }
}
