/*
 * Both directions XOR with the same keystream from rc4, so decryptRC4(encryptRC4(x, k), k) returns
 * x. The hex step only changes how the bytes are carried.
 */
package com.garlenix.caravelle.tv.http;

import java.nio.charset.StandardCharsets;

/**
 * RC4 over the UTF-8 bytes of the text and of the key; the cipher text is written as lowercase hex.
 */
public class RC4 {

    public static String encryptRC4(String data, String key) {
        byte[] bytes = rc4(data.getBytes(StandardCharsets.UTF_8), key);
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xf undoes sign extension: byte 0xA3 (-93) gives high nibble 10 and low
            // nibble 3, written "a3".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    public static String decryptRC4(String hex, String key) {
        // Odd-length input loses its last character, because halving the length rounds down.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(rc4(bytes, key), StandardCharsets.UTF_8);
    }

    private static byte[] rc4(byte[] data, String key) {
        // The key needs at least one byte; with an empty key, i % k.length below divides by zero.
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
