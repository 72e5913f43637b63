/*
 * Business operations passed to CommonBusinessManager; createBaseInfo builds the reply for a
 * base-info request.
 */
package com.sun.kernel.netty.service;

import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseMessage;
import com.sun.kernel.netty.model.BaseInfoResp;

public interface BusinessNettyApiServer {
	ResponseMessage<BaseInfoResp> createBaseInfo(RequestMessage<?> reqMsg);
}
