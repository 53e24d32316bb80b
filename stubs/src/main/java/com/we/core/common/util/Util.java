// Stand-in for the maker's framework library.
package com.we.core.common.util;

import java.util.Collection;
import java.util.Map;

public class Util {

    public static boolean isEmpty(Object value) {
        return value == null || value instanceof CharSequence text && text.isEmpty()
                || value instanceof Collection<?> collection && collection.isEmpty()
                || value instanceof Map<?, ?> map && map.isEmpty();
    }
}
