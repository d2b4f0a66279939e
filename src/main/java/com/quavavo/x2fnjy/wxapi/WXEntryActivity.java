/*
 * Subclass of Fluwx's entry activity; its onCreate override only defers to the superclass.
 */
package com.quavavo.x2fnjy.wxapi;

import android.os.Bundle;

import com.jarvan.fluwx.wxapi.FluwxWXEntryActivity;

public class WXEntryActivity extends FluwxWXEntryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
}
