/*
 * Pairs a reply header with a body of type T, the shape that business beans and
 * CommonBusinessManager.createBusiness return. BaseTestBusinessBean attaches its body even when
 * parsing fails, so a present body does not by itself mark success. The header is what differs
 * between the two outcomes.
 */
package com.sun.kernel.netty.common;

public class ResponseMessage<T> {

    private ResponseHeader responseHeader;
    private T responseBody;


    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public T getResponseBody() {
        return responseBody;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setResponseBody(T responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * Compares header, then body, with null equal only to null. Body equality rests on T's own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResponseMessage)) return false;
        ResponseMessage<?> other = (ResponseMessage<?>) o;
        if (!other.canEqual(this)) return false;
        Object this$responseHeader = this.getResponseHeader();
        Object other$responseHeader = other.getResponseHeader();
        if (this$responseHeader == null ? other$responseHeader != null : !this$responseHeader.equals(other$responseHeader))
            return false;
        Object this$responseBody = this.getResponseBody();
        Object other$responseBody = other.getResponseBody();
        if (this$responseBody == null ? other$responseBody != null : !this$responseBody.equals(other$responseBody))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ResponseMessage;
    }

    /**
     * With both fields null the fold gives 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $responseHeader = this.getResponseHeader();
        result = result * PRIME + ($responseHeader == null ? 43 : $responseHeader.hashCode());
        Object $responseBody = this.getResponseBody();
        result = result * PRIME + ($responseBody == null ? 43 : $responseBody.hashCode());
        return result;
    }

    /**
     * Nests ResponseHeader.toString and the body's own toString.
     */
    @Override
    public String toString() {
        return "ResponseMessage(responseHeader=" + this.getResponseHeader() + ", responseBody=" + this.getResponseBody() + ")";
    }
}
