/*
 * Builds RSA keys from decimal modulus and exponent strings or from Base64 X.509 and PKCS#8
 * encodings, turns keys back into Base64 text, reads modulus and key strings from a classpath
 * properties file, and encrypts text with a public key. Encryption reads the Base64 server public
 * key from the application's pService cache under "publicKey", so that value must be stored before
 * encryptByPublicKey is called. getPublicKeyStr and getPrivateKeyStr produce the same Base64 forms
 * that loadPublicKey and loadPrivateKey accept, so keys can be turned into strings and back.
 */
package com.solladex.lorvivo.util.encryption;

import com.solladex.lorvivo.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;

/**
 * RSA工具类
 */
public class RSAUtils {

    /**
     * 加密算法RSA
     */
    private static final String KEY_ALGORITHM = "RSA";
    /**
     * RSA最大解密密文大小
     */
    private static final int MAX_DECRYPT_BLOCK = 128;
    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * 公钥
     */
    private static final String PUBLIC_KEY = "";
    /**
     * 私钥
     */
    public static final String PRIVATE_KEY = "";


    /**
     * 通过公钥的系数及公用指数获取 公钥
     *
     * @param modulus        公钥的系数
     * @param publicExponent 公用指数
     * @return
     */
    public static RSAPublicKey getPublicKey(String modulus, String publicExponent) {
        // Stays null if parsing or key generation fails, because every exception is printed and
        // swallowed, so callers must check the result for null.
        RSAPublicKey publicKey = null;
        try {
            // Both strings are parsed as base-10 integers; hex or Base64 text throws
            // NumberFormatException, which ends in a null result.
            BigInteger bigIntModulus = new BigInteger(modulus);
            BigInteger bigIntPrivateExponent = new BigInteger(publicExponent);

            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bigIntModulus, bigIntPrivateExponent);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            publicKey = (RSAPublicKey) pubKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    /**
     * 通过私钥系数及指数获取私钥
     *
     * @param modulus         私钥的系数
     * @param privateExponent 私钥指数
     * @return
     */
    public static RSAPrivateKey getPrivateKey(String modulus, String privateExponent) {
        // Same null-on-failure contract as getPublicKey; the pair is the modulus and the private
        // exponent, both as decimal text.
        RSAPrivateKey privateKey = null;
        try {
            BigInteger bigIntModulus = new BigInteger(modulus);
            BigInteger bigIntPrivateExponent = new BigInteger(privateExponent);

            RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(bigIntModulus, bigIntPrivateExponent);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey privKey = keyFactory.generatePrivate(keySpec);
            privateKey = (RSAPrivateKey) privKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return privateKey;
    }

    /**
     * RSA公钥加密
     *
     * @param str 加密字符串
     * @return 密文
     * @throws Exception 加密过程中的异常信息
     */
    public static String encryptByPublicKey(String str) throws Exception {

        // getBytes() uses the platform default charset, so the ciphertext depends on it; on
        // Android that charset is UTF-8.
        byte[] data = str.getBytes();
        // 取出缓存的base64编码的服务器公钥
        String key = BaseApplication.getInstance().pService.getAsString("publicKey");
        // With no cached key nothing is encrypted: an empty string comes back instead of
        // ciphertext, and no exception is raised.
        if (key == null) {
            return "";
        }
        byte[] decoded = Base64Utils.decode(key);
        // The cached key must be Base64 of an X.509 SubjectPublicKeyInfo encoding; anything else
        // throws InvalidKeySpecException out of this method.
        PublicKey pubKey = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decoded));
        //RSA加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // PKCS#1 v1.5 padding takes 11 bytes, so a 128-byte modulus holds at most 117
            // plaintext bytes per block. For 300 bytes the loop encrypts 117, 117 and 66 bytes,
            // and each doFinal yields one block the size of the modulus, so the output is three
            // blocks joined in order.
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the block count, so after i blocks it is i*117. An
            // empty string never enters the loop, and an empty byte array is encoded.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return Base64Utils.encode(encryptedData);
    }

    /**
     * 从properties中获取公私钥及modulus
     */
    public static Map<String, String> getModulusAndKeys() {

        // Reads rsa.properties from the classpath root. Missing properties are stored as null
        // values, and on IOException the map comes back empty because the puts happen only after
        // loading succeeds.
        InputStream inPutStream = RSAUtils.class.getResourceAsStream("/rsa.properties");
        Properties properties = new Properties();
        Map<String, String> modulusAndKeys = new HashMap<>();
        try {
            properties.load(inPutStream);

            String modulus = properties.getProperty("modulus");
            String publicKey = properties.getProperty("publicKey");
            String privateKey = properties.getProperty("privateKey");
            inPutStream.close();

            modulusAndKeys.put("modulus", modulus);
            modulusAndKeys.put("publicKey", publicKey);
            modulusAndKeys.put("privateKey", privateKey);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return modulusAndKeys;
    }

    /**
     * 公钥字符转为密钥POJO
     *
     * @param publicKeyStr
     * @return
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        try {
            // Each failure is rethrown as a plain Exception with a Chinese message and no cause
            // attached; a null argument lands in the "empty data" case when the
            // NullPointerException is thrown inside this block.
            byte[] buffer = Base64Utils.decode(publicKeyStr);

            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * 私钥字符转为密钥POJO
     *
     * @param privateKeyStr
     * @return
     */
    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        try {
            // Expects Base64 of a PKCS#8 encoding, the form getPrivateKeyStr produces; a PKCS#1
            // "RSA PRIVATE KEY" body is rejected as an invalid key spec.
            byte[] buffer = Base64Utils.decode(privateKeyStr);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            RSAPrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    /**
     * getEncoded returns PKCS#8 bytes for an RSA private key, so the result can be passed back to
     * loadPrivateKey.
     */
    public static String getPrivateKeyStr(PrivateKey privateKey) throws Exception {
        return new String(Base64Utils.encode(privateKey.getEncoded()));
    }

    /**
     * getEncoded gives the X.509 form for a public key, which matches what loadPublicKey and
     * encryptByPublicKey decode.
     */
    public static String getPublicKeyStr(PublicKey publicKey) throws Exception {
        return new String(Base64Utils.encode(publicKey.getEncoded()));
    }

}
