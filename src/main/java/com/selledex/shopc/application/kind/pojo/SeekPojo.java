/*
 * Holds a list of strings and is Serializable, so it can be stored in serialized form.
 */
package com.selledex.shopc.application.kind.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，序列化保存在首选项中
 */
public class SeekPojo implements Serializable {
    /**
     * The list starts as an empty ArrayList, but setList accepts null and replaces it.
     */
    private List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
