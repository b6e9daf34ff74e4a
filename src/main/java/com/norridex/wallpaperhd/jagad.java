package com.norridex.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * The delay screen before an ad: shows "dhanvant", waits "minolta" ms, then returns RESULT_OK.
 * Left early with Back, it returns cancelled.
 */
public class jagad extends Activity {
    private final Handler handler = new Handler();
    private final Runnable done = new Runnable() {
        @Override
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jagad);
        ((TextView) findViewById(R.id.dhanvant)).setText(getIntent().getStringExtra("dhanvant"));
        handler.postDelayed(done, getIntent().getLongExtra("minolta", 0));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(done);
        super.onDestroy();
    }
}
