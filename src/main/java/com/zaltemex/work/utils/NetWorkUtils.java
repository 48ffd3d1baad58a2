/*
 * Reports the device's current connection: getActiveInfo yields the active network only while it
 * is connected, and both public methods start from it. When it gives null they answer with their
 * offline value, "" for the address and NONE for the type, before looking any further.
 * getIPAddress then walks the network interfaces for an IPv4 address, and getNetWorkType maps the
 * connection type and mobile subtype to a short label.
 */
package com.zaltemex.work.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetWorkUtils {

    /**
     * Null when there is no ConnectivityManager, no active network, or the active network is not
     * connected; callers treat null as offline.
     */
    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    /**
     * The first non-loopback IPv4 address, or "" when offline.
     */
    public static String getIPAddress(Context context) {
        // The offline check comes first, so interfaces are never scanned without a connection.
        if (getActiveInfo(context) == null) {
            return "";
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when no interfaces are found, hence the check.
            // The first match in enumeration order wins, so with more than one interface up, that
            // order decides the address.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 and loopback addresses are skipped, so an interface that lists an IPv6
                    // address before its IPv4 one yields the IPv4 one.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list interfaces falls through to the same "" that offline gives.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * WIFI, 2G, 3G, 4G, 5G, another connection's type name, or NONE when offline.
     */
    public static String getNetWorkType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connection that is neither Wi-Fi nor mobile, such as Ethernet, returns the
        // platform's type name unchanged.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName();
        }
        // Mobile subtypes map to generations: GPRS, EDGE, CDMA, 1xRTT and iDEN count as 2G, LTE as
        // 4G and NR as 5G. Everything else, including UMTS, HSPA and an unknown subtype, falls to
        // 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "3G";
        }
    }
}
