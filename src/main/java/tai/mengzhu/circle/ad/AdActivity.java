/*
 * Lays out a screen, binds its annotated views and only then calls initData, so subclasses may use
 * bound views and mContext there.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views and then lets the screen fill them.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        // Must follow setContentView, or the views to bind don't exist yet.
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
