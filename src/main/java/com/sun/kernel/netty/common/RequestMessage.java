/*
 * Wraps one request as a header, a body of type T and the raw JSON text. The body's type depends
 * on the TypeReference used to parse it: the fallback paths build a BaseInfoReq body.
 * BaseTestBusinessBean ignores the body it is handed and reparses requestJson itself.
 */
package com.sun.kernel.netty.common;

/**
 * 类描述：统一请求报文
 */
public class RequestMessage<T> {

    private RequestHeader requestHeader;
    private T requestBody;
    /**
     * Raw request text that business beans reparse into their own body type. When it is null or
     * cannot be parsed, BaseTestBusinessBean's parse ends in its catch and the bean replies with
     * the failure header.
     */
    private String requestJson;


    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public T getRequestBody() {
        return requestBody;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setRequestBody(T requestBody) {
        this.requestBody = requestBody;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    /**
     * Compares header, body and raw JSON in turn, with null equal only to null. Body equality
     * rests on T's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RequestMessage)) return false;
        RequestMessage<?> other = (RequestMessage<?>) o;
        if (!other.canEqual(this)) return false;
        Object this$requestHeader = this.getRequestHeader();
        Object other$requestHeader = other.getRequestHeader();
        if (this$requestHeader == null ? other$requestHeader != null : !this$requestHeader.equals(other$requestHeader))
            return false;
        Object this$requestBody = this.getRequestBody();
        Object other$requestBody = other.getRequestBody();
        if (this$requestBody == null ? other$requestBody != null : !this$requestBody.equals(other$requestBody))
            return false;
        Object this$requestJson = this.getRequestJson();
        Object other$requestJson = other.getRequestJson();
        if (this$requestJson == null ? other$requestJson != null : !this$requestJson.equals(other$requestJson))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof RequestMessage;
    }

    /**
     * Uses the same 59/43 fold over three fields. With all of them null it gives 1, 102, 6061 and
     * then 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $requestHeader = this.getRequestHeader();
        result = result * PRIME + ($requestHeader == null ? 43 : $requestHeader.hashCode());
        Object $requestBody = this.getRequestBody();
        result = result * PRIME + ($requestBody == null ? 43 : $requestBody.hashCode());
        Object $requestJson = this.getRequestJson();
        result = result * PRIME + ($requestJson == null ? 43 : $requestJson.hashCode());
        return result;
    }

    /**
     * Includes the full raw JSON, so the string grows with the size of the request.
     */
    @Override
    public String toString() {
        return "RequestMessage(requestHeader=" + this.getRequestHeader() + ", requestBody=" + this.getRequestBody() + ", requestJson=" + this.getRequestJson() + ")";
    }
}
