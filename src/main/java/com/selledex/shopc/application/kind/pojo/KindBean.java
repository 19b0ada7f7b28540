/*
 * Holds a top-level category: its name, its list of SubCategoryBean children and a selected flag.
 */
package com.selledex.shopc.application.kind.pojo;

import java.util.List;

/**
 * 一级分类
 */
public class KindBean {
    private String categoryName;
    private List<SubCategoryBean> subCategory;
    /**
     * selected starts false. Setting it on one KindBean does not clear it on others, because
     * nothing here links instances.
     */
    private boolean selected;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SubCategoryBean> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubCategoryBean> subCategory) {
        this.subCategory = subCategory;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
