package com.sun.kernel.netty.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 类描述：注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface NettyBusinessAnnotation {

    /**
     * 交易码
     */

    public int code() default 1;

    /**
     * 自己的编码
     */
    public String beanCode() default "BaseSerivce";

    /**
     * <p>
     * 自己的名字
     * </p>
     */
    public String beanName() default "基础服务";
}
