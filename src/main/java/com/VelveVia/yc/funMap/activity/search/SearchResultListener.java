/*
 * Callbacks shared by the adapter, the presenters and the activity: row and footer taps,
 * recognized speech text, and the four stages of a search request.
 */
package com.VelveVia.yc.funMap.activity.search;

import database.SearchResult;

import java.util.List;

public interface SearchResultListener {
    void onClick(SearchResult searchResult);

    void onClickHistoryClear();

    void onResultSpeech(String text);

    void httpSearchComplete();
    void httpSearchFailure();
    void httpSearchResult(List<SearchResult> searchResults);
    void httpSearchStart();
}
