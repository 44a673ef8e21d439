/*
 * Test helper and runnable check. open builds the list screen for a type through the screen's own
 * start intent, and shown reads back the top bar title and the visible row texts. run prints them,
 * taps the first row and prints the clipboard text and the latest toast. Other tests reuse open
 * and shown.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pointgi.aeanynq.auntu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.MoreActivity;

/**
 * The README's start: opens the list screen for -Dtype, prints what it shows, taps the first row and
 * prints what that copied.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    // Android makes the app's data folder when it installs the app; here the host makes it.
    public static void install() {
        // mkdirs does nothing when the folder exists, so install can run before every test.
        new File("/data/data/com.pointgi.aeanynq.auntu").mkdirs();
    }

    public static MoreActivity open(String type) {
        install();
        // A started plain Activity serves as the caller that start launches from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.start(host, type);
        // Under Robolectric the start only records the intent; this builds the screen from that
        // recorded intent and runs it through setup so the list gets laid out.
        return Robolectric.buildActivity(MoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    // The top bar's title, then each row's text, as the screen shows them.
    public static List<String> shown(MoreActivity screen) {
        List<String> shown = new ArrayList<>();
        shown.add(((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.list);
        // Only laid-out children are read, so rows off screen are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString());
        }
        return shown;
    }

    @Test
    public void run() {
        // Without -Dtype the 每日一句 screen is opened.
        MoreActivity screen = open(System.getProperty("type", "每日一句"));
        List<String> shown = shown(screen);
        System.out.println("title: " + shown.get(0));
        shown.subList(1, shown.size()).forEach(row -> System.out.println("row: " + row));
        RecyclerView list = screen.findViewById(R.id.list);
        // A type with no rows leaves nothing to tap.
        if (list.getChildCount() > 0) {
            list.getChildAt(0).performClick();
            ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
            System.out.println("copied: " + clipboard.getPrimaryClip().getItemAt(0).getText());
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
