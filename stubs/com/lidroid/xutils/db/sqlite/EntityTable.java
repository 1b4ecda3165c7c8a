// Stand-in for xUtils 2 (not served by any registry): an entity class's table, columns and key, read from its fields.
package com.lidroid.xutils.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.lidroid.xutils.db.annotation.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EntityTable {
    public final String name;
    public final Field id;
    public final List<Field> columns = new ArrayList<>();

    public EntityTable(Class<?> type) {
        // Any @Table name is ignored; xUtils uses that name when present and otherwise falls back
        // to this same class-name form.
        name = type.getName().replace('.', '_');
        Field key = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of other types, such as Date or char, are left out here; xUtils stores
                // those through its column converters.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                if (f.isAnnotationPresent(Id.class)) key = f;
                else if (key == null && (f.getName().equals("id") || f.getName().equals("_id"))) key = f;
                // Each column takes the field's own name, ignoring any @Column or @Transient
                // annotation, both of which xUtils honours.
                columns.add(f);
            }
        }
        if (key == null) throw new IllegalArgumentException("no id field in " + type.getName());
        id = key;
        columns.remove(key);
    }

    public boolean autoId() {
        Class<?> t = id.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    public String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (\"").append(id.getName())
                .append(autoId() ? "\" INTEGER PRIMARY KEY AUTOINCREMENT" : "\" " + sqlType(id.getType()) + " PRIMARY KEY");
        for (Field f : columns) sb.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        return sb.append(')').toString();
    }

    public Object keyOf(Object entity) throws IllegalAccessException {
        Object k = id.get(entity);
        return autoId() && k != null && ((Number) k).longValue() == 0 ? null : k;
    }

    public ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        Object k = keyOf(entity);
        if (k != null) put(cv, id.getName(), k);
        for (Field f : columns) put(cv, f.getName(), f.get(entity));
        return cv;
    }

    private static void put(ContentValues cv, String col, Object v) {
        if (v == null) cv.putNull(col);
        else if (v instanceof String) cv.put(col, (String) v);
        else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
        else if (v instanceof Double || v instanceof Float) cv.put(col, ((Number) v).doubleValue());
        else if (v instanceof Number) cv.put(col, ((Number) v).longValue());
        else cv.put(col, (byte[]) v);
    }

    public void setKey(Object entity, long rowId) throws IllegalAccessException {
        Class<?> t = id.getType();
        id.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
    }

    public Object read(Cursor c, Class<?> type) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object e = ctor.newInstance();
        readField(c, e, id);
        for (Field f : columns) readField(c, e, f);
        return e;
    }

    private static void readField(Cursor c, Object e, Field f) throws IllegalAccessException {
        int i = c.getColumnIndex(f.getName());
        if (i < 0) return;
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(e, null);
        } else if (t == String.class) f.set(e, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(e, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(e, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(e, c.getShort(i));
        else if (t == byte.class || t == Byte.class) f.set(e, (byte) c.getInt(i));
        else if (t == boolean.class || t == Boolean.class) f.set(e, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(e, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(e, c.getDouble(i));
        else f.set(e, c.getBlob(i));
    }
}
