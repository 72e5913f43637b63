/*
 * Holds the string fields of a reply header, including the return code and message, through plain
 * getters and setters with no validation. BaseTestBusinessBean gets one from the superclass
 * helpers and attaches it to its ResponseMessage. That message then compares, hashes and prints
 * through the equals, hashCode and toString defined here. All three use the same nine fields, so
 * setting a field on a header already used as a hash key moves its hash.
 */
package com.sun.kernel.netty.common;

public class ResponseHeader {

    private String transCode;        //交易代码
    private String businessId;       //业务号  系统间的业务号
    private String respDate;         //请求响应的系统的日期
    private String respTime;         //请求响应的系统的时间
    private String srcReqId;         //发送请求的系统请求流水号
    private String respReqId;        //请求响应的系统请求流水号
    private String respCode;         //返回码
    private String respMsg;          //返回信息
    private String sgin;             //标识

    public String getTransCode() {
        return transCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getRespDate() {
        return respDate;
    }

    public String getRespTime() {
        return respTime;
    }

    public String getSrcReqId() {
        return srcReqId;
    }

    public String getRespReqId() {
        return respReqId;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getSgin() {
        return sgin;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setRespDate(String respDate) {
        this.respDate = respDate;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public void setSrcReqId(String srcReqId) {
        this.srcReqId = srcReqId;
    }

    public void setRespReqId(String respReqId) {
        this.respReqId = respReqId;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setSgin(String sgin) {
        this.sgin = sgin;
    }


    /**
     * Compares all nine fields in declaration order and returns false at the first mismatch, with
     * null equal only to null. Calling other.canEqual(this) rather than this.canEqual lets a
     * subclass that overrides canEqual reject a plain ResponseHeader from either side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResponseHeader)) return false;
        ResponseHeader other = (ResponseHeader) o;
        if (!other.canEqual(this)) return false;
        Object this$transCode = this.getTransCode();
        Object other$transCode = other.getTransCode();
        if (this$transCode == null ? other$transCode != null : !this$transCode.equals(other$transCode)) return false;
        Object this$businessId = this.getBusinessId();
        Object other$businessId = other.getBusinessId();
        if (this$businessId == null ? other$businessId != null : !this$businessId.equals(other$businessId))
            return false;
        Object this$respDate = this.getRespDate();
        Object other$respDate = other.getRespDate();
        if (this$respDate == null ? other$respDate != null : !this$respDate.equals(other$respDate)) return false;
        Object this$respTime = this.getRespTime();
        Object other$respTime = other.getRespTime();
        if (this$respTime == null ? other$respTime != null : !this$respTime.equals(other$respTime)) return false;
        Object this$srcReqId = this.getSrcReqId();
        Object other$srcReqId = other.getSrcReqId();
        if (this$srcReqId == null ? other$srcReqId != null : !this$srcReqId.equals(other$srcReqId)) return false;
        Object this$respReqId = this.getRespReqId();
        Object other$respReqId = other.getRespReqId();
        if (this$respReqId == null ? other$respReqId != null : !this$respReqId.equals(other$respReqId)) return false;
        Object this$respCode = this.getRespCode();
        Object other$respCode = other.getRespCode();
        if (this$respCode == null ? other$respCode != null : !this$respCode.equals(other$respCode)) return false;
        Object this$respMsg = this.getRespMsg();
        Object other$respMsg = other.getRespMsg();
        if (this$respMsg == null ? other$respMsg != null : !this$respMsg.equals(other$respMsg)) return false;
        Object this$sgin = this.getSgin();
        Object other$sgin = other.getSgin();
        if (this$sgin == null ? other$sgin != null : !this$sgin.equals(other$sgin)) return false;
        return true;
    }

    /**
     * equals tests instanceof ResponseHeader, so a ResponseHeader never equals a RequestHeader,
     * even when their shared fields such as transCode, businessId, srcReqId and sgin match.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ResponseHeader;
    }

    /**
     * Starts from 1 and folds in each field as result*59 plus its hash, or 43 for null. Nine
     * fields overflow int quickly: with all fields null the value reaches 1244954382 after five
     * fields and wraps at the sixth. The result serves only for hashing, not as an ordering or an
     * identifier.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $transCode = this.getTransCode();
        result = result * PRIME + ($transCode == null ? 43 : $transCode.hashCode());
        Object $businessId = this.getBusinessId();
        result = result * PRIME + ($businessId == null ? 43 : $businessId.hashCode());
        Object $respDate = this.getRespDate();
        result = result * PRIME + ($respDate == null ? 43 : $respDate.hashCode());
        Object $respTime = this.getRespTime();
        result = result * PRIME + ($respTime == null ? 43 : $respTime.hashCode());
        Object $srcReqId = this.getSrcReqId();
        result = result * PRIME + ($srcReqId == null ? 43 : $srcReqId.hashCode());
        Object $respReqId = this.getRespReqId();
        result = result * PRIME + ($respReqId == null ? 43 : $respReqId.hashCode());
        Object $respCode = this.getRespCode();
        result = result * PRIME + ($respCode == null ? 43 : $respCode.hashCode());
        Object $respMsg = this.getRespMsg();
        result = result * PRIME + ($respMsg == null ? 43 : $respMsg.hashCode());
        Object $sgin = this.getSgin();
        result = result * PRIME + ($sgin == null ? 43 : $sgin.hashCode());
        return result;
    }

    /**
     * Lists all nine fields, and a null field prints as null. ResponseMessage.toString nests this
     * output inside its own.
     */
    @Override
    public String toString() {
        return "ResponseHeader(transCode=" + this.getTransCode() + ", businessId=" + this.getBusinessId() + ", respDate=" + this.getRespDate() + ", respTime=" + this.getRespTime() + ", srcReqId=" + this.getSrcReqId() + ", respReqId=" + this.getRespReqId() + ", respCode=" + this.getRespCode() + ", respMsg=" + this.getRespMsg() + ", sgin=" + this.getSgin() + ")";
    }
}
