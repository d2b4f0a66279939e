/*
 * Reuses Fluwx's entry activity unchanged, giving identical handling under a second class.
 */
package com.quavavo.x2fnjy.wxapi;

import com.jarvan.fluwx.wxapi.FluwxWXEntryActivity;

public class WXPayEntryActivity extends FluwxWXEntryActivity {

}
