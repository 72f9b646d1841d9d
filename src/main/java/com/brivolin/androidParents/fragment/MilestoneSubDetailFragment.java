/*
 * Shows one milestone indicator's detail screen. onCreateView inflates the layout, binds views
 * with ButterKnife and applies sizes. It then fills a single-column list through
 * MilestoneSubDetailCategoryAdapter and sets the title, date and a star image from the indicator.
 * Callers must assign indicator, and category if it is wanted downstream, before the view is
 * created, because onCreateView reads indicator directly. openIndicator pushes a
 * MilestoneIndicatorFragment for a chosen sub-indicator onto HomeActivity, and back pops this
 * fragment.
 */
package com.brivolin.androidParents.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.MilestoneSubDetailCategoryAdapter;
import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneIndicator;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class MilestoneSubDetailFragment extends BaseFragment {
    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    @BindView(R.id.listCategory)
    public RecyclerView listCategory;
    @BindView(R.id.txtCategory)
    public TextView txtCategory;
    @BindView(R.id.txtMainTitle)
    public TextView txtMainTitle;
    @BindView(R.id.imgCategoryStatus)
    public ImageView imgCategoryStatus;
    @BindView(R.id.txtDate)
    public TextView txtDate;

    public MilestoneSubDetailCategoryAdapter adapter;
    public MilestoneIndicator indicator = null;
    public MilestoneCategoryItem category = null;

    /**
     * Passes plain numeric sizes to FontHelper and ViewLayoutUtils. It must run after
     * ButterKnife.bind because it reads the bound fields, which are null until then.
     */
    public final void InitScreen(View v) {
        FontHelper.setTextSize(txtHeader, 16);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.rlHeader), 53);
        ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.shadowDetails), 30);
        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.shadowDetails), 30);
        ViewLayoutUtils.setWidth(v.findViewById(R.id.llContents), 680);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.llCategory), 44);
        FontHelper.setTextSize(txtCategory, 12);
        ViewLayoutUtils.setTopMargin(txtMainTitle, 4);
        FontHelper.setTextSize(txtMainTitle, 20);
        FontHelper.setTextSize(txtDate, 12);
        ViewLayoutUtils.setMargins(v.findViewById(R.id.llHeader), 0, 12, 0, 12);
    }

    /**
     * pos indexes indicator.getIndicators(), so an out-of-range position throws. The new fragment
     * receives the parent indicator's last progress value and skill level together with this
     * fragment's category. The host must be a HomeActivity or the cast fails.
     */
    public void openIndicator(int pos) {
        MilestoneIndicatorFragment fragment = new MilestoneIndicatorFragment();
        fragment.indicator = indicator.getIndicators().get(pos);
        fragment.lastProgress = indicator.getLast_progress();
        fragment.lastProgressSkill = indicator.getLast_progress_skill_level();
        fragment.category = this.category;
        ((HomeActivity)getActivity()).pushFragment(fragment);
    }

    @OnClick(R.id.btnBack)
    public void actionBack() {
        ((HomeActivity)getActivity()).popFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_milestone_subdetail, container, false);

        // Binding must come before InitScreen and every later use of the annotated fields.
        ButterKnife.bind(this, view);
        InitScreen(view);

        // A GridLayoutManager with one span lays the items out in a single vertical column.
        listCategory.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Zero offsets on all four sides, so rows sit flush with no spacing.
                outRect.set(0, 0, 0, 0);
            }
        });

        // The adapter is given this fragment rather than a data list.
        adapter = new MilestoneSubDetailCategoryAdapter(this);
        listCategory.setAdapter(adapter);

        txtCategory.setText(getString(R.string.milestone));
        txtMainTitle.setText(indicator.getMile_name());
        // Joins the localized prefix, a space and the last-progress value exactly as stored, with
        // no date formatting.
        txtDate.setText(getResources().getString(R.string.last_progress_on) + " " + indicator.getLast_progress());
        // "developing" selects the in-progress star and "achieved" the complete star. Any other
        // value, including null, falls to the incomplete star. Calling equals on the literal keeps
        // a null level from throwing.
        if("developing".equals(indicator.getLast_progress_skill_level())) {
            imgCategoryStatus.setImageResource(R.mipmap.star_progress);
        } else if("achieved".equals(indicator.getLast_progress_skill_level())) {
            imgCategoryStatus.setImageResource(R.mipmap.star_complete);
        } else
            imgCategoryStatus.setImageResource(R.mipmap.star_incomplete);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
