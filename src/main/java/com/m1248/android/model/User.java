/*
 * Holds a user's account and profile data, login token, openim credentials and netsea token
 * fields, and can be written to and rebuilt from an Android Parcel. update merges a fresh copy
 * into this one and stamps localLastUpdateTime. isNeedReload uses that stamp together with the
 * netsea fields and the expired flag to tell whether the data should be fetched again. The Parcel
 * constructor and writeToParcel must keep the same order and types; email and extendData are not
 * written, so they come back null.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.m1248.android.model.im.UserExData;

public class User implements Parcelable {

    private long id;
    private String token;
    private String mobile;
    private String openimPassword;
    private String birthday;
    private String loginTime;
    /**
     * 收货地址是否展示储存过的地址
     */
    private boolean showStored;
    private String nickname;
    private String avatar;
    private String loginIp;
    private String openimUserId;
    private long shopId;
    private String userName;
    private int gender;
    private String markName;
    private int consumptionAmount;
    private String description;//描述
    private String qq;
    private String netsea_token;
    private String netsea_from_accid;
    private Object email;

    /**
     * 额外的数据，用于im
     */
    private UserExData extendData;

    /**
     * 判断网易云的数据是否过期,结合字段netsea_token/netsea_from_accid
     */
    private boolean expiredNetseaToken;

    /**
     * Millisecond clock time of the last update call, 0 until then; isNeedReload treats a stamp
     * more than ten minutes away from now as stale.
     */
    private long localLastUpdateTime;

    /**
     * Merges profile data from u into this object, leaving fields such as id, token and mobile
     * untouched; u must not be null.
     */
    public void update(User u) {
        // These five are copied even when u has null or empty values, so a u that lacks them
        // clears them here.
        this.nickname = u.getNickname();
        this.birthday = u.getBirthday();
        this.gender = u.getGender();
        this.description = u.getDescription();
        this.qq = u.getQq();
        // A shopId of 0 or less in u keeps the current one, e.g. current 7 and u's 0 leaves 7.
        if (u.getShopId() > 0) {
            this.shopId = u.getShopId();
        }
        // For the avatar and the credentials below, a null or empty value in u keeps the current
        // value instead of wiping it.
        if (!TextUtils.isEmpty(u.getAvatar())) {
            this.avatar = u.getAvatar();
        }
        if (!TextUtils.isEmpty(u.getNetsea_from_accid())) {
            this.netsea_from_accid = u.getNetsea_from_accid();
        }
        if (!TextUtils.isEmpty(u.getNetsea_token())) {
            this.netsea_token = u.getNetsea_token();
        }
        if (!TextUtils.isEmpty(u.getOpenimPassword())) {
            this.openimPassword = u.getOpenimPassword();
        }
        if (!TextUtils.isEmpty(u.getOpenimUserId())) {
            this.openimUserId = u.getOpenimUserId();
        }

        // Stamped last, after the merge, which restarts the ten-minute window checked by
        // isNeedReload.
        this.localLastUpdateTime = System.currentTimeMillis();
    }

    public User() {
    }

    /**
     * Reads in the same order and types writeToParcel writes; booleans travel as one byte each,
     * where any non-zero byte reads as true.
     */
    protected User(Parcel in) {
        id = in.readLong();
        token = in.readString();
        mobile = in.readString();
        openimPassword = in.readString();
        birthday = in.readString();
        loginTime = in.readString();
        showStored = in.readByte() != 0;
        nickname = in.readString();
        avatar = in.readString();
        loginIp = in.readString();
        openimUserId = in.readString();
        shopId = in.readLong();
        userName = in.readString();
        gender = in.readInt();
        markName = in.readString();
        consumptionAmount = in.readInt();
        description = in.readString();
        qq = in.readString();
        netsea_token = in.readString();
        netsea_from_accid = in.readString();
        expiredNetseaToken = in.readByte() != 0;
        localLastUpdateTime = in.readLong();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenimPassword() {
        return openimPassword;
    }

    public void setOpenimPassword(String openimPassword) {
        this.openimPassword = openimPassword;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public boolean isShowStored() {
        return showStored;
    }

    public void setShowStored(boolean showStored) {
        this.showStored = showStored;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public String getOpenimUserId() {
        return openimUserId;
    }

    public void setOpenimUserId(String openimUserId) {
        this.openimUserId = openimUserId;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(int consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    /**
     * Falls back to userName when nickname is null or empty, so the result is null if userName is
     * null too.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            return userName;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * Decimal text of id, e.g. 42 gives "42"; an unset id gives "0".
     */
    public String getObjectId() {
        return String.valueOf(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(token);
        dest.writeString(mobile);
        dest.writeString(openimPassword);
        dest.writeString(birthday);
        dest.writeString(loginTime);
        dest.writeByte((byte) (showStored ? 1 : 0));
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(loginIp);
        dest.writeString(openimUserId);
        dest.writeLong(shopId);
        dest.writeString(userName);
        dest.writeInt(gender);
        dest.writeString(markName);
        dest.writeInt(consumptionAmount);
        dest.writeString(description);
        dest.writeString(qq);
        dest.writeString(netsea_token);
        dest.writeString(netsea_from_accid);
        dest.writeByte((byte) (this.expiredNetseaToken ? 1 : 0));
        dest.writeLong(localLastUpdateTime);
    }

    public String getNetsea_token() {
        return netsea_token;
    }

    public void setNetsea_token(String netsea_token) {
        this.netsea_token = netsea_token;
    }

    public String getNetsea_from_accid() {
        return netsea_from_accid;
    }

    public void setNetsea_from_accid(String netsea_from_accid) {
        this.netsea_from_accid = netsea_from_accid;
    }

    public UserExData getExtendData() {
        return extendData;
    }

    public void setExtendData(UserExData extendData) {
        this.extendData = extendData;
    }

    /**
     * True when the expired flag is set, either netsea field is null or empty, or the stamp is
     * more than 600000 ms (10 × 60 × 1000) from now. Example: stamped at 1,000,000 and checked at
     * 1,600,001 gives a gap of 600,001, so reload; at 1,600,000 the gap equals the limit and is
     * not greater, so false if the other checks pass. Math.abs makes a stamp ten minutes in the
     * future count as stale too.
     */
    public boolean isNeedReload() {
        return this.isExpiredNetseaToken() || TextUtils.isEmpty(this.netsea_from_accid) || TextUtils.isEmpty(this.netsea_token) || Math.abs(System.currentTimeMillis() - localLastUpdateTime) > 1000 * 60 * 10;
    }

    public long getLocalLastUpdateTime() {
        return localLastUpdateTime;
    }

    public void setLocalLastUpdateTime(long localLastUpdateTime) {
        this.localLastUpdateTime = localLastUpdateTime;
    }

    public boolean isExpiredNetseaToken() {
        return expiredNetseaToken;
    }

    /**
     * Set directly by callers; update does not change it, so once set true isNeedReload stays true
     * until it is cleared here.
     */
    public void setExpiredNetseaToken(boolean expiredNetseaToken) {
        this.expiredNetseaToken = expiredNetseaToken;
    }
}
