package com.zenrarex.xkeeperMobile_Ahnlab;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;

import java.util.ArrayList;

/**
 * The device's own tables: favourite screens of each account (keyed by product, screen tag, user
 * and type "Mobile"/"PC") and the unread block-push badges of each product.
 */
public class xkDBMan extends SQLiteOpenHelper {
	private static xkDBMan instance = null;
	private final Context context;

	private xkDBMan(Context context) {
		super(context, "xkDBMan.db", null, 1);
		this.context = context;
	}

	/**
	 * One open helper for the running Application.
	 */
	private static synchronized SQLiteDatabase GetDB() {
		if (instance == null || instance.context != xkMan.GetContext()) {
			instance = new xkDBMan(xkMan.GetContext());
		}
		return instance.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Favorite (ItemID INTEGER PRIMARY KEY AUTOINCREMENT, Product TEXT, Serial TEXT, Label TEXT, Tag TEXT, UserID TEXT, Type TEXT, LimitOption TEXT)");
		db.execSQL("CREATE TABLE BadgeMobile (ID INTEGER PRIMARY KEY AUTOINCREMENT, Product TEXT, App INTEGER, Site INTEGER, Video INTEGER, Payment INTEGER)");
		db.execSQL("CREATE TABLE BadgePC (ID INTEGER PRIMARY KEY AUTOINCREMENT, Product TEXT, Program INTEGER, Site INTEGER, Video INTEGER, UCC INTEGER, Keyword INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static ArrayList<FavoriteData> GetFavorites(String where, String... args) {
		ArrayList<FavoriteData> list = new ArrayList<>();
		Cursor cursor = GetDB().query("Favorite", null, where, args, null, null, "ItemID");
		try {
			while (cursor.moveToNext()) {
				FavoriteData data = new FavoriteData(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(5), cursor.getString(6));
				data.SetLimitOption(cursor.getString(7));
				list.add(data);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * The favourite of this screen of the product, or null when it is none.
	 */
	public static FavoriteData GetFavoriteData(String product, String tag, String id, String type) {
		ArrayList<FavoriteData> list = GetFavorites("Product = ? AND Tag = ? AND UserID = ? AND Type = ?", product, tag, id, type);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The account's favourites of one type ("Mobile"/"PC"; the callers pass it as the last argument).
	 */
	public static ArrayList<FavoriteData> GetFavoriteList(String id, String type) {
		return GetFavorites("UserID = ? AND Type = ?", id, type);
	}

	public static ArrayList<FavoriteData> GetFavoriteList(String id, String product, String type) {
		return GetFavorites("UserID = ? AND Product = ? AND Type = ?", id, product, type);
	}

	public static ArrayList<FavoriteData> GetFavoriteListAll(String id) {
		return GetFavorites("UserID = ?", id);
	}

	public static long InsertFavoriteData(FavoriteData data) {
		ContentValues values = new ContentValues();
		values.put("Product", data.GetProduct());
		values.put("Serial", data.GetSerial());
		values.put("Label", data.GetLabel());
		values.put("Tag", data.GetTag());
		values.put("UserID", data.GetUserID());
		values.put("Type", data.GetType());
		values.put("LimitOption", data.GetLimitOption());
		return GetDB().insert("Favorite", null, values);
	}

	/**
	 * The favourites of a product take its current label.
	 */
	public static void UpdateFavoriteData(String product, String serial, String label) {
		ContentValues values = new ContentValues();
		values.put("Label", label);
		GetDB().update("Favorite", values, "Product = ? AND Serial = ?", new String[]{product, serial});
	}

	public static void DeleteFavoriteData(long itemId) throws xkException {
		try {
			GetDB().delete("Favorite", "ItemID = ?", new String[]{String.valueOf(itemId)});
		} catch (SQLException e) {
			throw new xkException(8000, e.getMessage());
		}
	}

	public static void InsertBadgeMobile(String product, boolean app, boolean site, boolean video, boolean payment) {
		ContentValues values = new ContentValues();
		values.put("Product", product);
		values.put("App", app);
		values.put("Site", site);
		values.put("Video", video);
		values.put("Payment", payment);
		GetDB().insert("BadgeMobile", null, values);
	}

	public static void InsertBadgePC(String product, boolean program, boolean site, boolean video, boolean ucc, boolean keyword) {
		ContentValues values = new ContentValues();
		values.put("Product", product);
		values.put("Program", program);
		values.put("Site", site);
		values.put("Video", video);
		values.put("UCC", ucc);
		values.put("Keyword", keyword);
		GetDB().insert("BadgePC", null, values);
	}

	/**
	 * Unread block pushes of the product.
	 */
	public static int GetBadgeMobileCount(String product) {
		return (int) DatabaseUtils.queryNumEntries(GetDB(), "BadgeMobile", "Product = ?", new String[]{product});
	}

	public static int GetBadgePCCount(String product) {
		return (int) DatabaseUtils.queryNumEntries(GetDB(), "BadgePC", "Product = ?", new String[]{product});
	}

	public static void DeleteBadgeMobile(String product) {
		GetDB().delete("BadgeMobile", "Product = ?", new String[]{product});
	}

	public static void DeleteBadgePC(String product) {
		GetDB().delete("BadgePC", "Product = ?", new String[]{product});
	}
}
