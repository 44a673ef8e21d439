/*
 * Keeps the running Application in a static field once Android calls onCreate, so code without a
 * Context can reach it, and puts plain text on the system clipboard.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import tai.mengzhu.circle.db.TextCopier;

/**
 * The app's Application, created by Android from the manifest. It copies text to the system
 * clipboard.
 */
public class App extends Application implements TextCopier {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    @Override
    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces any clip already there.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
