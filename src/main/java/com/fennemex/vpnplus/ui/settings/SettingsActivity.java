package com.fennemex.vpnplus.ui.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fennemex.vpnplus.R;

/**
 * The settings screen, opened from the main menu: a titled page with the app's version and a way
 * back.
 */
public final class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings_title);
        toolbar.setNavigationIcon(R.drawable.ic_main_back);
        // The back arrow only finishes; no result is set. The version shown below is a fixed
        // string, not read from the package.
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.versionText)).setText(getString(R.string.settings_version, "1.0.27"));
    }
}
