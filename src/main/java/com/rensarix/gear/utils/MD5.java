/*
 * Turns a string into the hex form of its MD5 digest.
 */
package com.rensarix.gear.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {

    private MD5() {
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits. Null is treated as "".
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff maps the signed byte into 0 to 255, so -1 prints as "ff"; %02x
                // pads 10 to "0a", so each of the 16 bytes gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path should never run; rethrowing
            // unchecked keeps encode free of a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
