/*
 * Encrypts a byte array with AES-256 in GCM mode and appends the IV and a random salt after the
 * ciphertext. The key is a configured string, XORed byte by byte with EMPTY_BYTES and then cut or
 * padded to 32 bytes. A fresh 16-byte IV comes from SecureRandom on every call.
 */
package com.callevex.app.cp.utils;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES GCM 加密。
 * IV 为随机16字节；盐为4字节大端序随机数。
 * 输出：密文，之后是 IV 的每4字节块，各跟一个盐字节。
 */
public final class AesGcmCrypto {
    /**
     * Used both as the XOR mask and as padding for a short key, so it must stay 32 bytes long.
     */
    public static final byte[] EMPTY_BYTES = new byte[32];

    public static byte[] encrypt(byte[] plaintextBytes) throws Exception {
        ByteBuffer buff;
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // The upper bound is exclusive, so the salt never reaches Integer.MAX_VALUE.
        int salt = current.nextInt(0, Integer.MAX_VALUE);
        byte[] bytesArray2 = ByteBuffer.allocate(4).putInt(salt).array();

        byte[] iv = new byte[16];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(iv);


        // The request key is a setting (system property cp.request.key, else CP_REQUEST_KEY),
        // which the backend reads too.
        String pic = System.getProperty("cp.request.key", System.getenv("CP_REQUEST_KEY") == null ? "" : System.getenv("CP_REQUEST_KEY"));
        byte[] keyBuffer = pic.getBytes();
        // Only the first 32 bytes are mixed, and SecretKeySpec below reads only bytes 0 to 31, so
        // any longer tail is ignored.
        int min = Math.min(32, keyBuffer.length);
        for (int i = 0; i < min; i++) {
            keyBuffer[i] = (byte) (EMPTY_BYTES[i] ^ keyBuffer[i]);
        }

        // A short key is padded up to 32 bytes from the mask
        byte[] aesKey = keyBuffer;
        // For example, a 20-byte key keeps its 20 mixed bytes and takes mask bytes 20 to 31 for
        // the rest.
        if (keyBuffer.length < 32) {
            aesKey = new byte[32];
            System.arraycopy(keyBuffer, 0, aesKey, 0, keyBuffer.length);
            System.arraycopy(EMPTY_BYTES, keyBuffer.length, aesKey, keyBuffer.length, 32 - keyBuffer.length);
        }

        SecretKeySpec secretKey = new SecretKeySpec(aesKey, 0, 32, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv, 0, 16);
        cipher.init(1, secretKey, gcmParameterSpec);
        byte[] encryptedData = cipher.doFinal(plaintextBytes);

        int totalLength = encryptedData.length;
        // The buffer holds the ciphertext with its 16-byte GCM tag, plus 16 IV bytes, plus 4 salt
        // bytes; a 10-byte input gives 26 + 16 + 4 = 46 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(totalLength + 16 + bytesArray2.length);
        buff = buffer.put(encryptedData);
        for (int i2 = 0; i2 < bytesArray2.length; i2++) {
            // Each pass writes IV bytes 4*i2 to 4*i2+3 and then the big-endian salt byte i2, so
            // the trailer is four 5-byte groups.
            buff.put(iv, i2 * 4, 4);
            buff.put(bytesArray2[i2]);
        }
        return buffer.array();
    }

}
