/*
 * Holds a user name and a password as plain strings with getters and setters, and no hashing or
 * checking is done here.
 */
package com.selledex.shopc.application.login.pojo;

public class EMUserPojo {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
