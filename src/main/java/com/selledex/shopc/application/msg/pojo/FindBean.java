/*
 * Holds one friend search result, made up of a name, a remark name and a friend user id, all
 * strings with plain getters and setters and no checks.
 */
package com.selledex.shopc.application.msg.pojo;

/**
 * 好友搜索结果
 */
public class FindBean {
    private String name;//好友名称
    private String nickName;//好友备注
    /**
     * The id is a string, so ids should be compared with equals rather than ==.
     */
    private String friendsId;//好友用户ID

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFriendsId() {
        return friendsId;
    }

    public void setFriendsId(String friendsId) {
        this.friendsId = friendsId;
    }
}
