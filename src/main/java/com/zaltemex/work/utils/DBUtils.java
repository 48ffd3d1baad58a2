/*
 * Stores shopping-cart rows in the shopCart table of the AppDatabase singleton. insertShoppingData
 * adds one row per call, queryData reads every row back into SqliteOrderBean objects, and delet
 * empties the table. The column names written by the insert are the same ones queryData reads, so
 * a renamed column must change in both places.
 */
package com.zaltemex.work.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltemex.work.mvp.bean.order.SqliteOrderBean;
import com.zaltemex.work.sql.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBUtils {

    public static void insertShoppingData(String name, String option, int number,
                                    double price, String imgurl,
                                    int inventory, int productId, String property, String traceId) {
        // The same writable database is passed to the helper's onUpgrade from version 1 to 2 on
        // every call, before the row is built.
        SQLiteDatabase db = AppDatabase.getInstance().getWritableDatabase();
        //判断是否需要更新数据库
        AppDatabase.getInstance().onUpgrade(db, 1, 2);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("option", option);
        values.put("number", number);
        values.put("price", price);
        values.put("imgurl", imgurl);
        values.put("inventory", inventory);
        values.put("productId", productId);
        values.put("property", property);
        values.put("traceId", traceId);
        // insert returns the new row id, or -1 if the row could not be written. The result is only
        // logged, so callers are not told of a failure.
        long flag = db.insert("shopCart", null, values);
        LogUtil.i("SQLite------->" + flag);
    }

    public static void delet() {
        SQLiteDatabase db = AppDatabase.getInstance().getWritableDatabase();
        String sql = "select * from shopCart";
        Cursor cursor = db.rawQuery(sql, null);
        // delete with a null where clause removes every row; it runs only when the select found at
        // least one row.
        if (cursor.getCount() > 0) {
            db.delete("shopCart", null, null);
        }
        cursor.close();
    }


    public static List<SqliteOrderBean> queryData() {
        List<SqliteOrderBean> sqliteOrderBeans = new ArrayList<>();
        SQLiteDatabase db = AppDatabase.getInstance().getWritableDatabase();
        Cursor cursor = db.query("shopCart", null, null, null, null, null, null);
        // An empty table yields an empty list. Otherwise each row, starting from the first,
        // becomes one bean, with the property column stored through setPropertyName.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    SqliteOrderBean userBean = new SqliteOrderBean();
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    int number = cursor.getInt(cursor.getColumnIndex("number"));
                    String option = cursor.getString(cursor.getColumnIndex("option"));
                    double price = cursor.getDouble(cursor.getColumnIndex("price"));
                    String imgurl = cursor.getString(cursor.getColumnIndex("imgurl"));
                    int inventory = cursor.getInt(cursor.getColumnIndex("inventory"));
                    int productId = cursor.getInt(cursor.getColumnIndex("productId"));
                    String property = cursor.getString(cursor.getColumnIndex("property"));
                    String traceId = cursor.getString(cursor.getColumnIndex("traceId"));

                    userBean.setName(name);
                    userBean.setNumber(number);
                    userBean.setOption(option);
                    userBean.setPrice(price);
                    userBean.setImgurl(imgurl);
                    userBean.setInventory(inventory);
                    userBean.setProductId(productId);
                    userBean.setPropertyName(property);
                    userBean.setTraceId(traceId);
                    sqliteOrderBeans.add(userBean);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return sqliteOrderBeans;
    }
}
