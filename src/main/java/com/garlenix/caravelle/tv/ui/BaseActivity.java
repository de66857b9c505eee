package com.garlenix.caravelle.tv.ui;

import android.app.Activity;

/**
 * Base of every screen. The TV screens need nothing beyond a plain Activity.
 */
public class BaseActivity extends Activity {
}
