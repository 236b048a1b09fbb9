/*
 * Holds a user's account, profile and membership data, as returned by the login and user-info
 * calls in YSLoginApi, and implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor are a matched pair that write and read seventeen fields
 * in one fixed order, and CREATOR exposes that constructor to the framework. pname, isAuth,
 * isFirstRegister and expireTime are outside that pair, so a copy rebuilt from a parcel holds only
 * their initial values.
 */
package com.fenbenix.com.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YSUser implements Parcelable {

    /**
     * Starts as an empty string, not null, and is not written to the parcel, so a copy rebuilt
     * from a parcel keeps this initial value.
     */
    private String pname = "";

    /**
     * 会员状态，当前会员状态：1-正常，0-过期
     */
    public static final int MEMBER_STATUS_NORMAL = 1;
    /**
     * Because 0 is also the int default, a user whose memberStatus was never set compares equal to
     * this expired value.
     */
    public static final int MEMBER_STATUS_EXPIRE = 0;

    /**
     * This field and the three ints below are the first four values written to and read from a
     * parcel, in this order.
     */
    private int id;

    private int sid;

    private int spId;

    private int scId;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 微信号
     */
    private String wxId;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 头像地址
     */
    private String portrait;

    /**
     * 性别
     */
    private int sex;

    /**
     * 状态
     */
    private int status;

    /**
     * 剩余次数
     */
    private int surplusNum;

    /**
     * 唯一标识
     */
    private String soleMark;

    /**
     * 终端机器标识
     */
    private String terminalId;

    /**
     * 创建时间
     */
    private String ctime;

    /**
     * 更新时间
     */
    private String otime;

    /**
     * 会员过期时间
     */
    private String etime;

    /**
     * 会员状态，当前会员状态：1-正常，0-过期
     */
    private int memberStatus;

    /**
     * 是否已认证
     */
    private int isAuth;

    /**
     * 是否首次注册
     */
    private int isFirstRegister;

    /**
     * 到期时间
     */
    private String expireTime;

    public String getCtime() {
        return ctime;
    }

    public String getEtime() {
        return etime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsFirstRegister() {
        return isFirstRegister;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOtime() {
        return otime;
    }

    public String getPhone() {
        return phone;
    }

    public String getPname() {
        return pname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getScId() {
        return scId;
    }

    public int getSex() {
        return sex;
    }

    public int getSid() {
        return sid;
    }

    public String getSoleMark() {
        return soleMark;
    }

    public int getSpId() {
        return spId;
    }

    public int getStatus() {
        return status;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsFirstRegister(int isFirstRegister) {
        this.isFirstRegister = isFirstRegister;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setScId(int scId) {
        this.scId = scId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSoleMark(String soleMark) {
        this.soleMark = soleMark;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    /**
     * Returns 0 because every parcelled field is an int or a String, so no file descriptors are
     * flattened into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four ints, four strings, three ints, five strings and then memberStatus. The Parcel
     * constructor reads them back with the same types in the same order. Adding, removing or
     * reordering a write without the matching read shifts every later value, and can land a string
     * read on an int slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sid);
        dest.writeInt(this.spId);
        dest.writeInt(this.scId);
        dest.writeString(this.phone);
        dest.writeString(this.wxId);
        dest.writeString(this.nickname);
        dest.writeString(this.portrait);
        dest.writeInt(this.sex);
        dest.writeInt(this.status);
        dest.writeInt(this.surplusNum);
        dest.writeString(this.soleMark);
        dest.writeString(this.terminalId);
        dest.writeString(this.ctime);
        dest.writeString(this.otime);
        dest.writeString(this.etime);
        dest.writeInt(this.memberStatus);
    }

    /**
     * Leaves every field at its Java default except pname; callers fill the rest through the
     * setters.
     */
    public YSUser() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Fields not in the parcel
     * keep their defaults, and pname still gets its initializer before this body runs.
     */
    public YSUser(Parcel in) {
        this.id = in.readInt();
        this.sid = in.readInt();
        this.spId = in.readInt();
        this.scId = in.readInt();
        this.phone = in.readString();
        this.wxId = in.readString();
        this.nickname = in.readString();
        this.portrait = in.readString();
        this.sex = in.readInt();
        this.status = in.readInt();
        this.surplusNum = in.readInt();
        this.soleMark = in.readString();
        this.terminalId = in.readString();
        this.ctime = in.readString();
        this.otime = in.readString();
        this.etime = in.readString();
        this.memberStatus = in.readInt();
    }

    /**
     * Android finds this public static field by name when unmarshalling a YSUser from an Intent or
     * Bundle. createFromParcel delegates to the Parcel constructor, and newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<YSUser> CREATOR = new Parcelable.Creator<YSUser>() {
        @Override
        public YSUser createFromParcel(Parcel source) {
            return new YSUser(source);
        }

        @Override
        public YSUser[] newArray(int size) {
            return new YSUser[size];
        }
    };
}
