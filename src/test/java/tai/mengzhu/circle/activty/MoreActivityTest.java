/*
 * Checks the list screen end to end through Start: each type's title and rows, a type with no
 * rows, copying a tapped row with its toast, and the back button closing the screen.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;

import androidx.recyclerview.widget.RecyclerView;

import com.pointgi.aeanynq.auntu.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Start;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static List<String> shown(String type) {
        return Start.shown(Start.open(type));
    }

    @Test
    public void showsTheTypeAsTitleOverItsRows() {
        // The first entry is the top bar title; the rest are row texts in order.
        assertEquals(Arrays.asList("每日一句", "早安，今天也要认真生活。", "慢慢来，一切都来得及。"), shown("每日一句"));
    }

    @Test
    public void eachTypeShowsItsOwnClassBAndAnUnknownTypeNone() {
        assertEquals(Arrays.asList("闪光语录", "心有所向，日复一日，必有精进。", "理想不是远方，是脚下的每一步。"), shown("闪光语录"));
        assertEquals(Arrays.asList("朋友圈语录", "今天的云很好看，想分享给你。", "周末就该晒晒太阳，发发呆。"), shown("朋友圈语录"));
        assertEquals(Arrays.asList("文案专辑", "书页翻动的声音，是时间在走。", "雨落在旧窗台上，像一封迟到的信。"), shown("文案专辑"));
        // Only the title, because 日记 yields no rows.
        assertEquals(Arrays.asList("日记"), shown("日记"));
    }

    @Test
    public void tappingARowCopiesItsText() {
        MoreActivity screen = Start.open("文案专辑");
        ((RecyclerView) screen.findViewById(R.id.list)).getChildAt(1).performClick();
        // Index 1 is the second row, so the clipboard must hold its text rather than the first
        // row's.
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("雨落在旧窗台上，像一封迟到的信。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonClosesTheScreen() {
        MoreActivity screen = Start.open("每日一句");
        // The id comes from QMUI's resources: the back item of the top bar.
        screen.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
