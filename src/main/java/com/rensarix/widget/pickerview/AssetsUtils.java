/*
 * Reads a whole text file from the app's assets as UTF-8, adding a newline after each line read.
 */
package com.rensarix.widget.pickerview;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

    public static String readText(Context context, String fileName) {
        String str = "";
        StringBuilder sb = new StringBuilder();
        InputStream in;
        BufferedReader bf;
        try {
            in = context.getAssets().open(fileName);
            bf = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while (bf.ready()) {
                str = bf.readLine();
                if (str != null) {
                    sb.append(str).append("\n");
                }
            }
            bf.close();
            in.close();
            return sb.toString();
        } catch (Exception ignored) {
            // Any failure while opening or reading returns an empty string instead of throwing, so
            // callers cannot tell a missing file from an empty one.
            return "";
        }
    }
}
