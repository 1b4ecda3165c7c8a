package database;

import com.VelveVia.yc.ETCPApplication;

/**
 * Holds the one greenDAO session of the app, opened on first use over the application context.
 */
public class DBHelper {
    private static DBHelper instance;
    private final DaoSession daoSession;

    private DBHelper() {
        daoSession = DaoMaster.newDevSession(ETCPApplication.getApplication(), "app.db");
    }

    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
