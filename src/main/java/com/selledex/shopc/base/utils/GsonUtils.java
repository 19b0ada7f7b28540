package com.selledex.shopc.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson工具类
 */
public class GsonUtils {

    /**
     * 把字符串解析成对应的类，适合多层类的解析
     * @param strMember
     * @param typeMember
     * @return
     */
    public static <T> ArrayList<T> parseList(String strMember, Class<T> typeMember) {
        // Each element is first read as a raw JsonObject and then converted to typeMember on its
        // own, so nested classes are built from their own JSON.
        Type type = new TypeToken<ArrayList<JsonObject>>(){}.getType();

        // A null or empty string makes fromJson return null, and an empty list is then returned.
        ArrayList<JsonObject> members = new Gson().fromJson(strMember, type);
        ArrayList<T> lstMembers = new ArrayList<T>();
        if (members != null) {
            for (JsonObject mem : members) {
                lstMembers.add(new Gson().fromJson(mem, typeMember));
            }
        }
        return lstMembers;
    }

}
