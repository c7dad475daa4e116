/*
 * Checks that GeosophicWrapper posts scores in the background and tells the native game whether
 * each one was a high score. It also checks that showScore asks for the right leaderboard. The
 * post helper waits by queuing a countdown behind the wrapper's work on AsyncTask's serial
 * executor. @After turns the static sActive flag back on, because the flag outlives each test.
 */
package com.ixnerio.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.geosophic.service.Geosophic_ServiceController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GeosophicWrapperTest {
	@Before
	public void launch() {
		Game.launch();
	}

	@After
	public void reachable() {
		Geosophic_ServiceController.sActive = true;
	}

	/** Posts and waits for the background post to end. */
	private static void post(int score, int leaderboardId) throws InterruptedException {
		GeosophicWrapper.postScore(score, leaderboardId);
		// Because SERIAL_EXECUTOR runs tasks one at a time in order, the latch only proves the
		// post ended if the wrapper queued its work on that same executor.
		CountDownLatch posted = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(posted::countDown);
		assertTrue(posted.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void postedScoresTellTheGameWhetherTheyAreHighScores() throws InterruptedException {
		// All three scores go to board 7. The first score, 100, is a best. 50 is below 100, and
		// 150 beats it, so the expected results are true, false, true.
		post(100, 7);
		post(50, 7);
		post(150, 7);

		assertEquals(Arrays.asList("OnHighscorePosted(true, 7)", "OnHighscorePosted(false, 7)", "OnHighscorePosted(true, 7)"),
				Game.calls());
	}

	@Test
	public void inactiveServiceOrBadRequestPostsNothingToTheGame() throws InterruptedException {
		Geosophic_ServiceController.sActive = false;
		post(100, 8);
		Geosophic_ServiceController.sActive = true;
		// With the service active again, leaderboard id 0 is expected to be refused as a bad
		// request. As a result, neither the game nor the service logs anything.
		post(100, 0);

		assertTrue(Game.calls().isEmpty());
		assertTrue(Game.messages("Geosophic_ServiceController").isEmpty());
	}

	@Test
	public void showScoreShowsTheBoardAskedFor() {
		GeosophicWrapper.showScore(4);
		GeosophicWrapper.showScore(4, 9);

		assertEquals(Arrays.asList("showing leaderboard 4, best null", "showing leaderboard 4 at score 9"),
				Game.messages("Geosophic_ServiceController"));
	}
}
