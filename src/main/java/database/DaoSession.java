/*
 * Builds one DAO per table for a session, each on its own copy of the master's config, so identity
 * caches are not shared between sessions.
 */
package database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final ProvinceCityDao provinceCityDao;
    private final SearchResultDao searchResultDao;

    private final DaoConfig provinceCityConfig;
    private final DaoConfig searchResultConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Both DAO classes must be in daoConfigMap; a missing entry makes get return null and
        // clone throw NullPointerException. The clone lets this session set its own identity scope
        // type.
        provinceCityConfig = daoConfigMap.get(ProvinceCityDao.class).clone();
        provinceCityConfig.initIdentityScope(type);

        searchResultConfig = daoConfigMap.get(SearchResultDao.class).clone();
        searchResultConfig.initIdentityScope(type);

        provinceCityDao = new ProvinceCityDao(provinceCityConfig, this);
        searchResultDao = new SearchResultDao(searchResultConfig, this);

        registerDao(ProvinceCity.class, provinceCityDao);
        registerDao(SearchResult.class, searchResultDao);
    }
    
    /**
     * Empties the entity caches of both DAOs, so later queries rebuild objects from the database
     * instead of reusing cached ones.
     */
    public void clearIdentityScopes() {
        provinceCityConfig.clearIdentityScope();
        searchResultConfig.clearIdentityScope();
    }

    public ProvinceCityDao getProvinceCityDao() {
        return provinceCityDao;
    }

    public SearchResultDao getSearchResultDao() {
        return searchResultDao;
    }

}
