// Stand-in for xUtils 2 (not served by any registry): stores entities in an SQLite database, one table per entity class.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.EntityTable;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private final SQLiteDatabase db;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils u = INSTANCES.get(dbName);
        if (u == null) {
            u = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(dbName, u);
        }
        return u;
    }

    private synchronized EntityTable table(Class<?> type) {
        EntityTable t = tables.get(type);
        if (t == null) {
            t = new EntityTable(type);
            db.execSQL(t.createSql());
            tables.put(type, t);
        }
        return t;
    }

    public void save(Object entity) throws DbException {
        try {
            EntityTable t = table(entity.getClass());
            long row = db.insertOrThrow("\"" + t.name + "\"", null, t.values(entity));
            if (t.keyOf(entity) == null && t.autoId()) t.setKey(entity, row);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        try {
            // A missing table is created and an empty list is returned; xUtils returns null from
            // findAll when the entity's table does not exist yet.
            EntityTable t = table(selector.getEntityType());
            List<T> out = new ArrayList<>();
            Cursor c = db.query("\"" + t.name + "\"", null, selector.getWhere(), selector.getArgs(), null, null, null);
            try {
                while (c.moveToNext()) out.add((T) t.read(c, selector.getEntityType()));
            } finally {
                c.close();
            }
            return out;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            EntityTable t = table(entity.getClass());
            Object k = t.keyOf(entity);
            // An entity with no key is skipped silently here; xUtils throws a DbException when the
            // id value is null.
            if (k != null) db.delete("\"" + t.name + "\"", "\"" + t.id.getName() + "\" = ?", new String[]{String.valueOf(k)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null) return;
        db.beginTransaction();
        try {
            for (Object e : entities) delete(e);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
