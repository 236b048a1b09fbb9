/*
 * Holds one channel's configuration row: a set of Integer switches, the strings cname, qqs and
 * ctab, and expNum, status, ctime and paging values. Unlike YSFunctionSwitch it has no is-methods,
 * so each caller reads the raw Integer and decides what it means. Unlike YSBanner, it is not
 * Serializable.
 */
package com.fenbenix.com.model;

public class YSChannelSwitchInfo {

    private Integer id;
    private Integer spId;
    private Integer sid;
    private String cname;
    /**
     * The switches are Integer, not int, so an unset one is null. Test with
     * Integer.valueOf(1).equals(value) or check for null first. Unboxing null throws
     * NullPointerException, and == between two Integer objects compares references rather than
     * values.
     */
    private Integer telSwitch;
    private Integer wxSwitch;
    /**
     * qqs, cname and ctab are stored exactly as set; no method here splits or trims them.
     */
    private String qqs;
    private Integer paySwitch;
    private Integer alipaySwitch;
    private Integer wxpaySwitch;
    /**
     * 微信登陆开关：1-开；2-关
     */
    private Integer wxloginSwitch;
    private Integer checkSwitch;
    private Integer avdSwitch;
    private Integer torSwitch;
    private Integer helpSwitch;
    private Integer seoSwitch;
    private Integer rnaSwitch;
    private Integer ttSwitch;
    private String ctab;
    /**
     * expNum is nullable like the switches, so an unset count reads null, not 0.
     */
    private Integer expNum;
    private Integer status;
    /**
     * ctime is a plain String and is not parsed here.
     */
    private String ctime;
    /**
     * pageNum and pageSize live on the same object as the row's own fields, so a single instance
     * can carry both the row and paging values.
     */
    private Integer pageNum;
    private Integer pageSize;


    /**
     * Each getter returns the stored value unchanged, including null when its setter was never
     * called. Each setter overwrites without validation, so a value such as 3 or -1 is kept as is.
     */
    public Integer getAlipaySwitch() {
        return alipaySwitch;
    }

    public Integer getAvdSwitch() {
        return avdSwitch;
    }

    public Integer getCheckSwitch() {
        return checkSwitch;
    }

    public String getCname() {
        return cname;
    }

    public String getCtab() {
        return ctab;
    }

    public String getCtime() {
        return ctime;
    }

    public Integer getExpNum() {
        return expNum;
    }

    public Integer getHelpSwitch() {
        return helpSwitch;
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

    public Integer getPaySwitch() {
        return paySwitch;
    }

    public String getQqs() {
        return qqs;
    }

    public Integer getRnaSwitch() {
        return rnaSwitch;
    }

    public Integer getSeoSwitch() {
        return seoSwitch;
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

    public Integer getTelSwitch() {
        return telSwitch;
    }

    public Integer getTorSwitch() {
        return torSwitch;
    }

    public Integer getTtSwitch() {
        return ttSwitch;
    }

    public Integer getWxSwitch() {
        return wxSwitch;
    }

    public Integer getWxloginSwitch() {
        return wxloginSwitch;
    }

    public Integer getWxpaySwitch() {
        return wxpaySwitch;
    }

    public void setAlipaySwitch(Integer alipaySwitch) {
        this.alipaySwitch = alipaySwitch;
    }

    public void setAvdSwitch(Integer avdSwitch) {
        this.avdSwitch = avdSwitch;
    }

    public void setCheckSwitch(Integer checkSwitch) {
        this.checkSwitch = checkSwitch;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCtab(String ctab) {
        this.ctab = ctab;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setExpNum(Integer expNum) {
        this.expNum = expNum;
    }

    public void setHelpSwitch(Integer helpSwitch) {
        this.helpSwitch = helpSwitch;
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

    public void setPaySwitch(Integer paySwitch) {
        this.paySwitch = paySwitch;
    }

    public void setQqs(String qqs) {
        this.qqs = qqs;
    }

    public void setRnaSwitch(Integer rnaSwitch) {
        this.rnaSwitch = rnaSwitch;
    }

    public void setSeoSwitch(Integer seoSwitch) {
        this.seoSwitch = seoSwitch;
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

    public void setTelSwitch(Integer telSwitch) {
        this.telSwitch = telSwitch;
    }

    public void setTorSwitch(Integer torSwitch) {
        this.torSwitch = torSwitch;
    }

    public void setTtSwitch(Integer ttSwitch) {
        this.ttSwitch = ttSwitch;
    }

    public void setWxSwitch(Integer wxSwitch) {
        this.wxSwitch = wxSwitch;
    }

    public void setWxloginSwitch(Integer wxloginSwitch) {
        this.wxloginSwitch = wxloginSwitch;
    }

    public void setWxpaySwitch(Integer wxpaySwitch) {
        this.wxpaySwitch = wxpaySwitch;
    }
}
