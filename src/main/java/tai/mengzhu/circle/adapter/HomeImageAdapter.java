/*
 * Adapter for a list of image source strings. Each item is loaded with Glide into the row's img
 * view, and the launcher icon is shown as a placeholder until the load finishes.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pointgi.aeanynq.auntu.R;

public class HomeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeImageAdapter() {
        super(R.layout.home_img_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
    }
}
