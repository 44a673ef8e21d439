/*
 * Shows the text entries for one category label that is passed in as the "type" extra, and lets
 * the user copy any entry. start() puts the label into the intent. initData reads it, uses it as
 * the top bar title, adds a back button and calls loadContent. loadContent maps the label to a
 * classB value, runs DbQuery.getCombinationsByClassB and fills a MoreAdapter. Tapping a row copies
 * its string.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pointgi.aeanynq.auntu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.db.DbQuery;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MoreAdapter;

public class MoreActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * The adapter is attached before the switch, so an unknown label still leaves an empty list on
     * screen. The label must not be null, because a switch on a null String throws
     * NullPointerException. For example, "闪光语录" selects classB "理想".
     */
    private void loadContent(String type) {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        MoreAdapter moreAdapter = new MoreAdapter();
        list.setAdapter(moreAdapter);
        // The listener captures this adapter, so position indexes into the list that setList
        // filled below.
        moreAdapter.setOnItemClickListener((adapter, view, position) -> copyItem(moreAdapter, position));
        String classBValue;
        switch (type) {
            case "每日一句":
                classBValue = "热门";
                break;
            case "闪光语录":
                classBValue = "理想";
                break;
            case "朋友圈语录":
                classBValue = "朋友圈说说大全";
                break;
            case "文案专辑":
                classBValue = "文学素材";
                break;
            // An unrecognised label skips the query entirely.
            default:
                return;
        }
        moreAdapter.setList(DbQuery.getCombinationsByClassB(classBValue));
    }

    //点击：返回
    private void onBackClick(View view) {
        finish();
    }

    /**
     * The toast is shown after copy returns, whatever copy did with the text.
     */
    private void copyItem(MoreAdapter moreAdapter, int position) {
        App.getInstance().copy(moreAdapter.getItem(position));
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        // This is null if the activity was started without the extra; loadContent would then
        // throw.
        String type = getIntent().getStringExtra("type");
        topbar.setTitle(type);
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        loadContent(type);
    }

    /**
     * The extra key must match the "type" key that initData reads.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
