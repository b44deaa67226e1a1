/*
 * Produces a password fingerprint string from the MD5 digest; null or empty input gives null.
 */
package com.oblator.kavvo.hyUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PwdCrypto {

    /**
     * 对密码做MD5摘要，并把每个字节按无符号十进制拼接成字符串
     * @param message 原始密码
     * @return 拼接后的字符串，message为空时返回null
     * @throws NoSuchAlgorithmException
     */
    public static String encrypt(String message) throws NoSuchAlgorithmException{
        if(message==null || "".equals(message)) {
            return null;
        }
        // getBytes uses the platform default charset, so the digest of a non-ASCII password
        // depends on that charset.
        byte[] strByte = message.getBytes();

        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.reset();
        digest.update(strByte);
        byte[] res = digest.digest();
        int[] hmacMd5Byte12 = new int[res.length];
        for (int i = 0; i < res.length; i++) {
            hmacMd5Byte12[i] = res[i]&0xff;
        }
        StringBuffer hexValue = new StringBuffer("");
        for (int i = 0; i < hmacMd5Byte12.length; i++) {
            // Numbers are not padded, so the result runs from 16 to 48 digits. E.g. bytes 0x0A and
            // 0xFF append 10 then 255, giving 10255.
            hexValue.append(hmacMd5Byte12[i]);
        }

        return hexValue.toString();
    }

}
