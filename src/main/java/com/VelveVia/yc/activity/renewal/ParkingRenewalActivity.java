/*
 * Shows the user's long-term rental parking spaces in an expandable list grouped by parking lot,
 * together with a web page and a banner carousel. Each onResume requests the data over HTTP,
 * parses it with Gson, hands it to RenewalExpandableAdapter, expands every group and then fills
 * the banner. While the list scrolls, onScroll keeps a pinned copy of the current group header on
 * top and slides it up as the next group's header arrives. Tapping a row's renew button opens the
 * order screen and sets isClicked, which makes the next onStop take superOnStop instead of
 * super.onStop.
 */
package com.VelveVia.yc.activity.renewal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.TimeLineAdapter;
import com.VelveVia.yc.banner.EtcpConvenientBanner;
import com.VelveVia.yc.banner.LocalImageHolderView;
import com.VelveVia.yc.banner.LongRentEntityHolderView;
import com.VelveVia.yc.business.AppLongRentBannerManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.LongRentBannerEntity;
import com.VelveVia.yc.entity.parking.ParkingRenewalEntity;
import com.VelveVia.yc.util.NavigatorUtils;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.ResponseCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.DisplayUtil;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import listener.OnItemClickListener;
import ui.HolderFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import callback.RequestCallback;

/**
 * 长租车位车位续租
 */
public class ParkingRenewalActivity extends BaseTitleBarActivity implements AbsListView.OnScrollListener, OnItemClickListener {
    /**
     * Each group is one parking lot and each child is one fixed space in that lot.
     */
    private ExpandableListView mListView;
    private RenewalExpandableAdapter mAdapter;
    private LayoutInflater mInflater;

    private WebView mWebView;
    /**
     * Holds the pinned group header. initView inflates the header layout into it, and onScroll
     * rebinds that single child and shifts it with a negative top margin.
     */
    private FrameLayout mTopIndicatorGroup;
    /**
     * Stays 0 until onScroll has measured a real group header row. While it is 0, onScroll cannot
     * position the pinned header and returns early.
     */
    private int mIndicatorGroupHeight;
    /**
     * Group index currently bound to the pinned header; -1 means no group has been bound yet.
     */
    private int mIndicatorGroupId = -1;
    private Context mContext;

    /**
     * Starts as an empty entity so initView can build the adapter before the first response
     * arrives. Each successful response replaces it.
     */
    private ParkingRenewalEntity mParkingRenewalEntity = new ParkingRenewalEntity();
    /**
     * Set by a renew button tap and cleared at the end of every onStop, so it only affects the
     * first stop after the tap.
     */
    private boolean isClicked = false; // 是否已经点击

    private LinearLayout mEmptyView;

    //---------添加Banner的相关类-------------------------------------
    private EtcpConvenientBanner mConvenientBanner;
    /**
     * Click target for the local default banner. It is the same URL the WebView loads.
     */
    private String mImgUrl;
    /**
     * The single bundled image shown when no valid remote banners exist.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    /**
     * Records which page set the banner holds, so onItemClick knows whether a position indexes the
     * remote list or the local one.
     */
    private boolean isDefaultBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Filled before initView so setBannerData always has a fallback image.
        localImages.add(R.drawable.longrent_banner);

        mImgUrl = UrlConfig.C1;

        mContext = this;
        setContentView(R.layout.activity_parking_renewal);
        setTabTitle(getString(R.string.parking_long_rent));

        // The right-hand title text opens the renewal record screen.
        setRightText(getResources().getString(R.string.renew_record));
        mRightText.setTextColor(getResources().getColor(R.color.parking_fee_button_color));
        setRightOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onEvent("longrent_record");
                Intent intent = new Intent(ParkingRenewalActivity.this, RenewRecordActivity.class);
                startActivity(intent);
            }
        });

        // Tapping the title bar scrolls the embedded page back to its top.
        setTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null) {
                    mWebView.scrollTo(0, 0);
                }
            }
        });

        initView();
        ETCPClickUtil.logEvent(mContext, "enterlongrent");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, not only on first creation, so the list is refreshed
        // after the order screen closes.
        asyGetParkingRenewalEntity();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The alternate stop path is taken only when the user left through a renew button; the
        // flag is reset either way.
        if (null != mAdapter && isClicked) {
            superOnStop();
        } else {
            super.onStop();
        }
        isClicked = false;
    }

    private void initView() {

        mConvenientBanner = (EtcpConvenientBanner) this.findViewById(R.id.cb_long_rent_banner);
        mConvenientBanner.setOnItemClickListener(this);

        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mListView = (ExpandableListView) findViewById(R.id.expandableListView);
        mTopIndicatorGroup = (FrameLayout) findViewById(R.id.topGroup);
        mEmptyView = (LinearLayout) findViewById(R.id.ll_empty);

        // The adapter gets the placeholder entity's list. getGroupCount returns 0 when that list
        // is null, so expanding here is harmless before any data exists.
        mAdapter = new RenewalExpandableAdapter(mParkingRenewalEntity.getData());
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setGroupIndicator(null);
        expandListView(mListView);

        // attachToRoot is true, so the header becomes child 0 of the pinned container. onScroll
        // reuses that child as the convertView for getGroupView instead of creating new views.
        mInflater.inflate(R.layout.item_renewal_expandable_header, mTopIndicatorGroup, true);

        // Stays hidden until scrolling puts a child row at the top of the list.
        mTopIndicatorGroup.setVisibility(View.GONE);

        // 初始化网页控件
        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is on and, from API 21, mixed content is always allowed, so pages served over
        // HTTPS can load HTTP resources.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // This client records errors for the current load in three fields, and onPageFinished
        // turns them into either the page or a fallback background.
        mWebView.setWebViewClient(new WebViewClient() {
            private int errorCode;
            private WebResourceError resourceError;
            private WebResourceResponse httpResponse;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Error state is cleared when a page starts loading. onPageFinished then judges
                // the page by every error recorded while it loaded.
                resourceError = null;
                httpResponse = null;
                errorCode = 0;
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any recorded error counts as a failure. The legacy errorCode values are the
                // negative WebViewClient ERROR_ constants, so 0 means none was reported. On
                // failure the WebView is hidden and its parent shows the pic_404 drawable. On
                // success the parent background is cleared so a later good load removes the
                // fallback image.
                if (errorCode < 0 || resourceError != null || httpResponse != null) {
                    view.setVisibility(View.GONE);
                    View parent = (View) view.getParent();
                    parent.setBackgroundResource(R.drawable.pic_404);
                } else {
                    view.setVisibility(View.VISIBLE);

                    View parent = (View) view.getParent();
                    parent.setBackgroundDrawable(null);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Reported by the older callback with no frame information, so any error here
                // counts against the page.
                this.errorCode = errorCode;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // On API 21 and above only a main-frame HTTP error counts, so a failing image or
                // script does not hide an otherwise loaded page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        httpResponse = errorResponse;
                    }
                } else {
                    httpResponse = errorResponse;
                }

            }

            // 证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is never allowed to proceed past a certificate error.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Same main-frame filter as for HTTP errors, so subresource failures are ignored
                // on API 21 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        resourceError = error;
                    }
                } else {
                    resourceError = error;
                }

            }
        });
        mWebView.loadUrl(UrlConfig.C1);
    }

    /**
     * 展开ExpandableListView
     *
     * @param listView ExpandableListView
     */
    private void expandListView(ExpandableListView listView) {

        // Every group is expanded, so all spaces show without tapping a lot. It must run again
        // after each data change because setData resets the group set.
        int groupCount = mAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Works out which group owns the top row, binds that group's name into the pinned header
        // and computes how far the header must be pushed up by the next group's header.
        final ExpandableListView listView = (ExpandableListView) view;
        // The row under the list's top-left corner. When no row is there (for example an empty
        // list) nothing is updated.
        int pointToPosition = view.pointToPosition(0, 0);
        if (pointToPosition == AdapterView.INVALID_POSITION) {
            return;
        }
        final long flatPos = listView.getExpandableListPosition(pointToPosition);
        // childPosition holds the child index of the top row and groupId holds its group index. A
        // child index of -1 means the top row is a group header.
        int childPosition = ExpandableListView.getPackedPositionChild(flatPos);
        int groupId = ExpandableListView.getPackedPositionGroup(flatPos);
        // When a real group header is at the top it is measured for later offset maths and the
        // pinned copy is hidden so the two don't overlap. Otherwise a child row is at the top and
        // the pinned header is shown in place of the header that has scrolled off.
        if (childPosition == -1) {
            View headerRow = listView.getChildAt(pointToPosition - listView.getFirstVisiblePosition());
            mIndicatorGroupHeight = headerRow.getHeight();
            mTopIndicatorGroup.setVisibility(View.GONE);
        } else {
            mTopIndicatorGroup.setVisibility(View.VISIBLE);
        }

        // Without a measured height the pinned header cannot be offset, so this waits until some
        // group header has been at the top once.
        if (mIndicatorGroupHeight == 0) {
            return;
        }
        // Rebinds only when the top group changes, passing the pinned header's own child as
        // convertView so the group name is written into it. Tapping the pinned header collapses
        // the group it currently shows.
        if (groupId != mIndicatorGroupId) {
            mAdapter.getGroupView(groupId, listView.isGroupExpanded(groupId), mTopIndicatorGroup.getChildAt(0), null);
            mIndicatorGroupId = groupId;
            mTopIndicatorGroup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listView.collapseGroup(mIndicatorGroupId);
                }
            });
        }
        if (mIndicatorGroupId == -1) {
            return;
        }
        // Checks the row just below the pinned header's bottom edge. If it belongs to another
        // group, that row's top becomes the visible height. Example: header height 60 px and the
        // next group's header top at 40 px give topMargin -(60 - 40) = -20, so the pinned header
        // slides 20 px up. If the row is in the same group, showHeight stays 60 and the margin is
        // 0.
        int showHeight = mIndicatorGroupHeight;
        int nextGroupPos = listView.pointToPosition(0, showHeight);
        if (nextGroupPos != AdapterView.INVALID_POSITION) {
            long nextGroupFlatPos = listView.getExpandableListPosition(nextGroupPos);
            int nextGroupId = ExpandableListView.getPackedPositionGroup(nextGroupFlatPos);
            if (nextGroupId != mIndicatorGroupId) {
                View nextGroupRow = listView.getChildAt(nextGroupPos - listView.getFirstVisiblePosition());
                showHeight = nextGroupRow.getTop();
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTopIndicatorGroup.getLayoutParams();
            layoutParams.topMargin = -(mIndicatorGroupHeight - showHeight);
            mTopIndicatorGroup.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public class RenewalExpandableAdapter extends BaseExpandableListAdapter {

        /**
         * One entry per parking lot, each holding its fixed-location children.
         */
        private ArrayList<ParkingRenewalEntity.ParkingRenewalInfo> data = new ArrayList<>();

        /**
         * The old list is emptied in place before the new reference is stored, so any other holder
         * of the old list sees it empty. The list view is then notified so it rebuilds rows.
         */
        public void setData(ArrayList<ParkingRenewalEntity.ParkingRenewalInfo> data) {
            if (this.data != null) {
                this.data.clear();
            }
            this.data = data;
            notifyDataSetChanged();
        }

        public RenewalExpandableAdapter(ArrayList<ParkingRenewalEntity.ParkingRenewalInfo> data) {
            this.data = data;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (data == null) {
                return 0;
            }
            return data.get(groupPosition).getFixedlocations().get(childPosition);
        }

        /**
         * 创建ChildView
         */
        public View createChildView() {
            return mInflater.inflate(R.layout.item_renewal_expandable_child, null);
        }

        /**
         * Caches the child row's views so a recycled convertView is bound without repeating the
         * lookups.
         */
        final class ChildViewHolder {
            TextView parkPositionText;
            TextView expiredDateText;
            TextView platesText;
            TextView shareText;
            TextView statusText;
            LinearLayout carCountLayout;
            Button renewButton;
            View dividerView;
            LinearLayout disableRenewalLayout;
            ImageView expandIcon;
            RecyclerView timeLineRecycler;
            TextView commentText;
            LinearLayout disableRecyclerLayout;
            ImageView otherLineIcon;

            public ChildViewHolder(View itemView) {
                parkPositionText = (TextView) itemView.findViewById(R.id.tv_park_position);
                expiredDateText = (TextView) itemView.findViewById(R.id.tv_expired_date);
                platesText = (TextView) itemView.findViewById(R.id.tv_paltes);
                shareText = (TextView) itemView.findViewById(R.id.tv_share);
                carCountLayout = (LinearLayout) itemView.findViewById(R.id.ll_car_count);
                renewButton = (Button) itemView.findViewById(R.id.bt_renew);
                statusText = (TextView) itemView.findViewById(R.id.tv_status);
                dividerView = itemView.findViewById(R.id.view_divider);
                disableRenewalLayout = (LinearLayout) itemView.findViewById(R.id.ll_disable_renewal);
                expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand);
                timeLineRecycler = (RecyclerView) itemView.findViewById(R.id.time_line_recycler);
                commentText = (TextView) itemView.findViewById(R.id.tv_comment);
                disableRecyclerLayout = (LinearLayout) itemView.findViewById(R.id.ll_disable_recycler);
                otherLineIcon = (ImageView) itemView.findViewById(R.id.iv_other_line);

            }
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ChildViewHolder holder = null;
            // Recycles the row view when the list supplies one. The holder lives in the view tag,
            // so every reused view must come from this method.
            if (convertView == null) {
                convertView = createChildView();
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            bindChildView(holder, groupPosition, childPosition);
            return convertView;
        }

        private void bindChildView(ChildViewHolder holder, final int groupPosition, final int childPosition) {
            // Because row views are recycled, every visible state is set explicitly below for each
            // branch, including the resets of the expanded-detail state.
            final ParkingRenewalEntity.FixedLocationInfo fixedLocationInfo = data.get(groupPosition).getFixedlocations().get(childPosition);

            // Shown as "area-code", for example area "B2" and code "015" give "B2-015".
            holder.parkPositionText.setText(fixedLocationInfo.getAreaName() + "-" + fixedLocationInfo.getCarBitCode());
            holder.expiredDateText.setText(fixedLocationInfo.getEndDate());
            holder.statusText.setText(fixedLocationInfo.getExpireTip());
            // 到期提示语
            holder.statusText.setVisibility(TextUtils.isEmpty(fixedLocationInfo.getExpireTip()) ? View.GONE
                    : View.VISIBLE);

            // 不允许续租情况
            holder.disableRecyclerLayout.setVisibility(View.GONE);
            holder.otherLineIcon.setVisibility(View.GONE);
            holder.expandIcon.clearAnimation();
            // A null or empty cannotRenew list hides the whole not-renewable section. Otherwise a
            // fresh vertical TimeLineAdapter is attached and the RecyclerView height is fixed from
            // the item count.
            if (null == fixedLocationInfo.getCannotRenew() || fixedLocationInfo.getCannotRenew().size() == 0) {
                holder.disableRenewalLayout.setVisibility(View.GONE);
            } else {
                holder.disableRenewalLayout.setVisibility(View.VISIBLE);
                // 给RecyclerView设置适配器
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.VERTICAL);
                holder.timeLineRecycler.setLayoutManager(manager);
                TimeLineAdapter adapter = new TimeLineAdapter(fixedLocationInfo.getCannotRenew());
                holder.timeLineRecycler.setAdapter(adapter);
                // 计算高度
                setListViewHeightBasedOnChildren(holder.timeLineRecycler);
            }

            // The shared-car note appears only when the server sends a tip text.
            if (TextUtils.isEmpty(fixedLocationInfo.getCarCountTip())) {
                holder.carCountLayout.setVisibility(View.GONE);
            } else {
                holder.carCountLayout.setVisibility(View.VISIBLE);
                holder.shareText.setText(fixedLocationInfo.getCarCountTip());
            }
            // Plates are joined with spaces and trimmed. For ["A1", "B2"] the loop builds "A1 B2 "
            // and trim leaves "A1 B2". An empty list gives "".
            ArrayList<String> platesData = fixedLocationInfo.getPlateNumbers();
            int platesDataSize = platesData.size();
            String plates = "";
            for (int i = 0; i < platesDataSize; i++) {
                String plate = platesData.get(i);
                plates += (plate + " ");
            }

            plates = plates.trim();

            holder.platesText.setText(plates);
            // The divider shows only under the last space of a lot. With 3 spaces, childPosition 2
            // gives 3 == 2 + 1, so it is visible.
            if (data.get(groupPosition).getFixedlocations().size() == childPosition + 1) {
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.dividerView.setVisibility(View.GONE);
            }

            // The order screen receives the whole lot entry as a Serializable extra plus the group
            // and child positions, so it can pick out the tapped space.
            holder.renewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ETCPClickUtil.logEvent(mContext, "longrent_pay");

                    Intent intent = new Intent(ParkingRenewalActivity.this, ParkingRenewalOrderActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("ParkingRenewalInfo", RenewalExpandableAdapter.this.data.get(groupPosition));
                    intent.putExtras(extras);
                    intent.putExtra("groupPosition", groupPosition);
                    intent.putExtra("childPosition", childPosition);
                    startActivity(intent);

                    isClicked = true;
                }
            });
            // 根据接口返回值 决定续租按钮的可用性
            String renewAllow = fixedLocationInfo.getRenewAllow();
            // Only a value that parses to exactly 1 enables renewal. A null, empty or non-numeric
            // renewAllow leaves 0, and the button is disabled.
            int nRenewAllow = 0;
            try {
                nRenewAllow = Integer.parseInt(renewAllow);
            } catch (Exception e) {

            }

            holder.disableRenewalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isOpen is read before the visibility flips, so it describes the state being
                    // entered. Opening rotates the arrow 0 to 180 degrees around its centre and
                    // closing rotates it back. fillAfter keeps the final angle after the 500 ms
                    // run.
                    boolean isOpen = holder.disableRecyclerLayout.getVisibility() != View.VISIBLE;
                    RotateAnimation rotateAnimation;
                    if (isOpen) {
                        rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    } else {
                        rotateAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    }
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setFillAfter(true);
                    holder.expandIcon.startAnimation(rotateAnimation);
                    holder.disableRecyclerLayout
                            .setVisibility(holder.disableRecyclerLayout.getVisibility() == View.VISIBLE ? View.GONE
                                    : View.VISIBLE);
                    holder.otherLineIcon.setVisibility(isOpen ? View.VISIBLE : View.GONE);

                    // The timeline is refreshed when the section opens, so its items lay out while
                    // visible.
                    if (holder.disableRecyclerLayout.getVisibility() == View.VISIBLE) {
                        holder.timeLineRecycler.getAdapter().notifyDataSetChanged();
                    }
                }
            });
            holder.renewButton.setEnabled(1 == nRenewAllow ? true : false);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null list counts as no children. getGroupCount uses the same guard, so the list
            // view never asks for rows of a missing list.
            if (data == null) {
                return 0;
            }
            return data.get(groupPosition).getFixedlocations().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return data.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            if (data == null) {
                return 0;
            }
            return data.size();
        }

        /**
         * Ids are positions, for both groups and children.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            // The group row shows only the parking lot name. The same method also binds the pinned
            // header when onScroll passes its view in.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_renewal_expandable_header, null);
            }
            TextView parkingName = (TextView) convertView.findViewById(R.id.textView);
            parkingName.setText(((ParkingRenewalEntity.ParkingRenewalInfo) getGroup(groupPosition)).getParkName());

            return convertView;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /*
     * 获取固定车位相关数据
     */
    private void asyGetParkingRenewalEntity() {

        // The request carries only the current user id. The "validate" tag is passed through
        // unchanged to the HTTP helper.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        showProgress();
        ETCPHttpUtils.request(this, UrlConfig.k0, params,
                new ResponseCallback() {

                    @Override
                    public void onSuccess(String responseStr) {
                        // If the screen is already finishing, the response is dropped without
                        // touching any views.
                        if (isFinishing()) {
                            return;
                        }
                        dismissProgress();
                        Gson gson = new Gson();
                        mParkingRenewalEntity = gson.fromJson(responseStr,
                                new TypeToken<ParkingRenewalEntity>() {
                                }.getType());

                        // The empty view is attached only after a response, so it does not flash
                        // before the first load completes.
                        mListView.setEmptyView(mEmptyView);

                        // A code of 0 means success. The adapter gets the new list and every group
                        // is expanded again. Banners are filled only when at least one lot exists.
                        if (mParkingRenewalEntity != null && mParkingRenewalEntity.getCode() == 0) {

                            mAdapter.setData(mParkingRenewalEntity.getData());
                            expandListView(mListView);

                            if (mParkingRenewalEntity.getData() != null && mParkingRenewalEntity.getData().size() != 0) {
                                // Shows whatever banner data is available right away, then
                                // getLongRentImg requests fresh banners and calls setBannerData
                                // again on success.
                                setBannerData();
                                getLongRentImg();
                            }
                        } else {
                            // A parsed error response shows the server message, and an unparseable
                            // body falls back to a generic error string.
                            if (mParkingRenewalEntity != null) {
                                ToastUtil.showWithIcon(mParkingRenewalEntity.getMessage(), R.drawable.toast_error_icon);
                            } else {
                                ToastUtil.showResWithIcon(R.string.error_data, R.drawable.toast_error_icon);
                            }
                        }
                    }


                    @Override
                    public void onFailure(int statusCode, Object errorResponse, Throwable error) {
                        dismissProgress();

                        // The toast includes the HTTP status code, and the empty view is attached
                        // so the list area does not stay blank.
                        ToastUtil.showWithIcon(getString(R.string.request_error_msg, statusCode), R.drawable.toast_error_icon);
                        mListView.setEmptyView(mEmptyView);
                    }
                }, "validate");
    }

    /**
     * 设置 RecyclerView的高度
     */
    public void setListViewHeightBasedOnChildren(RecyclerView recyclerView) {
        // 获取RecyclerView对应的Adapter
        TimeLineAdapter adapter = (TimeLineAdapter) recyclerView.getAdapter();
        // Does nothing until an adapter is attached. bindChildView sets the adapter just before
        // calling this.
        if (adapter == null) {
            return;
        }
        // Every item counts as 40 dp, so 3 items give 120 dp, converted to pixels for the current
        // density. This size is fixed and is not measured from the rows.
        int totalHeight = 0;
        for (int i = 0, len = adapter.getItemCount(); i < len; i++) {
            totalHeight += DisplayUtil.dpToPx(getApplicationContext(), 40);
        }
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = totalHeight;
        recyclerView.setLayoutParams(params);
    }

    ///////////////// 长租banner数据封装 /////////////

    /**
     * 获取要显示的banner数据
     */
    private void getLongRentImg() {
        // A request failure leaves whatever the banner already shows.
        AppLongRentBannerManager.requestBanners(mContext, new RequestCallback() {
            @Override
            public void onSuccess() {
                setBannerData();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setBannerData() {

        // The banner is shown only once there is data to fill it.
        mConvenientBanner.setVisibility(View.VISIBLE);

        // Remote images are copied into a new list when the banner manager reports valid entries.
        // The activity is set as the click listener, and isDefaultBanner is cleared so onItemClick
        // indexes the remote list.
        if (AppLongRentBannerManager.filterValidBanners()) {
            List<LongRentBannerEntity.DataEntity.LongRentBannerImgEntity> images = new ArrayList<>();
            images.addAll(AppLongRentBannerManager.bannerEntity.getData().getLongRentBannerImg());

            mConvenientBanner.setPages(new HolderFactory() {
                        @Override
                        public LongRentEntityHolderView create() {
                            return new LongRentEntityHolderView();
                        }
                    }, images)
                    .setOnItemClickListener(this);

            isDefaultBanner = false;
        } else {

            // Without valid remote banners, the bundled image is shown, and a click on it opens
            // mImgUrl.
            mConvenientBanner.setPages(new HolderFactory() {
                @Override
                public LocalImageHolderView create() {
                    return new LocalImageHolderView();
                }
            }, localImages);

            isDefaultBanner = true;
        }

        setBannerConfig(mConvenientBanner);
    }

    /**
     * 设置Bannner属性
     */
    private void setBannerConfig(EtcpConvenientBanner banner) {

        // Indicator drawables are set only when none are configured yet, so repeated calls keep
        // the first setup.
        if (banner.getPageIndicatorId() == null) {
            banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        }

        // Zero or one real page never auto-scrolls. More pages start auto-scrolling.
        if (banner.getRealCount() <= 1) {
            // 只有一张则不滚动
            banner.stopTurning();
        } else {
            startTurning();
        }

    }

    /**
     * 开始广告轮播
     */
    private void startTurning() {
        // Skips the call when the banner is already turning, so repeated setBannerData calls don't
        // restart it. Pages advance every 3000 ms.
        if (!(mConvenientBanner.isTurning())) {
            mConvenientBanner.startTurning(3000);
        }
    }

    @Override
    public void onItemClick(int position) {
        ETCPClickUtil.logEvent(mContext, "longrent_banner");

        // A click on the default banner opens the fixed URL. A click on a remote banner re-checks
        // the shared banner data before indexing it.
        if (isDefaultBanner) {
            gotoBrowser(mImgUrl);
        } else {

            if (AppLongRentBannerManager.bannerEntity == null || AppLongRentBannerManager.bannerEntity.getCode() != 0) {
                return;
            }
            if (AppLongRentBannerManager.bannerEntity.getData() == null || AppLongRentBannerManager.bannerEntity.getData().getLongRentBannerImg() == null) {
                return;
            }

            int length = AppLongRentBannerManager.bannerEntity.getData().getLongRentBannerImg().size();
            // A position outside the current remote list is ignored. For example, with 3 images,
            // position 3 fails the check against length - 1 = 2 and returns.
            if (length <= 0 || position > length - 1) {
                return;
            }
            LongRentBannerEntity.DataEntity.LongRentBannerImgEntity imgEntity = AppLongRentBannerManager.bannerEntity.getData().getLongRentBannerImg().get(position);
            if (imgEntity == null) {
                return;
            }

            gotoBrowser(imgEntity.getActionUrl());
        }
    }

    private void gotoBrowser(String url) {

        // Banners without a URL do nothing when clicked.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The URL and a fixed title go into a bundle with the navigator keys, and NavigatorUtils
        // opens the page.
        Bundle data = new Bundle();
        data.putInt("navigator_type", 33);
        data.putString("navigator_url", url);
        data.putString("navigator_title", getString(R.string.long_rent_img_title));

        NavigatorUtils.handleNavigatorBundle(mContext, data);
    }


}
