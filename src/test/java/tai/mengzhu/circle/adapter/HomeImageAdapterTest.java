/*
 * Checks that HomeImageAdapter first shows a resource placeholder and then the image loaded from a
 * file path. The test writes a small PNG and puts the adapter in a real RecyclerView inside a
 * started Activity. It then polls the main looper until the drawable changes.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointgi.aeanynq.auntu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeImageAdapterTest {

    @Test
    public void showsThePlaceholderThenTheImage() throws Exception {
        File file = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 30 x 20 bitmap is enough; only its size is checked later.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        HomeImageAdapter adapter = new HomeImageAdapter();
        list.setAdapter(adapter);
        // The list needs a window to be laid out and create its row.
        activity.setContentView(list);
        adapter.setList(Collections.singletonList(file.getPath()));
        // Running queued main-thread work lays out the list so row 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView img = list.getChildAt(0).findViewById(R.id.img);
        Drawable placeholder = img.getDrawable();
        // The first drawable must be made from ic_launcher, before any decode finishes.
        assertEquals(R.mipmap.ic_launcher, shadowOf(placeholder).getCreatedFromResId());
        // Glide decodes on its own threads and hands the image to the main looper.
        for (int i = 0; i < 500 && img.getDrawable() == placeholder; i++) {
            // At most 500 rounds of 10 ms, about five seconds, before the assertions run anyway.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The 30 x 20 image, fitted into the 320 x 200 view.
        assertEquals(300, img.getDrawable().getIntrinsicWidth());
        // Height limits the scale: 200 / 20 = 10 against 320 / 30 ≈ 10.7, so the width is 30 x 10
        // = 300.
        assertEquals(200, img.getDrawable().getIntrinsicHeight());
    }
}
