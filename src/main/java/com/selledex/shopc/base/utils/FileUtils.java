/*
 * Stores and reads text files in the app's external files directory, each named by a path relative
 * to that directory. Every method resolves the same directory through the application singleton,
 * so a name written by writeFile is the one readFile, fileExists and deleteFile see. Text is
 * encoded with the platform default charset on write and decoded with it on read.
 */
package com.selledex.shopc.base.utils;

import com.selledex.shopc.base.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件存储工具类
 */
public class FileUtils {

	public static void writeFile(String fileName, String writeStr) {
		try {
			File file = new File(App.getInstance().getApplicationContext().getExternalFilesDir(null), fileName);
			// FileOutputStream replaces any existing content. Any exception, including one from a
			// null string, is caught and ignored, so callers get no sign that the write failed.
			FileOutputStream fos = new FileOutputStream(file);
			byte[] bytes = writeStr.getBytes();
			fos.write(bytes);
			fos.close();
		} catch (Exception e) {

		}
	}

	/**
	 * 读取文件内容，文件不存在时返回null
	 */
	public static String readFile(String fileName) {
		// Stays null when the file does not exist, and becomes an empty string only when opening
		// or reading fails.
		String fileContent = null;
		try {
			File file = new File(App.getInstance().getApplicationContext().getExternalFilesDir(null), fileName);
			if(file.exists()) {
				FileInputStream fin = new FileInputStream(file);

				ByteArrayOutputStream bos = new ByteArrayOutputStream();

				byte[] buffer = new byte[1024];
				int len = 0;
				// Copies 1024 bytes at a time until read returns -1, so the whole file is gathered
				// before it is decoded.
				while ((len = fin.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
				fileContent = bos.toString();

				bos.close();
				fin.close();
			}
		} catch (FileNotFoundException e) {
			fileContent = "";
			e.printStackTrace();
		} catch (IOException e) {
			fileContent = "";
			e.printStackTrace();
		}
		return fileContent;
	}

	public static boolean fileExists(String fileName){
		File file = new File(App.getInstance().getApplicationContext().getExternalFilesDir(null), fileName);
		return file.exists();
	}

	public static void deleteFile(String fileName){
		File file = new File(App.getInstance().getApplicationContext().getExternalFilesDir(null), fileName);
		if(file.exists())
			file.delete();
	}
}
