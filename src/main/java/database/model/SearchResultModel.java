/*
 * Lazily created singleton that stores search results through the shared DAO session and reads
 * them back newest first.
 */
package database.model;

import database.DBHelper;
import database.SearchResult;
import database.SearchResultDao;

import java.util.List;

public class SearchResultModel {

    public static SearchResultModel instance;
    private SearchResultDao dao;

    public SearchResultModel() {
        dao = DBHelper.getInstance().getDaoSession().getSearchResultDao();
    }

    public static synchronized SearchResultModel getInstance() {
        if (instance == null) {
            instance = new SearchResultModel();
        }
        return instance;
    }

    public boolean update(SearchResult result) {
        // Stamps the current time before writing so this result sorts first in loadResults.
        result.setDate(System.currentTimeMillis());
        dao.update(result);
        return true;
    }

    public boolean saveResult(SearchResult result) {
        result.setDate(System.currentTimeMillis());
        dao.insertOrReplace(result);
        return true;
    }

    /**
     * Unlike saveResult, this leaves the date untouched, so each item keeps whatever date it
     * already has.
     */
    public void saveResults(List<SearchResult> results) {
        dao.insertOrReplaceInTx(results);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void deleteResult(SearchResult result) {
        dao.delete(result);
    }

    public List<SearchResult> loadResults(int limit) {
        // Sorts by Date descending before limiting, so a limit of 10 returns the ten most recently
        // saved or updated results.
        return dao.queryBuilder().orderDesc(SearchResultDao.Properties.Date).limit(limit).build().list();
    }
}
