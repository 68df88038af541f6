/*
 * Gives subclasses a two-step start. onCreateView returns whatever initView builds, ignoring the
 * inflater and container, and initData runs from onActivityCreated, once the view exists and the
 * host activity has finished onCreate. showToast shows a short toast on the host activity.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Fragment that builds its own view in initView(); initData() runs once the activity is created.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
