/*
 * Single entry point that turns a transaction code and a decoded request into a response.
 */
package com.sun.kernel.netty.handler;

import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseMessage;

public interface ICommonBusiness {
	public ResponseMessage<?> createCommonBusiness(String transCode, RequestMessage<?> msg);
}
