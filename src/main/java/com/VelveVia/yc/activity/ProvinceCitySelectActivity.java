/*
 * Picks a province or city from a local table and returns its trimmed name to the caller under
 * CITY_NAME with RESULT_OK. A background LoadCityTask counts the PROVINCE_CITY rows, seeds them
 * from string-array resources when there are none, then opens a cursor ordered by initial. On the
 * main thread it builds an AlphabetIndexer over the sections "#A…Z" and attaches the adapter,
 * letter bar and listeners. The letter bar jumps the list to a section and flashes a centred
 * toast, and scrolling keeps a pinned section header in step. The shared cursor mCursor is closed
 * on cancel or destroy.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.ProvinceCityAdapter;
import com.VelveVia.yc.util.PinYinUtil;
import com.VelveVia.yc.widget.LetterView;
import com.lorrodex.base.activity.BaseTitleBarActivity;

import database.DBHelper;
import database.ProvinceCity;
import database.ProvinceCityDao;
import database.model.ProvinceCityModel;

import org.greenrobot.greendao.database.Database;

public class ProvinceCitySelectActivity extends BaseTitleBarActivity {

    /**
     * Extra key under which the selected name is put in the result intent.
     */
    public final static String CITY_NAME = "city_name";

    private ListView listView;
    private LetterView letterView;
    private Context mContext;
    private View viewOverlay;
    private TextView tvOverlay;
    private TextView tvToast;
    private Toast toast;

    private AlphabetIndexer indexer;
    private ProvinceCityAdapter adapter;
    private Database mDataBase;
    private Cursor mCursor;
    private LoadCityTask mTask;

    /**
     * Attached only in onPostExecute, so indexer is already built whenever this runs.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Section is an index into "#ABCDEFGHIJKLMNOPQRSTUVWXYZ", so 0 is the '#' group and 1
            // to 26 are A to Z.
            int section = indexer.getSectionForPosition(firstVisibleItem); //获取firstVisibleItem的首字母在字母表的位置
            letterView.setSelectedIndex(section);//设置侧边字母的选择项

            // Section 0 ('#') holds the hot cities, so its header shows "热门" instead of the '#'
            // sign.
            String sectionLetter = "" + "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(section);
            if (sectionLetter.equals("#")) sectionLetter = "热门";
            int nextSection = section + 1;
            // 如果当前项是最后一个项，直接修改title的内容
            if (indexer.getPositionForSection(nextSection) == (firstVisibleItem + 1)) {
                //获取当前首字母项的view
                View itemView = view.getChildAt(0);
                if (itemView == null) {
                    return;
                }
                //获取当前首字母项的底部到整个listview顶部的距离
                int itemBottom = itemView.getBottom();
                //获取当前首字母项的高度
                int itemHeight = tvOverlay.getHeight();
                //底部到listview的距离超过首字母项的高度，就让title顶部往上移动，否则使其还处于原位，通过这种方式实现进入下一个区域的推动效果
                if (itemBottom <= itemHeight) {
                    // Padding is negative here and pushes the header up as the next section
                    // arrives; with an item bottom of 20 px and a header of 50 px, the top padding
                    // is -30.
                    int bottom = itemBottom - itemHeight;
                    viewOverlay.setPadding(0, bottom, 0, 0);
                    tvOverlay.setText(sectionLetter);
                } else {
                    // Once the last row of the section still has more room than the header height,
                    // the header sits in place.
                    viewOverlay.setPadding(0, 0, 0, 0);
                    tvOverlay.setText(sectionLetter);
                }
            } else {
                viewOverlay.setPadding(0, 0, 0, 0);
                tvOverlay.setText(sectionLetter);
            }
        }
    };

    /**
     * Receives a section index from the side bar, scrolls the list to the first row of that
     * section and shows the section label in the toast.
     */
    private LetterView.OnLetterChangeListener letterChangeListener = new LetterView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(int index) {
            int pos = indexer.getPositionForSection(index);//相应的字母首字符在数据源的位置
            listView.setSelection(pos);//顶部显示相对的item数据
            String letter = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(index) + "";
            if (letter.equals("#")) letter = "热门";
            tvToast.setText(letter);
            toast.show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_city_select);
        mContext = this;
        // The task is started before initViews, but onPostExecute runs on the main thread only
        // after onCreate returns, so listView is set by the time it is used.
        initTitle();
        initDB();
        initToast();
        initViews();
    }

    private void initViews() {
        viewOverlay = findViewById(R.id.viewOverlay);
        tvOverlay = findViewById(R.id.tvOverlay);
        listView = findViewById(R.id.listView);
    }

    private void initToast() {
        // A custom-view toast, centred, whose tvToast text is changed on every letter change and
        // shown again.
        toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.province_city_select_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        tvToast = view.findViewById(R.id.tvToast);
    }

    private void initDB() {
        // deleteAll is called on the model here, before the task is started, so it runs before the
        // row count is taken.
        ProvinceCityModel.getInstance().deleteAll();
        mTask = new LoadCityTask();
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks rather than waiting
        // behind them on the serial executor.
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initTitle() {
        setTabTitle(getString(R.string.province_city_select));
    }

    private class LoadCityTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            mDataBase = DBHelper.getInstance()
                    .getDaoSession().getDatabase();
            // The row count decides whether insertData seeds the table; getData runs in both cases
            // and sets mCursor.
            Cursor counts = mDataBase.rawQuery(
                    "select count(*) from " + "PROVINCE_CITY", null);
            if (counts != null) {
                try {
                    if (counts.moveToFirst()) {
                        int count = counts.getInt(0);// 取得记录数
                        if (count <= 0) {
                            insertData();
                        }
                        getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Only the count cursor is closed here; mCursor stays open for the adapter and
                    // indexer.
                    counts.close();
                }
            }
            return null;
        }

        @Override
        protected void onCancelled(Void aVoid) {
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A null cursor means loading failed, and the list, letter bar and listeners are then
            // left unset.
            if (mCursor == null) {
                return;
            }
            // The indexer reads the Initial column of each row; the rows must be sorted by that
            // column for its binary search to find sections.
            indexer = new AlphabetIndexer(mCursor, mCursor.getColumnIndex(ProvinceCityDao.Properties.Initial.columnName), "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"); //第三个参数为了小类的那个像苹果通讯录前面的a-z的目录（带#的），这里用字母表就行

            adapter = new ProvinceCityAdapter(mCursor, mContext, indexer);
            listView.setAdapter(adapter);

            letterView = findViewById(R.id.letterView);
            letterView.setOnLetterChangeListener(letterChangeListener);

            listView.setOnScrollListener(scrollListener);
            listView.setOnItemClickListener(onItemClick);
        }
    }

    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The adapter hands back a Cursor for the row, and the Name column is read from it.
            Cursor cursor = adapter.getItem(position);
            String name = cursor.getString(cursor.getColumnIndex(ProvinceCityDao.Properties.Name.columnName));
            Intent intent = new Intent();
            intent.putExtra(CITY_NAME, name.trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Hot cities get the initial "#", which sorts before every letter ('#' is code 35, 'A' is 65),
     * so they come first under order by.
     */
    private void insertData() {
        String[] hotCities = getResources().getStringArray(R.array.hot_city);

        String[] provinces = getResources().getStringArray(R.array.province);
        for (String city : hotCities) {
            ProvinceCity pc = new ProvinceCity();
            pc.setName(city);
            pc.setInitial("#");
            ProvinceCityModel.getInstance().insert(pc);
        }
        for (String city : provinces) {
            ProvinceCity pc = new ProvinceCity();
            pc.setName(city);
            String initial = PinYinUtil.getFirstLetter(city);
            // Upper-cased so the initials match the upper-case letters in the indexer's alphabet.
            initial = initial.toUpperCase();
            pc.setInitial(initial);
            ProvinceCityModel.getInstance().insert(pc);
        }
    }

    /**
     * Runs on the background thread; its cursor is read on the main thread in onPostExecute after
     * the task finishes.
     */
    private Cursor getData() {
        final String query = "select * from " + "PROVINCE_CITY" + " order by " + ProvinceCityDao.Properties.Initial.columnName;// 获取数据
        mCursor = mDataBase.rawQuery(query, null);
        return mCursor;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        // cancel(true) interrupts the background work; onCancelled then runs and closes any cursor
        // it set.
        if (mTask != null) {
            mTask.cancel(true);
        }
    }
}
