/*
 * greenDAO data access for city rows: it creates and drops the PROVINCE_CITY table, binds a
 * ProvinceCity to insert and update statements, and rebuilds one from a cursor. Property ordinals,
 * the column order in createTable, bind indexes (ordinal + 1) and cursor offsets (offset +
 * ordinal) must all line up, so a change to any column touches each of them.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE_CITY".
 */
public class ProvinceCityDao extends AbstractDao<ProvinceCity, Long> {

    public static final String TABLENAME = "PROVINCE_CITY";

    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name,
     * which queries use to name columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Initial = new Property(2, String.class, "initial", false, "INITIAL");
    }

    public ProvinceCityDao(DaoConfig config) {
        super(config);
    }

    public ProvinceCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign a key to any row inserted with a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE_CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"INITIAL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE_CITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceCity entity) {
        // Clearing first is needed because null fields are left unbound, and an unbound parameter
        // is NULL; without it, a value from the previous entity would stay bound.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the key unbound, so the insert gets a new key from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(3, initial);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceCity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(3, initial);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not 0 when rows are
        // read as part of a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProvinceCity readEntity(Cursor cursor, int offset) {
        return new ProvinceCity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, ProvinceCity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInitial(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProvinceCity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProvinceCity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProvinceCity entity) {
        // Unlike getKey, this throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill an existing entity object from a cursor, as refresh
        // does.
        return true;
    }
}
