/*
 * Holds the string fields of an incoming request header through plain getters and setters, with no
 * validation. equals, hashCode and toString are all built from the same six fields. A header
 * stored in a hash set or used as a map key changes its hash if any field is later set, and a
 * lookup can then miss it.
 */
package com.sun.kernel.netty.common;

public class RequestHeader {

    private String transCode;         //交易代码
    private String businessId;        //业务号  系统间的业务号
    private String srcReqDate;        //发送请求的系统的日期
    private String srcReqTime;        //发送请求的系统的时间
    private String srcReqId;          //发送请求的系统请求流水号
    private String sgin;              // 标识

    public String getTransCode() {
        return transCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getSrcReqDate() {
        return srcReqDate;
    }

    public String getSrcReqTime() {
        return srcReqTime;
    }

    public String getSrcReqId() {
        return srcReqId;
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

    public void setSrcReqDate(String srcReqDate) {
        this.srcReqDate = srcReqDate;
    }

    public void setSrcReqTime(String srcReqTime) {
        this.srcReqTime = srcReqTime;
    }

    public void setSrcReqId(String srcReqId) {
        this.srcReqId = srcReqId;
    }

    public void setSgin(String sgin) {
        this.sgin = sgin;
    }


    /**
     * Two headers are equal when every field matches, with null equal only to null. Calling
     * other.canEqual(this) lets a subclass that overrides canEqual refuse equality with a plain
     * RequestHeader from either side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RequestHeader)) return false;
        RequestHeader other = (RequestHeader) o;
        if (!other.canEqual(this)) return false;
        Object this$transCode = this.getTransCode();
        Object other$transCode = other.getTransCode();
        if (this$transCode == null ? other$transCode != null : !this$transCode.equals(other$transCode)) return false;
        Object this$businessId = this.getBusinessId();
        Object other$businessId = other.getBusinessId();
        if (this$businessId == null ? other$businessId != null : !this$businessId.equals(other$businessId))
            return false;
        Object this$srcReqDate = this.getSrcReqDate();
        Object other$srcReqDate = other.getSrcReqDate();
        if (this$srcReqDate == null ? other$srcReqDate != null : !this$srcReqDate.equals(other$srcReqDate))
            return false;
        Object this$srcReqTime = this.getSrcReqTime();
        Object other$srcReqTime = other.getSrcReqTime();
        if (this$srcReqTime == null ? other$srcReqTime != null : !this$srcReqTime.equals(other$srcReqTime))
            return false;
        Object this$srcReqId = this.getSrcReqId();
        Object other$srcReqId = other.getSrcReqId();
        if (this$srcReqId == null ? other$srcReqId != null : !this$srcReqId.equals(other$srcReqId)) return false;
        Object this$sgin = this.getSgin();
        Object other$sgin = other.getSgin();
        if (this$sgin == null ? other$sgin != null : !this$sgin.equals(other$sgin)) return false;
        return true;
    }

    /**
     * A subclass that adds fields and overrides this to test for its own type keeps equals
     * symmetric. Without that override, only the six fields here are compared.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RequestHeader;
    }

    /**
     * Folds each field into result as result*59 plus its hash, using 43 for null, in int
     * arithmetic that wraps on overflow. With all six fields null the steps give 1, 102, 6061,
     * 357642, 21100921 and 1244954382, and the last step wraps to 437864549.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $transCode = this.getTransCode();
        result = result * PRIME + ($transCode == null ? 43 : $transCode.hashCode());
        Object $businessId = this.getBusinessId();
        result = result * PRIME + ($businessId == null ? 43 : $businessId.hashCode());
        Object $srcReqDate = this.getSrcReqDate();
        result = result * PRIME + ($srcReqDate == null ? 43 : $srcReqDate.hashCode());
        Object $srcReqTime = this.getSrcReqTime();
        result = result * PRIME + ($srcReqTime == null ? 43 : $srcReqTime.hashCode());
        Object $srcReqId = this.getSrcReqId();
        result = result * PRIME + ($srcReqId == null ? 43 : $srcReqId.hashCode());
        Object $sgin = this.getSgin();
        result = result * PRIME + ($sgin == null ? 43 : $sgin.hashCode());
        return result;
    }

    /**
     * Prints every field, and a null field shows as the word null. RequestMessage.toString embeds
     * this output.
     */
    @Override
    public String toString() {
        return "RequestHeader(transCode=" + this.getTransCode() + ", businessId=" + this.getBusinessId() + ", srcReqDate=" + this.getSrcReqDate() + ", srcReqTime=" + this.getSrcReqTime() + ", srcReqId=" + this.getSrcReqId() + ", sgin=" + this.getSgin() + ")";
    }
}
