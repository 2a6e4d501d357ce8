package com.m1248.android.mall.base;

import android.support.v4.app.Fragment;

/**
 * A page with nothing on it, for tab positions that have no screen.
 */
public class EmptyFragment extends Fragment {
}
