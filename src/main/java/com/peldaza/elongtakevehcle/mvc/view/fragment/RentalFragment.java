/*
 * Inflates fragment_rental without attaching it to the container and returns it. No views are
 * bound here and no data is loaded.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldaza.elongtakevehcle.R;

public class RentalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_rental, viewGroup, false);
        return view;
    }
}
