/*
 * Stores and reads simple values in a private SharedPreferences file named at construction, and
 * keeps one int in a private file through static Save and Load. Each save commits before
 * returning, and each load falls back to 0, 0.0f, false or an empty string for a missing key. The
 * static methods use the context of the most recently constructed instance, so one must exist
 * first.
 */
package com.sd.ew;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ConfigUtil {
    /**
     * Static, so each new instance replaces the context used by Save and Load.
     */
    private static Context mContext;
    private final String dataName;
    private SharedPreferences config;

    public ConfigUtil(Context context, String dataName) {
        this.dataName = dataName;
        mContext = context;
        init();
    }

    private void init() {
        config = mContext.getSharedPreferences(dataName, Context.MODE_PRIVATE);
    }

    public void saveInt(String name, int data) {
        SharedPreferences.Editor edit = config.edit();
        edit.putInt(name, data);
        // commit writes synchronously before returning; every save method follows this pattern.
        edit.commit();
    }

    public int loadInt(String name) {
        return config.getInt(name, 0);
    }

    public void saveFloat(String name, float data) {
        SharedPreferences.Editor edit = config.edit();
        edit.putFloat(name, data);
        edit.commit();
    }

    public float loadFloat(String name) {
        return config.getFloat(name, 0.0f);
    }

    public void saveBoolean(String name, boolean data) {
        SharedPreferences.Editor edit = config.edit();
        edit.putBoolean(name, data);
        edit.commit();
    }

    public boolean loadBoolean(String name) {
        return config.getBoolean(name, false);
    }

    public void saveString(String name, String data) {
        SharedPreferences.Editor edit = config.edit();
        edit.putString(name, data);
        edit.commit();
    }

    public String loadString(String name) {
        return config.getString(name, "");
    }

    public static void Save(int num) {
        try {
            // Writes the int as four big-endian bytes and replaces earlier file content; any
            // failure, including no context yet, is printed and ignored.
            FileOutputStream fos = mContext.openFileOutput("num.d", Context.MODE_PRIVATE);
            DataOutputStream dos = new DataOutputStream(fos);
            dos.writeInt(num);
            dos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int Load() {
        int num = 0;
        try {
            // Reads the first four bytes back; a missing or short file, or a missing context,
            // yields 0.
            FileInputStream fis = mContext.openFileInput("num.d");
            DataInputStream dis = new DataInputStream(fis);
            num = dis.readInt();
            dis.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }
}
