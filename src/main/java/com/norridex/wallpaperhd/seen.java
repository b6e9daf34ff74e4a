/*
 * Builds a screen of eight app tiles whose labels and link suffixes come from the private
 * preferences file "aston"; tapping a tile passes that tile's stored suffix to openAppPage, which
 * opens a store page. onCreate also copies the "dayakar" value under "enquiry", paints the root
 * layout black, and decides whether to load a launch ad from a Gson-parsed config plus the counts
 * kept by Ads. The options menu shares the "handicap" prefix joined to the package name.
 * openAppPage reads marketUriPrefix, requiredPackage and shareTextPrefix, so it gives useful
 * results only after onCreate has loaded them.
 */
package com.norridex.wallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class seen extends Activity {

    /**
     * Each of these is read once in onCreate, with an empty-string default, and is not read again,
     * so later changes in "aston" are not seen until the activity is created anew; before onCreate
     * they are null.
     */
    String enquiryValue;
    String moreAppsPlacement;
    String marketUriPrefix;
    String shareTextPrefix;
    String workforceValue;
    String realityText;
    String requiredPackage;
    String shareType;
    String shearValue;


    /**
     * Closes this screen the same way as the button wired in onCreate.
     */
    public void exits(View view) {
        this.finish();
    }
    /**
     * Click listeners read this at tap time, so tile links use the stored value at the moment of
     * the tap, unlike the cached String fields.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Default for every lookup, so a missing key shows empty text and gives an empty link suffix.
     */
    String emptyString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);



        // Must run before any findViewById call below, which would otherwise find no views.
        setContentView(R.layout.territory);



        Button button = findViewById(R.id.shantimay);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seen.this.finish();


            }
        });



        // The same file is written again through editor2 further down.
        prefs = this.getSharedPreferences("aston", Context.MODE_PRIVATE);
        emptyString = "";

        enquiryValue = prefs.getString("dayakar",emptyString);
        moreAppsPlacement = prefs.getString("corner",emptyString);
        marketUriPrefix= prefs.getString("revocation",emptyString);
        shareTextPrefix=prefs.getString("handicap",emptyString);
        workforceValue=prefs.getString("workforce",emptyString);
        realityText= prefs.getString("reality",emptyString);
        requiredPackage = prefs.getString("shakib",emptyString);
        shareType=prefs.getString("enforcing",emptyString);
        shearValue=prefs.getString("shear",emptyString);




        // apply() updates the in-memory preferences at once and writes to disk later; a missing
        // "dayakar" stores "" under "enquiry".
        SharedPreferences.Editor editor2 = getSharedPreferences("aston", Context.MODE_PRIVATE).edit();
        editor2.putString("enquiry", enquiryValue).apply();

        ((TextView)findViewById(R.id.thornton)).setText(prefs.getString("dicke",emptyString));
        ((TextView)findViewById(R.id.panoramic)).setText(prefs.getString("aqueous",emptyString));



        // Each tile repeats three steps: a title TextView, a label read from the shared key
        // "stone", and an image whose tap opens the link stored under its own key.
        ImageView imageview = findViewById(R.id.goodwin);
        ((TextView)findViewById(R.id.madam)).setText(prefs.getString("stone",emptyString));

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no value stored under this key, the URI passed on is just marketUriPrefix
                // with nothing appended.
                openAppPage(seen.this, prefs.getString("meats",emptyString));
            }
        });

        ((TextView)findViewById(R.id.lankesh)).setText(prefs.getString("vanguard",emptyString));


        ImageView imageview1 = findViewById(R.id.hopefully);
        ((TextView)findViewById(R.id.floyd)).setText(prefs.getString("stone",emptyString));
        imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppPage(seen.this, prefs.getString("reggae",emptyString));
            }
        });

        ((TextView)findViewById(R.id.wonderful)).setText(prefs.getString("seattle",emptyString));

        ImageView imageview2 = findViewById(R.id.moldova);
        ((TextView)findViewById(R.id.mckenzie)).setText(prefs.getString("stone",emptyString));
        imageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppPage(seen.this,prefs.getString("pavalan",emptyString));
            }
        });


        ((TextView)findViewById(R.id.curiosity)).setText(prefs.getString("gain",emptyString));


        ImageView imageview3 = findViewById(R.id.compressor);
        ((TextView)findViewById(R.id.kush)).setText(prefs.getString("stone",emptyString));
        imageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppPage(seen.this,prefs.getString("microscope",emptyString));
            }
        });

        ((TextView)findViewById(R.id.neighbour)).setText(prefs.getString("auditors",emptyString));



        ImageView imageview4 = findViewById(R.id.cutter);

        ((TextView)findViewById(R.id.mohit)).setText(prefs.getString("stone",emptyString));

        imageview4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppPage(seen.this,prefs.getString("ohas",emptyString));
            }
        });
        ((TextView)findViewById(R.id.michelle)).setText(prefs.getString("pearson",emptyString));


        ImageView imageview6 = findViewById(R.id.starring);
        ((TextView)findViewById(R.id.sara)).setText(prefs.getString("stone",emptyString));
        imageview6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppPage(seen.this, prefs.getString("disposal",emptyString));
            }
        });

        ((TextView)findViewById(R.id.seeking)).setText(prefs.getString("venu",emptyString));


        ImageView imageview7 = findViewById(R.id.removal);
        ((TextView)findViewById(R.id.rams)).setText(prefs.getString("stone",emptyString));
        imageview7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppPage(seen.this,prefs.getString("insulation",emptyString));
            }
        });

        ((TextView)findViewById(R.id.eggs)).setText(prefs.getString("send",emptyString));

        ImageView imageview8 = findViewById(R.id.teenage);
        ((TextView)findViewById(R.id.traveled)).setText(prefs.getString("stone",emptyString));
        imageview8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppPage(seen.this,prefs.getString("fundraiser",emptyString));
            }
        });

       // Set in code, so this colour applies whatever the layout declares.
       RelativeLayout ll = findViewById(R.id.mainLL);
        ll.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();
        // With no cached config under "eleven", an empty one is used, so no ad is shown.
        AppConfig configuration = gson.fromJson(prefs.getString("eleven",emptyString), AppConfig.class);
        if(configuration==null){
            configuration = new AppConfig();
        }

        // A missing lived41 becomes the empty string, so AdSlot is never built from null.
        if(configuration.lived41==null){
            configuration.lived41 = emptyString;
        }

        // Runs before the count and show checks below, all of which go through Ads.
        Ads.init(this);

        // The limits, trigger values, network, unit id and delay used below are all taken from
        // this one slot.
        AdSlot launchAd = new AdSlot(configuration.lived41);

        // Both counts for moreAppsPlacement must be below their configured thresholds. Because &&
        // short-circuits, Ads.clicksToday is only called when the Ads.impressionsToday check
        // passes.
        if(Ads.impressionsToday(this,moreAppsPlacement)< launchAd.impressionLimit && Ads.clicksToday(this,moreAppsPlacement) < launchAd.clickLimit){


            // A missing "handlers" counts as 0 and a missing "manuel" as false, so the ad path
            // needs "manuel" stored as true; with "handlers" at 0 it goes on, and at 1 or more it
            // stops here.
            if(prefs.getLong("handlers",0L)< 1 && prefs.getBoolean("manuel",false)){

                // Ads.setNetwork and Ads.loadLaunchAd run only when Ads.shouldShow returns true,
                // and always in that order.
                if(Ads.shouldShow(this,moreAppsPlacement,launchAd.coldStart,launchAd.everyNth,launchAd.dailyCap)){

                    Ads.setNetwork(launchAd.network);
                    Ads.loadLaunchAd(launchAd.unitId,this,launchAd.delay,moreAppsPlacement);
                }


            }



        }

    }

    /**
     * The menu comes from R.menu.prefix; the result of the superclass call decides whether it is
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.prefix, menu);


        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Only the share item is handled here; every other item falls through to the superclass.
        if (id == R.id.action_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text is shareTextPrefix immediately followed by this app's package name, with no
            // separator added.
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareTextPrefix + this.getPackageName());
            // The MIME type comes from the "enforcing" value loaded in onCreate.
            sendIntent.setType(shareType);
            // Started directly, without a chooser, so the system picks or asks for the receiving
            // app.
            startActivity(sendIntent);


            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both lifecycle overrides only call the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    // Opens the link in the required store app when it is installed, otherwise through the plain link prefix.
    public void openAppPage(Context context, String str) {
        // The first attempt uses marketUriPrefix; the fallback below uses shareTextPrefix with the
        // same suffix.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUriPrefix + str));

        boolean marketFound = false;
        final PackageManager packageManager = context.getPackageManager();
        // Among all activities that can view this URI, only the first whose package equals
        // requiredPackage is used. If requiredPackage is empty, no package matches and the
        // fallback runs.
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.applicationInfo.packageName.equals(requiredPackage)) {
                continue;
            }
            ActivityInfo activityInfo = info.activityInfo;
            ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an Activity;
            // the other two flags bring the store's task forward and clear activities above the
            // target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Pinning the component skips any chooser and sends the link straight to the matched
            // activity.
            intent.setComponent(componentName);
            context.startActivity(intent);
            marketFound = true;
            break;
        }

        // Reached when no installed handler belongs to requiredPackage; the plain intent is then
        // resolved by the system as usual.
        if (!marketFound) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(shareTextPrefix + str));
            context.startActivity(intent2);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is forwarded to Ads.onDelayResult, whatever the request code.
        Ads.onDelayResult(requestCode, resultCode, data);
    }
}
