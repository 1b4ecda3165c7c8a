/*
 * Base for payment-method lists with single or multiple selection. Selection is held in
 * mCheckStates, keyed by adapter position and seeded once in the constructor from whether each
 * entry's pay-way string is in the given set. setMultiCallBack installs a touch listener that
 * updates those states, refreshes all rows, marks the tapped entity selected or not and passes it
 * to the callback. Subclasses read the states in bindView to show a check mark.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.PaymentEntity;
import com.VelveVia.yc.funMap.fragment.home.helper.OnRecyclerItemClickListener;
import com.lorrodex.base.util.ViewHelper;

import com.lorrodex.base.callback.MultiCallBack;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class PaymentAdapter extends DefaultRecycleViewAdapter<PaymentEntity> {

    public static final int CHOICE_MODE_SINGLE = 1;
    public static final int CHOICE_MODE_MULTIPLE = 2;

    /**
     * The caller's set is kept as given; null becomes an empty insertion-ordered set.
     */
    protected Set<String> mSelectPayWays;
    private int defaultChoiceMode = CHOICE_MODE_SINGLE;

    /**
     * Built only by the constructor, so if the item list changes later, the states still follow
     * the old positions.
     */
    protected SparseBooleanArray mCheckStates;

    public PaymentAdapter(Context context, List<PaymentEntity> list, Set<String> set) {
        super(context, list);
        mSelectPayWays = set == null ? new LinkedHashSet<>() : set;
        initCheckStates();
    }

    private void initCheckStates() {
        mCheckStates = new SparseBooleanArray();
        for (int position = 0; position < mItems.size(); position++) {
            PaymentEntity entity = mItems.get(position);
            if (entity != null) {
                String payWay = entity.getPayWayString();
                if (mSelectPayWays.contains(payWay)) {
                    mCheckStates.put(position, true);
                } else {
                    mCheckStates.put(position, false);
                }
            } else {
                mCheckStates.put(position, false);
            }
        }
    }

    public void clearChoices() {
        if (mCheckStates != null) mCheckStates.clear();
    }

    public SparseBooleanArray getCheckStates() {
        return mCheckStates;
    }

    public void setDefaultChoiceMode(int defaultChoiceMode) {
        this.defaultChoiceMode = defaultChoiceMode;
    }

    public void setMultiCallBack(final RecyclerView recyclerView, final MultiCallBack defaultClickCallBack) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                // SparseBooleanArray.get returns false for missing keys, so positions erased by
                // clearChoices read as unchecked.
                boolean isChecked = mCheckStates.get(position);
                if (defaultChoiceMode == CHOICE_MODE_SINGLE) {
                    // In single mode, tapping the row that is already checked does nothing, so the
                    // callback fires only when the choice changes.
                    if (!isChecked) {
                        clearChoices();

                        mCheckStates.put(position, true);
                        notifyDataSetChanged();

                        if (defaultClickCallBack != null) {
                            PaymentEntity entity = mItems.get(position);
                            entity.setSelect(true);
                            defaultClickCallBack.execute(recyclerView, entity);
                        }
                    }
                } else if (defaultChoiceMode == CHOICE_MODE_MULTIPLE) {
                    // Multiple mode toggles the tapped row and reports every tap, with the
                    // entity's select flag matching the new state.
                    isChecked = !isChecked;
                    mCheckStates.put(position, isChecked);
                    notifyDataSetChanged();
                    if (defaultClickCallBack != null) {
                        PaymentEntity entity = mItems.get(position);
                        entity.setSelect(isChecked);
                        defaultClickCallBack.execute(recyclerView, entity);
                    }
                }

                View itemView = vh.itemView;
                if (itemView != null) {
                    // Labels the tapped row with the list's description plus "-item-" and its
                    // position, e.g. "payList-item-2".
                    ViewHelper.setDescription(itemView, ViewHelper.getDescription(recyclerView) + "-item-" + position);
                }
            }
        });
    }
}
