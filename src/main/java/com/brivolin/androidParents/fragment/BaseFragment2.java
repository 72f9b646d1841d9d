package com.brivolin.androidParents.fragment;

/*
 * Base class of the newer screens: HomeActivity hands these the Back key and the refresh after a
 * change of child.
 */
public abstract class BaseFragment2 extends BaseFragment {}
