// Stands in for EaseUI's com.hyphenate.easeui.domain.EaseUser: a chat user's nickname and avatar.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The nickname, or the username when there is none. */
    public String getNick() {
        return nickname != null ? nickname : username;
    }
}
