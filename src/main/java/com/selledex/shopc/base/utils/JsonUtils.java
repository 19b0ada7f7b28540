/*
 * Parses a server reply wrapped in a JsonPojo envelope with fastjson and reports the outcome
 * through a DataListener rather than a return value, since each method returns null. A successful
 * envelope passes its result to onSuccess, and a failed one passes its error to onError. Text that
 * parses to nothing sends the localized do_fail string to onError. parseObject and parseList
 * convert the result into the requested class, while parseResult hands it over as decoded.
 */
package com.selledex.shopc.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selledex.shopc.R;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.pojo.JsonPojo;

import java.util.List;

public class JsonUtils<T> {

	/**
	 * 把字符串解析成对应的类
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T parseObject(String json, Class<T> clazz, DataListener<T> listener) {
		JsonPojo<T> objRes = JSON.parseObject(json, new TypeReference<JsonPojo<T>>(){});
		if (objRes != null && objRes.isSuccess()) {
			if(objRes.getResult() != null) {
				// The envelope's T is a type variable with no concrete class at runtime, so the
				// result is turned back into text and parsed a second time against clazz.
				T tObj = JSON.parseObject(objRes.getResult().toString(), clazz);
				listener.onSuccess(tObj);
			} else {
				listener.onSuccess(null);
			}
		} else if (objRes != null && !objRes.isSuccess()) {
			listener.onError(objRes.getError());
		} else {
			listener.onError(CommonUtils.getString2(R.string.do_fail));
		}
		return null;
	}

	/**
	 * 把字符串解析成对应的list类
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T parseList(String json, Class<T> clazz, DataListener<List<T>> listener) {
		JsonPojo<T> listRes = JSON.parseObject(json, new TypeReference<JsonPojo<T>>(){});
		if (listRes != null && listRes.isSuccess()) {
			if(listRes.getResult() != null) {
				// Same round trip as parseObject, but parseArray expects the result to be a JSON
				// array and yields one clazz element per entry.
				List<T> tArr = JSON.parseArray(listRes.getResult().toString(), clazz);
				listener.onSuccess(tArr);
			} else {
				listener.onSuccess(null);
			}
		} else if (listRes != null && !listRes.isSuccess()) {
			listener.onError(listRes.getError());
		} else {
			listener.onError(CommonUtils.getString2(R.string.do_fail));
		}
		return null;
	}

	/**
	 * 解析返回结果字段，不再转换类型
	 * @param json
	 */
	public static <T> T parseResult(String json, DataListener<T> listener) {
		JsonPojo<T> result = JSON.parseObject(json, new TypeReference<JsonPojo<T>>(){});
		if (result != null && result.isSuccess()) {
			// There is no second conversion here, so the listener gets whatever fastjson built for
			// the unresolved T.
			listener.onSuccess(result.getResult());
		} else if (result != null && !result.isSuccess()) {
			listener.onError(result.getError());
		} else {
			listener.onError(CommonUtils.getString2(R.string.do_fail));
		}
		return null;
	}
}
