package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Stand-in for Flutter's embedding, which no registry we reach serves: the Flutter engine is a
 * host and is not rebuilt here. A plain Activity, so that the app's screens start and run their
 * lifecycle; no Dart UI is drawn.
 */
public class FlutterActivity extends Activity {

}
