/*
 * Saves one object to a file with Java serialization and reads it back. Errors either way are only
 * printed, so callers see just a null result or a write that did not happen. saveUserInfo sends a
 * UserInfo to the application's cache file through saveObject, and CloseUtils closes each stream.
 */
package com.oblator.kavvo.hyUtils;

import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.patterns.UserInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StreamUtil {

    /**
     * Returns null both when the file is missing and when opening or deserializing it throws;
     * callers cast the result themselves.
     */
    public static final Object restoreObject(String filePath){
        Object value=null;
        File file=new File(filePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            value= ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.close(fis);
            CloseUtils.close(ois);
        }
        return value;
    }

    public static final void saveObject(String filePath,Object value){
        File file = new File(filePath);
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // Opening the stream replaces any existing file content, so the old object is gone as
            // soon as this line runs.
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The object stream is closed first so that its buffered bytes reach the file stream
            // before that stream closes.
            CloseUtils.close(oos);
            CloseUtils.close(fos);
        }
    }

    /**
     * A null argument is skipped, so the cache file keeps its previous content. UserInfo must be
     * Serializable, or writeObject throws and the error is only printed.
     */
    public static void saveUserInfo(UserInfo userInfo){
        if (userInfo != null) {
            StreamUtil.saveObject(MyApplication.getInstance().getCacheFile(), userInfo);
        }
    }


    /**
     * Null streams are skipped, and an IOException from close is printed rather than thrown.
     */
    static class CloseUtils {

        /**
         * 关闭IO
         */
        public static void close(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
