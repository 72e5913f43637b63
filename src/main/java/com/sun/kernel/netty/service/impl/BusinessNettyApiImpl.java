/*
 * Spring service for the base-info transaction. It builds a success header from the request header
 * and reads the request body by parsing the raw JSON again with fastjson. It then returns the
 * body's params as the response message, so the reply echoes its input. The private header helper
 * sets the same fields and success code as AbstractCommonBusiness.getBaseRespHeader.
 */
package com.sun.kernel.netty.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sun.kernel.netty.common.RequestHeader;
import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseHeader;
import com.sun.kernel.netty.common.ResponseMessage;
import com.sun.kernel.netty.model.BaseInfoReq;
import com.sun.kernel.netty.model.BaseInfoResp;
import com.sun.kernel.netty.service.BusinessNettyApiServer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.stereotype.Service;

@Service
public class BusinessNettyApiImpl implements BusinessNettyApiServer {

	@Override
	public ResponseMessage<BaseInfoResp> createBaseInfo(RequestMessage<?> reqMsg) {
		RequestHeader reqHeader = reqMsg.getRequestHeader();
		ResponseMessage<BaseInfoResp> message = new ResponseMessage<BaseInfoResp>();
		// A request with no header throws NullPointerException inside the helper.
		ResponseHeader respHeader = getBaseRespHeader(reqHeader);
		message.setResponseHeader(respHeader);
		// The raw JSON is parsed again as RequestMessage<BaseInfoReq>, as BaseTestBusinessBean does,
		// so the body type the codec chose does not matter. A null body fails at getParams.
		BaseInfoReq reqBody = JSON.parseObject(reqMsg.getRequestJson(), new TypeReference<RequestMessage<BaseInfoReq>>() {
		}).getRequestBody();
		BaseInfoResp respInfo = new BaseInfoResp();
		// params is copied unchanged into the response's message field.
		respInfo.setMessage(reqBody.getParams());
		message.setResponseBody(respInfo);
		return message;
	}

	private ResponseHeader getBaseRespHeader(RequestHeader reqHeader) {
		// Date and time come from one now() call: eight digits for the date, six for the 24-hour
		// time.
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
		respHeader.setRespCode("000000");
		respHeader.setRespMsg("成功");
		respHeader.setBusinessId(reqHeader.getBusinessId());
		return respHeader;
	}

}
