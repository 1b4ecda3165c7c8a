/*
 * Feeds a ViewPager with one card per nearby parking entry. instantiateItem inflates and binds a
 * new card, adds it to the container and returns the view itself as the page key; destroyItem
 * removes it again. Each card shows the name, an optional type label, HTML tail tags and the
 * numeric part of the distance. Two click handlers capture the entry: one opens a
 * navigation-choice dialog aimed at the entry's coordinates, and the other opens the parking map,
 * but only after setBDLocation has supplied the user's location.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.ItemViewHolder;
import com.VelveVia.yc.funMap.activity.parking.ParkingMapActivity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeNearByEntity;
import com.VelveVia.yc.funMap.fragment.nearby.map.ETCPLocation;
import com.VelveVia.yc.funMap.fragment.nearby.map.NaviPresenter;
import com.VelveVia.yc.funMap.view.dialog.NaviSelectDialog;
import com.VelveVia.yc.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeNearByAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount is 0 when the constructor gets null. A non-null list is kept as
     * given and is not copied, so the caller's later changes appear after notifyDataSetChanged.
     */
    private List<HomeNearByEntity.DataEntity.ParkingsEntity> mDataList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    private NaviPresenter mNaviPresenter;
    private NaviSelectDialog mNaviSelectDialog;

    /**
     * User location used by the card click; it stays null until setBDLocation is called, and while
     * it is null a card tap does nothing.
     */
    ETCPLocation mBDLocation;

    public HomeNearByAdapter(Context context, List<HomeNearByEntity.DataEntity.ParkingsEntity> list) {
        mContext = context;
        if (list != null) mDataList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Returns the first run of digits with an optional decimal part, e.g. "about 1.25 km" gives
     * "1.25" and "350m" gives "350"; a string with no digits gives the empty string.
     */
    public String getNumeric(String string) {
        String regEx = "\\d+(\\.\\d+)?";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        if (m.find()) {
            return m.group(0);
        }
        return "";
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getSuggestionTagDesc();
    }

    /**
     * Returning POSITION_NONE makes the pager discard and re-create every page on
     * notifyDataSetChanged, so cards always reflect the current list at the cost of rebuilding
     * them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Follows the list-adapter pattern of reusing convertView and its tagged ItemViewHolder, but
     * instantiateItem always passes null, so each page gets a newly inflated view.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.fragment_home_content_main_nearby_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which matches what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, null, container);
        container.addView(view);
        return view;
    }

    private void bindView(int position, ItemViewHolder holder) {
        final HomeNearByEntity.DataEntity.ParkingsEntity parkingsEntity = mDataList.get(position);
        String parking_name = parkingsEntity.getParkingName();
        // On any parse failure, including a null coordinate, both values end at 0: if lat fails,
        // lon is still 0, and if lon fails, the catch resets the already parsed lat.
        double lat = 0;
        double lon = 0;
        try {
            lat = Double.parseDouble(parkingsEntity.getLat());
            lon = Double.parseDouble(parkingsEntity.getLon());
        } catch (Exception e) {
            lat = 0;
        }

        holder.setText(R.id.tv_parking_name, parking_name);

        TextView textView_pay = (TextView) holder.getView(R.id.tv_parking_pay_type);
        String payType = parkingsEntity.getPayType();
        if (TextUtils.isEmpty(payType)) {
            textView_pay.setVisibility(View.GONE);
        } else {
            textView_pay.setVisibility(View.GONE);
            textView_pay.setText(payType);
        }

        TextView textView_type = (TextView) holder.getView(R.id.tv_parking_type);
        // Type "ss", compared ignoring case, gets a fixed label; any other type, including null,
        // hides the label.
        if ("ss".equalsIgnoreCase(parkingsEntity.getType())) {
            textView_type.setVisibility(View.VISIBLE);
            textView_type.setText("ETCP");
        } else {
            textView_type.setVisibility(View.GONE);
        }

        holder.setSpannedText(R.id.tv_parking_tail_tags, Html.fromHtml(MapUtils.buildTagsHtml(parkingsEntity.getTailTags())));
        holder.setText(R.id.tv_distance, getNumeric(parkingsEntity.getDistance()));

        // Copies are needed because lat and lon are reassigned in the try block and so cannot be
        // captured by the anonymous listeners.
        double fLat = lat;
        double fLon = lon;
        holder.setOnClickListener(R.id.tv_home_launch_navi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNaviPresenter == null) {
                    mNaviPresenter = new NaviPresenter(mContext);
                }
                // Assumes the adapter was built with an Activity context; any other Context makes
                // this cast throw on tap.
                Activity activity = (Activity) mContext;

                // The presenter is created on the first tap and reused for later taps. The dialog is
                // built on each tap so it targets the tapped card.
                mNaviSelectDialog = new NaviSelectDialog(mContext, new NaviSelectDialog.BindEventNaviListener() {
                    @Override
                    public void startBaiDuNaviSDK() {
                        mNaviPresenter.startBaiDuNavi(activity, fLat, fLon, parking_name);
                    }

                    @Override
                    public void startGaoDeNaviSDK() {
                        mNaviPresenter.startNativeGaoDeNavi(activity, fLat, fLon, parking_name);
                    }

                    @Override
                    public void startNativeNaviSDK() {
                        mNaviPresenter.startNativeNavi(activity, fLat, fLon, parking_name);
                    }
                });
                mNaviSelectDialog.show();
            }
        });

        holder.setOnClickListener(R.id.ll_parking_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen takes the user's location as its start point; the entry id and
                // distance string are passed through unchanged.
                if (mBDLocation != null) {
                    Intent intent = ParkingMapActivity.getIntent(mContext, mBDLocation.getLatitude(), mBDLocation.getLongitude(), mBDLocation.getAddress(), parkingsEntity.getId(), parkingsEntity.getDistance());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setBDLocation(ETCPLocation location) {
        mBDLocation = location;
    }
}
