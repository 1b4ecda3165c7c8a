/*
 * Sets up the greenDAO schema for the ProvinceCity and SearchResult tables and hands out sessions.
 * The constructor registers both DAO classes with the base class, whose config map each DaoSession
 * then copies. The static create and drop helpers act on both tables together. OpenHelper creates
 * the tables when the database file is first made, and DevOpenHelper rebuilds them on a schema
 * upgrade, so upgrading through it deletes all stored rows.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base class; raising it sends an existing database
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 7;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ProvinceCityDao.createTable(db, ifNotExists);
        SearchResultDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ProvinceCityDao.dropTable(db, ifExists);
        SearchResultDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named database via DevOpenHelper and returns a session with a Session
     * identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        this.registerDaoClass(ProvinceCityDao.class);
        this.registerDaoClass(SearchResultDao.class);
    }

    @Override
    public DaoSession newSession() {
        // A Session-wide identity scope means repeated loads of the same key within this session
        // return the same cached entity.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static class DevOpenHelper extends DaoMaster.OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so a missing table does not fail the upgrade, then
            // recreates both tables empty.
            DaoMaster.dropAllTables(db, true);
            this.onCreate(db);
        }
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a newly created database file.
            DaoMaster.createAllTables(db, false);
        }
    }
}
