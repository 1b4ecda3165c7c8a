/*
 * Lazily created singleton that forwards ProvinceCity saves, deletes and queries to the DAO from
 * DBHelper's shared session.
 */
package database.model;

import database.DBHelper;
import database.ProvinceCity;
import database.ProvinceCityDao;

import java.util.List;

public class ProvinceCityModel {

    public static ProvinceCityModel instance;
    private ProvinceCityDao dao;

    /**
     * Fetches the DAO once from DBHelper's session and keeps it for the lifetime of the model.
     */
    public ProvinceCityModel() {
        dao = DBHelper.getInstance().getDaoSession().getProvinceCityDao();
    }

    public static synchronized ProvinceCityModel getInstance() {
        if (instance == null) {
            instance = new ProvinceCityModel();
        }
        return instance;
    }

    public ProvinceCityDao getDao() {
        return dao;
    }

    /**
     * Returns true unconditionally, so the result carries no information about the write.
     */
    public boolean insert(ProvinceCity city) {
        dao.insert(city);
        return true;
    }

    public boolean update(ProvinceCity city) {
        dao.update(city);
        return true;
    }

    public boolean saveCity(ProvinceCity province) {
        dao.insertOrReplace(province);
        return true;
    }

    /**
     * Writes the whole list in one transaction, replacing rows with matching keys.
     */
    public void saveCities(List<ProvinceCity> provinces) {
        dao.insertOrReplaceInTx(provinces);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void deleteCity(ProvinceCity province) {
        dao.delete(province);
    }

    /**
     * No ordering is applied, so which rows fill the limit is left to the database.
     */
    public List<ProvinceCity> loadCities(int limit) {
        return dao.queryBuilder().limit(limit).build().list();
    }

    public List<ProvinceCity> loadAllCities() {
        return dao.queryBuilder().build().list();
    }
}
