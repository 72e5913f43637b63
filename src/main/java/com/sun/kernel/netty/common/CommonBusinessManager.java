package com.sun.kernel.netty.common;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.Maps;
import com.sun.kernel.netty.annotation.NettyBusinessAnnotation;
import com.sun.kernel.netty.handler.ICommonBusiness;
import com.sun.kernel.netty.model.BaseInfoReq;
import com.sun.kernel.netty.service.BusinessNettyApiServer;

import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * 类描述：通用业务管理器
 */
@Component
public class CommonBusinessManager {

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * These static maps are filled by the instance's init, so the static methods work only after
     * Spring has constructed this bean; before that they hit null.
     */
    private static Map<String, ICommonBusiness> businessMap;
    private static Map<String, TypeReference<?>> typeReferenceMap;
    private static Map<String, com.alibaba.fastjson.TypeReference<RequestMessage<?>>> requestMessageReferenceMap;
    private static Map<String, Class<?>> classMap;

    @PostConstruct
    private void init() {
        businessMap = Maps.newHashMap();
        typeReferenceMap = Maps.newHashMap();
        requestMessageReferenceMap = Maps.newHashMap();
        classMap = Maps.newHashMap();
        // Every bean carrying the annotation is registered under its beanCode. Two beans with the
        // same beanCode overwrite each other, and which one is kept depends on map iteration
        // order.
        Map<String, Object> map = applicationContext.getBeansWithAnnotation(NettyBusinessAnnotation.class);

        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            Object bean = map.get(key);
            NettyBusinessAnnotation nettyAnno = bean.getClass().getAnnotation(NettyBusinessAnnotation.class);
            String beanCode = nettyAnno.beanCode();
            // No bean declares a body type of its own, so both references report RequestMessage<?>
            // and each bean parses requestJson again into the body type it needs.
            TypeReference<RequestMessage<?>> tr = new TypeReference<RequestMessage<?>>() {
            };
            com.alibaba.fastjson.TypeReference<RequestMessage<?>> rm = new com.alibaba.fastjson.TypeReference<RequestMessage<?>>() {
            };
            classMap.put(beanCode, bean.getClass());
            typeReferenceMap.put(beanCode, tr);
            requestMessageReferenceMap.put(beanCode, rm);
            // Each annotated bean must implement ICommonBusiness, or this cast throws and bean
            // initialisation fails.
            businessMap.put(beanCode, (ICommonBusiness) bean);
        }
    }

    /**
     * transCode selects a registered beanCode. An unknown code, like a bean that returns null, gets
     * apiServer's base-info response.
     */
    public static ResponseMessage<?> createBusiness(String transCode, RequestMessage<?> msg, BusinessNettyApiServer apiServer) {

        ICommonBusiness commonBusiness = businessMap.get(transCode);
        ResponseMessage<?> business = commonBusiness == null ? null : commonBusiness.createCommonBusiness(transCode, msg);
        // When no bean is registered or the bean returns null, the reply comes from apiServer's
        // base-info response instead.
        if (business == null) {
            business = apiServer.createBaseInfo(msg);
        }

        return business;
    }

    public static Map<String, TypeReference<?>> getTypeReferenceMap() {
        return typeReferenceMap;
    }

    public static RequestMessage<?> convertRequestMessage(String json, String transCode) {

        com.alibaba.fastjson.TypeReference<RequestMessage<?>> requestMessageReference = requestMessageReferenceMap.get(transCode);
        // unknown transaction codes fall back to the base request type
        if (null == requestMessageReference) {

            return JSON.parseObject(json,
                    new com.alibaba.fastjson.TypeReference<RequestMessage<BaseInfoReq>>() {
                    });
        }
        return JSON.parseObject(json, requestMessageReference);
    }
}
