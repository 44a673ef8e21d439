package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pointgi.aeanynq.auntu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.MoreActivity;

/**
 * The host's part of starting the app: the README's start command runs this class, the plain test
 * command does not. It opens the list screen for the type given as -Dtype, as the app's other
 * screens do, prints what the screen shows, taps the first row and prints what that copied.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Opens MoreActivity for a type from a plain host Activity. Android makes the app's data folder
     * when it installs the app; here the host makes it.
     */
    public static MoreActivity open(String type) {
        new File("/data/data/com.pointgi.aeanynq.auntu").mkdirs();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.start(host, type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
    }

    @Test
    public void run() {
        MoreActivity screen = open(System.getProperty("type", "每日一句"));
        QMUITopBarLayout topbar = screen.findViewById(R.id.topbar);
        System.out.println("title: " + topbar.getTopBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row: " + ((TextView) list.getChildAt(i).findViewById(R.id.content)).getText());
        }
        if (list.getChildCount() > 0) {
            list.getChildAt(0).performClick();
            ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
            System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
