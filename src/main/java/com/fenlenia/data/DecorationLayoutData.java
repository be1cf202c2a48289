/*
 * Persists a decoration layout as a JSON string in one private SharedPreferences file, under two
 * slots, "last" and "draft", each paired with a background drawable id. It also writes a JPEG
 * snapshot of the draft into app-private storage. Layouts are read back with Gson as a list of
 * DecorateItemData. A missing layout reads as "[]" and a missing background as
 * R.drawable.category_bg_1. saveDraftLayoutToLastEditLayout copies the draft slot over the last
 * slot, and setBgDrawableIDForNewDecoration starts an empty layout with a chosen background.
 */
package com.fenlenia.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.fenlenia.fruitvillage.R;
import com.fenlenia.sprites.DecorateItemData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class DecorationLayoutData {
	private static final String saved_photo_draft_name = "draft.jpg";
	private static final String layout_pref_key = "saved_layouts";
	private static final String saved_layout_last_key = "last";
	private static final String saved_bg_id_last_key = "last_bg";
	private static final String saved_layout_draft_key = "draft";
	private static final String saved_bg_id_draft_key = "draft_bg";
	private static final int default_bg_id = R.drawable.category_bg_1;
	
	/**
	 * Reuses the background already stored in the last slot, so only the layout string changes.
	 */
	public static void saveLayoutsToLastEdit(Context context, String layouts) {
		int bgID = getBgDrawableIDFromLastEdit(context);
		saveLayoutsToLastEdit(context, layouts, bgID);
	}
	
	public static void saveLayoutsToLastEdit(Context context, String layouts, int bgDrawableID) {
		try {
			// Both keys go through one editor and are committed together; any exception is
			// swallowed, so a failed write silently leaves the previous values in place.
			SharedPreferences pref = context.getSharedPreferences(layout_pref_key, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(saved_layout_last_key, layouts);
			editor.putInt(saved_bg_id_last_key, bgDrawableID);
			editor.commit();
		} catch(Exception e) {
			
		}
	}
	
	public static void saveLayoutsToDraft(Context context, String layouts) {
		try {
			SharedPreferences pref = context.getSharedPreferences(layout_pref_key, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(saved_layout_draft_key, layouts);
			// The draft takes the background of the last slot rather than a separately chosen one,
			// so a later saveDraftLayoutToLastEditLayout brings back that same background.
			int bgDrawableID = getBgDrawableIDFromLastEdit(context);
			editor.putInt(saved_bg_id_draft_key, bgDrawableID);
			editor.commit();
		} catch(Exception e) {
			
		}
	}
	
	public static ArrayList<DecorateItemData> getLayoutsFromLastEdit(Context context) { 
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<DecorateItemData>>() { }.getType();
		SharedPreferences pref = context.getSharedPreferences(layout_pref_key, Context.MODE_PRIVATE);
		// An absent key yields "[]", which parses to an empty list rather than null.
		return gson.fromJson(pref.getString(saved_layout_last_key, "[]"), type);
	}
	
	public static int getBgDrawableIDFromLastEdit(Context context) { 
		SharedPreferences pref = context.getSharedPreferences(layout_pref_key, Context.MODE_PRIVATE);
		return pref.getInt(saved_bg_id_last_key, default_bg_id);
	}

	public static void saveDraftLayoutToLastEditLayout(Context context) {
		SharedPreferences pref = context.getSharedPreferences(layout_pref_key, Context.MODE_PRIVATE);
		String layoutJson = pref.getString(saved_layout_draft_key, "[]");
		int bgDrawableID = pref.getInt(saved_bg_id_draft_key, default_bg_id);
		saveLayoutsToLastEdit(context, layoutJson, bgDrawableID);
	}

	public static void setBgDrawableIDForNewDecoration(Context context, int bgDrawableID) {
		saveLayoutsToLastEdit(context, "[]", bgDrawableID);
	}

	public static String getDraftImagePath(Context context) {
		// Builds the same path that saveDraftImage writes to, because openFileOutput also places
		// the file in getFilesDir() under this name.
		return context.getFilesDir()+"/"+saved_photo_draft_name;
	}

	public static void saveDraftImage(Context context, Bitmap draftViewBitmap) throws IOException {		
		FileOutputStream fOut = context.openFileOutput(saved_photo_draft_name, Context.MODE_PRIVATE);
		try {
			// Quality 30 out of 100 keeps the file small at the cost of detail; the finally block
			// closes the stream even when compress or flush fails.
			draftViewBitmap.compress(Bitmap.CompressFormat.JPEG, 30, fOut);
			fOut.flush();
		} finally {
			fOut.close();
		}
		// The bitmap is recycled after writing, so the caller must not draw it again; if an
		// IOException is thrown above, this line is not reached and the bitmap stays usable.
		draftViewBitmap.recycle();
	}
}
