/*
 * Holds one product record: ids and counts as primitive ints that read 0 when unset, prices and
 * subscription fields as Strings, and a local isSelect flag. Getters return fields as stored,
 * except getSubStatus, which turns the stored string into a boolean.
 */
package com.fenbenix.com.model;

public class YSProduct {

    private int id;
    private int sid;
    private int spId;
    private int scId;
    private String pname;
    private int pday;
    /**
     * pprice and lpPrice are Strings, and nothing here does arithmetic on them. A caller must
     * parse them, and parsing null or non-numeric text throws.
     */
    private String pprice;
    private String lpPrice;
    private String iosProductId;
    private int status;
    private int sort;
    private String ctime;
    private int smType;
    private int appType;
    private String textContent;

    private String subCycle;
    private String subPrice;
    /**
     * subStatus is kept as the raw String, but within this class it is read back only as a boolean
     * through getSubStatus.
     */
    private String subStatus;

    /**
     * isSelect is not filled from any other field; within this class it changes only through
     * setSelect.
     */
    private boolean isSelect;

    public int getAppType() {
        return appType;
    }

    public String getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public String getIosProductId() {
        return iosProductId;
    }

    public String getLpPrice() {
        return lpPrice;
    }

    public int getPday() {
        return pday;
    }

    public String getPname() {
        return pname;
    }

    public String getPprice() {
        return pprice;
    }

    public int getScId() {
        return scId;
    }

    public int getSid() {
        return sid;
    }

    public int getSmType() {
        return smType;
    }

    public int getSort() {
        return sort;
    }

    public int getSpId() {
        return spId;
    }

    public int getStatus() {
        return status;
    }

    public String getSubCycle() {
        return subCycle;
    }

    public String getSubPrice() {
        return subPrice;
    }

    /**
     * True only for the exact text "1": "1" gives true, while "0", " 1", "01" and null all give
     * false. Calling equals on the literal avoids a NullPointerException when subStatus is null.
     */
    public boolean getSubStatus() {
        return "1".equals(subStatus);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIosProductId(String iosProductId) {
        this.iosProductId = iosProductId;
    }

    public void setLpPrice(String lpPrice) {
        this.lpPrice = lpPrice;
    }

    public void setPday(int pday) {
        this.pday = pday;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPprice(String pprice) {
        this.pprice = pprice;
    }

    public void setScId(int scId) {
        this.scId = scId;
    }

    /**
     * The setter is setSelect, not setIsSelect, so the boolean property pair here is
     * setSelect/isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSmType(int smType) {
        this.smType = smType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubCycle(String subCycle) {
        this.subCycle = subCycle;
    }

    public void setSubPrice(String subPrice) {
        this.subPrice = subPrice;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }
}
