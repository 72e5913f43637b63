/*
 * A test business registered under bean code NullBean. Its createBusiness returns null for every
 * request, so the tests can check how the server replies when a business produces nothing.
 */
package com.sun.kernel.netty.bean;

import com.sun.kernel.netty.annotation.NettyBusinessAnnotation;
import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseMessage;
import com.sun.kernel.netty.handler.AbstractCommonBusiness;

/**
 * Returns null, so the reply comes from BusinessNettyApiImpl.createBaseInfo.
 */
@NettyBusinessAnnotation(beanCode = "NullBean")
public class NullTestBusinessBean extends AbstractCommonBusiness {

    @Override
    protected ResponseMessage<?> createBusiness(String transCode, RequestMessage<?> msg) {
        // transCode and msg are ignored.
        return null;
    }
}
