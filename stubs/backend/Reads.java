package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.E;
import static backend.Backend.GW;
import static backend.Backend.o;

/** What the app only reads, from the sample files: car parks and charging (map), ads, home resources, config, version, pop-up ad, exit message. */
final class Reads {

    private Reads() {
    }

    /** Sample items with their distance (metres) from the request's lat/lon, nearest first. */
    static List<JsonObject> near(Backend.Req r, String file, String key) {
        double lat = r.num("lat", 39.909), lon = r.num("lon", 116.397);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Backend.data(file, key).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            double d = metres(lat, lon, o.get("lat").getAsDouble(), o.get("lon").getAsDouble());
            o.addProperty("distance", String.valueOf(Math.round(d)));
            o.addProperty("metres", d);
            list.add(o);
        }
        list.sort(Comparator.comparingDouble(o -> o.get("metres").getAsDouble()));
        return list;
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static List<JsonObject> parks(Backend.Req r) {
        List<JsonObject> list = near(r, "map", "parkings");
        if ("true".equals(r.get("onlinePayOnly")) || "1".equals(r.get("onlinePayOnly"))) {
            list.removeIf(o -> !"1".equals(o.get("payType").getAsString()));
        }
        double radius = r.num("outerRadius", 0);
        if (radius > 0) {
            list.removeIf(o -> o.get("metres").getAsDouble() > radius);
        }
        return list;
    }

    static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new Backend.Fail(1, "未找到 " + id);
    }

    static void routes() {
        GW.put("M1", Reads::parks);
        // The range search adds the car parks in range that M1 left out, which the map appends to M1's list:
        // none, as M1 answers every sample car park (answering them again listed them twice).
        GW.put("V1", r -> new ArrayList<>());
        GW.put("HOME_NEARBY_URL", r -> {
            List<JsonObject> list = parks(r);
            return o("defaultImage", "", "parkingTotalfound", list.size(), "parkings", list);
        });
        GW.put("O1", r -> find(near(r, "map", "parkings"), r.need("parkingId")));
        GW.put("N1", r -> Backend.data("map", "types"));
        GW.put("Z1", r -> near(r, "map", "stickers"));
        GW.put("P1", r -> {
            JsonObject trends = Backend.data("map", "trends").getAsJsonObject();
            String id = r.need("parkingId");
            return trends.has(id) ? trends.get(id) : trends.get("default");
        });
        GW.put("W1", r -> {
            Map<String, List<JsonObject>> byDistrict = new LinkedHashMap<>();
            for (JsonElement e : Backend.data("map", "parkings").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (r.get("city").isEmpty() || r.get("city").equals(o.get("city").getAsString())) {
                    byDistrict.computeIfAbsent(o.get("district").getAsString(), k -> new ArrayList<>()).add(o);
                }
            }
            List<Object> areas = new ArrayList<>();
            byDistrict.forEach((d, ps) -> {
                double lat = 0, lon = 0;
                for (JsonObject p : ps) {
                    lat += p.get("lat").getAsDouble() / ps.size();
                    lon += p.get("lon").getAsDouble() / ps.size();
                }
                areas.add(o("district", d, "lat", lat, "lon", lon, "parkingCount", ps.size()));
            });
            return areas;
        });
        GW.put("S1", r -> {
            List<JsonObject> list = near(r, "map", "charging");
            boolean free = "1".equals(r.get("free")) || "true".equals(r.get("free"));
            if (free) {
                list.removeIf(o -> o.get("free").getAsInt() <= 0);
            }
            // chargeSpeed (ChargingFilterDialog): 1 fast piles only, 2 slow only, else both; with free, a free pile of that speed.
            String speed = "1".equals(r.get("chargeSpeed")) ? "fast" : "2".equals(r.get("chargeSpeed")) ? "slow" : null;
            if (speed != null) {
                list.removeIf(o -> o.get(speed + (free ? "FreeCount" : "Count")).getAsInt() <= 0);
            }
            return list;
        });
        GW.put("T1", r -> find(near(r, "map", "charging"), r.need("stationId")));
        GW.put("R1", r -> {
            String q = r.need("query");
            List<Object> list = new ArrayList<>();
            for (JsonObject p : near(r, "map", "parkings")) {
                if (p.get("parkingName").getAsString().contains(q) || p.get("parkAddr").getAsString().contains(q)) {
                    list.add(o("id", Long.parseLong(p.get("id").getAsString().replaceAll("\\D", "")), "name", p.get("parkingName"),
                            "city", p.get("city"), "district", p.get("district"), "lat", p.get("lat"), "lon", p.get("lon")));
                }
            }
            return list;
        });
        E.put("NEARBY_PARKS", Reads::parks);
        // The home/me toolbar line: the city's car parks and their free spaces.
        E.put("CITY_PARKS", r -> {
            String city = r.get("city").isEmpty() ? "北京市" : r.get("city");
            int n = 0, free = 0;
            for (JsonElement e : Backend.data("map", "parkings").getAsJsonArray()) {
                if (city.equals(e.getAsJsonObject().get("city").getAsString())) {
                    n++;
                    free += e.getAsJsonObject().get("tParkingSpaceNum").getAsInt();
                }
            }
            return o("trafficInfo", o("simpleText", city + n + "个停车场，空余车位" + free + "个"));
        });
        Backend.Handler appImg = r -> Backend.data("ads", "appImages");
        E.put("appImageUrl", appImg);
        E.put("APP_IMAGE_URL", appImg);
        E.put("ADVERT_RESOURCE", r -> {
            JsonObject spaces = Backend.data("ads", "advert").getAsJsonObject();
            JsonElement s = spaces.get(r.get("space"));
            return o("adert", s == null ? new JsonArray() : s);
        });
        // The ad's icon is a path on this server (its picture), made a full address for the app.
        E.put("POP_UP_ADS", r -> {
            r.need("channel");
            JsonObject ad = Backend.data("ads", "popUp").getAsJsonObject();
            for (JsonElement e : ad.getAsJsonArray("resources")) {
                e.getAsJsonObject().addProperty("icon", Backend.url() + e.getAsJsonObject().get("icon").getAsString().substring(1));
            }
            return ad;
        });
        // The user's latest paid stay (none → no data, the banner stays hidden).
        E.put("EXIT_MESSAGE", r -> {
            State.User u = r.user();
            State.Order last = null;
            for (State.Order x : State.orders.values()) {
                if (x.paid && x.userId.equals(u.id) && (x.kind.equals("parking") || x.kind.equals("badDebt"))
                        && (last == null || Long.parseLong(x.id) > Long.parseLong(last.id))) {
                    last = x;
                }
            }
            if (last == null) {
                return null;
            }
            JsonObject rec = Pay.bySyn(last.synId);
            return o("synId", last.synId, "message", String.format(Backend.data("home", "exitMessage").getAsString(),
                    rec.get("parkingName").getAsString()), "amount", Backend.money(Pay.paid(last.synId)), "amountUnit", "元");
        });
        E.put("CHANNEL_INFO", r -> o("resources", Backend.data("home", "resources")));
        Backend.Handler share = r -> o("activtyList", Backend.data("ads", "activities"));
        E.put("PROMOTION_SHARE_STATUS", share);
        E.put("SHARE_STATUS", share);
        // A newer version than the one asked about is offered (type "1", or "2" when forced).
        Backend.Handler update = r -> {
            JsonObject v = Backend.data("config", "version").getAsJsonObject();
            String asked = r.get("platVersion").isEmpty() ? r.get("version") : r.get("platVersion");
            boolean newer = !asked.isEmpty() && compare(v.get("version").getAsString(), asked) > 0;
            v.addProperty("type", newer ? v.get("type").getAsString() : "0");
            if (v.get("url").getAsString().isEmpty()) {
                String ver = v.get("version").getAsString();
                v.addProperty("url", Backend.url() + APK.substring(1) + ver + ".apk");
                v.addProperty("md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk(ver)))));
            }
            return v;
        };
        E.put("UPDATE_QUERY_URL", update);
        E.put("updateQueryUrl", update);
        E.put("APP_UPDATE_QUERY", update);
        E.put("APP_VERSION", update);
    }

    /** Upgrade packages (an empty url in the sample version) are served here: /apk/VERSION.apk. */
    static final String APK = "/apk/";

    /** The package of a version. */
    static byte[] apk(String version) {
        // In this stub every version gets a short text instead of an installable package. The md5
        // that the update handler reports is taken from these same bytes, so it matches this text
        // and not a real package.
        return ("stand-in upgrade package " + version).getBytes(StandardCharsets.UTF_8);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
