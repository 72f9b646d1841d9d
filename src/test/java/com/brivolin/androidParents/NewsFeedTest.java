/*
 * Checks Home's first page, the news feed list, after sign-in: its scaled header height, its
 * settings button, the date headers that open each new day, and how milestone and fun rows show
 * their photos. Most rows are bound off-screen through row, which needs no scrolling. The last
 * test scrolls the real list instead, so it can tap a row that is laid out.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brivolin.androidParents.fragment.FeatureGridFragment;
import com.brivolin.androidParents.fragment.FeedFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import adapters.NewsFeedAdapter;

/** The news feed, Home's first page, on a 720 px wide screen: design units scale by 720 / 768. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsFeedTest extends StartChainBase {

    private FeedFragment openFeed() {
        FeedFragment feed = (FeedFragment) signInToHome().getCurrentFragment();
        waitUntil("Mia's feed", () -> !feed.items.isEmpty());
        return feed;
    }

    /** Row {@code position} as the list draws it. */
    private static NewsFeedAdapter.BaseViewHolder row(FeedFragment feed, int position) {
        NewsFeedAdapter.BaseViewHolder holder = feed.adapter.createViewHolder(feed.binding.listFeeds,
                feed.adapter.getItemViewType(position));
        feed.adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theHeaderIsScaledFromTheDesignWidth() {
        FeedFragment feed = openFeed();
        // 53 design units
        assertEquals(50, feed.binding.rlHeader.getLayoutParams().height);
    }

    @Test
    public void theHeadersSettingsButtonOpensTheNewsFeedContentSettings() {
        FeedFragment feed = openFeed();
        tap(feed.binding.btnFeedSettings);
        // The button replaces the feed with a content-settings grid inside the same Home activity.
        assertTrue(((HomeActivity) feed.getActivity()).getCurrentFragment() instanceof FeatureGridFragment);
    }

    @Test
    public void aNewDayOpensAHeaderWithItsDate() {
        FeedFragment feed = openFeed();
        // newest first: three of today's records, then two of yesterday's
        NewsFeedAdapter.BaseViewHolder yesterday = row(feed, 3);
        // Row 3 is the first of yesterday's records, so it gets a 56 px tall header. The header
        // shows yesterday's date in US English: month abbreviation, unpadded day and four-digit
        // year.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)),
                yesterday.dateText.getText().toString());
        assertEquals(56, yesterday.cardContainer.getLayoutParams().height);

        NewsFeedAdapter.BaseViewHolder sameDay = row(feed, 4);
        // Row 4 has the same day as row 3, so its header text is empty and its container has zero
        // height.
        assertEquals("", sameDay.dateText.getText().toString());
        assertEquals(0, sameDay.cardContainer.getLayoutParams().height);
    }

    @Test
    public void aDateThatDoesNotParseOpensNoHeaderBelowIt() {
        FeedFragment feed = openFeed();
        // Item 2 is the row just above row 3. With its date unreadable, row 3 opens no header even
        // though it starts a new day.
        feed.items.get(2).setRecordDate("this morning");

        NewsFeedAdapter.BaseViewHolder below = row(feed, 3);
        assertEquals("", below.dateText.getText().toString());
        assertEquals(0, below.cardContainer.getLayoutParams().height);
    }

    @Test
    public void aMilestoneRowShowsItsPhotoAgainWhenItsRowIsReused() {
        FeedFragment feed = openFeed();
        int milestone = 0;
        // Scans for the first milestone row. A feed with none would run past the end and throw
        // IndexOutOfBoundsException.
        while (!"Milestone Completed".equals(feed.items.get(milestone).getClassification())) {
            milestone++;
        }
        NewsFeedAdapter.BaseViewHolder row = row(feed, milestone);
        // scrolled away and back: the list recycles the row and binds it to the milestone again
        feed.adapter.onViewRecycled(row);
        feed.adapter.bindViewHolder(row, milestone);

        assertEquals(View.VISIBLE, row.itemBinding.imgExtra.getVisibility());
    }

    @Test
    public void theParentTapsAFunRowsPhotoAndItOpensFullScreen() {
        FeedFragment feed = openFeed();
        int fun = 0;
        while (!"Fun".equals(feed.items.get(fun).getClassification())) {
            fun++;
        }
        // Scrolling and drawing a frame lay the row out, so findViewHolderForAdapterPosition
        // returns the list's own holder, whose views take taps.
        feed.binding.listFeeds.scrollToPosition(fun);
        drawFrame();
        NewsFeedAdapter.BaseViewHolder row = (NewsFeedAdapter.BaseViewHolder) feed.binding.listFeeds.findViewHolderForAdapterPosition(fun);
        forgetStarted();

        // The photo is looked up inside the row's media pager.
        tap(row.itemBinding.mediaContent.pager.findViewById(R.id.imgExtra));

        Intent viewer = assertStarted(PictureFullScreenActivity.class);
        assertTrue(viewer.getStringExtra("path"), viewer.getStringExtra("path").endsWith("/files/seed/feed-1001.png"));
    }
}
