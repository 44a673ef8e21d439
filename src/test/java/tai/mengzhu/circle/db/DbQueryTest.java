/*
 * Checks DbQuery against the data.db asset. openDatabase must copy the asset into the app's
 * databases folder only when no copy exists, and return null when copying fails. Each static query
 * must return the expected rows in order. Start.install runs before each test to make the app data
 * folder the copy goes into.
 */
package tai.mengzhu.circle.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Start;

@RunWith(RobolectricTestRunner.class)
public class DbQueryTest {
    /**
     * Where openDatabase is expected to put the copy; tests delete it to force a fresh copy.
     */
    private final File copy = new File("/data/data/com.pointgi.aeanynq.auntu/databases/data.db");

    @Before
    public void install() {
        Start.install();
    }

    @Test
    public void openDatabaseCopiesTheAssetOnFirstUse() throws IOException {
        copy.delete();
        // A copy that fails partway leaves no file, so it doesn't count as the first use.
        InputStream partway = mock(InputStream.class);
        // The stream gives one 1024-byte read and then throws, so the copy breaks after partial
        // data.
        when(partway.read(any())).thenReturn(1024).thenThrow(IOException.class);
        AssetManager assets = mock(AssetManager.class);
        when(assets.open("data.db")).thenReturn(partway);
        // The spy keeps the real App but hands out the mocked assets.
        App app = spy(App.getInstance());
        when(app.getAssets()).thenReturn(assets);
        // A failed copy gives null, and the next call with the real assets must still copy rather
        // than reuse a partial file.
        assertNull(new DbQuery().openDatabase(app));
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        assertEquals(copy.getPath(), db.getPath());
        // Nine rows shows that the full asset was copied, not the broken partial one.
        assertEquals(9, db.rawQuery("select * from combination", null).getCount());
    }

    @Test
    public void openDatabaseReusesAnExistingCopy() {
        copy.delete();
        // The added table marks this copy; if the second open copied the asset again, the mark
        // would be gone.
        new DbQuery().openDatabase(App.getInstance()).execSQL("create table mark (x)");
        SQLiteDatabase db = new DbQuery().openDatabase(App.getInstance());
        assertEquals(1, db.rawQuery("select * from sqlite_master where name = 'mark'", null).getCount());
        // Deleting the marked copy keeps it out of other tests.
        copy.delete();
    }

    @Test
    public void getWords() {
        assertEquals(Arrays.asList("勇气", "坚持", "拥抱", "微笑", "晚安"), DbQuery.getWords());
    }

    @Test
    public void getWordsByType() {
        List<String> words = DbQuery.getWordsByType("励志").stream().map(m -> m.content + " " + m.img).collect(Collectors.toList());
        // Each row's content and img are joined by a space, so both fields and their order are
        // checked.
        assertEquals(Arrays.asList("勇气 img/yongqi.jpg", "坚持 img/jianchi.jpg"), words);
    }

    @Test
    public void getTypes() {
        assertEquals(Arrays.asList("励志", "温暖"), DbQuery.getTypes());
    }

    @Test
    public void getRandomMaxims() {
        List<String> maxims = DbQuery.getRandomMaxims();
        // The query's order varies, so sorting makes the comparison stable.
        Collections.sort(maxims);
        assertEquals(Arrays.asList("心有所向，日复一日，必有精进。", "理想不是远方，是脚下的每一步。"), maxims);
    }

    @Test
    public void getCombinationsByClassB() {
        // These are the same two rows the list screen shows for 朋友圈语录.
        assertEquals(Arrays.asList("今天的云很好看，想分享给你。", "周末就该晒晒太阳，发发呆。"), DbQuery.getCombinationsByClassB("朋友圈说说大全"));
    }

    @Test
    public void getWallpaperImages() {
        assertEquals(Arrays.asList("wp/sea_s.jpg", "wp/flower_s.jpg", "wp/city_s.jpg", "wp/cat_s.jpg"), DbQuery.getWallpaperImages());
    }

    @Test
    public void getBeautifulWallpapers() {
        // These are the first two of the images getWallpaperImages returns, in the same order.
        assertEquals(Arrays.asList("wp/sea_s.jpg", "wp/flower_s.jpg"), DbQuery.getBeautifulWallpapers());
    }
}
