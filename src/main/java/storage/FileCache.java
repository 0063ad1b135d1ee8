/*
 * A file-backed string and JSON cache. get returns one shared instance per absolute directory
 * path, and each key maps to a file named cache_ plus the key's MD5. getString, putString, remove
 * and clear are synchronized on that instance, so those calls on one directory never overlap.
 * getObject and putObject run Gson on top of getString and putString.
 */
package storage;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A key/value cache in a directory, one file per key (named by the key's MD5). Objects are kept as
 * JSON text, so getString reads what putObject wrote.
 */
public class FileCache {
    /**
     * Keyed by absolute path, so two File objects for one directory share a single cache and its
     * lock.
     */
    private static final Map<String, FileCache> CACHES = new HashMap<>();
    private static final Gson GSON = new Gson();
    private final File dir;

    private FileCache(File dir) {
        this.dir = dir;
    }

    /**
     * Static synchronized, so two threads can't build two caches for one path; the directory is
     * created only on the first request.
     */
    public static synchronized FileCache get(File dir) {
        FileCache cache = CACHES.get(dir.getAbsolutePath());
        if (cache == null) {
            dir.mkdirs();
            cache = new FileCache(dir);
            CACHES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // Hashing turns any key into a single file name; for example, the key "a/b" still lands
        // directly in dir.
        return new File(dir, "cache_" + EncryptUtils.encryptMD5ToString(key));
    }

    /** null when nothing is stored under the key. */
    public synchronized String getString(String key) {
        File f = file(key);
        try {
            // A read error gives null, the same answer as a missing key.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A null value removes the key. */
    public synchronized void putString(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A failed write deletes the file rather than leaving it partly written.
            remove(key);
        }
    }

    public <T> T getObject(String key, Class<T> type) {
        try {
            // A missing key gives getString null, which Gson turns into null; malformed JSON or a
            // type mismatch also ends as null here.
            return GSON.fromJson(getString(key), type);
        } catch (Exception e) {
            return null;
        }
    }

    public void putObject(String key, Object value) {
        // A null value reaches putString as null, which removes the key.
        putString(key, value == null ? null : GSON.toJson(value));
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    /**
     * Unlike getString, a missing key throws; the file returned is the same one putString writes.
     */
    public File getFile(String key) throws FileNotFoundException {
        File f = file(key);
        if (!f.exists()) {
            throw new FileNotFoundException(key);
        }
        return f;
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only files with the cache_ prefix are deleted, so other files in the same
                // directory survive.
                if (f.getName().startsWith("cache_")) {
                    f.delete();
                }
            }
        }
    }
}
