/*
 * onCreate reads the park and picks the space at childPosition, then loadRates fetches that
 * space's rates once. The response fills mRates and selects the first rate. select is the single
 * place that sets mSelected, refreshes the price texts and mOverdueDate, and enables the pay
 * button. RateAdapter draws rows from the same mRates and mSelected, so its check mark follows
 * each select call. pay passes the park, the space index and the chosen rate's price fields to
 * ParkingRenewalOrderPayActivity.
 */
package com.VelveVia.yc.activity.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.databinding.ActivityRenewOrderBinding;
import com.VelveVia.yc.databinding.ItemRenewRateBinding;
import com.VelveVia.yc.entity.parking.ParkingRenewalEntity;
import com.VelveVia.yc.entity.parking.ParkingRenewalRateEntity;
import com.VelveVia.yc.entity.parking.ParkingRenewalRateEntity.DataEntity.JsonArrEntity;
import com.google.gson.Gson;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.ResponseCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Renewal order of one monthly space (extras "ParkingRenewalInfo", "childPosition"): loads the
 * space's renewal rates, the user picks one and goes on to pay it. mOverdueDate is the expiry the
 * picked rate leads to, shown by the result page.
 */
public class ParkingRenewalOrderActivity extends BaseTitleBarActivity {
    /**
     * Static, so the result page can read it without extras. Each select overwrites it, and it
     * keeps its last value after this screen closes.
     */
    public static CharSequence mOverdueDate = "";
    private ActivityRenewOrderBinding binding;
    private ParkingRenewalEntity.ParkingRenewalInfo mInfo;
    private ParkingRenewalEntity.FixedLocationInfo mLocation;
    private int childPosition;
    /**
     * Only ever appended to, and loadRates runs once from onCreate, so the list holds one
     * response's rates.
     */
    private final List<JsonArrEntity> mRates = new ArrayList<>();
    /**
     * -1 means no rate is chosen; pay then does nothing and its button stays disabled.
     */
    private int mSelected = -1;
    private final RateAdapter mAdapter = new RateAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRenewOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTabTitle(R.string.parking_long_rent);
        mInfo = (ParkingRenewalEntity.ParkingRenewalInfo) getIntent().getSerializableExtra("ParkingRenewalInfo");
        childPosition = getIntent().getIntExtra("childPosition", 0);
        // childPosition picks which of the park's fixed spaces is renewed; when the extra is
        // missing it is 0, the first space.
        mLocation = mInfo.getFixedlocations().get(childPosition);
        binding.tvParkName.setText(mInfo.getParkName());
        binding.tvPosition.setText(mLocation.getCarBitCode());
        // All plates bound to the space, joined with single spaces, for example "A12345 B67890".
        binding.tvPlate1.setText(TextUtils.join(" ", mLocation.getPlateNumbers()));
        binding.tvValidity.setText(mLocation.getExpire());
        binding.pullRefreshList.setAdapter(mAdapter);
        binding.pullRefreshList.setOnItemClickListener((parent, view, position, id) -> select(position));
        binding.btPay.setOnClickListener(v -> pay());
        loadRates();
    }

    private void loadRates() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("fixedlocationId", mLocation.getId());
        showProgress();
        ETCPHttpUtils.request(this, UrlConfig.RENEW_RATE_LIST, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                ParkingRenewalRateEntity entity = new Gson().fromJson(response, ParkingRenewalRateEntity.class);
                // A code other than 0 is a server-side refusal, and its message is shown. A body
                // that parses to null gets the generic data-error text.
                if (entity == null || entity.getCode() != 0) {
                    ToastUtil.showError(entity == null ? getString(R.string.error_data) : entity.getMessage());
                } else if (entity.getData() != null && entity.getData().getJsonArr() != null) {
                    mRates.addAll(entity.getData().getJsonArr());
                }
                // Runs after errors too, so a refusal shows the empty panel and hides the pay bar.
                boolean empty = mRates.isEmpty();
                binding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.llPay.setVisibility(empty ? View.GONE : View.VISIBLE);
                // The first rate is selected by default. With no rates, select(-1) disables the
                // pay button.
                select(empty ? -1 : 0);
            }

            @Override
            public void onFailure(int errorNo, Object strMsg, Throwable t) {
                dismissProgress();
                // A network failure leaves the list and the panels as they were.
                showHttpError(null);
            }
        });
    }

    private void select(int position) {
        mSelected = position;
        mAdapter.notifyDataSetChanged();
        // The pay button is enabled exactly when a rate is selected.
        binding.btPay.setEnabled(position >= 0);
        if (position >= 0) {
            JsonArrEntity rate = mRates.get(position);
            binding.tvActualAmount.setText(rate.getCurrentPriceTxt());
            binding.tvPayDes.setText(rate.getExpireText());
            binding.tvComment.setText(rate.getFeeDesc());
            // Example: picking the second rate sets mOverdueDate to that rate's result date, which
            // replaces the first rate's date.
            mOverdueDate = rate.getResultDate();
        }
    }

    private void pay() {
        // Guards against a tap while nothing is selected.
        if (mSelected < 0) {
            return;
        }
        JsonArrEntity rate = mRates.get(mSelected);
        Intent intent = new Intent(this, ParkingRenewalOrderPayActivity.class);
        intent.putExtra("ParkingRenewalInfo", mInfo);
        intent.putExtra("childPosition", childPosition);
        // Passes the chosen rate's fee type and prices. The pay screen gets mInfo and
        // childPosition again to find the same space.
        intent.putExtra("feetypeId", rate.getFeeTypeId());
        intent.putExtra("currentPrice", rate.getCurrentPrice());
        intent.putExtra("initialPriceTxt", rate.getInitialPriceTxt());
        intent.putExtra("currentPriceTxt", rate.getCurrentPriceTxt());
        intent.putExtra("privilegePriceTxt", rate.getPrivilegePriceTxt());
        intent.putExtra("isPrivilege", rate.isPrivilege());
        startActivity(intent);
    }

    private class RateAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRates.size();
        }

        @Override
        public Object getItem(int position) {
            return mRates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound, not inflated again.
            ItemRenewRateBinding item = convertView == null
                    ? ItemRenewRateBinding.inflate(getLayoutInflater(), parent, false) : ItemRenewRateBinding.bind(convertView);
            JsonArrEntity rate = mRates.get(position);
            item.tvPeriodic.setText(rate.getName());
            item.tvAmount.setText(rate.getInitialPriceTxt());
            item.tvActualAmount.setText(rate.getCurrentPriceTxt());
            // INVISIBLE keeps the check mark's space, so rows do not shift when the selection
            // moves.
            item.ivChecked.setVisibility(position == mSelected ? View.VISIBLE : View.INVISIBLE);
            return item.getRoot();
        }
    }
}
