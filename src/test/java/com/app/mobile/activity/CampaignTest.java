package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyUser;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The campaign's entries, reached from the search page's banner and found by name; a user's vote counts once on the server; a
 * search without a match shows its empty text.
 */
public class CampaignTest extends JobTest {
	private VZySearchCampaignActivity campaign;

	@Before
	public void openCampaign() throws Exception {
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		// The user is set on the session directly, without a server login.
		VZyUser user = new VZyUser();
		user.setId(5);
		user.setNickname("小明");
		AppSession.setUser(user);
		// The banner views sit in the slideshow's first child and appear once the banners load.
		ViewGroup banners = (ViewGroup) ((ViewGroup) main.findViewById(R.id.slideshowview)).getChildAt(0);
		waitFor(() -> banners.getChildCount() > 0);
		banners.getChildAt(0).performClick();
		VZyCampaignActivity list = Robolectric.buildActivity(VZyCampaignActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(() -> list.campaignList.getCount() == 2);
		assertEquals("1001", list.campaignList.get(0).getActivityId());
		// This opens the campaign's search page.
		list.findViewById(R.id.vote_rl_3).performClick();
		campaign = Robolectric.buildActivity(VZySearchCampaignActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		waitFor(() -> campaign.activityList.getCount() == 2);
	}

	@Test
	public void searchFindsAnEntryByName() throws Exception {
		search("三年级");
		waitFor(() -> campaign.activityList.getCount() == 1);
		assertEquals("1002", campaign.activityList.get(0).getActivityId());
		assertEquals(View.GONE, campaign.noSearchLayout.getVisibility());
	}

	@Test
	public void searchWithoutMatchShowsEmptyText() throws Exception {
		search("钢琴");
		waitFor(() -> campaign.noSearchLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, campaign.listView.getVisibility());
	}

	@Test
	public void voteCountsOnce() throws Exception {
		JSONArray votes = server.table("campaign_votes");
		int before = campaign.activityList.get(0).getNum();
		entry(0).findViewById(R.id.vote_rl).performClick();
		// The reply, not only the stored vote, must have reached the screen.
		waitFor(() -> votes.length() == 1 && campaign.activityList.get(0).getNum() == before + 1);

		entry(0).findViewById(R.id.vote_rl).performClick();
		// The second vote is refused by the screen itself, and the stored votes stay at one
		// (checked below).
		assertEquals("您已经投过票了!", ShadowToast.getTextOfLatestToast());
		entry(1).performClick();
		VZyCampaignInfoActivity info = Robolectric.buildActivity(VZyCampaignInfoActivity.class, shadowOf(campaign).getNextStartedActivity())
				.setup().get();
		assertEquals("1002", ((TextView) info.findViewById(R.id.a_id_tv)).getText().toString());
		// The info screen learns which entry was already voted for.
		assertEquals("1001", info.voted);
		// A screen that does not know of the vote: the server refuses a second one.
		campaign = Robolectric.buildActivity(VZySearchCampaignActivity.class).setup().get();
		waitFor(() -> campaign.activityList.getCount() == 2);
		entry(1).findViewById(R.id.vote_rl).performClick();
		// The first toast came from the refusal above, so a count of 2 means the server's refusal
		// has arrived.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("您已经投过票了!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, votes.length());
		assertEquals("1001", votes.getJSONObject(0).getString("activity_id"));
	}

	private void search(String text) {
		((EditText) campaign.findViewById(R.id.search_et)).setText(text);
		campaign.findViewById(R.id.search_iv_bt).performClick();
	}

	/** The i-th entry as the two-column list shows it. */
	private View entry(int i) {
		// The list's first child holds the two columns at child 1. Entries alternate between them:
		// entry 3 is in column 3 % 2 = 1, at index 3 / 2 = 1.
		ViewGroup row = (ViewGroup) ((ViewGroup) campaign.listView.getChildAt(0)).getChildAt(1);
		return ((ViewGroup) row.getChildAt(i % 2)).getChildAt(i / 2);
	}
}
