/*
 * Drives Main through Robolectric on a 480x320 medium-density screen. Every test starts offline
 * from DrumLayout1 and finds the drum board as the root's first child and the banner as its
 * second. It plays by sending multi-finger events from Steps straight to the board, and reads what
 * sounded from the shadow of the SoundPool that Main's soundBoard holds. Menu items are chosen
 * through Steps, and picker results are handed back to Main by hand.
 */
package com.beltatix.drumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltatix.drumset.layout.DrumLayout1;
import com.beltatix.drumset.layout.Holder;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/**
 * Main on a 480x320 screen, where the drums take their m positions: start, play, choosing a
 * layout, the animation switch and Back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MainTest {
	private Main main;

	@Before
	public void startOfflineWithTheBasicSet() {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		// With no network the start makes no version check, so no reply can change the banner
		// mid-test.
		Steps.online(false);
		// The active layout is static: a layout chosen in an earlier test would outlive it.
		PreferncesHelper.initialize(context);
		Holder.setActiveDrumLayout(new DrumLayout1());
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void startShowsTheBasicSetWithTheBanner() {
		ViewGroup root = root();
		assertEquals(2, root.getChildCount());
		Drum[] drums = shownDrums();
		assertEquals(16, drums.length);
		assertEquals(159, drums[0].getX());
		assertEquals(92, drums[0].getY());
		// The banner's text lists the request's keywords once loaded, so one keyword must contain
		// drum.
		AdView banner = (AdView) root.getChildAt(1);
		assertTrue(banner.getText().toString().contains("drum"));
	}

	@Test
	public void touchesPlayTheTouchedDrumsAndAnimateThem() throws Exception {
		Drum[] drums = shownDrums();
		Drum bass = drums[0];
		Drum ride = drums[15];
		touch(bass.getX() + 55, bass.getY() + 45);
		// A second finger near the right end of the wide ride cymbal.
		touch(bass.getX() + 55, bass.getY() + 45, ride.getX() + 90, ride.getY() + 35);
		assertTrue(sounds().wasResourcePlayed(R.raw.bass));
		assertTrue(sounds().wasResourcePlayed(R.raw.crash6));
		// DrumViewAnimated.drumAnimation is one shared object, so assertSame shows the ride's
		// image got that very animation.
		assertSame(DrumViewAnimated.drumAnimation, ride.drumImgView.getAnimation());

		// A third finger plays its own drum alone: the held ones don't sound again.
		sounds().clearPlayed();
		Drum snare = drums[3];
		touch(bass.getX() + 55, bass.getY() + 45, ride.getX() + 90, ride.getY() + 35,
				snare.getX() + 60, snare.getY() + 40);
		assertTrue(sounds().wasResourcePlayed(R.raw.snare));
		assertFalse(sounds().wasResourcePlayed(R.raw.crash6));

		sounds().clearPlayed();
		// A negative x and a y past the 320-high screen hit no area, so the cleared record stays
		// empty.
		touch(-5, 400);
		assertFalse(sounds().wasResourcePlayed(R.raw.bass));
	}

	@Test
	public void loaderChoosesALayoutThatIsKeptAndBackRebuildsTheCurrentOne() throws Exception {
		Steps.choose(main, R.string.menu_loader);
		// The request is kept so the picker can be built with the very intent Main started.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		Activity picker = Robolectric.buildActivity(DrumPickerActivity.class, request.intent)
				.setup().get();
		ListView list = picker.findViewById(R.id.drumlist);
		assertEquals(3, list.getAdapter().getCount());
		// getView with no recycled view builds the third entry as the list would show it.
		View jazz = list.getAdapter().getView(2, null, list);
		assertEquals("Jazz Set", ((TextView) jazz.findViewById(R.id.title)).getText());
		assertTrue(((ImageView) jazz.findViewById(R.id.drums)).getDrawable() != null);
		jazz.findViewById(R.id.activate).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The picker was built apart from Main, so its result reaches Main only through
		// receiveResult; Main gets no data Intent yet builds the chosen set, so the choice travels
		// outside the result.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);

		Drum[] drums = shownDrums();
		assertEquals(11, drums.length);
		touch(drums[10].getX() + 15, drums[10].getY() + 20);
		assertTrue(sounds().wasResourcePlayed(R.raw.cowbell_3));
		// The entry at index 2 is stored as layout-3 in the activation preferences, so entries are
		// numbered from 1 there.
		assertTrue(main.getSharedPreferences("drumset_activation_data", 0)
				.getBoolean("layout-3_isActive", false));

		// Back in the picker also answers RESULT_OK, and Main builds the current layout anew.
		View board = root().getChildAt(0);
		Steps.choose(main, R.string.menu_loader);
		request = shadowOf(main).getNextStartedActivityForResult();
		picker = Robolectric.buildActivity(DrumPickerActivity.class, request.intent).setup().get();
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
		// A different view object at index 0 shows the board was rebuilt, and the count of 11
		// shows the chosen set survived.
		assertNotSame(board, root().getChildAt(0));
		assertEquals(11, shownDrums().length);
	}

	@Test
	public void animationItemSwitchesTheViewAndBackAndTheDrumsStillPlay() throws Exception {
		View before = root().getChildAt(0);
		View banner = root().getChildAt(1);
		Steps.choose(main, R.string.menu_animation);
		View after = root().getChildAt(0);
		assertNotSame(before.getClass(), after.getClass());
		assertSame(banner, root().getChildAt(1));
		// shownDrums is read again after the swap, since the new board holds its own drums.
		Drum snare = shownDrums()[3];
		touch(snare.getX() + 60, snare.getY() + 40);
		assertTrue(sounds().wasResourcePlayed(R.raw.snare));
		sounds().clearPlayed();
		Drum bass = shownDrums()[0];
		Drum ride = shownDrums()[15];
		// Snare and bass count as held, so only the newly down ride sounds, on the swapped board
		// too.
		touch(snare.getX() + 60, snare.getY() + 40, bass.getX() + 55, bass.getY() + 45,
				ride.getX() + 90, ride.getY() + 35);
		assertTrue(sounds().wasResourcePlayed(R.raw.crash6));
		assertFalse(sounds().wasResourcePlayed(R.raw.bass));

		Steps.choose(main, R.string.menu_animation);
		// Classes are compared, since switching back may build a new instance.
		assertSame(before.getClass(), root().getChildAt(0).getClass());
	}

	@Test
	public void backReleasesTheSoundsAndTheTouchMapAndFinishes() throws Exception {
		// The shadow is taken before Back, and the check after it reads that same pool.
		ShadowSoundPool sounds = sounds();
		Drum bass = shownDrums()[0];
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		// The board is still in the view tree after finish, so the touch reaches it; silence shows
		// the touch map or sounds were let go.
		touch(bass.getX() + 55, bass.getY() + 45);
		assertFalse(sounds.wasResourcePlayed(R.raw.bass));
	}

	private ViewGroup root() {
		return Steps.root(main);
	}

	private Drum[] shownDrums() {
		View board = root().getChildAt(0);
		// A board of any other class throws ClassCastException here.
		return board instanceof DrumViewStatic ? ((DrumViewStatic) board).drums
				: ((DrumViewAnimated) board).drums;
	}

	private void touch(int... xy) {
		// Events go straight to the board, so the banner never sees them, and the board must stay
		// the first child.
		root().getChildAt(0).dispatchTouchEvent(Steps.fingers(xy));
	}

	private ShadowSoundPool sounds() throws Exception {
		// Reads the private soundBoard and soundPool fields by name, so renaming either breaks
		// every sound check.
		Field board = Main.class.getDeclaredField("soundBoard");
		board.setAccessible(true);
		Field pool = SoundBoard.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		// ShadowSoundPool records plays by the resource each sound was loaded from, so the checks
		// name R.raw files rather than sound IDs.
		return shadowOf((SoundPool) pool.get(board.get(main)));
	}
}
