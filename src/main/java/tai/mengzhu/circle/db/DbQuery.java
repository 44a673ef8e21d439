/*
 * Runs select queries against a SQLite file named data.db that ships in assets. On first use the
 * file is copied into the app's databases directory. Each static method creates a new DbQuery,
 * opens the file, runs one raw query over wordmodel, wallpaper or combination, collects one or two
 * columns into a list, then closes the cursor and the database. No connection is shared between
 * calls. A query with no matching rows returns an empty list.
 */
package tai.mengzhu.circle.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;

public class DbQuery {

    /**
     * Opens the existing copy if there is one. Otherwise it copies the asset in 1024-byte chunks
     * and calls itself again; because the file now exists, that second call opens it. If the copy
     * fails it returns null.
     */
    public SQLiteDatabase openDatabase(Context context) {
        //   /data/data/包名/databases/*.db
        String dstPathStr = "/data/data/" + context.getPackageName() + "/databases";
        File dstFilePath = new File(dstPathStr + "/data.db");
        if (dstFilePath.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dstFilePath, null);
        } else {
            File dstDir = new File(dstPathStr);
            Log.i("test", "dstDir=" + dstDir);
            // The result is only logged. If the directory still does not exist, the
            // FileOutputStream below throws, which leads to the catch path.
            Log.i("test", dstDir.mkdir() ? "创建成功" : "创建失败");
            try {
                InputStream inputStream = context.getAssets().open("data.db");
                Log.i("test", inputStream + "");
                FileOutputStream outputStream = new FileOutputStream(dstFilePath);
                byte[] buffer = new byte[1024];
                int count;
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed, so the next use copies again.
                dstFilePath.delete();
                return null;
            }
            // The recursion is one level deep, since this call reaches the exists branch.
            return openDatabase(context);
        }
    }

    public static List<String> getWords() {
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        // With no order by, which 60 rows come back depends on SQLite's scan order.
        Cursor cursor = db.rawQuery("select * from wordmodel limit 60", null);
        List<String> modelList = new ArrayList<>();
        // moveToFirst returns false for an empty result, so the loop is skipped and an empty list
        // is returned; the later queries follow the same pattern.
        if (cursor.moveToFirst()) {
            do {
                modelList.add(cursor.getString(cursor.getColumnIndex("word")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelList;
    }

    public static List<String> getWallpaperImages() {
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        // Returns the smallImg value of every wallpaper row, with no limit.
        Cursor cursor = db.rawQuery("select * from wallpaper", null);
        List<String> modelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                modelList.add(cursor.getString(cursor.getColumnIndex("smallImg")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelList;
    }

    /**
     * Each row becomes a DataModel that pairs the word text with its img value. The type is bound
     * as a parameter.
     */
    public static List<DataModel> getWordsByType(String type) {
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from wordmodel where type = ?", new String[]{type});
        List<DataModel> modelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.content = cursor.getString(cursor.getColumnIndex("word"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelList;
    }

    public static List<String> getTypes() {
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        // Grouping by type returns each distinct type exactly once.
        Cursor cursor = db.rawQuery("select type from wordmodel group by type", null);
        List<String> modelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                modelList.add(cursor.getString(cursor.getColumnIndex("type")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelList;
    }


    public static List<String> getRandomMaxims() {
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        // The classA filter is fixed. order by random() reshuffles on every call, so repeated
        // calls can return different sets of at most 50 rows.
        Cursor cursor = db.rawQuery("select * from combination where classA = '格言' " + " order by random() limit 50", null);
        List<String> modelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                modelList.add(cursor.getString(cursor.getColumnIndex("content")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelList;
    }

    public static List<String> getCombinationsByClassB(String classBValue) {
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        // The value is bound through ?, so quotes in it are matched literally. For example,
        // MoreActivity passes "热门" for one label.
        Cursor cursor = db.rawQuery("select * from combination where classB = ?", new String[]{classBValue});
        List<String> modelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                modelList.add(cursor.getString(cursor.getColumnIndex("content")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelList;
    }


    public static List<String> getBeautifulWallpapers() {
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        // The % on both sides matches rows whose tags contain the substring anywhere; at most 50
        // smallImg values are returned.
        Cursor cursor = db.rawQuery("select * from wallpaper" + " where tags like '%唯美%' limit 50", null);
        List<String> modelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                modelList.add(cursor.getString(cursor.getColumnIndex("smallImg")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelList;
    }
}
