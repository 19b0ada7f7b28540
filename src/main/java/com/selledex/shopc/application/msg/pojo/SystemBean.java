/*
 * Holds one system message: creation and expiry times as longs, a title, content, a cover picture
 * path, an expiry flag string and an HTML detail string. It only stores values. Nothing here
 * compares the times or sets the flag.
 */
package com.selledex.shopc.application.msg.pojo;

/**
 * 系统消息
 */
public class SystemBean {
    private long createDate;//创建时间
    /**
     * expiryDate and expiryFlag are stored separately, so a message can carry a past expiryDate
     * while its flag says otherwise, and nothing here keeps them in step.
     */
    private long expiryDate;//过期时间，0为不过期
    private String title;
    private String content;
    private String picPath;//封面
    private String expiryFlag;//"0"已过期
    /**
     * The HTML detail is stored as raw text and is not parsed or escaped here.
     */
    private String messageDetail;//详情HTML

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getExpiryFlag() {
        return expiryFlag;
    }

    public void setExpiryFlag(String expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public String getMessageDetail() {
        return messageDetail;
    }

    public void setMessageDetail(String messageDetail) {
        this.messageDetail = messageDetail;
    }
}
