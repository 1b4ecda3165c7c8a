// Stand-in for the MobAD SDK's internal packages (not served by any registry): its relocated Gson type helpers, here the served Gson's.
package d2.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public class TypeUtils {
    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }
}
