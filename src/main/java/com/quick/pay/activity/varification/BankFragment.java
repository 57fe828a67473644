/*
 * Declares a Fragment whose view is inflated from fragment_bank; it keeps no fields and reads no
 * arguments or saved state.
 */
package com.quick.pay.activity.varification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quick.pay.R;

/**
 * Static tab page that only inflates fragment_bank and holds no state.
 */
public class BankFragment extends Fragment {

    /**
     * The fragment manager recreates fragments through this public no-argument constructor, for
     * example after a configuration change, so it must stay.
     */
    public BankFragment() {
        // Required empty public constructor
    }


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bank, container, false);
    }

}
