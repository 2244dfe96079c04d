/*
 * Encrypts bytes with AES in CBC mode under a fixed key and IV and returns Base64 text, and
 * decrypts such text back to a UTF-8 string. Each call builds a fresh Cipher, so no cipher state
 * is shared between calls. Either method returns null on any failure, including malformed Base64
 * or bad padding.
 */
package com.midanor.geelyconsumer.common.geely.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5) for the password remembered on the device; the cipher text is kept as Base64.
 */
public class AesUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * The key text is 16 characters, so its UTF-8 bytes give a 128-bit AES key.
     */
    private static final byte[] KEY = "cep.car.net.key1".getBytes(StandardCharsets.UTF_8);
    /**
     * The IV must be 16 bytes, the AES block size, which this text supplies.
     */
    private static final byte[] IV = "cep.car.net.iv01".getBytes(StandardCharsets.UTF_8);

    public String encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // NO_WRAP keeps the Base64 on a single line, and decrypt reads it back with the same
            // flag.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
