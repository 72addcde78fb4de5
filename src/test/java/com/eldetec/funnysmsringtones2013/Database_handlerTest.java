/*
 * Tests the favorite-ring store of Database_handler under Robolectric: rings are saved as string
 * maps, listed back in insertion order, removed by id, and refused when the name or url is null.
 * JUnit creates a new test instance, and so a new handler, for each test.
 */
package com.eldetec.funnysmsringtones2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Database_handlerTest {

	private final Database_handler db = new Database_handler(RuntimeEnvironment.getApplication());

	/**
	 * Size is fixed and duration comes from the id, so ring("3", ...) gives "0:03".
	 */
	private static HashMap<String, String> ring(String id, String name, String url) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("items_id", id);
		map.put("items_name", name);
		map.put("items_size", "12 KB");
		map.put("items_duration", "0:0" + id);
		map.put("items_url", url);
		return map;
	}

	@Test
	public void savedRingsAreListedWithAllFiveKeys() {
		HashMap<String, String> first = ring("3", "Cat", "http://rings/3.mp3");
		HashMap<String, String> second = ring("7", "Dog", "http://rings/7.mp3");
		assertTrue(db.AddToFavoriteRing(first) > 0);
		assertTrue(db.AddToFavoriteRing(second) > 0);

		ArrayList<HashMap<String, String>> rings = db.getFavoriteRings();
		assertEquals(2, rings.size());
		// Map equality checks all five keys, and the index checks that listing keeps insertion
		// order.
		assertEquals(first, rings.get(0));
		assertEquals(second, rings.get(1));
	}

	@Test
	public void emptyStoreListsNothing() {
		assertTrue(db.getFavoriteRings().isEmpty());
	}

	@Test
	public void listingClosesTheDatabase() {
		SQLiteDatabase open = db.getWritableDatabase();
		db.getFavoriteRings();
		// A connection taken before listing ends up closed afterwards.
		assertFalse(open.isOpen());
	}

	@Test
	public void removeTakesEveryCopyOfTheRingAndLeavesTheOthers() {
		db.AddToFavoriteRing(ring("3", "Cat", "http://rings/3.mp3"));
		db.AddToFavoriteRing(ring("7", "Dog", "http://rings/7.mp3"));
		// A duplicate row, so removing by id must delete both copies.
		db.AddToFavoriteRing(ring("3", "Cat", "http://rings/3.mp3"));

		db.removeFromFavorite("3");

		ArrayList<HashMap<String, String>> rings = db.getFavoriteRings();
		assertEquals(1, rings.size());
		assertEquals("7", rings.get(0).get("items_id"));
	}

	@Test
	public void ringWithoutNameOrUrlIsNotSaved() {
		// Either null field alone makes the insert return -1.
		assertEquals(-1, db.AddToFavoriteRing(ring("3", null, "http://rings/3.mp3")));
		assertEquals(-1, db.AddToFavoriteRing(ring("7", "Dog", null)));
		assertTrue(db.getFavoriteRings().isEmpty());
	}
}
