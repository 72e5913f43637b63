/*
 * Serializes any object to a JSON string with one shared Jackson ObjectMapper, and passes its
 * JsonProcessingException to the caller.
 */
package com.sun.kernel.netty.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 类描述：json工具
 */
public class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJsonStr(Object obj) throws JsonProcessingException {
        return MAPPER.writeValueAsString(obj);
    }
}
