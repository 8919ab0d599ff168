/*
 * Looks up app resources by name instead of by generated id, through a weakly held Context so the
 * lookup does not keep that Context in memory. Each name is turned into an id with
 * Resources.getIdentifier, using the Type's resource kind in the context's own package, and the
 * typed getters then read the value. Failures do not reach the caller: a lost Context or an
 * unknown name ends in a fallback such as 0, an empty string, the caller's default or an empty
 * drawable.
 */
package com.welvatra.sgs.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class ResourceManager {
    private final WeakReference<Context> _weakRef;
    private static final int[] _emptyIntArray = new int[0];

    public ResourceManager(Context context) {
        _weakRef = new WeakReference<>(context);
    }

    public int getIdByName(String name) {
        return getResIdByType(Type.ID, name);
    }

    private int getIntegerIdByName(String name) {
        return getResIdByType(Type.INTEGER, name);
    }

    private int getStringIdByName(String name) {
        return getResIdByType(Type.STRING, name);
    }

    private int getDimenIdByName(String name) {
        return getResIdByType(Type.DIMEN, name);
    }

    private int getDrawableIdByName(String name) {
        return getResIdByType(Type.DRAWABLE, name);
    }

    /**
     * Returns 0 when the Context has been collected, or when getIdentifier finds no resource of
     * that kind and name; for example, getResIdByType(Type.COLOR, "missing") gives 0.
     */
    public int getResIdByType(Type type, String name) {
        Context context = _weakRef.get();
        if (context == null) return 0;
        return context.getResources().getIdentifier(name, type.getValue(), context.getPackageName());
    }

    public String getString(String name) {
        return getString(name, "");
    }

    /**
     * A collected Context makes get() return null, and an unknown name yields id 0, which
     * getString rejects with an exception; both cases are caught and return defaultString.
     */
    public String getString(String name, String defaultString) {
        try {
            return _weakRef.get().getString(getStringIdByName(name));
        } catch (Throwable e) {
            return defaultString;
        }
    }

    /**
     * A call with a single String after the name goes to the two-String overload above, so it
     * returns a default instead of formatting; this overload runs only for other argument types or
     * counts, and any failure returns an empty string.
     */
    public String getString(String name, Object... formatArgs) {
        try {
            return _weakRef.get().getString(getStringIdByName(name), formatArgs);
        } catch (Throwable e) {
            return "";
        }
    }

    public int getColor(String name) {
        try {
            // A missing color reads as 0, which is fully transparent black.
            return _weakRef.get().getResources().getColor(getResIdByType(Type.COLOR, name));
        } catch (Throwable e) {
            return 0;
        }
    }

    public ColorStateList getColorStateList(String name) {
        try {
            return _weakRef.get().getResources().getColorStateList(getResIdByType(Type.COLOR, name));
        } catch (Throwable e) {
            return ColorStateList.valueOf(0);
        }
    }

    public int getDimen(String name) {
        try {
            // The dimension is converted to whole pixels for the current display; any failure
            // gives 0.
            return _weakRef.get().getResources().getDimensionPixelSize(getDimenIdByName(name));
        } catch (Throwable e) {
            return 0;
        }
    }

    public Drawable getDrawable(String name) {
        try {
            return _weakRef.get().getResources().getDrawable(getDrawableIdByName(name));
        } catch (Throwable e) {
            // A missing drawable comes back as a Drawable that draws nothing and ignores alpha and
            // filters, so the result is never null.
            return new Drawable() {
                @Override
                public void draw(Canvas canvas) { }

                @Override
                public void setAlpha(int alpha) { }

                @Override
                public void setColorFilter(ColorFilter colorFilter) { }

                @Override
                public int getOpacity() {
                    return 0;
                }
            };
        }
    }

    public int getInteger(String name, int defaultValue) {
        try {
            return _weakRef.get().getResources().getInteger(getIntegerIdByName(name));
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public int[] getStyleableInts(String className, String name) {
        try {
            // Reads a field of the app's generated R class by reflection; for example, className
            // "styleable" loads "<package>.R$styleable". The field is static, so get takes null. A
            // missing class or field, or a value of another type, falls through to the shared
            // empty array.
            Class<?> rClass = Class.forName(_weakRef.get().getPackageName() + ".R$" + className);
            Field field = rClass.getDeclaredField(name);
            field.setAccessible(true);
            int[] array = (int[]) field.get(null);
            if (array != null) {
                return array;
            }
        } catch (Exception e) {
        }
        return _emptyIntArray;
    }

    public int getStyleableInt(String className, String name) {
        try {
            Class<?> rClass = Class.forName(_weakRef.get().getPackageName() + ".R$" + className);
            Field field = rClass.getDeclaredField(name);
            field.setAccessible(true);
            Integer value = (Integer) field.get(null);
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return _weakRef.get().getResources().getBoolean(getResIdByType(Type.BOOL, key));
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public int[] getIntegerArray(String name, int[] defaultValue) {
        try {
            int resId = getResIdByType(Type.ARRAY, name);
            return _weakRef.get().getResources().getIntArray(resId);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public String[] getStringArray(String name, String[] defaultValue) {
        try {
            int resId = getResIdByType(Type.ARRAY, name);
            return _weakRef.get().getResources().getStringArray(resId);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Static variant for one-off reads against a given Context, with the same fallback rule but no
     * weak reference.
     */
    public static String getString(Context context, String name, String defaultString) {
        try {
            return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
        } catch (Throwable e) {
            return defaultString;
        }
    }

    /**
     * Each constant carries the resource kind string that getIdentifier expects as its type
     * argument.
     */
    public enum Type {
        ID("id"),
        INTEGER("integer"),
        STRING("string"),
        COLOR("color"),
        DIMEN("dimen"),
        DRAWABLE("drawable"),
        MIMAP("mipmap"),
        LAYOUT("layout"),
        STYLE("style"),
        ANIM("anim"),
        ANIMATOR("animator"),
        ARRAY("array"),
        BOOL("bool")
        ;

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
