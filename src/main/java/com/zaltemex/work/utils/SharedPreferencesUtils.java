package com.zaltemex.work.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One preferences file for login state, user info and launch flags. clearAll wipes all of it.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Keys written by MyFragmentHeadView.setParam that getUserInfor returns
     */
    private static final String[] USER_KEYS = {"phone", "name", "cid", "avater", "lisence"};

    public SharedPreferencesUtils() {
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores by the value's type; anything else is stored as its string, and null removes the key.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Reads with the getter matching the default's type.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 登录 token，未登录时为空串
     */
    public static String getToken(Context context) {
        return getSp(context).getString("token", "");
    }

    /**
     * 客服 metaData（用户信息里的 meta，存为 "kefu"）
     */
    public static String getMedata(Context context) {
        return getSp(context).getString("kefu", "");
    }

    /**
     * 会员等级 customer_group_id，"2" 为会员
     */
    public static String getVip(Context context) {
        return getSp(context).getString("vip", "");
    }

    /**
     * The stored user fields; empty until the user centre has saved them.
     */
    public static Map<String, Object> getUserInfor(Context context) {
        SharedPreferences sp = getSp(context);
        Map<String, Object> map = new HashMap<>();
        for (String key : USER_KEYS) {
            if (sp.contains(key)) {
                map.put(key, sp.getString(key, ""));
            }
        }
        return map;
    }

    /**
     * 是否需要显示用户协议弹框，首次启动为 true
     */
    public static boolean getStatus(Context context) {
        return getSp(context).getBoolean("status", true);
    }

    public static boolean getStatus(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setStatus(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void clearAll(Context context) {
        getSp(context).edit().clear().apply();
    }
}
