/*
 * Stores settings in SharedPreferences. Booleans and strings go to the "share_data" file. Whole
 * objects are Java-serialized, Base64-encoded and kept as a string under the key "MEMEBER" in a
 * file named for their kind, "SEEK" or "USER". saveObject and loadObject carry out that round
 * trip, and the seek and user methods wrap them. The unnumbered getters and setters simply forward
 * to the numbered ones, so they share one file and one key space.
 */
package com.selledex.shopc.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selledex.shopc.application.kind.pojo.SeekPojo;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

/**
 * 首选项工具类
 */
public class PreferenceUtils {
	
	public static void putBoolean2(String keyName, boolean keyValue) {
		//getSharedPreferences 不仅仅要获取对象，最主要的是要使用apply()进行提交，否则编辑对象的数据不会保存到硬盘
		App.getInstance().getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE)
				.edit().putBoolean(keyName, keyValue).apply();
	}
	
	public static boolean getBoolean2(String keyName, boolean defaultValue) {
		return App.getInstance().getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE)
				.getBoolean(keyName, defaultValue);
	}

	public static void putString2(String keyName, String keyValue) {
		App.getInstance().getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE)
				.edit().putString(keyName, keyValue).apply();
	}

	public static String getString3(String keyName, String defaultValue) {
		return App.getInstance().getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE)
				.getString(keyName, defaultValue);
	}

	/**
	 * Performs the same lookup as getString3 in "share_data". getStringOrDefault below is
	 * identical.
	 */
	public static String getString(String keyName, String defaultValue) {
		return getString3(keyName, defaultValue);
	}

	public static String getStringOrDefault(String keyName, String defaultValue) {
		return getString3(keyName, defaultValue);
	}

	public static boolean getBoolean(String keyName, boolean defaultValue) {
		return getBoolean2(keyName, defaultValue);
	}

	public static void putBoolean(String keyName, boolean keyValue) {
		putBoolean2(keyName, keyValue);
	}

	/**
	 * 保存查询内容
	 * @param seekPojo
	 */
	public static void saveSeek(SeekPojo seekPojo) {
		saveObject(seekPojo, "SEEK", "MEMEBER");
	}

	/**
	 * 获取查询内容
	 */
	public static SeekPojo getSeek() {
		// Returns null when nothing was saved or the stored bytes cannot be read back. The cast is
		// unchecked, so a stored object of another class fails only at the caller.
		return loadObject("SEEK", "MEMEBER");
	}

	/**
	 * 清除存储的数据
	 */
	public static void clearSeek() {
		// Removes every key in the "SEEK" file, not just the saved object.
		App.getInstance().getSharedPreferences("SEEK", Context.MODE_PRIVATE).edit().clear().apply();
	}

	/**
	 * 保存用户信息
	 * @param userInfo
	 */
	public static void saveUserInfo(PersonalInfoBean userInfo) {
		// Uses the same key as saveSeek but a separate "USER" file, so the two objects do not
		// overwrite each other.
		saveObject(userInfo, "USER", "MEMEBER");
	}

	/**
	 * 获取保存的用户信息
	 * @return
	 */
	public static PersonalInfoBean getUserInfo() {
		return loadObject("USER", "MEMEBER");
	}

	/**
	 *
	 * @param obj 任何实现了序列化接口的类都可以保存到sharedpreferences中，sharedpreferences是以String的形式来保存数据
	 * @param prefName 表示sharedpreferences文件的名字
	 * @param objName  表示数据的键
	 */
	private static <T> void saveObject(T obj, String prefName, String objName){

		// 对象输出流，输出到内存
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// If the object's class is not Serializable, writeObject throws an IOException that is
		// ignored, and any earlier stored value stays in place. commit writes synchronously,
		// unlike the apply calls above.
		try {
			// 创建对象输出流，封装byte
			ObjectOutputStream oos = new ObjectOutputStream(baos);

			// 写入对象
			oos.writeObject(obj);

			// 获取文件二进制码
			byte[] buff = baos.toByteArray();

			// 转换成String
			String objString = new String(Base64.encodeBase64(buff));

			// 创建sp
			SharedPreferences.Editor editor = App.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();

			// 写入数据
			editor.putString(objName, objString);

			// 提交修改
			editor.commit();

		} catch (IOException e) {

		}
	}

	/**
	 * 从SharedPreferences中读取对象
	 * @param prefName 表示sharedpreferences文件的名字
	 * @param args    表示以args为键的数据值
	 * @return 返回类型根据传参不同而不同
	 */
	private static <T> T loadObject(String prefName, String args) {

		// 返回的对象
		T result = null;

		// 创建SharedPreferences
		SharedPreferences sp = App.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);

		// 读取数据
		String objString = sp.getString(args, null);

		// 如果ObjectStr不为null，再反序列化该对象
		if (objString != null) {
			// Reverses saveObject: the Base64 text is decoded back into the serialized bytes
			// before ObjectInputStream rebuilds the object.
			byte[] buff = Base64.decodeBase64(objString.getBytes());
			ByteArrayInputStream bais = new ByteArrayInputStream(buff);
			try {
				// 读取反序列化之后的对象
				result = (T) new ObjectInputStream(bais).readObject();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// Each caught failure leaves result null, the same result as a missing key.
		return result;
	}
}
