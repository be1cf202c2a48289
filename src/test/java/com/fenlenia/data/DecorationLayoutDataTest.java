/*
 * Robolectric tests of how DecorationLayoutData keeps a last-edit layout, a draft and a
 * background. A fresh last edit reads as an empty list on category_bg_1. Copying the draft back
 * brings both its items and the background that was current when the draft was saved. Starting a
 * new decoration empties the layout.
 */
package com.fenlenia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenlenia.fruitvillage.R;
import com.fenlenia.sprites.DecorateItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DecorationLayoutDataTest {
	/**
	 * One item in the JSON shape Gson maps onto DecorateItemData: drawable 7 at (1.5, 2.5).
	 */
	private static final String ONE_ITEM = "[{\"drawableID\":7,\"x\":1.5,\"y\":2.5}]";
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void lastEditStartsEmptyOnTheDefaultBackgroundAndKeepsItsBackground() {
		assertTrue(DecorationLayoutData.getLayoutsFromLastEdit(context).isEmpty());
		assertEquals(R.drawable.category_bg_1, DecorationLayoutData.getBgDrawableIDFromLastEdit(context));
		DecorationLayoutData.saveLayoutsToLastEdit(context, "[]", 42);
		// Saving without a background ID replaces only the items, so the 42 saved just before is
		// still read back below.
		DecorationLayoutData.saveLayoutsToLastEdit(context, ONE_ITEM);
		ArrayList<DecorateItemData> items = DecorationLayoutData.getLayoutsFromLastEdit(context);
		assertEquals(1, items.size());
		assertEquals(7, items.get(0).drawableID);
		assertEquals(2.5f, items.get(0).y, 0f);
		assertEquals(42, DecorationLayoutData.getBgDrawableIDFromLastEdit(context));
	}

	@Test
	public void draftTakesTheLastEditBackgroundAndCopiesBack() {
		DecorationLayoutData.saveLayoutsToLastEdit(context, ONE_ITEM, 42);
		// No draft has been saved in this test, so copying it back drops ONE_ITEM and 42 for an
		// empty layout on the default background.
		DecorationLayoutData.saveDraftLayoutToLastEditLayout(context);
		assertTrue(DecorationLayoutData.getLayoutsFromLastEdit(context).isEmpty());
		assertEquals(R.drawable.category_bg_1, DecorationLayoutData.getBgDrawableIDFromLastEdit(context));

		DecorationLayoutData.saveLayoutsToLastEdit(context, "[]", 42);
		// The draft takes the last edit's background at this moment (42). Changing it to 43
		// afterwards does not reach the draft, so the copy restores 42.
		DecorationLayoutData.saveLayoutsToDraft(context, ONE_ITEM);
		DecorationLayoutData.saveLayoutsToLastEdit(context, "[]", 43);
		DecorationLayoutData.saveDraftLayoutToLastEditLayout(context);
		assertEquals(7, DecorationLayoutData.getLayoutsFromLastEdit(context).get(0).drawableID);
		assertEquals(42, DecorationLayoutData.getBgDrawableIDFromLastEdit(context));
	}

	@Test
	public void newDecorationClearsTheLastLayoutOntoTheChosenBackground() {
		DecorationLayoutData.saveLayoutsToLastEdit(context, ONE_ITEM, 42);
		DecorationLayoutData.setBgDrawableIDForNewDecoration(context, 43);
		assertTrue(DecorationLayoutData.getLayoutsFromLastEdit(context).isEmpty());
		assertEquals(43, DecorationLayoutData.getBgDrawableIDFromLastEdit(context));
	}

	@Test
	public void draftImageIsAJpegAtItsPathAndTheBitmapIsRecycled() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		DecorationLayoutData.saveDraftImage(context, bitmap);
		// The caller must not use the bitmap after saveDraftImage, because it comes back recycled.
		assertTrue(bitmap.isRecycled());
		byte[] image = Files.readAllBytes(Paths.get(DecorationLayoutData.getDraftImagePath(context)));
		// 0xFF 0xD8 begins every JPEG file, so this checks the format, not the pixels.
		assertEquals((byte) 0xFF, image[0]);
		assertEquals((byte) 0xD8, image[1]);
	}
}
