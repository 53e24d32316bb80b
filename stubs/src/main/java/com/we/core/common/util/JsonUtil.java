// Stand-in for the maker's framework library.
package com.we.core.common.util;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJson(Object value) {
        return MAPPER.valueToTree(value).toString();
    }
}
