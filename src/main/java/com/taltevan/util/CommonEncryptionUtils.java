/*
 * Packs request parameters into an encrypted envelope and decrypts encrypted responses.
 * getEncryptionMap drives the request path: it draws a 16-character random code, signs the
 * parameters with an MD5 over their sorted values plus that code, serialises the map to JSON,
 * AES-CBC encrypts the JSON with the code as key, and RSA-encrypts the code with the embedded
 * public key so the receiver can recover it. decryptAES is a separate response path that picks one
 * of two fixed AES keys by type. All helpers are static and keep no state between calls; failures
 * are printed and turned into "" or null instead of being thrown.
 */
package com.taltevan.util;

import android.util.Base64;
import android.util.Log;

import com.taltevan.common.BaseApiConstant;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * AES加密工具类
 */
public class CommonEncryptionUtils {
    /**
     * Step size for offSet in getRsaSkStr's loop; the 16-byte random code is well below it, so
     * that loop runs once.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * RSA公钥
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCRQZ5O/AOAjeYAaSFf6Rjhqovws78I716I9oGF7WxCIPmcaUa1YuyLOncCCuPsaw69+RMWjdbOBp8hd4PPM/d4mKTOVEYUE0SfxhhDTZaM5CzQEUXUyXy7icQTGR5wBjrbjU1yHCKOf5PJJZZQWB06husSFZ40TdL7FdlBpZ1u1QIDAQAB";

    // Callers pass Map<String, String>, Map<String, Object> or a raw Map, and read the result as
    // either map type.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <V> Map<String, V> getEncryptionMap(Map parameterMap) {
        // Only key names are logged, not values, and this happens before secretSign is added.
        Log.e("加密之前的请求参数OkHttp", parameterMap.keySet().toString());
        //生成随机码：00-9,a-z,A-z
        String skCode = getRandomNumber();
        //Md5(签名 计算)，字母 转小写
        String secretSign = getSignStr(parameterMap, skCode);
        //封装 请求json
        parameterMap.put("secretSign", secretSign);
        // secretSign was put into parameterMap just above, so the JSON that gets encrypted carries
        // the signature; this also changes the caller's map, which therefore has to accept put.
        JSONObject jsonObject = new JSONObject(parameterMap);
        String startdata = jsonObject.toString();
        //aes对Json字符串加密
        String data = getAesDataStr(startdata, skCode);
        //rsa加密skCode
        String sk = getRsaSkStr(skCode);
        // The result carries only the ciphertext, the encrypted key and a fixed skstate label; if
        // either encryption failed, its helper returned "", so the matching entry is empty rather
        // than missing, and line feeds are stripped so each value is a single line.
        Map<String, String> map = new HashMap<>();
        map.put("data", data.replace("\n", ""));
        map.put("sk", sk.replace("\n", ""));
        map.put("skstate", "2-2-7");
        // The raw cast lets the String-valued map be returned as Map<String, V> for whichever V
        // the caller chooses.
        return (Map) map;
    }

    //进行base64转字符串
    private static String getBase64Str(byte[] keyBytePer) {
        // DEFAULT mode wraps output with line feeds and ends it with one, which is why
        // getEncryptionMap strips them.
        return Base64.encodeToString(keyBytePer, Base64.DEFAULT);
    }

    //进行base64译码
    private static byte[] getBase64DecodeBytes(String baseStr) {
        return Base64.decode(baseStr.getBytes(), Base64.DEFAULT);
    }

    /**
     * 使用rsa公钥对StringKeyRandom 加密
     *
     * @param StringKeyRandom
     * @return
     */
    private static String getRsaSkStr(String StringKeyRandom) {
        try {
            //将要加密的内容变为Bytes
            byte[] bytes = StringKeyRandom.getBytes();
            //解码公有密钥Key
            byte[] keyBytePer = getBase64DecodeBytes(PUBLIC_KEY);
            // X509EncodedKeySpec expects the decoded PUBLIC_KEY bytes in X.509
            // SubjectPublicKeyInfo form; any other encoding makes generatePublic throw, and the
            // method then returns "".
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytePer);
            //使用RSA逻辑密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            //通过仓库以公钥规范生成公钥。
            PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

            //进行加密得到密钥
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // PKCS#1 v1.5 padding is randomised, so the same skCode gives a different sk on each
            // call.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            int inputLen = bytes.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密(解决RSA加密数据不能超过117字节的bug)
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(bytes, offSet, 1);
                } else {
                    cache = cipher.doFinal(bytes, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // offSet is recomputed from the pass count rather than advanced by the bytes
                // consumed, so each pass starts at a multiple of MAX_ENCRYPT_BLOCK.
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] skDatas = out.toByteArray();
            out.close();
            return getBase64Str(skDatas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure in key parsing or encryption ends here, giving an empty sk.
        return "";
    }

    //加密基本信息
    private static String getAesDataStr(String StringJson, String StringKeyRandom) {
        try {
            //默认随机码
            String skCode = "0102030405060708";
            // Null or empty JSON yields "" without creating a cipher.
            if (StringJson == null || StringJson == "" || StringJson.length() == 0) {
                return "";
            }
            // A blank random code falls back to the default key; a non-blank one is used as-is, so
            // its bytes must be 16, 24 or 32 long or init throws and "" is returned.
            if (StringKeyRandom != null && !"".equals(StringKeyRandom.trim())) {
                skCode = StringKeyRandom;
            }
            //根据指定算法AES自成密码器
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // getBytes uses the default charset; the random code is ASCII, so its 16 characters
            // give a 16-byte AES-128 key.
            byte[] skRawDatas = skCode.getBytes();
            //转换为AES专用密钥
            SecretKeySpec skKeySpec = new SecretKeySpec(skRawDatas, "AES");
            //用于接收初始化向量的字节数组
            byte[] ivparaArray = "0010010000100100".getBytes();
            // The IV is the same fixed string that decryptAES uses.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivparaArray);
            //初始化密码器，第一个参数为加密(Encrypt_mode)或者解密(Decrypt_mode)操作，第二个参数为使用的key
            cipher.init(Cipher.ENCRYPT_MODE, skKeySpec, ivParameterSpec);
            //获取加密内容的Bytes或解码内容的bytes
            byte[] encrypted = cipher.doFinal(StringJson.getBytes("utf-8"));
            //base64转编码
            return getBase64Str(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the request signature: keys whose value is not null, "" or the string "null" are
     * kept, except secretSign and pl_sign, then sorted with a Chinese-locale Collator; their
     * values, not the keys, are concatenated in that order, skId is appended and the MD5 hex is
     * returned. Example: {b=2, a=1, c=""} with code X hashes "12X".
     */
    private static String getSignStr(Map<String, Object> parameterMap, String skId) {
        List<String> lst = new ArrayList<String>();
        for (Map.Entry<String, Object> entry : parameterMap.entrySet()) {
            // The "" and "null" checks only match String values, and a null value is skipped
            // before them so its key never reaches the list.
            if (entry.getValue() != null && !"".equals(entry.getValue()) && !"null".equals(entry.getValue())) {
                if (!"secretSign".equals(entry.getKey()) && !"pl_sign".equals(entry.getKey())) {
                    lst.add(entry.getKey());
                }
            }
        }
        /**
         * 字典key集合排序
         */
        Collections.sort(lst, Collator.getInstance(Locale.CHINA));
        // Values go through append(Object), so non-string values contribute their toString form.
        StringBuffer sb = new StringBuffer();
        Object value = "";
        for (int i = 0; i < lst.size(); i++) {
            value = parameterMap.get(lst.get(i));
            sb.append(value);
        }
        // Appending skId ties the signature to this request's random code, and with the
        // 16-character code signStr is never empty, so encrypToMD5 does not reach its null branch
        // here.
        String signStr = sb.append(skId).toString();
        return encrypToMD5(signStr);
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes, or null for null or empty
     * input or when hashing fails.
     */
    private static String encrypToMD5(String originstr) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        char str[] = null;
        if (originstr == null || "".equals(originstr)) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(originstr.getBytes("utf-8"));
            byte tmp[] = messageDigest.digest();
            str = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // byte0 is sign-extended to int, but masking with 0xf after the shift keeps only
                // the high nibble; for example byte 0xA5 (-91) gives 'a' and then '5'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str == null ? null : new String(str);
    }

    /**
     * 获取 指定十六位 00-9,a-z,A-z
     *
     * @return
     */
    private static String getRandomNumber() {
        //16位随机字符串
        String randomNumber = "";
        StringBuilder stringBuilder = new StringBuilder();
        // The result becomes the AES key and the RSA input, and SecureRandom picks both the
        // character class and the character.
        Random random = new SecureRandom();
        int min = 16; // 生成指定16长度的随机字符串
        while (min > 0) {
            // nextInt(3) yields 0 to 2, so every one of the 16 passes appends exactly one
            // character and the default branch never runs.
            int num = random.nextInt(3);
            switch (num) {
                case 0:
                    stringBuilder.append(random.nextInt(10));
                    break;
                case 1:
                    stringBuilder.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    stringBuilder.append((char) (random.nextInt(25) + 97));
                    break;
                default:
                    break;
            }
            min--;
        }
        randomNumber = stringBuilder.toString();
        return randomNumber;
    }

    /**
     * Decrypts a Base64 AES-CBC payload with the same IV as getAesDataStr; TYPE_SECERT and
     * TYPE_STRING use the same key as getAesDataStr's default, and every other type uses a second
     * fixed key. Returns the UTF-8 text, or null on bad Base64, a wrong key or bad padding.
     */
    public static String decryptAES(String data, int type) {
        String key = "";
        try {
            String iv = "0010010000100100";
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec;
            if (type == BaseApiConstant.TYPE_SECERT || type == BaseApiConstant.TYPE_STRING) {
                secretKeySpec = new SecretKeySpec("0102030405060708".getBytes(StandardCharsets.UTF_8), "AES");
            } else {
                secretKeySpec = new SecretKeySpec("0102030404040708".getBytes(StandardCharsets.UTF_8), "AES");
            }

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // turns into null.
            byte[] decodedValue = Base64.decode(data, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(decodedValue);
            key = new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return key;
    }
}
