/*
 * Keeps one file per key in a cache directory, with one shared instance per absolute directory
 * path. Strings are stored as UTF-8 bytes and other values as Java-serialized bytes. Both go
 * through put(String, byte[]) and come back through getAsBinary, and a null value removes the key
 * instead. Byte reads, writes and removes are synchronized on the instance. I/O failures are
 * printed and treated as a missing value rather than thrown.
 */
package com.solladex.lorvivo.util.data;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个key一个文件，存放在应用缓存目录下的ACache文件夹中。
 * 字符串按UTF-8保存，对象按Java序列化保存。
 */
public class ACache {

    /**
     * Keyed by absolute path, so two File objects for the same folder share one instance and
     * therefore one lock.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();

    private final File mCacheDir;

    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File cacheDir) {
        ACache cache = mInstanceMap.get(cacheDir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(cacheDir);
            mInstanceMap.put(cacheDir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // The result of mkdirs is not checked here; put recreates the folder if it is missing at
        // write time.
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    private File newFile(String key) {
        try {
            // URL-encoding turns any key into a single file name inside the folder; for example,
            // "a/b c" becomes "a%2Fb+c". The hash-code name is used only if UTF-8 were
            // unsupported.
            return new File(mCacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new File(mCacheDir, String.valueOf(key.hashCode()));
        }
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        put(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        // A missing file gives null, while an empty stored string comes back as "".
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            // When serialization fails, nothing is written, so any earlier value for the key stays
            // in place.
            oos.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        put(key, baos.toByteArray());
    }

    public Object getAsObject(String key) {
        byte[] data = getAsBinary(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return ois.readObject();
        } catch (Exception e) {
            // 字符串或已不兼容的类写下的数据，按没有缓存处理
            return null;
        }
    }

    public synchronized void put(String key, byte[] value) {
        // The folder is recreated if it has disappeared since construction.
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
        // Opening the stream overwrites any earlier file for the key, so the new bytes replace it
        // entirely; a write failure is only printed.
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized byte[] getAsBinary(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4 KB chunks until end of stream, so files of any size come back whole.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key or it could not be deleted.
        return newFile(key).delete();
    }
}
