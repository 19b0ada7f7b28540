/*
 * Holds one second-level category: a small picture path, a name and a code, all strings with plain
 * getters and setters. KindBean keeps a list of these, and the code is kept as text, not parsed.
 */
package com.selledex.shopc.application.kind.pojo;

/**
 * 二级分类
 */
public class SubCategoryBean {
    private String smallPicPath;
    private String categoryName;
    private String categoryCode;

    public String getSmallPicPath() {
        return smallPicPath;
    }

    public void setSmallPicPath(String smallPicPath) {
        this.smallPicPath = smallPicPath;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
