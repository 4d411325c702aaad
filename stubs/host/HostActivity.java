/*
 * Stand-in for the UI engine's host activity: it makes the activity's engine when the activity is
 * created and hands it to configureFlutterEngine, where the app registers its channels.
 */
package host;

import android.app.Activity;
import android.os.Bundle;

import engine.EngineHost;

public class HostActivity extends Activity {
    public EngineHost engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new EngineHost(this, true);
        configureFlutterEngine(engine);
    }

    public void configureFlutterEngine(EngineHost engine) {
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
