/*
 * Hosts YSVideoFragment in a bare AppCompatActivity and checks its two category pagers, video
 * first and photo second. It also checks the tab titles, paging through the first grid's
 * templates, opening a template, rebuilding the view, and asking again after a failed load-more.
 * The pagers and grids fill from background answers, so each check waits on flow.waitUntil or
 * PhotoBackend.awaitAnswers.
 */
package com.fenbenix.com.ui.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.model.YSTempInfo;
import com.fenbenix.com.ui.PhotoFlow;
import com.fenbenix.com.ui.activity.video.YSVideoShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import host.AppStart;
import host.PhotoAiBackend;
import host.PhotoBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YSVideoFragmentTest {
  private final PhotoFlow flow = new PhotoFlow();

  @Before
  public void setUp() throws Exception {
    PhotoBackend.start();
  }

  @After
  public void tearDown() {
    flow.finish();
  }

  @Test
  public void theFaceTabListsTheCategoriesAndPagesThroughTemplates() throws Exception {
    flow.logIn(false);
    AppCompatActivity host = flow.start(AppCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
    YSVideoFragment face = new YSVideoFragment();
    // commitNow attaches the fragment and builds its view at once, so the later waits see its
    // lists.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, face).commitNow();
    // The two category pages appear only after the categories request has been answered.
    flow.waitUntil("the category pages", () -> face.fragments.size() == 2);
    YSMainTabVideoFragment videos = (YSMainTabVideoFragment) face.fragments.get(0);
    YSMainTabPhotoFragment photos = (YSMainTabPhotoFragment) face.fragments.get(1);
    flow.waitUntil("the category tabs", () -> videos.titles.length > 0 && photos.titles.length > 0);
    assertArrayEquals(new String[] {"视频换脸", "趣味视频"}, videos.titles);
    assertArrayEquals(new String[] {"热门推荐", "人像写真", "卡通形象"}, photos.titles);

    YSMainTabFragment grid = videos.fragments.get(0);
    flow.waitUntil("the first page", () -> grid.templates.size() == 10);
    RecyclerView list = grid.binding.recyclerView.getRecyclerView();
    AppStart.screenshot(host, "photo-ai-face-tab");
    // A very large scroll reaches the end of the list, which asks for the next page.
    list.scrollBy(0, 100_000);
    // The second page adds 2 templates to the first 10, giving 12, and page becomes 2.
    flow.waitUntil("the second page", () -> grid.templates.size() == 12);
    assertEquals(2, grid.page);

    // The list returns to the top and is laid out, so position 0 has a view holder to click.
    list.scrollToPosition(0);
    flow.settle();
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    // The grid starts the show screen for a result, so it is read from the host's
    // started-for-result intents.
    Intent opened = flow.forResult(host).intent;
    assertEquals(YSVideoShowActivity.class.getName(), opened.getComponent().getClassName());
    // The tapped template goes to the show screen in the "info" extra as a Serializable
    // TemplateListBean, and the first one has id "t1".
    assertEquals("t1", ((YSTempInfo.TemplateListBean) opened.getSerializableExtra("info")).getTemplateId());
  }

  private YSVideoFragment openFaceTab() throws Exception {
    flow.logIn(false);
    AppCompatActivity host = flow.start(AppCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
    YSVideoFragment face = new YSVideoFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, face).commitNow();
    // Ready means both category pages exist, the video pager has its 2 grids, and the first grid
    // holds its first 10 templates.
    flow.waitUntil("the first page", () -> face.fragments.size() == 2
        && ((YSMainTabVideoFragment) face.fragments.get(0)).fragments.size() == 2
        && ((YSMainTabVideoFragment) face.fragments.get(0)).fragments.get(0).templates.size() == 10);
    return face;
  }

  @Test
  public void theFaceTabMadeAgainKeepsOneSetOfPagesAndShowsItsTemplates() throws Exception {
    YSVideoFragment face = openFaceTab();
    YSMainTabVideoFragment videos = (YSMainTabVideoFragment) face.fragments.get(0);
    YSMainTabPhotoFragment photos = (YSMainTabPhotoFragment) face.fragments.get(1);
    YSMainTabFragment grid = videos.fragments.get(0);

    // the view is made again (detached and attached), the fragments stay
    face.getParentFragmentManager().beginTransaction().detach(face).commitNow();
    face.getParentFragmentManager().beginTransaction().attach(face).commitNow();
    // Lets any reload started by the new view finish before the counts are checked, so duplicate
    // pages would show up.
    PhotoBackend.awaitAnswers();

    assertEquals(2, face.fragments.size());
    assertEquals(2, videos.fragments.size());
    assertEquals(3, photos.fragments.size());
    // The rebuilt grid's adapter still holds the first page of 10.
    assertEquals(10, grid.binding.recyclerView.getRecyclerView().getAdapter().getItemCount());
  }

  @Test
  public void aFailedLoadMoreLetsTheListAskAgain() throws Exception {
    YSMainTabFragment grid = ((YSMainTabVideoFragment) openFaceTab().fragments.get(0)).fragments.get(0);
    RecyclerView list = grid.binding.recyclerView.getRecyclerView();

    // This endpoint now fails with a Refusal, so the first load-more fails.
    PhotoBackend.endpoint("getTeTemplateList", form -> {
      throw new PhotoBackend.Refusal("服务繁忙");
    });
    list.scrollBy(0, 100_000);
    PhotoBackend.awaitAnswers();
    // Puts the normal PhotoAiBackend endpoints back for the retry.
    PhotoAiBackend.register();

    // Scrolling up a little and down again makes the list reach its end a second time, which has
    // to ask for the page again.
    list.scrollBy(0, -50);
    list.scrollBy(0, 100_000);
    flow.waitUntil("the second page", () -> grid.templates.size() == 12);
    assertEquals(2, grid.page);
  }
}
