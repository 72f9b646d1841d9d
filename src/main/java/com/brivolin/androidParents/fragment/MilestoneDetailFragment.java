/*
 * Shows one milestone: a header with its title, last-progress date and a star for its skill level,
 * above a single-column list of its indicator items. Category and indicator arrive as parcelables
 * through newInstance's arguments and are read back in onCreateView. getIndicatorCount and
 * getIndicator expose the indicator list by position. openIndicator pushes a
 * MilestoneIndicatorFragment for one of the indicators.
 */
package com.brivolin.androidParents.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MilestoneSubdetailBinding;

import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneIndicator;
import com.brivolin.droidsdk.model.MilestoneIndicatorItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import androidx.core.graphics.Insets;

import java.util.List;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import app.resources.DrawableIds;
import app.resources.StringIds;

import adapters.MilestoneItemAdapter;

/**
 * A simple {@link Fragment} subclass.
 */
public class MilestoneDetailFragment extends BaseFragment2
{
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    public MilestoneSubdetailBinding binding;

    /**
     * Read from the "KEY_CATEGORY_ITEM" argument and passed on unchanged to the indicator screen.
     */
    public MilestoneCategoryItem category;
    /**
     * Read from the "KEY_INDICATOR" argument. It must be supplied through newInstance, since
     * onCreateView and the list methods read it directly.
     */
    public MilestoneIndicator indicator;

    public MilestoneItemAdapter adapter;

    public MilestoneDetailFragment()
    {
    }

    /**
     * Sizes the header, shadow and text views through the helpers and wires the back button;
     * binding must already be inflated.
     */
    private void InitScreen()
    {
        FontHelper.setRegularText(binding.txtHeader, 16.f);

        ViewLayoutUtils.setHeight(binding.rlHeader, 53);

        // Equal minimum and maximum values fix the shadow's height at 30.
        ViewLayoutUtils.setMinHeight(binding.shadowDetails, 30);
        ViewLayoutUtils.setMaxHeight(binding.shadowDetails, 30);

        // Caps the content column's width at 680 in the helper's units.
        ViewLayoutUtils.setMaxWidth(binding.llContents,  680);

        ViewLayoutUtils.setHeight(binding.llCategory, 44);

        FontHelper.setRegularText(binding.txtCategory, 12.f);
        ViewLayoutUtils.setMarginBottom(binding.txtMainTitle, 4);
        FontHelper.setRegularText(binding.txtMainTitle, 20.f);
        FontHelper.setRegularText(binding.txtDate, 12.f);

        ViewLayoutUtils.setMargins(binding.llHeader, 0, 12, 0, 12);

        binding.btnBack.setOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view)
    {
        actionBack();
    }

    /**
     * Packs both objects into the fragment's arguments under the keys that onCreateView reads
     * back, so they are restored when the fragment is recreated.
     */
    public static MilestoneDetailFragment newInstance(MilestoneCategoryItem item, MilestoneIndicator indicator)
    {
        MilestoneDetailFragment fragment = new MilestoneDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CATEGORY_ITEM", item);
        args.putParcelable("KEY_INDICATOR", indicator);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null instead of throwing when the list is null or empty, or when position is past
     * the end; with 3 indicators, position 3 gives null.
     */
    public MilestoneIndicatorItem getIndicator(int position)
    {
        List<MilestoneIndicatorItem> indicators = indicator.getIndicators();
        if(indicators == null || indicators.isEmpty() || indicators.size() <= position) return null;

        return indicators.get(position);
    }

    /**
     * A null list counts as 0, so the list shows no rows.
     */
    public int  getIndicatorCount()
    {
        List<MilestoneIndicatorItem> indicators = indicator.getIndicators();
        if(indicators == null) return 0;

        return indicators.size();
    }

    /**
     * Passes the category, the chosen item, and the parent indicator's last progress date and
     * skill level; an out-of-range position passes null as the item.
     */
    public void openIndicator(int position)
    {
        MilestoneIndicatorFragment fragment = MilestoneIndicatorFragment.newInstance(category, getIndicator(position), indicator.getLast_progress(), indicator.getLast_progress_skill_level());

        mParentActivity.showFragment(fragment);
    }

    public void actionBack()
    {
        mParentActivity.navigateBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = MilestoneSubdetailBinding.inflate(inflater, container, false);

        // Without arguments, category and indicator keep whatever values they already held.
        Bundle args = getArguments();
        if(args != null)
        {
            category = args.getParcelable("KEY_CATEGORY_ITEM");
            indicator = args.getParcelable("KEY_INDICATOR");
        }

        InitScreen();

        binding.listCategory.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        binding.listCategory.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                outRect.set(0, 0, 0, 0);
            }
        });

        // The adapter receives the fragment itself rather than a list.
        adapter = new MilestoneItemAdapter(MilestoneDetailFragment.this);
        binding.listCategory.setAdapter(adapter);

        binding.txtCategory.setText(getString(StringIds.milestone));
        binding.txtMainTitle.setText(indicator.getMile_name());

        // Concatenates the localized label, a space and the last-progress value; if that value is
        // null, Java concatenation prints "null".
        binding.txtDate.setText(getResources().getString(StringIds.last_progress_on) + " " + indicator.getLast_progress());

        // "developing" selects the progress star and "achieved" the complete star. Any other
        // value, including null, gets the incomplete star; calling equals on the constant keeps a
        // null level from throwing.
        if("developing".equals(indicator.getLast_progress_skill_level()))
        {
            binding.imgCategoryStatus.setImageResource(DrawableIds.star_progress);
        }
        else if("achieved".equals(indicator.getLast_progress_skill_level()))
        {
            binding.imgCategoryStatus.setImageResource(DrawableIds.star_complete);
        }
        else
        {
            binding.imgCategoryStatus.setImageResource(DrawableIds.star_incomplete);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Uses a static method reference instead of the inline lambda used elsewhere.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, MilestoneDetailFragment::applyWindowInsets);
    }

    /**
     * Pads the view with the system-bar insets on the left, right and bottom, keeps the top at 0,
     * and consumes the insets so children don't receive them.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets)
    {
        Insets initialPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(
                initialPadding.left,
                0,
                initialPadding.right,
                initialPadding.bottom
        );
        return WindowInsetsCompat.CONSUMED;
    }
}
