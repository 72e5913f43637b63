/*
 * Static helpers that expose the manager's type-reference map and turn request JSON into a
 * RequestMessage, parsing with a BaseInfoReq body when the manager yields null.
 */
package com.sun.kernel.netty.common;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.kernel.netty.model.BaseInfoReq;

import java.util.Map;

public class BeanReferenceBuilder {


    /**
     * Read once when the class loads. If this class loads before CommonBusinessManager.init runs,
     * the field holds null and getTypeReference throws.
     */
    public static Map<String, TypeReference<?>> typeReferenceMap = CommonBusinessManager.getTypeReferenceMap();


    public static TypeReference<?> getTypeReference(String key) {

        return typeReferenceMap.get(key);
    }

    public static RequestMessage<?> convertRequestMessage(String json, String transCode) {

        RequestMessage<?> message = CommonBusinessManager.convertRequestMessage(json, transCode);
        if (null == message) {
            message = JSON.parseObject(json,
                    new com.alibaba.fastjson.TypeReference<RequestMessage<BaseInfoReq>>() {
                    });
        }
        return message;
    }


}
