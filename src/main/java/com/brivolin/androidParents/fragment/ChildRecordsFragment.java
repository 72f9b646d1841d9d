package com.brivolin.androidParents.fragment;

/**
 * The child-records screen that HomeActivity names in its list of screens refreshed for a newly
 * picked child. Nothing in the app opens it, so it holds no view or member of its own.
 */
public class ChildRecordsFragment extends BaseFragment {
}
