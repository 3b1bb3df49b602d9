/*
 * Looks up a shared item's translation from the shared_translations table in the user's chosen
 * language. The language code is read from preferences once and then kept in a static cache.
 */
package com.ixvavex.wordsandphrases.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.WordsDatabase;

public class TranslationStore {
    private static String cachedLanguage;

    public static String getLanguage(Context context) {
        if (cachedLanguage == null) {
            cachedLanguage = context.getSharedPreferences("PREF", 0).getString("PREF_LANG", "en");
        }
        // This mapping runs on every call, so a cached or set value of zh still yields zh_hans,
        // which selects the column zh_hans_translation.
        if(cachedLanguage.equals("zh"))
            cachedLanguage = "zh_hans";
        return cachedLanguage;
    }

    public static String getTranslation(Context context, String id) {
        return queryTranslation(context, id, getLanguage(context));
    }

    public static String queryTranslation(Context context, String id, String lang) {
        WordsDatabase database = WordsDatabase.getInstance(context);
        // The column name comes from the language code, so fr selects fr_translation.
        String translation = lang + "_translation";
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.query("shared_translations", new String[] { translation }, "shared_id = ?",
                new String[] {id}, null, null, null, "1");

        // Returns null when no row has this shared_id; only one row is read because the query is
        // limited to 1.
        String result = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return result;
    }

    public static void setLanguage(String langCode)
    {
        cachedLanguage = langCode;
    }
}
