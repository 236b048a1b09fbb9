/*
 * Carries one banner record as a bag of nullable values; each getter and setter reads or writes
 * one field, with no logic between them. It implements Serializable and every field is a String or
 * an Integer, so a whole instance can go through Java serialization as is. pageSize and pageNum
 * sit beside the record's own fields, so one object can carry paging values too.
 */
package com.fenbenix.com.model;

import java.io.Serializable;

public class YSBanner implements Serializable {

    /**
     * Every numeric field is an Integer, so an unset value reads back as null rather than 0.
     * Unboxing it into an int throws NullPointerException.
     */
    private Integer id;
    private Integer spId;
    private Integer sid;
    private Integer external;
    private Integer aloca;
    private String awebUrl;
    private String apic;
    private Integer status;
    /**
     * ctime is kept as a String; nothing here parses or checks its format.
     */
    private String ctime;
    private Integer scId;
    private String atitle;
    /**
     * Stored as given; no method here increments or otherwise changes it.
     */
    private Integer clickThroughput;
    private Integer pageSize;
    private Integer pageNum;

    public Integer getAloca() {
        return aloca;
    }

    public String getApic() {
        return apic;
    }

    public String getAtitle() {
        return atitle;
    }

    public String getAwebUrl() {
        return awebUrl;
    }

    public Integer getClickThroughput() {
        return clickThroughput;
    }

    public String getCtime() {
        return ctime;
    }

    public Integer getExternal() {
        return external;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getScId() {
        return scId;
    }

    public Integer getSid() {
        return sid;
    }

    public Integer getSpId() {
        return spId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAloca(Integer aloca) {
        this.aloca = aloca;
    }

    public void setApic(String apic) {
        this.apic = apic;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public void setAwebUrl(String awebUrl) {
        this.awebUrl = awebUrl;
    }

    public void setClickThroughput(Integer clickThroughput) {
        this.clickThroughput = clickThroughput;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setExternal(Integer external) {
        this.external = external;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setScId(Integer scId) {
        this.scId = scId;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
