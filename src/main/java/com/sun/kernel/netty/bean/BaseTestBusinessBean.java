/*
 * Answers requests that CommonBusinessManager routes to beanCode BaseTestBusinessBean by echoing
 * the body's params back as the reply message. The manager matches the transaction code against
 * beanCode, so the caller must send that string, not the numeric code 111. The superclass builds
 * the reply header, and its failure header replaces it when reparsing throws.
 */
package com.sun.kernel.netty.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sun.kernel.netty.annotation.NettyBusinessAnnotation;
import com.sun.kernel.netty.common.RequestHeader;
import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseHeader;
import com.sun.kernel.netty.common.ResponseMessage;
import com.sun.kernel.netty.handler.AbstractCommonBusiness;
import com.sun.kernel.netty.model.BaseInfoReq;
import com.sun.kernel.netty.model.BaseInfoResp;

import org.springframework.stereotype.Component;

@Component
@NettyBusinessAnnotation(code = 111, beanCode = "BaseTestBusinessBean", beanName = "基础")
public class BaseTestBusinessBean extends AbstractCommonBusiness {

    @Override
    protected ResponseMessage<?> createBusiness(String transCode, RequestMessage<?> msg) {

        RequestHeader reqHeader = msg.getRequestHeader();

        ResponseMessage<BaseInfoResp> message = new ResponseMessage<>();

        ResponseHeader respHeader = super.getBaseRespHeader(reqHeader);

        message.setResponseHeader(respHeader);

        BaseInfoResp respInfo = new BaseInfoResp();

        try {

            // The dispatched msg is typed RequestMessage<?>, so the raw JSON is parsed again. The
            // anonymous TypeReference subclass keeps BaseInfoReq as the body type at runtime.
            RequestMessage<BaseInfoReq> request = JSON.parseObject(msg.getRequestJson(), new TypeReference<RequestMessage<BaseInfoReq>>() {
            });

            BaseInfoReq baseInfoReq = request.getRequestBody();

            respInfo.setMessage(baseInfoReq.getParams());
        } catch (Exception e) {
            message.setResponseHeader(super.getBaseFailRespHeader(reqHeader));
        }
        // If parsing fails or the body is null, the header says 失败 and respInfo is still
        // attached, with no message set.
        message.setResponseBody(respInfo);

        return message;
    }
}
