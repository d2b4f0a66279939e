/*
 * Hosts the Flutter app in one Android activity, keeping FlutterActivity's default behavior.
 */
package com.quavavo.x2fnjy;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {

}
