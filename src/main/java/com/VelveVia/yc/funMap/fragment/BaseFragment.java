/*
 * Base for fragments that inflate the layout given by getLayoutId, keep its root in mView and look
 * up child views by id through getView. onAttach stores the context, and onCreateView inflates the
 * layout and then calls the initView hook. Clicks on any view that uses this fragment as its
 * listener are forwarded by id to onClickView.
 */
package com.VelveVia.yc.funMap.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.funMap.activity.main.TabNavBottomListener;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View mView;
    protected Context mContext;

    protected TabNavBottomListener tabNavBottomListener;

    protected abstract int getLayoutId();

    protected void initView() {}

    /**
     * Creates the fragment reflectively through its no-argument constructor and rethrows any
     * failure as a RuntimeException.
     */
    public static BaseFragment newInstance(Class<BaseFragment> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Fragment implements failure!");
        }
    }

    /**
     * This is valid only after onCreateView has set mView. The cast is unchecked, so a wrong
     * target type fails where the caller assigns the result.
     */
    public final <E extends View> E getView(int id) {
        try {
            return (E) mView.findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    protected void onClickView(int id) {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        onClickView(view.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = mView = inflater.inflate(getLayoutId(), null);
        initView();
        return view;
    }

    public void setTabNavBottomListener(TabNavBottomListener tabChannelListener) {
        this.tabNavBottomListener = tabChannelListener;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public abstract boolean onBackPressed();
    public void onRestart() {
    }

    public void getUpdateData() {}
}
