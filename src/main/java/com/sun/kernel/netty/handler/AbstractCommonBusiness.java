/*
 * Base class for business handlers. createCommonBusiness hands the call straight to the subclass's
 * createBusiness. Two helpers build a response header from the request header: each copies the
 * transaction code, the source request id and the business id, and stamps the current local date
 * and time. The helpers differ only in the fixed code and message they set: "000000"/"成功" for
 * success, "000001"/"失败" for failure.
 */
package com.sun.kernel.netty.handler;

import com.sun.kernel.netty.common.RequestHeader;
import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseHeader;
import com.sun.kernel.netty.common.ResponseMessage;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public abstract class AbstractCommonBusiness implements ICommonBusiness {

    @Override
	public ResponseMessage<?> createCommonBusiness(String transCode, RequestMessage<?> msg) {
		return createBusiness(transCode, msg);
	}

	/**
	 * Subclasses build the whole response here, usually with a header from one of the helpers
	 * below.
	 */
	protected abstract ResponseMessage<?> createBusiness(String transCode, RequestMessage<?> msg);

	public ResponseHeader getBaseRespHeader(RequestHeader reqHeader) {
		// now() is read once so the date and the time come from the same instant. Reading it twice
		// could pair one day's date with the next day's time around midnight. "yyyyMMdd" yields
		// eight digits and "HHmmss" six on a 24-hour clock.
		LocalDateTime dateTime = LocalDateTime.now();
		// 获取系统的日期
		String respDate = dateTime.toLocalDate().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		// 获取系统时间
		String respTime = dateTime.toLocalTime().format(DateTimeFormatter.ofPattern("HHmmss"));
		ResponseHeader respHeader = new ResponseHeader();
		respHeader.setTransCode(reqHeader.getTransCode());
		// The caller's srcReqId is echoed back as respReqId, which ties the reply to its request.
		respHeader.setRespReqId(reqHeader.getSrcReqId());
		respHeader.setRespDate(respDate);
		respHeader.setRespTime(respTime);
		respHeader.setRespCode("000000");
		respHeader.setRespMsg("成功");
		respHeader.setBusinessId(reqHeader.getBusinessId());
		return respHeader;
	}

	public ResponseHeader getBaseFailRespHeader(RequestHeader reqHeader) {
		// Same steps as getBaseRespHeader; only the code and message set further down differ.
		LocalDateTime dateTime = LocalDateTime.now();
		// 获取系统的日期
		String respDate = dateTime.toLocalDate().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		// 获取系统时间
		String respTime = dateTime.toLocalTime().format(DateTimeFormatter.ofPattern("HHmmss"));
		ResponseHeader respHeader = new ResponseHeader();
		respHeader.setTransCode(reqHeader.getTransCode());
		respHeader.setRespReqId(reqHeader.getSrcReqId());
		respHeader.setRespDate(respDate);
		respHeader.setRespTime(respTime);
		respHeader.setRespCode("000001");
		respHeader.setRespMsg("失败");
		respHeader.setBusinessId(reqHeader.getBusinessId());
		return respHeader;
	}
}
