/*
 * Search screen: each non-empty text typed into the box goes to SearchPresenter, whose callbacks
 * toggle the loading view and fill SearchAdapter with results that have the query highlighted.
 * Empty text swaps the list back to up to 20 stored history entries. Picking an item saves it to
 * history, then either returns it to the caller or opens the parking map at its coordinates. The
 * isCleaner flag is set by the text watcher and read by the HTTP callbacks, so responses that
 * arrive after the box is emptied do not overwrite the history list.
 */
package com.VelveVia.yc.funMap.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;

import database.SearchResult;
import database.model.SearchResultModel;

import java.util.List;

public class SearchActivity extends BasicAbsActivity implements SearchResultListener {
    public static final String SEARCH_ITEM = "Search_Item";
    public static final String SEARCH_IS_RESULT = "Search_result";
    SearchAdapter adapter;
    EditText etSearch;
    ImageView ivClear;
    ImageView ivLeftReturn;
    ImageView ivMicrophone;
    RecyclerView mRecyclerView;
    /**
     * True: a picked result goes back to the caller through setResult; false: the map screen opens
     * instead.
     */
    boolean isMustSkip;
    SearchPresenter searchPresenter;
    SpeechPresenter speechPresenter;
    View progressLoading;
    String regExpValue;
    TextView tvLine;
    private final int limit = 20;
    /**
     * Lets the scroll listener hide the keyboard once, until the search box is tapped again.
     */
    boolean isActive = true;
    /**
     * True while the box is empty and the list shows history; the HTTP callbacks then leave the
     * list alone.
     */
    boolean isCleaner = true;

    public static Intent getIntent(Context context, boolean isLaunchAudio, boolean isMustSkip) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("isLaunchAudio", isLaunchAudio);
        intent.putExtra("isMustSkip", isMustSkip);
        return intent;
    }

    /**
     * Common exit. A null result (back key or arrow) still reports RESULT_OK (-1), only with
     * Search_result false, so callers must check that extra. When isMustSkip is set, a non-null
     * result is returned with both extras; otherwise ParkingMapActivity opens at its coordinates
     * and nothing is returned. The activity finishes in every case.
     */
    private void finishToBack(SearchResult searchResult) {
        hideSoftInput();
        Intent intent = new Intent();
        if (searchResult != null) {
            if (isMustSkip) {
                intent.putExtra("Search_Item", searchResult);
                intent.putExtra("Search_result", true);
                setResult(-1, intent);
            } else {
                double lat = searchResult.getLat();
                double lon = searchResult.getLon();
                startActivity(ParkingMapActivity.getIntent(this, lat, lon, searchResult.getName(), true));
            }
        } else {
            intent.putExtra("Search_result", false);
            setResult(-1, intent);
        }
        finish();
    }

    /**
     * Reads the same keys that getIntent writes. The adapter is created here only when stored
     * history exists, so it may stay null until the first HTTP result. Voice input starts at once
     * when the launch extra asks for it.
     */
    @Override
    protected void initView(Bundle bundle) {
        isMustSkip = bundle.getBoolean("isMustSkip");
        searchPresenter = new SearchPresenter(this);
        speechPresenter = new SpeechPresenter(this, this);
        ivLeftReturn = (ImageView) getView(R.id.iv_left_return);
        etSearch = (EditText) getView(R.id.et_search);
        ivMicrophone = (ImageView) getView(R.id.iv_microphone);
        ivClear = (ImageView) getView(R.id.iv_clear);
        mRecyclerView = (RecyclerView) getView(R.id.recycler_search);
        tvLine = (TextView) getView(R.id.tv_search_line);
        progressLoading = getView(R.id.progress_loading);
        ivClear.setOnClickListener(this);
        ivLeftReturn.setOnClickListener(this);
        ivMicrophone.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(textWatcherSearch);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<SearchResult> loadResults = SearchResultModel.getInstance().loadResults(limit);
        if (loadResults != null && loadResults.size() > 0) {
            adapter = new SearchAdapter(loadResults, "", true, this);
            mRecyclerView.setAdapter(adapter);
        }
        mRecyclerView.setOnScrollListener(scrollListener);
        if (bundle.getBoolean("isLaunchAudio")) {
            speechPresenter.startVoiceRecognize(this);
        }
    }

    @Override
    public void onBackPressed() {
        finishToBack(null);
    }

    /**
     * Adapter row tap: the pick is stored in history first, then the screen exits through
     * finishToBack.
     */
    @Override
    public void onClick(SearchResult searchResult) {
        SearchResultModel.getInstance().saveResult(searchResult);
        finishToBack(searchResult);
    }

    /**
     * The history footer asks for confirmation. On OK, both the visible list and the stored
     * history are wiped, but only if an adapter exists.
     */
    @Override
    public void onClickHistoryClear() {
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setContent(getString(R.string.dialog_content_search_text));
        builder.setPositiveButton(getString(R.string.sure), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                if (adapter != null) {
                    adapter.clear();
                    SearchResultModel.getInstance().deleteAll();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });
        builder.show(getSupportFragmentManager(), "onClickHistoryClear");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Putting speech text into the box fires the text watcher and so starts a search; the cursor
     * moves to the end. Empty recognition text is ignored.
     */
    @Override
    public void onResultSpeech(String text) {
        if (!TextUtils.isEmpty(text)) {
            etSearch.setText(text);
            etSearch.setSelection(text.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Handles clicks from the views registered in initView. The box re-arms keyboard hiding. The
     * clear icon empties the text, which restores history through the watcher. The arrow exits
     * with no result, and the microphone starts voice input.
     */
    @Override
    protected void onViewClick(int viewId) {
        if (viewId != R.id.et_search) {
            if (viewId != R.id.iv_clear) {
                if (viewId == R.id.iv_left_return) {
                    finishToBack(null);
                } else if (viewId == R.id.iv_microphone) {
                    speechPresenter.startVoiceRecognize(this);
                }
            } else {
                etSearch.setText("");
            }
        } else {
            isActive = true;
        }
    }

    @Override
    protected String getCurrentId() {
        return null;
    }

    public void httpSearchComplete() {
        progressLoading.setVisibility(View.GONE);
    }

    /**
     * A failed request empties the list, unless the box is already empty and the list shows
     * history.
     */
    public void httpSearchFailure() {
        if (adapter != null && !isCleaner) {
            adapter.clear();
        }
    }

    /**
     * Results are dropped while the box is empty. The first result set creates the adapter; later
     * ones replace its data, and regExpValue highlights the query in each name.
     */
    public void httpSearchResult(List<SearchResult> list) {
        if (!this.isCleaner) {
            if (adapter == null) {
                adapter = new SearchAdapter(list, regExpValue, false, this);
                mRecyclerView.setAdapter(adapter);
                return;
            }
            adapter.notifyDataSetChanged(list, regExpValue, false);
        }
    }

    public void httpSearchStart() {
        progressLoading.setVisibility(View.VISIBLE);
    }

    TextWatcher textWatcherSearch = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        // Every non-empty change sends a new request with the full text; typing 'abc' sends 'a',
        // 'ab', then 'abc'. Clearing the box hides the clear icon and divider and reloads history.
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence.length() > 0) {
                isCleaner = false;
                ivClear.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                regExpValue = charSequence.toString();
                searchPresenter.httpSearchResult(regExpValue);
                return;
            }
            isCleaner = true;
            ivClear.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            setTextWatcherSearch();
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (isActive) {
                isActive = false;
                hideSoftInput();
            }
        }
    };


    /**
     * Reloads history. Empty storage clears the list, which leaves the adapter count at 0.
     * Otherwise the adapter is created or refilled with no highlighting and with the history
     * footer.
     */
    private void setTextWatcherSearch() {
        List<SearchResult> loadResults = SearchResultModel.getInstance().loadResults(limit);
        if (loadResults == null || loadResults.size() <= 0) {
            if (this.adapter != null) {
                this.adapter.clear();
            }
        } else if (this.adapter == null) {
            this.adapter = new SearchAdapter(loadResults, "", true, this);
            this.mRecyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.notifyDataSetChanged(loadResults, "", true);
        }
    }


}
