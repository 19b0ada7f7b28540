/*
 * Holds a user's profile as plain properties with no validation. No serialVersionUID is declared,
 * so adding, removing or retyping a field changes the computed one. Copies serialized before such
 * a change then fail to deserialize.
 */
package com.selledex.shopc.application.my.my.pojo;

import java.io.Serializable;

/**
 * 个人信息，序列化保存在首选项中
 */
public class PersonalInfoBean implements Serializable {
    private String id;
    private String nickName;
    private String realName;
    /**
     * Sex and birthday are kept as strings in whatever form they arrive; nothing here parses them.
     */
    private String sex;
    private String birthday;
    private String mobilePhone;
    private String vipName;
    /**
     * vipLevel and integral are primitives, so they read 0, never null, when they were never set.
     */
    private int vipLevel;
    private int integral;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
