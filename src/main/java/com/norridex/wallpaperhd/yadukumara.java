package com.norridex.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class yadukumara extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private ImageView editions;
    private Gallery yatin;
    private ArrayList<Integer> customers;
    private ArrayList<Integer> audiobooks;
    private assess kuala;
    private Bitmap vilas;
    int fill=0;
    String caucasian;
    String arrows;
    String automation;
    String agility;
    String goes;
    String pueblo;
    String marine;
    String mifflin;
    String weaving;
    String ostg;
    String yukta;
    String advent;
    String wonderland;
    String garlic;
    String deleted;
    String specs;
    String emeritus;
    String transplant;
    String grassroots;
    String outfit;
    String second;
    String well;
    String talib;
    String obituaries;
    String soaps;
    String anbu;
    String cruises;
    String crossword;
    String pick;
    String accompany;
    String preference;
    String tamas;
    String commented;
    String fountains;
    String module;
    String jaichand;
    String ongoing;
    Long charter;
    Long maize;
    long semantic;
    long pesticides;

    long matthias;
    long detected =0;
    long hurricanes =0;

    FirebaseDatabase compelling;
    DatabaseReference thus;

    SharedPreferences warn;
    SharedPreferences.Editor fraser;

    int lithuania;
    int corrupted;
    int blogthis;

    boolean styling=false;
    boolean prime;
    boolean overtime;

    AppConfig whatever;
    AppConfig mLocalConfig;
    AppConfig gartner;
    ConfigNode absorbed;
    ConfigNode santo;
    ConfigNode hong;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        detected = 0;
        hurricanes = 0;
        warn = getSharedPreferences("aston",0);
        fraser = warn.edit();

        steady();

        specs = "";

        mifflin = warn.getString("biscuits", specs);
        preference = warn.getString("gaps", specs);
        cruises = warn.getString("avoiding", specs);
        soaps = warn.getString("fonts", specs);
        yukta = warn.getString("massacre", specs);
        accompany = warn.getString("valencia", specs);

        well = warn.getString("copyrights", specs);
        automation = warn.getString("vince", specs);
        arrows = warn.getString("alabhya", specs);
        tamas = warn.getString("westerns", specs);
        caucasian = warn.getString("successes", specs);
        outfit = warn.getString("dayakar", specs);

        advent = warn.getString("corner", specs);
        second = warn.getString("prudent", specs);
        goes = warn.getString("cumulative", specs);
        commented = warn.getString("claiming", specs);
        fountains = warn.getString("exams", specs);

        ostg = warn.getString("periods", specs);
        obituaries = warn.getString("outpatient", specs);
        weaving = warn.getString("meantime", specs);
        emeritus = warn.getString("mccain", specs);
        transplant = warn.getString("chinnadurai", specs);
        jaichand = warn.getString("robots", specs);

        marine = warn.getString("shear", specs);
        pueblo = warn.getString("sundaravel", specs);
        deleted = warn.getString("sensory", specs);
        ongoing = warn.getString("addressing", specs);

        crossword = warn.getString("followup", specs);
        wonderland = warn.getString("avalon", specs);
        anbu = warn.getString("holidays", specs);
        talib = warn.getString("cameroon", specs);

        preference = warn.getString("gaps", specs);
        agility = warn.getString("sata", specs);
        garlic = warn.getString("crystals", specs);
        pick = warn.getString("raspberry", specs);

        // These parse stored strings, and an absent "cutting" or "injury" falls back to mifflin.
        // If the chosen value is empty or not numeric, NumberFormatException ends onCreate.
        pesticides = Long.parseLong(warn.getString("cutting", mifflin));
        semantic = Long.parseLong(warn.getString("injury", mifflin));
        lithuania = Integer.parseInt(warn.getString("cutting", mifflin));
        lithuania = Integer.parseInt(warn.getString("cutting", mifflin));

        // Get version code
        Context context = this;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            int verCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        fill=0;

        Ads.init(this);

        Random rand = new Random();
        // lithuania must be positive or nextInt throws. matthias lies in 1..lithuania and is
        // compared against the config's mohal in chidananda.
        matthias = rand.nextInt(lithuania)+1;

        fraser = warn.edit();
        fraser.putString("enquiry", accompany);
        // "cosmetics" counts activity creations across launches. The three counters after it
        // restart at zero on every creation.
        fraser.putLong("cosmetics", warn.getLong("cosmetics", 0) + 1);
        fraser.putLong("william", 0);
        fraser.putLong("inquiries", 0);
        fraser.putLong("souvenir", 0);

        Random rand1 = new Random();
        int pg1 = (rand1.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+soaps, pg1);

        Random rand2 = new Random();
        int pg2 = (rand2.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+yukta, pg2);

        Random rand3 = new Random();
        int pg3 = (rand3.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+well, pg3);

        Random rand4 = new Random();
        int pg4 = (rand4.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+automation, pg4);

        Random rand5 = new Random();
        int pg5 = (rand5.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+tamas, pg5);

        Random rand6 = new Random();
        int pg6 = (rand6.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+caucasian, pg6);

        Random rand7 = new Random();
        int pg7 = (rand7.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+advent, pg7);

        Random rand9 = new Random();
        int pg9 = (rand9.nextInt(lithuania))+1;
        fraser.putLong("caldwell"+second, pg9);

        fraser.putBoolean("manuel", true);
        // "sharp" is reset on each creation and turned back on only by chidananda. It gates every
        // diagnostic Toast below.
        fraser.putBoolean("sharp", false);

        fraser.putString("dhanvant", warn.getString("hormone", specs));

        fraser.apply();
        // Prefs are re-fetched after apply() so later reads see the values just written.
        warn = getSharedPreferences("aston",0);

        // The gallery is built before the config is resolved. getView copes with a missing cached
        // config by skipping its counters.
        lorraine();

        Gson gson = new Gson();
        String rohan = warn.getString("eleven", "");
        hong = new ConfigNode();
        maize = 0L;
        // "eleven" holds the cached config as JSON and "kalyan" holds its version. A version of 0
        // means nothing usable is cached.
        if(!rohan.equals("")){
            hong.deaths = gson.fromJson(rohan, AppConfig.class);
            maize = warn.getLong("kalyan", 0);
            hong.radhavallabh = maize;
        }

        // With no cached version, a default config is built from prefs and stamped with version
        // pesticides, so maize is never 0 past this point.
        if(maize == 0){
            kailas();
            maize = pesticides;
        }

        // When offline, the cache is used only if its version is at least pesticides.
        if(!payod()){
            if(maize>=pesticides){
                chidananda();
            }
        } else {
            try {
                if (physical(this)){
                    charter = null;

                    compelling = FirebaseDatabase.getInstance();
                    // Single read of the remote version under the key goes + "orphan".
                    thus = compelling.getReference (goes + warn.getString("orphan", specs)).child("radhavallabh");

                    styling = false;
                    DatabaseReference myRef = compelling.getReference(goes + warn.getString("orphan", specs)).child("radhavallabh");
                    myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            styling = true;
                            charter = dataSnapshot.getValue(Long.class);
                            // No remote node exists yet, so the local default is uploaded and its
                            // version pesticides is treated as the remote one.
                            if(charter == null){
                                readme();
                                charter = new Long(pesticides);
                            }

                            // If versions match, the cache is used without downloading. A remote
                            // value of 999 also keeps the cache, but only if it is at least
                            // pesticides. Any other mismatch downloads the full remote config.
                            if(charter.equals(maize)){
                                chidananda();
                            } else if(charter==999 && maize>=pesticides){
                                chidananda();
                            } else {
                                endure();
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            styling = true;
                            if(getSharedPreferences("aston",0).getBoolean("sharp", false)){
                                Toast.makeText(yadukumara.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // On a failed read, Play services missing, or any thrown exception,
                            // the fallback is the same as offline: cached config only when its
                            // version is recent enough.
                            if(maize>=pesticides){
                                chidananda();
                            }
                        }
                    });

                } else {
                    if(getSharedPreferences("aston",0).getBoolean("sharp", false)){
                        Toast.makeText(yadukumara.this, "purchase", Toast.LENGTH_LONG).show();
                    }
                    if(maize>=pesticides){
                        chidananda();
                    }
                }
            } catch (Exception e) {
                if(getSharedPreferences("aston",0).getBoolean("sharp", false)){
                    Toast.makeText(yadukumara.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if(maize>=pesticides){
                    chidananda();
                }
            }
        }
    }


    private void educ() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, corrupted);
    }

    /**
     * Builds the same default config as kailas, but uploads it with version pesticides instead of
     * caching it locally. compelling must already be set.
     */
    private void readme(){
        whatever = new AppConfig();
        whatever.mohal = Long.parseLong(warn.getString("manav", specs));
        whatever.manmatha = 0L;
        whatever.pakistani = Long.parseLong(warn.getString("losers", specs));
        whatever.followed = Long.parseLong(warn.getString("solar", specs));
        whatever.karl = Long.parseLong(warn.getString("theses", specs));
        whatever.offset = warn.getString("crypt", specs);
        whatever.typically = warn.getString("arises", specs);
        whatever.inuyasha = warn.getString("aruni", specs);
        whatever.increased = obituaries;
        whatever.lived11=specs;
        whatever.lived12=specs;
        whatever.lived21=specs;
        whatever.lived22=specs;
        whatever.lived31=specs;
        whatever.lived32=specs;
        whatever.lived41=specs;
        whatever.lived42=specs;

        ConfigNode post = new ConfigNode();
        post.radhavallabh = pesticides;
        post.deaths = whatever;
        compelling.getReference(goes + warn.getString("orphan", specs)).setValue(post);
    }

    /**
     * The default config is assembled from prefs loaded by steady. The numeric keys must parse as
     * longs.
     */
    private void kailas(){
        // Create Json and save
        whatever = new AppConfig();
        whatever.mohal = Long.parseLong(warn.getString("manav", specs));
        whatever.manmatha = 0L;
        whatever.pakistani = Long.parseLong(warn.getString("losers", specs));
        whatever.followed = Long.parseLong(warn.getString("solar", specs));
        whatever.karl = Long.parseLong(warn.getString("theses", specs));
        whatever.offset = warn.getString("crypt", specs);
        whatever.typically = warn.getString("arises", specs);
        whatever.inuyasha = warn.getString("aruni", specs);
        whatever.increased = obituaries;
        whatever.lived11=specs;
        whatever.lived12=specs;
        whatever.lived21=specs;
        whatever.lived22=specs;
        whatever.lived31=specs;
        whatever.lived32=specs;
        whatever.lived41=specs;
        whatever.lived42=specs;

        Gson gson = new Gson();
        String hermes = gson.toJson(whatever);
        fraser.putLong("kalyan", pesticides);
        fraser.putString("eleven", hermes);
        fraser.apply();
        warn = getSharedPreferences("aston",0);
    }

    /**
     * Fetches the full remote node, replaces the cache with its config and version, and then
     * applies it. If the node is absent, nothing is applied. On cancel, only a Toast is shown and
     * chidananda is not reached.
     */
    private void endure(){
        compelling .getReference(goes + warn.getString("orphan", specs)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot beatrice) {
                santo = null;
                santo = beatrice.getValue(ConfigNode.class);
                if (santo != null) {
                    fraser = warn.edit();
                    Gson gson = new Gson();
                    String hermes = gson.toJson(santo.deaths);
                    fraser.putString("eleven", hermes);
                    fraser.putLong("kalyan", santo.radhavallabh);
                    fraser.apply();
                    warn = getSharedPreferences("aston",0);
                    chidananda();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(yadukumara.this, "apurvaapoorva", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Precondition: "eleven" holds parseable JSON; otherwise gartner is null and the field reads
     * throw. All callers run after kailas or a cache write.
     */
    private void chidananda(){
        String rohan = warn.getString("eleven", "");
        Gson gson = new Gson();
        gartner =  gson.fromJson(rohan, AppConfig.class);

        // A random gate: with lithuania = 100 and mohal = 30, "manuel" stays true only when
        // matthias is 1..30, about 30% of creations. Once false, it blocks every later Ads
        // branch until the next onCreate.
        if(matthias>gartner.mohal){
            fraser.putBoolean("manuel", false);
            fraser.apply();
            warn = getSharedPreferences("aston",0);
        }

        // When increased matches ostg, only "sharp" is enabled and none of the Ads calls run.
        if(gartner.increased.equals(ostg)){
            fraser.putBoolean("sharp", true);
            fraser.apply();
            warn = getSharedPreferences("aston",0);
        } else {

            // A null lived21 or lived22 from JSON is replaced with "" before it is handed to
            // AdSlot.
            if(gartner.lived21==null){
                gartner.lived21 = "";
            }
            AdSlot cutie = new AdSlot(gartner.lived21);

            // Runs only while both Ads counters for this key are below the config limits,
            // "handlers" is 0, and "manuel" is true.
            if(Ads.impressionsToday(this, well) < cutie.impressionLimit && Ads.clicksToday(this, well) < cutie.clickLimit){
                if(warn.getLong("handlers", 0) < 1 && warn.getBoolean("manuel", false)){
                    if(Ads.shouldShow(this, well, cutie.coldStart, cutie.everyNth, cutie.dailyCap)){
                        Ads.setNetwork(cutie.network);
                        Ads.loadLaunchAd(cutie.unitId, this, cutie.delay, well);
                    }
                }
            }

            if(gartner.lived22==null){
                gartner.lived22 = "";
            }
            AdSlot friend22 = new AdSlot(gartner.lived22);

            if(Ads.impressionsToday(this, automation) < friend22.impressionLimit && Ads.clicksToday(this, automation) < friend22.clickLimit){
                if(warn.getLong("handlers", 0) < 1 && warn.getBoolean("manuel", false)){
                    Ads.setNetwork(friend22.network);
                    Ads.loadInAppAd(friend22.unitId, this, automation);
                }
            }
        }
    }

    public boolean prasham() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // A decode still running for a previous selection is cancelled, so a stale image cannot
        // replace the newly selected one.
        if (kuala != null && kuala.getStatus() != AsyncTask.Status.FINISHED) {
            kuala.garry();
        }

        // overtime is never set in this class, so it stays false.
        if (!overtime) {
            kuala = new assess(this);
            kuala.execute(position);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        warn = getSharedPreferences("aston", 0);
        // detected counts resumes since onCreate. The first resume follows creation and does
        // nothing; from the second on, showAd is true.
        detected = detected + 1;
        warn.getString("enquiry", specs).equals(cruises);
        if (detected > 1) {
            boolean showAd;
            if (detected == 2) {
                // 2nd update
                if(!warn.getString("enquiry", specs).equals(fountains)){
                    warn.getString("enquiry", specs).equals(fountains);
                }
                showAd = true;
            } else {
                showAd = false;
            }
            if (detected > 2) {
                showAd = true;
            }

            if (showAd) {
                // gartner is the last config parsed by chidananda, getView or insurer.
                if(gartner.lived22==null){
                    gartner.lived22 = "";
                }
                AdSlot cutie = new AdSlot(gartner.lived22);

                if (Ads.impressionsToday(this, automation) < cutie.impressionLimit
                        && Ads.clicksToday(this, automation) < cutie.clickLimit
                        && warn.getLong("handlers", 0) < 1
                        && warn.getBoolean("manuel", false)) {

                    if (Ads.isInAppAdReady(this)) {

                        if (!Ads.inAppPlacement.equals(automation)) {
                            Ads.release(this);
                            Ads.setNetwork(cutie.network);
                            Ads.loadInAppAd(cutie.unitId, this, automation);
                        }
                    } else {
                        Ads.setNetwork(cutie.network);
                        Ads.loadInAppAd(cutie.unitId, this, automation);
                    }
                }
            }

            if (!showAd) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.isabella:
                // Below Android M, storage permission is granted at install, so saving proceeds
                // directly. blogthis records which action to resume once a runtime grant arrives.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (athlon(yatin.getSelectedItemPosition())) {
                        fortress();
                    }
                } else {
                    if (prasham()) {
                        if (athlon(yatin.getSelectedItemPosition())) {
                            fortress();
                        }
                    } else {
                        blogthis=1;
                        educ();
                    }
                }
                break;

            case R.id.mohin:
                myspace(yatin.getSelectedItemPosition());
                break;

            case R.id.reversal:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    collection(yatin.getSelectedItemPosition());
                } else {
                    if (prasham()) {
                        collection(yatin.getSelectedItemPosition());
                    } else {
                        blogthis=2;
                        educ();
                    }
                }
                break;
        }
    }

    /**
     * Copies in to dst and registers the file with the media store. An existing dst is overwritten.
     */
    public void squares(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        OutputStream out = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0){
            out.write(buf,0, len);
        }

        in.close();
        out.close();
        improves(dst);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which matches WRITE_EXTERNAL_STORAGE, first in educ's
        // array.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (blogthis == 1) {
                if (athlon(yatin.getSelectedItemPosition())) {
                    fortress();
                }
            }
            if (blogthis == 2) {
                collection(yatin.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Ads.onDelayResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the full-size image for a gallery position off the UI thread. The owning activity is
     * passed in explicitly, and it keeps only the most recent task in kuala.
     */
    class assess extends AsyncTask<Integer, Void, Bitmap> {
        yadukumara mammoth;
        BitmapFactory.Options apron;

        assess(yadukumara mammoth) {
            this.mammoth = mammoth;
            apron = new BitmapFactory.Options();
            apron.inDither = false;
            apron.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Stops both the bitmap decode in progress and the task itself. Cancelling the task alone
         * would let a long decode run to the end.
         */
        void garry() {
            apron.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(mammoth.getResources(),
                        mammoth.audiobooks.get(params[0]), apron);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                return;
            }

            // A bitmap decoded after cancellation is recycled instead of shown. Otherwise the
            // previous bitmap is recycled only after a replacement is ready.
            if (!isCancelled() && !apron.mCancel) {
                ImageView imageView = mammoth.editions;
                if (mammoth.vilas != null) {
                    mammoth.vilas.recycle();
                }
                imageView.setImageBitmap(result);
                yadukumara.dans(mammoth, result);

                final Drawable drawable = imageView.getDrawable();

                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();

                // The finished task is cleared so the next selection does not try to cancel it.
                yadukumara.explicit(mammoth, null);
            } else {
                result.recycle();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        yadukumara mammoth;
        private LayoutInflater randolph;

        ImageAdapter(yadukumara mammoth) {
            this.mammoth = mammoth;
            randolph = mammoth.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mammoth.customers.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // fill counts getView calls since the last trigger. The first trigger needs fill - 5 >
            // pakistani; for pakistani = 10 that is the 16th call. Later triggers need fill >
            // followed; for followed = 20 that is every 21st call. hurricanes separates the first
            // case from the later ones.
            fill = fill+1;

            Gson gson = new Gson();
            // The config is re-parsed on every call. Until one is cached, gartner is null and the
            // counters do not advance.
            gartner =  gson.fromJson(warn.getString("eleven", specs), AppConfig.class);
            if(gartner!=null) {

                if (hurricanes == 0) {
                    if((fill-5)>gartner.pakistani){
                        insurer();
                        fill = 0;
                        hurricanes = hurricanes+1;
                    }
                } else {
                    if (fill > gartner.followed) {
                        insurer();
                        fill = 0;
                        hurricanes = hurricanes + 1;
                    }
                }
            }

            ImageView imageView;
            if (convertView == null) {
                imageView = (ImageView) randolph.inflate(R.layout.susan, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int source = mammoth.customers.get(position);
            imageView.setImageResource(source);
            final Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("mips", String.format("pricing",
                        source, position));
            }
            return imageView;
        }
    }

    private void insurer(){
        Gson gson = new Gson();
        gartner =  gson.fromJson(warn.getString("eleven", specs), AppConfig.class);

        if(gartner.lived22==null){
            gartner.lived22 = "";
        }
        AdSlot cutie = new AdSlot(gartner.lived22);

        if (Ads.impressionsToday(this, automation) < cutie.impressionLimit
                && Ads.clicksToday(this, automation) < cutie.clickLimit
                && warn.getLong("handlers", 0) < 1
                && warn.getBoolean("manuel", false)) {

            if (Ads.shouldShow(this, automation, cutie.coldStart, cutie.everyNth, cutie.dailyCap)) {
                if (Ads.isInAppAdReady(this)) {
                    Ads.showInAppAd(this, cutie.delay, automation);
                }
            }
        }
    }

    /**
     * Resolves resource names to ids of type garlic, and names with no match (id 0) are dropped.
     * customers supplies the gallery count, while audiobooks is indexed by the same position, so
     * both arrays must resolve fully and in matching order.
     */
    private void slowing(Resources resources, String pkgName, int imageArrayId, int thumbArrayId) {
        {// Store a group of image resource ids
            String[] imageFileNames = resources.getStringArray(imageArrayId);
            for (String fileName : imageFileNames) {
                int resId = resources.getIdentifier(fileName, garlic, pkgName);
                if (resId != 0) {
                    audiobooks.add(resId);
                }
            }
        }

        {// Store a group of thumb resource ids
            String[] thumbFileNames = resources.getStringArray(thumbArrayId);
            for (String thumbFileName : thumbFileNames) {
                int resId = resources.getIdentifier(thumbFileName, garlic, pkgName);
                if (resId != 0) {
                    customers.add(resId);
                }
            }
        }
    }

    private void rohan() {
        customers = new ArrayList<Integer>(24);
        audiobooks = new ArrayList<Integer>(24);
        slowing(getResources(), getApplication().getPackageName(),
                R.array.potatoes, R.array.markandeya);
    }

    private void myspace(int position) {
        Resources resources = getResources();

        try {
            // Sets the full image at the selected position as the wallpaper, then records the
            // action and opens antiques.
            InputStream full = resources.openRawResource(audiobooks.get(position));
            setWallpaper(full);
            full.close();
            setResult(RESULT_OK);
            locations();

        } catch (IOException e) {
            Log.e("colleges", e.getMessage());
        }
    }

    /**
     * Returns false only when the directory is missing and cannot be created. An existing path
     * counts as success.
     */
    public static boolean twinks(String path) {
        boolean ret = true;

        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("dementia :: ",
                        "angular");
                ret = false;
            }
        }
        return ret;
    }

    static void dans(yadukumara activity, Bitmap result) {
        activity.vilas = result;
    }

    static void explicit(yadukumara activity, assess task) {
        activity.kuala = task;
    }


    /**
     * Saves the image at position into Downloads; false when the copy failed.
     */
    private boolean athlon(int position) {
        Resources resources = getResources();
        InputStream full = resources.openRawResource(audiobooks.get(position));
        Bitmap b = BitmapFactory.decodeStream(full);

        // The file name is taken from R.array.potatoes by position, which assumes nothing was
        // dropped in slowing.
        String[] fileNames = resources.getStringArray(R.array.potatoes);
        grassroots = fileNames[position];

        File dst = new File(String.valueOf(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath()
                + deleted
                + warn.getString("fread", specs)) + marine + grassroots + jaichand + crossword);

        InputStream is = this.getResources().openRawResource(this.getResources().getIdentifier(grassroots, garlic, getPackageName()));

        try {
            full.close();
            squares(is, dst);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void collection(int position){
        Resources resources = getResources();
        InputStream full = resources.openRawResource(audiobooks.get(position));
        Bitmap b = BitmapFactory.decodeStream(full);

        try {
            full.close();
            File file = new File(getCacheDir(), transplant);
            file.mkdirs();
            // The file is written by string concatenation here but looked up with File(imagePath,
            // name) below. Both must resolve to the same file, which depends on "deleted".
            String fileName = file + deleted + emeritus + jaichand + ongoing;
            FileOutputStream out = new FileOutputStream(fileName);
            // PNG is lossless, so the quality argument has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, lithuania, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //---Share File---//
        File imagePath = new File(getCacheDir(), transplant);
        File newFile = new File(imagePath, emeritus + jaichand + ongoing);
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.norridex.wallpaperhd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, pick));
        }
    }

    private void improves(File imageFile){
        ContentValues image = new ContentValues();
        image.put(marine + wonderland, imageFile.getAbsolutePath());
        image.put(talib, emeritus + "/*");
        image.put(anbu, System.currentTimeMillis());
        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Increments the wallpaper-set counters and opens antiques.
     */
    public void locations() {
        fraser = warn.edit();
        fraser.putString("cake",warn.getString("aakar", specs));
        fraser.putLong("william",warn.getLong("william", 0) + 1);
        fraser.putLong("fleming",warn.getLong("fleming", 0) + 1);
        fraser.apply();

        warn = getSharedPreferences("aston",0);

        Intent mohandas = new Intent(this, antiques.class);
        startActivity(mohandas);

    }

    /**
     * Increments the save counters, stores the saved path under "cake", and opens antiques.
     */
    public void fortress() {
        fraser = warn.edit();
        fraser.putString("cake",warn.getString("stark", specs) + warn.getString("fread", specs) + marine + grassroots + jaichand + crossword);
        fraser.putLong("inquiries",warn.getLong("inquiries", 0) + 1);
        fraser.putLong("timeless",warn.getLong("timeless", 0) + 1);
        fraser.apply();

        warn = getSharedPreferences("aston",0);

        Intent mohandas = new Intent(this, antiques.class);
        startActivity(mohandas);
    }


    /**
     * Firebase is contacted only when Play services reports SUCCESS.
     */
    public boolean physical(Context context) {
        return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS);
    }

    /**
     * Loads the packed raw config into prefs "aston". onCreate calls this before any
     * warn.getString, because every key read there comes from this file. The return value is
     * always "".
     */
    private String steady() {
        String stonebreaker = specs;
        BufferedReader reader = null;
        try {
            // open the file for reading
            InputStream inputStream = getResources().openRawResource(R.raw.total);
            reader = new BufferedReader(new InputStreamReader(inputStream));

            // The buffer is sized from available() and filled by one read() call. The whole
            // resource is expected to arrive in that single read.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();
            stonebreaker = new String(buffer);
            stonebreaker = reusable(stonebreaker, monitored("com.norridex.wallpaperhdgoogle","dhrepapllaw.repapllawerutanrepapllaw.moc"));

            fraser = warn.edit();

            // Each line holds a quoted key and a quoted value
            String[] lines = stonebreaker.split("\n");
            for (int i=0;i<lines.length;i++){
                // A line like "k" "v" splits on quotes into at least four parts, with the key at
                // index 1 and the value at index 3. Lines with fewer parts, such as blank lines,
                // are skipped.
                String[] pair = lines[i].split("\"");
                if(pair.length>3){
                    String onecode = pair[1];
                    String value = pair[3];
                    fraser.putString(onecode, value);
                }
            }

            fraser.apply();
            warn = getSharedPreferences("aston",0);

        } catch (IOException close) {
            Log.e("ContentValues", close.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException terrel) {
                    Log.e("ContentValues", terrel.getMessage());
                }
            }
        }

        return "";
    }

    private void lorraine(){
        fill=0;
        setContentView(R.layout.firewire);

        rohan();

        setContentView(R.layout.firewire);
        yatin = (Gallery) findViewById(R.id.perfect);
        yatin.setAdapter(new ImageAdapter(this));
        yatin.setOnItemSelectedListener(this);
        yatin.setCallbackDuringFling(false);

        findViewById(R.id.mohin).setOnClickListener(this);
        findViewById(R.id.isabella).setOnClickListener(this);
        findViewById(R.id.reversal).setOnClickListener(this);

        editions = (ImageView) findViewById(R.id.stays);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onDestroy() {
        // Any pending decode is cancelled so it cannot post into a destroyed activity.
        Ads.release(this);
        super.onDestroy();

        if (kuala != null && kuala.getStatus() != AsyncTask.Status.FINISHED) {
            kuala.cancel(true);
            kuala = null;
        }
    }

    /**
     * Decodes a hex string by XOR. Every two hex digits become one char, XORed with the key char
     * at the same output index. For example, 8 hex digits give 4 chars. s must have an even length
     * of valid hex, or substring or parseInt throws. The key is doubled until it is at least
     * s.length()/2 long, so it repeats as needed.
     */
    private static String reusable(String s, String key) {
        StringBuilder build = new StringBuilder();
        int kiki = 0;
        while (key.length() < s.length() / 2) {
            key += key;}
        for (int i = 0; i < s.length(); i = i + 2) {
            kiki = Integer.parseInt(s.substring(i, i + 2), 16);
            build.append(Character.toString((char) (kiki ^ key.charAt(i / 2))));
        }
        return build.toString();
    }

    /**
     * Inverse of reusable: XORs each char with the repeated key and emits the result as lowercase
     * hex. The output is twice the input length while each XOR result stays below 0x100. A result
     * below 0x10 is zero-padded, so 0x0a becomes "0a" and not "a", which keeps the fixed two-digit
     * stride reusable relies on.
     */
    private static String monitored(String str, String key) {
        String hate = "";

        while (key.length() < str.length()) {
            key += key;
        }

        char[] arMsg = str.toCharArray();
        char[] arKey = key.toCharArray();
        Integer[] result = new Integer[arMsg.length];

        for (int i = 0; i < str.length(); i++) {
            result[i] = arMsg[i] ^ arKey[i];

            String strEncoded = Integer.toHexString(result[i]);
            if (strEncoded.length() < 2) {
                strEncoded = "0" + strEncoded;
            }

            if (i == 0)
                hate = strEncoded;
            else
                hate = hate + strEncoded;
        }

        return hate;
    }


    /**
     * Check for network connection
     */
    private boolean payod(){
        // True only when an active network exists and is connected. A network that is still
        // connecting counts as offline.
        ConnectivityManager connMgr = (ConnectivityManager) yadukumara.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


}
