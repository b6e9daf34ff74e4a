/*
 * Shows the text stored under "cake" in the private "aston" preferences, and starts the seen
 * screen when the more button is tapped; it keeps no state of its own.
 */
package com.norridex.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The result screen: shows "cake", what was just done, and opens the more-apps screen.
 */
public class antiques extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antiques);
        ((TextView) findViewById(R.id.cake)).setText(getSharedPreferences("aston", MODE_PRIVATE).getString("cake", ""));
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(antiques.this, seen.class));
            }
        });
    }
}
