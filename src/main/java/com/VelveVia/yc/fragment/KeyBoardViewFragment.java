/*
 * Shows one of two keyboard layouts in a fragment and reports taps on its keys to a single
 * listener. newInstance stores the requested type in the arguments. onCreateView reads that type,
 * picks the layout and inflates it into mRootView. onActivityCreated then walks that tree and
 * attaches click handlers. The listener can be set at any time, because each handler reads the
 * field only when a key is tapped.
 */
package com.VelveVia.yc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.VelveVia.yc.R;

public class KeyBoardViewFragment extends Fragment {

    /**
     * Type codes stored under the "type" argument; each one selects a layout in onCreateView.
     */
    public static final int KEYBOARD_CITY = 0X00;
    public static final int KEYBOARD_NUMBER = 0X01;

    private ViewGroup mRootView;
    private KeyBoardItemClickListener onKeyBoardItemClickListener;
    private int keyboardType = KEYBOARD_CITY;


    public static final KeyBoardViewFragment newInstance(int type) {
        KeyBoardViewFragment fragment = new KeyBoardViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Recurses through the view tree and attaches a handler only to leaf views; containers get
     * none, so a tap on a group's own area reports nothing.
     */
    private void registerListener(View child) {
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            for(int index=0;index<viewGroup.getChildCount();index++){
                registerListener(viewGroup.getChildAt(index));
            }
        } else {
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onKeyBoardItemClickListener != null) {
                        onKeyBoardItemClickListener.onItemClick(v);
                    }
                }
            });
        }
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so mRootView already holds the inflated layout.
        registerListener(mRootView);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing "type" key reads as 0 (KEYBOARD_CITY). Only an explicit -1, or no arguments at
        // all, keeps the value given to setKeyboardType.
        if (getArguments() != null) {
            if (getArguments().getInt("type") != -1) {
                keyboardType = getArguments().getInt("type");
            }
        }

        // Any other type leaves -1 here, and the method returns no view.
        int layoutId = -1;
        switch (keyboardType) {
            case KEYBOARD_CITY:
                layoutId = R.layout.keyboard_view_city;
                break;
            case KEYBOARD_NUMBER:
                layoutId = R.layout.keyboard_a_to_z_view;
                break;
        }

        if (layoutId == -1) {
            return null;
        }
        mRootView = (ViewGroup) inflater.inflate(layoutId, container, false);
        return mRootView;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }

    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    public  void setOnKeyBoardItemClickListener(KeyBoardItemClickListener onKeyBoardItemClickListener) {
       this.onKeyBoardItemClickListener = onKeyBoardItemClickListener;
    }

    public interface KeyBoardItemClickListener {
       void onItemClick(View view);
    }

}
