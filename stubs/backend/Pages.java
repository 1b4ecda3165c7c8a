package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The H5 pages the app opens in its WebActivity, as plain HTML from the user's state (the scan's
 * bind result from its parameters). A page asked for without a user asks the app's bridge ("Android",
 * userStatusInfo) who is signed in and reloads itself with that userId and token.
 */
final class Pages {

    static final String ASK = "<script>function signedIn(u){location.replace(location.pathname+'?userId='+u.userId+'&token='+u.token)}"
            + "Android.invoke(JSON.stringify({type:'userStatusInfo',callback:'signedIn'}))</script>";

    private Pages() {
    }

    static void routes() {
        Backend.Handler messages = r -> page(r, "消息中心", u -> {
            List<String> rows = new ArrayList<>();
            for (JsonElement n : Backend.data("legacy", "notices").getAsJsonArray()) {
                JsonObject o = n.getAsJsonObject();
                rows.add(o.get("ontime").getAsString() + " " + o.get("title").getAsString() + "：" + o.get("content").getAsString());
            }
            for (JsonObject b : u.balanceLog) {
                rows.add(b.get("ontime").getAsString() + " " + b.get("costTypeText").getAsString() + "：" + b.get("amount").getAsString() + "元");
            }
            return rows;
        });
        Backend.P.put("MSG_CENTER", messages);
        Backend.P.put("MSG_CENTER_URL", messages);
        Backend.Handler bills = r -> page(r, "账单", u -> {
            List<String> rows = new ArrayList<>();
            for (State.Order x : State.orders.values()) {
                if (x.userId.equals(u.id)) {
                    rows.add(x.id + " " + x.kind + " " + Backend.money(x.amount) + "元 " + (x.paid ? "已支付" : "未支付"));
                }
            }
            rows.sort(null);
            return rows;
        });
        Backend.P.put("BILL_URL", bills);
        Backend.P.put("ORDER_URL", bills);
        // The scan's bind result (UIQrCodeBindManager's link): type "0" bound, else not; the plate, the server's tip, the lot.
        Backend.P.put("QR_CODE_RESULT_PAGE_URL", r -> {
            String title = "0".equals(r.get("type")) ? "绑定成功" : "绑定失败";
            StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title).append("</title></head><body><h3>")
                    .append(title).append("</h3>");
            for (String[] row : new String[][]{{"车牌：", "plate"}, {"", "value"}, {"停车场：", "parkName"}}) {
                if (!r.get(row[1]).isEmpty()) {
                    b.append("<p>").append(row[0]).append(r.get(row[1]).replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
                }
            }
            return b.append("</body></html>").toString();
        });
    }

    /** The page with one line per row of the user, or the bridge question when no user is named. */
    static String page(Backend.Req r, String title, Function<State.User, List<String>> rows) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        if (r.param("token").isEmpty() && r.param("userId").isEmpty()) {
            return b.append(ASK).append("</body></html>").toString();
        }
        try {
            List<String> list = rows.apply(r.user());
            b.append(list.isEmpty() ? "<p>暂无记录</p>" : "<ul>");
            for (String s : list) {
                b.append("<li>").append(s.replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            }
            return b.append(list.isEmpty() ? "" : "</ul>").append("</body></html>").toString();
        } catch (Backend.Fail f) {
            return b.append("<p>").append(f.getMessage()).append("</p></body></html>").toString();
        }
    }
}
