/*
 * Wraps JCA RSA operations: encryption and decryption with PKCS#1 v1.5 padding, signing and
 * verification. Keys are held as Base64 strings of X.509 (public) or PKCS#8 (private) encodings
 * and decoded through FileCodec. Every operation rebuilds its Key from those strings on each call,
 * so nothing is cached between calls. The byte methods split input into blocks because RSA handles
 * one modulus-sized block per doFinal. The String helpers add UTF-8 conversion and Base64
 * encoding, and decryptStringByPrivateKey and encryptStringByPublicKey return null on failure
 * instead of throwing.
 */
package com.midanor.geelyconsumer.common.geely.utils.crypto;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaCipher {

    public static void main(String[] args) {
    }

    private final static String PUBLIC_KEY_NAME = "RSAPublicKey";
    private final static String PRIVATE_KEY_NAME = "RSAPrivateKey";

    /**
     * 加密算法RSA
     */
    public static final String ALGORITHM = "RSA";

    public static final String EMPTY_STRING = "";

    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * RSA最大解密密文大小
     */
    private static final int MAX_DECRYPT_BLOCK = 128;

    /**
     * Base64 X.509 public key read by decryptByPublicKey, verifySign, encryptStringByPublicKey and
     * getPublicKey.
     */
    private static  String publicKey = "";

    /**
     * Base64 PKCS#8 private key read by signData, decryptByPrivateKey and encryptByPrivateKey.
     */
    private static  String privateKey = "";

    private static Map<String, Object> keyMap = new HashMap<>();

    /**
     * <p>
     * 构建密钥映射(公钥和私钥)
     * </p>
     *
     * @return
     * @throws Exception
     */
    private static Map<String, Object> buildKeyMap() throws Exception {

        Map<String, Object> keyMap = new HashMap<String, Object>(2);

        keyMap.put(PUBLIC_KEY_NAME, "");
        keyMap.put(PRIVATE_KEY_NAME, "");

        return keyMap;
    }

    /**
     * <p>
     * 用私钥对信息生成数字签名
     * </p>
     *
     * @param data
     *            待签名数据
     * @return
     *
     * @throws Exception
     *
     */
    public static String signData(byte[] data) throws Exception {
        // The private key string is decoded to PKCS#8 bytes and turned into an RSA PrivateKey. The
        // signature is returned as single-line Base64, the same form that verifySign expects for
        // its sign argument.
        byte[] keyBytes = FileCodec.decodeToBytes(privateKey);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
        Signature signature = Signature.getInstance("");
        signature.initSign(privateK);
        signature.update(data);
        return FileCodec.encodeToString(signature.sign());
    }

    /**
     * <p>
     * 校验数字签名
     * </p>
     *
     * @param data
     *            已签名数据
     * @param sign
     *            数字签名
     *
     * @return
     * @throws Exception
     *
     */
    public static boolean verifySign(byte[] data, String sign)
            throws Exception {

        // 解密由base64编码的公钥
        byte[] keyBytes = FileCodec.decodeToBytes(publicKey);

        // 构造X509EncodedKeySpec对象
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        // RSA
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);

        // The decoded public key bytes must be an X.509 SubjectPublicKeyInfo encoding, otherwise
        // generatePublic throws.
        PublicKey publicK = keyFactory.generatePublic(keySpec);

        // 用公钥验证数字签名
        Signature signature = Signature.getInstance("");
        signature.initVerify(publicK);
        signature.update(data);

        // sign is Base64-decoded before the check, mirroring how signData encoded it.
        return signature.verify(FileCodec.decodeToBytes(sign));
    }

    /**
     * <P>
     * 私钥解密
     * </p>
     *
     * @param encryptedData
     *            已加密数据
     * @return
     * @throws Exception
     */
    public static byte[] decryptByPrivateKey(byte[] encryptedData)
            throws Exception {

        // 对密钥解密
        byte[] keyBytes = FileCodec.decodeToBytes(privateKey);

        // 取得私钥
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        // This local privateKey shadows the static field from here on, so the cipher below is
        // initialised with the generated Key, not the string.
        Key privateKey = keyFactory.generatePrivate(pkcs8KeySpec);

        // 对数据解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        int dataLen = encryptedData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        byte[] cache;
        // Each ciphertext block is MAX_DECRYPT_BLOCK (128) bytes, the modulus size of a 1024-bit
        // key. A 384-byte input is decrypted by three doFinal calls at offsets 0, 128 and 256, and
        // their plaintexts are concatenated. doFinal resets the cipher to its initialised state,
        // which is why one Cipher serves every block. An empty input skips the loop and yields an
        // empty array.
        while (dataLen - i * MAX_DECRYPT_BLOCK > 0) {

            // Only the final chunk may be shorter; its length is whatever remains after i full
            // blocks.
            if (dataLen - i * MAX_DECRYPT_BLOCK > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(encryptedData, i * MAX_DECRYPT_BLOCK,
                        MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(encryptedData, i * MAX_DECRYPT_BLOCK,
                        dataLen - i * MAX_DECRYPT_BLOCK);
            }
            out.write(cache, 0, cache.length);
            i++;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();

        return decryptedData;
    }

    /**
     * <p>
     * 公钥解密
     * </p>
     *
     * @param encryptedData
     *            已加密数据
     * @return
     * @throws Exception
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData)
            throws Exception {

        // 对密钥解密
        byte[] keyBytes = FileCodec.decodeToBytes(publicKey);

        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        // The local publicKey shadows the static string field, just as in decryptByPrivateKey.
        Key publicKey = keyFactory.generatePublic(x509KeySpec);

        // 对数据解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        int dataLen = encryptedData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        byte[] cache;
        // Same block loop as decryptByPrivateKey; it reverses output that encryptByPrivateKey
        // produced with the matching private key.
        while (dataLen - i * MAX_DECRYPT_BLOCK > 0) {

            if (dataLen - i * MAX_DECRYPT_BLOCK > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(encryptedData, i * MAX_DECRYPT_BLOCK,
                        MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(encryptedData, i * MAX_DECRYPT_BLOCK,
                        dataLen - i * MAX_DECRYPT_BLOCK);
            }
            out.write(cache, 0, cache.length);
            i++;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();

        return decryptedData;
    }

    /**
     * 通过私钥解密
     * @param src
     * @return
     */
    public static String decryptStringByPrivateKey(String src) {
        String result;
        // TextUtils.isEmpty is true for null too, so null and empty input are returned unchanged.
        // Otherwise src is treated as Base64 ciphertext, and the plaintext is read as UTF-8.
        if (!TextUtils.isEmpty(src)) {
            try {
                result = new String(decryptByPrivateKey(FileCodec.decodeToBytes(src)), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, from bad Base64 to a wrong key, is printed and reported as null
                // instead of being thrown.
                result = null;
            }
        } else {
            result = src;
        }

        return result;
    }

    /**
     * 通过公钥加密
     * @param src
     * @return
     */
    public static String encryptStringByPublicKey(String src) {
        String result;
        if (!TextUtils.isEmpty(src)) {
            try {
                // The UTF-8 bytes are encrypted with the class-held public key and Base64-encoded
                // without line breaks, the form that decryptStringByPrivateKey reads back.
                result = FileCodec.encodeToString(encryptByKey(src.getBytes("utf-8"), publicKey));
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        } else {
            result = src;
        }

        return result;
    }

    /**
     * <p>
     * 使用公钥加密
     * </p>
     *
     * @param data
     *            源数据
     * @return
     * @throws Exception
     */
    public static String encryptStringWithKey(String data, String publicKey) throws Exception {

        // Unlike encryptStringByPublicKey, this takes the key from the caller and lets every
        // exception propagate, including the NullPointerException for null data.
        return FileCodec.encodeToString(encryptByKey(data.getBytes("utf-8"), publicKey));
    }

    /**
     * <p>
     * 使用公钥加密
     * </p>
     *
     * @param data
     *            源数据
     * @return
     * @throws Exception
     */
    public static byte[] encryptByKey(byte[] data, String publicKey)
            throws Exception {

        // 对公钥解密
        byte[] keyBytes = FileCodec.decodeToBytes(publicKey);

        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        // Here publicKey is the parameter, which shadows the static field;
        // encryptStringByPublicKey passes the field value and encryptStringWithKey passes the
        // caller's value.
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        Key publicK = keyFactory.generatePublic(x509KeySpec);

        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        int dataLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        byte[] cache;
        // Plaintext is cut into chunks of at most MAX_ENCRYPT_BLOCK (117) bytes, because PKCS#1
        // v1.5 padding needs 11 of the 128 bytes in a 1024-bit block. For example, 300 bytes
        // become chunks of 117, 117 and 66. Each chunk produces one full 128-byte ciphertext
        // block, so the output is 384 bytes, which decryptByPrivateKey splits back at 128-byte
        // boundaries.
        while (dataLen - i * MAX_ENCRYPT_BLOCK > 0) {

            if (dataLen - i * MAX_ENCRYPT_BLOCK > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, i * MAX_ENCRYPT_BLOCK,
                        MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, i * MAX_ENCRYPT_BLOCK, dataLen
                        - i * MAX_ENCRYPT_BLOCK);
            }
            out.write(cache, 0, cache.length);
            i++;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    /**
     * <p>
     * 使用私钥加密
     * </p>
     *
     * @param data
     *            源数据
     * @return
     * @throws Exception
     */
    public static byte[] encryptByPrivateKey(byte[] data) throws Exception {

        // 对密钥解密
        byte[] keyBytes = FileCodec.decodeToBytes(privateKey);

        // 取得私钥
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        Key privateK = keyFactory.generatePrivate(pkcs8KeySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Encrypting with the private key gives output that decryptByPublicKey reverses, using the
        // same 117-byte chunking.
        cipher.init(Cipher.ENCRYPT_MODE, privateK);
        int dataLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        byte[] cache;
        while (dataLen - i * MAX_ENCRYPT_BLOCK > 0) {

            if (dataLen - i * MAX_ENCRYPT_BLOCK > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, i * MAX_ENCRYPT_BLOCK,
                        MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, i * MAX_ENCRYPT_BLOCK, dataLen
                        - i * MAX_ENCRYPT_BLOCK);
            }
            out.write(cache, 0, cache.length);
            i++;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    /**
     * <p>
     * 获取私钥
     * </p>
     *
     * @param keyMap
     *            密钥对
     * @return
     * @throws Exception
     */
    private static String encodePrivateKey(Map<String, Object> keyMap)
            throws Exception {
        // The map value is cast to Key, and its default encoding, PKCS#8 for an RSA private key,
        // is returned as Base64.
        Key key = (Key) keyMap.get(PRIVATE_KEY_NAME);

        return FileCodec.encodeToString(key.getEncoded());
    }

    /**
     * <p>
     * 获取公钥
     * </p>
     *
     * @param keyMap
     *            密钥对
     * @return
     * @throws Exception
     */
    private static String encodePublicKey(Map<String, Object> keyMap)
            throws Exception {
        // Same as encodePrivateKey, except that an RSA public key's default encoding is X.509.
        Key key = (Key) keyMap.get(PUBLIC_KEY_NAME);

        return FileCodec.encodeToString(key.getEncoded());
    }

    public static String getPublicKey() {
        // Returns the Base64 string as held, which is the same form that encryptStringWithKey
        // accepts.
        return publicKey;
    }

    public static void setPrivateKey(String key) {
    }

    public static String decryptIfNeeded(String src) {
        String result = src;
        // Text wrapped in braces is taken to be plain JSON and passed through, and anything else
        // is decrypted with the private key. For example, "{\"a\":1}" is returned as it is, while
        // a Base64 string goes through decryptStringByPrivateKey. When decryption fails there, it
        // returns null rather than throwing, so the result is null, not "".
        if (!(src.startsWith("{") && src.endsWith("}"))) {
            try {
                result = RsaCipher.decryptStringByPrivateKey(src);
            } catch (Exception e) {
                e.printStackTrace();
                result =  "";
            }
        }

        return result;
    }
}
