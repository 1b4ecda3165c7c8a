// Stand-in for the MobAD SDK's internal packages (not served by any registry): its relocated Gson, here the served Gson.
package d2.gson;

import java.lang.reflect.Type;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
