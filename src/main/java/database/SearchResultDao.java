/*
 * greenDAO data access for saved place searches: it creates and drops the SEARCH_RESULT table,
 * binds a SearchResult to insert and update statements, and rebuilds one from a cursor. Property
 * ordinals, the column order in createTable, bind indexes (ordinal + 1) and cursor offsets (offset
 * + ordinal) must stay in step, so adding or moving a column means changing each of them.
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
 * DAO for table "SEARCH_RESULT".
 */
public class SearchResultDao extends AbstractDao<SearchResult, Long> {

    public static final String TABLENAME = "SEARCH_RESULT";

    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name
     * used to name columns in queries; Lat, Lon and Date are primitive types.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property District = new Property(3, String.class, "district", false, "DISTRICT");
        public final static Property Lat = new Property(4, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(5, double.class, "lon", false, "LON");
        public final static Property Date = new Property(6, long.class, "date", false, "DATE");
    }

    public SearchResultDao(DaoConfig config) {
        super(config);
    }

    public SearchResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is UNIQUE, so a plain insert of a name already stored fails with a constraint
        // error, while greenDAO's insertOrReplace removes the old row and inserts the new one,
        // which gets a new _id unless the entity carries one. Several rows may still have a null
        // name, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT UNIQUE ," +
                "\"CITY\" TEXT," +
                "\"DISTRICT\" TEXT," +
                "\"LAT\" REAL NOT NULL ," +
                "\"LON\" REAL NOT NULL ," +
                "\"DATE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_RESULT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchResult entity) {
        // Clearing first is needed because null strings are left unbound, which binds NULL;
        // without it, the previous entity's value would stay bound.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(4, district);
        }
        // Latitude, longitude and date are primitives and are always bound, which matches their
        // NOT NULL columns; an unset date is stored as 0.
        stmt.bindDouble(5, entity.getLat());
        stmt.bindDouble(6, entity.getLon());
        stmt.bindLong(7, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchResult entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(4, district);
        }
        stmt.bindDouble(5, entity.getLat());
        stmt.bindDouble(6, entity.getLon());
        stmt.bindLong(7, entity.getDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchResult readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is not 0 when the row
        // comes from a join.
        return new SearchResult(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getDouble(offset + 4),
                cursor.getDouble(offset + 5),
                cursor.getLong(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, SearchResult entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDistrict(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The NOT NULL columns are read without a null check, relying on the table constraint.
        entity.setLat(cursor.getDouble(offset + 4));
        entity.setLon(cursor.getDouble(offset + 5));
        entity.setDate(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchResult entity, long rowId) {
        // The new row id is written back into the entity, so a later update or delete finds its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchResult entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchResult entity) {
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
