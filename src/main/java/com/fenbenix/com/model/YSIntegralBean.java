/*
 * Holds one entry with ctime, type and sintegral, plus pageNum and pageSize, each set and read
 * back unchanged.
 */
package com.fenbenix.com.model;

public class YSIntegralBean {

    /**
     * ctime stays a String; nothing here parses it.
     */
    private String ctime;
    private Integer pageNum;
    private Integer pageSize;
    /**
     * type and sintegral are Integer, so they read null until set, and unboxing them then throws
     * NullPointerException.
     */
    private Integer type;
    private Integer sintegral;

    public String getCtime() {
        return ctime;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getSintegral() {
        return sintegral;
    }

    public Integer getType() {
        return type;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSintegral(Integer sintegral) {
        this.sintegral = sintegral;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
