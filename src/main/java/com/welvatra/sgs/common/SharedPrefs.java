/*
 * Base for named SharedPreferences wrappers. A subclass supplies the file name, and the
 * constructor opens that file and records the instance in a process-wide map. Typed put, get,
 * remove and clear calls then act on that file. Writes default to apply, which updates memory at
 * once and saves to disk in the background; passing isCommit true saves synchronously with commit
 * instead.
 */
package com.welvatra.sgs.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class SharedPrefs {

    /**
     * Keyed by preferences file name; the constructor adds entries and nothing here removes them.
     */
    private static final Map<String, SharedPrefs> _database = new HashMap<>();

    private SharedPreferences sp;

    /**
     * Called from the base constructor before the subclass's own fields are initialized, so an
     * implementation must not depend on those fields.
     */
    protected abstract String getSharedPrefsName();

    public SharedPrefs(Context context, int mode) {
        String name = getSharedPrefsName();
        // A second construction with the same name throws, even for the same subclass, so each
        // file backs at most one SharedPrefs in the process.
        if (_database.containsKey(name)) {
            throw new RuntimeException("shared prefs repeat name: " + name);
        } else {
            sp = context.getSharedPreferences(name, mode);
            _database.put(name, this);
        }
    }

    /**
     * True for null, empty or all-whitespace names: " \t" gives true and " a" gives false.
     */
    private static boolean useDefSp(String name) {
        if (name == null)
            return true;
        for (int i = 0, len = name.length(); i < len; i++) {
            if (!Character.isWhitespace(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    //<editor-fold desc="String">
    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        if (isCommit) {
            // Each call opens its own editor, so consecutive puts are not written as one atomic
            // batch, and commit's success result is discarded.
            sp.edit().putString(key, value).commit();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
    //</editor-fold>

    //<editor-fold desc="int">
    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, int value, boolean isCommit) {
        if (isCommit) {
            sp.edit().putInt(key, value).commit();
        } else {
            sp.edit().putInt(key, value).apply();
        }
    }

    public int getInt(String key) {
        // A missing key reads as -1 here, as it does in getLong and getFloat, while getString
        // gives "" and getBoolean gives false.
        return getInt(key, -1);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException, which
     * is not caught here.
     */
    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }
    //</editor-fold>

    //<editor-fold desc="long">
    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, long value, boolean isCommit) {
        if (isCommit) {
            sp.edit().putLong(key, value).commit();
        } else {
            sp.edit().putLong(key, value).apply();
        }
    }

    public long getLong(String key) {
        return getLong(key, -1);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }
    //</editor-fold>

    //<editor-fold desc="float">
    public void put(String key, float value) {
        put(key, value, false);
    }

    public void put(String key, float value, boolean isCommit) {
        if (isCommit) {
            sp.edit().putFloat(key, value).commit();
        } else {
            sp.edit().putFloat(key, value).apply();
        }
    }

    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }
    //</editor-fold>

    //<editor-fold desc="boolean">
    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        if (isCommit) {
            sp.edit().putBoolean(key, value).commit();
        } else {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
    //</editor-fold>

    //<editor-fold desc="String Set">

    public void put(String key, Set<String> values) {
        put(key, values, false);
    }

    public void put(String key, Set<String> values, boolean isCommit) {
        if (isCommit) {
            sp.edit().putStringSet(key, values).commit();
        } else {
            sp.edit().putStringSet(key, values).apply();
        }
    }

    public Set<String> getStringSet(String key) {
        // The default is an immutable empty set, so adding to the result for a missing key throws
        // UnsupportedOperationException.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(String key, Set<String> defaultValues) {
        return sp.getStringSet(key, defaultValues);
    }
    //</editor-fold>

    //<editor-fold desc="Basic Function">
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        remove(key, false);
    }

    public void remove(String key, boolean isCommit) {
        if (isCommit) {
            sp.edit().remove(key).commit();
        } else {
            sp.edit().remove(key).apply();
        }
    }

    public void clear() {
        clear(false);
    }

    /**
     * Clearing removes every key in this file, not just the keys written through this instance.
     */
    public void clear(boolean isCommit) {
        if (isCommit) {
            sp.edit().clear().commit();
        } else {
            sp.edit().clear().apply();
        }
    }
    //</editor-fold>

}
