/*
 * A daily-limited dice game screen. Each tap, if the network is up and fewer than
 * MAX_ROLLS_PER_DAY rolls were used today, spins the dice image, shows a random face from 1 to 6,
 * and then adds that face value to the diamond total. Diamonds and today's roll count live in the
 * "fire_diamond" preferences: onCreate restores them, and isNewDay zeroes the count when the
 * calendar day has changed. After each credited roll an interstitial may appear: Unity Ads on
 * faces 3 and 6, and the AppLovin interstitial on the other faces, but only if it has loaded.
 */
package sk.belmetor.diamond;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import java.util.Objects;
import java.util.Random;

/**
 * Implements both ad listener interfaces so the AppLovin interstitial and Unity initialization
 * report back here; of these callbacks only onAdHidden does any work.
 */
public class RollGame extends AppCompatActivity implements MaxAdListener, IUnityAdsInitializationListener {
    Toolbar game_toolbar;
    Button roll_btn;
    TextView game_coins, remaining_rolls;
    ImageView roll_img;
    Handler handler;
    Random random;
    private static final int MAX_ROLLS_PER_DAY = 20; // Max rolls allowed per day
    private int rollsToday; // Current roll count for the day
    MaxAdView adView;
    SharedPreferences sharedPreferences;
    /**
     * In-memory diamond total, which is the value written to "key_diamonds" after every roll, so
     * the stored value always follows this field while the screen is open.
     */
    private int currendDiamonds;

    private MaxInterstitialAd interstitialAd;
    private String unityGameID = "UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * Unity placement id used for every Unity load and show in this screen.
     */
    private String adUnitId = "Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_game);

        game_toolbar = findViewById(R.id.game_toolbar);
        roll_btn = findViewById(R.id.roll_btn);
        game_coins = findViewById(R.id.game_coins);
        roll_img = findViewById(R.id.roll_img);
        remaining_rolls = findViewById(R.id.remaining_rolls);

        // AppLovin Ad
        interstitialAd = new MaxInterstitialAd("APPLOVIN_AD_UNIT_ID", this);
        // The listener is set before the first load so that load and hide callbacks reach this
        // activity.
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        AppLovinSdk.getInstance( this ).setMediationProvider( AppLovinMediationProvider.MAX );
        // The initialization callback is empty; the interstitial and banner requests are issued
        // around this call without waiting for it to finish.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        adView = findViewById( R.id.banner_game );
        adView.loadAd();

        // Unity Ads
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, this);
        // Unity loading starts right after initialization is requested; each roll tap loads again,
        // so a placement can be ready when a 3 or 6 comes up.
        UnityAds.load(adUnitId);

        handler = new Handler();
        random = new Random();

        setSupportActionBar(game_toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        roll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ad networks are asked to load on every tap, before the network and limit
                // checks, so even a refused tap triggers loads.
                UnityAds.load(adUnitId);
                interstitialAd.loadAd();

                // Check for internet connection before cheking for daily limit
                if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    showNoInternetDialog();
                    return;
                }
                // Check for daily limit before rolling
                if (rollsToday < MAX_ROLLS_PER_DAY) {
                    // With 19 rolls used, one more is allowed and the count reaches 20 only in the
                    // roll's end action; the button disabled in animateDice stops a second tap
                    // from passing this check meanwhile.
                    rollDice();
                } else {
                    Toast.makeText(RollGame.this, "You have reached the daily limit of rolls.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sharedPreferences = getSharedPreferences("fire_diamond", MODE_PRIVATE);
        // The default is the field's current value, 0 on a fresh activity, so the first launch
        // shows 0 diamonds.
        currendDiamonds = sharedPreferences.getInt("key_diamonds", currendDiamonds);

        // Read the roll count from SharedPreferences
        rollsToday = sharedPreferences.getInt("rolls_today", 0);

        // Check if it's a new day and reset rolls if necessary
        if (isNewDay()) {
            // isNewDay has already written 0 to the stored count, so this brings the in-memory
            // copy read just above into line with it.
            rollsToday = 0;
        }

        updateRemainingRolls(); // Update remaining rolls display
        // The int is concatenated into a String because TextView.setText(int) would treat a bare
        // number as a string resource id.
        game_coins.setText("" + currendDiamonds);

        setSupportActionBar(game_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void rollDice() {
        // nextInt(6) gives 0 to 5, so n runs from 1 to 6 with equal odds, and the face value is
        // also the number of diamonds awarded.
        int n = random.nextInt(6) + 1;
        // One editor is captured by the end action and used after the animation; updateRollCount
        // applies it with the new roll count, and then it is applied again with the diamond total.
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // The six branches differ only in drawable, amount, toast text and which ad network shows
        // afterwards.
        switch (n) {
            case 1:
                animateDice(R.drawable.dice1, new Runnable() {
                    @Override
                    public void run() {
                        currendDiamonds += 1;
                        // This runs about 2.9 s after the tap; counting the roll here also
                        // re-enables the button, so a new roll can begin only once this one is
                        // credited.
                        updateRollCount(editor);
                        editor.putInt("key_diamonds", currendDiamonds);
                        editor.apply();
                        game_coins.setText("" + currendDiamonds);
                        Toast.makeText(RollGame.this, "+1 Point added", Toast.LENGTH_SHORT).show();
                        updateRemainingRolls(); // Update remaining rolls display
                        // The AppLovin interstitial is shown only if loaded; otherwise the roll
                        // ends with no ad.
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    }
                });
                break;

            case 2:
                animateDice(R.drawable.dice2, new Runnable() {
                    @Override
                    public void run() {
                        currendDiamonds += 2;
                        updateRollCount(editor);
                        editor.putInt("key_diamonds", currendDiamonds);
                        editor.apply();
                        game_coins.setText("" + currendDiamonds);
                        Toast.makeText(RollGame.this, "+2 Diamonds added", Toast.LENGTH_SHORT).show();
                        updateRemainingRolls(); // Update remaining rolls display
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    }
                });
                break;

            case 3:
                animateDice(R.drawable.dice3, new Runnable() {
                    @Override
                    public void run() {
                        currendDiamonds += 3;
                        updateRollCount(editor);
                        editor.putInt("key_diamonds", currendDiamonds);
                        editor.apply();
                        game_coins.setText("" + currendDiamonds);
                        Toast.makeText(RollGame.this, "+3 Diamonds added", Toast.LENGTH_SHORT).show();
                        updateRemainingRolls(); // Update remaining rolls display

                        // Faces 3 and 6 show the Unity placement instead of the AppLovin
                        // interstitial.
                        UnityAds.show(RollGame.this, adUnitId);

                    }
                });
                break;

            case 4:
                animateDice(R.drawable.dice4, new Runnable() {
                    @Override
                    public void run() {
                        currendDiamonds += 4;
                        updateRollCount(editor);
                        editor.putInt("key_diamonds", currendDiamonds);
                        editor.apply();
                        game_coins.setText("" + currendDiamonds);
                        Toast.makeText(RollGame.this, "+4 Diamonds added", Toast.LENGTH_SHORT).show();
                        updateRemainingRolls(); // Update remaining rolls display
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    }
                });
                break;

            case 5:
                animateDice(R.drawable.dice5, new Runnable() {
                    @Override
                    public void run() {
                        currendDiamonds += 5;
                        updateRollCount(editor);
                        editor.putInt("key_diamonds", currendDiamonds);
                        editor.apply();
                        game_coins.setText("" + currendDiamonds);
                        Toast.makeText(RollGame.this, "+5 Diamonds added", Toast.LENGTH_SHORT).show();
                        updateRemainingRolls(); // Update remaining rolls display
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    }
                });
                break;

            case 6:
                animateDice(R.drawable.dice6, new Runnable() {
                    @Override
                    public void run() {
                        currendDiamonds += 6;
                        updateRollCount(editor);
                        editor.putInt("key_diamonds", currendDiamonds);
                        editor.apply();
                        game_coins.setText("" + currendDiamonds);
                        Toast.makeText(RollGame.this, "+6 Diamonds added", Toast.LENGTH_SHORT).show();
                        updateRemainingRolls(); // Update remaining rolls display
                        UnityAds.show(RollGame.this, adUnitId);
                    }
                });
                break;
        }
    }

    /**
     * Checks the network again, because it may have dropped since the click check. It then turns
     * the image through three full turns (1080 degrees) over 2400 ms, sets the face drawable when
     * the turn ends, and runs endAction 500 ms later.
     */
    private void animateDice(final int drawableResource, final Runnable endAction) {

        // Check for internet connection before animation
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            // Off until updateRollCount counts this roll, so no second tap passes the daily limit.
            roll_btn.setEnabled(false);
            roll_img.animate().rotationBy(360 * 3).setDuration(2400).withEndAction(new Runnable() {
                @Override
                public void run() {
                    roll_img.setImageResource(drawableResource);
                    if (endAction != null) {
                        // The pause lets the final face be seen before the reward toast and ad
                        // appear; the handler runs the action on the main thread, where it updates
                        // views.
                        handler.postDelayed(endAction, 500);
                    }
                }
            }).start();
        } else {
            // When offline here, the button was never disabled and no roll is counted.
            showNoInternetDialog();
        }
    }

    /**
     * Persists the incremented count at once so it survives the activity being recreated, and
     * turns the roll button back on.
     */
    private void updateRollCount(SharedPreferences.Editor editor) {
        rollsToday++; // Increment roll count for the day
        roll_btn.setEnabled(true);
        editor.putInt("rolls_today", rollsToday);
        editor.apply();
    }

    private void updateRemainingRolls() {
        // For example, after 7 rolls this shows 20 - 7 = 13.
        int remaining = MAX_ROLLS_PER_DAY - rollsToday;
        remaining_rolls.setText("Rolls Left: " + remaining); // Update the TextView
    }

    /**
     * Compares the calendar day and year of the stored "last_roll_time" with now. On first run the
     * stored 0 maps to the epoch year, so the year test reports a new day. The time is written
     * only when a new day is found, so it marks the first open of each day rather than the latest
     * roll. For example, day 365 stored and day 1 now gives a differing day-of-year and returns
     * true, while the same day-of-year in a different year is caught by the year test.
     */
    private boolean isNewDay() {
        // Opens the same "fire_diamond" file as the field, so both see the same keys.
        SharedPreferences sharedPreferences = getSharedPreferences("fire_diamond", MODE_PRIVATE);
        long lastRollTime = sharedPreferences.getLong("last_roll_time", 0);
        Calendar lastRollCalendar = Calendar.getInstance();
        lastRollCalendar.setTimeInMillis(lastRollTime);

        Calendar currentCalendar = Calendar.getInstance();
        int lastRollDay = lastRollCalendar.get(Calendar.DAY_OF_YEAR);
        int currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR);

        if (currentDay != lastRollDay || currentCalendar.get(Calendar.YEAR) != lastRollCalendar.get(Calendar.YEAR)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_roll_time", System.currentTimeMillis());
            editor.putInt("rolls_today", 0); // Reset rolls for the new day
            editor.apply();
            return true; // It's a new day
        }
        return false; // It's not a new day
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    // No Internet Alert Dialog Box
    private void showNoInternetDialog() {
        // The dialog cannot be cancelled, so the user must choose. Retry recreates the activity,
        // which reruns onCreate, including the ad loads and the preference reads. Exit calls
        // finishAffinity, closing this activity and those beneath it in the same task.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.no_internet_alert, null))
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Retry the network check by recreating the activity
                        recreate();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Exit the app
                        finishAffinity();
                    }
                })
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The remaining MaxAdListener callbacks are empty; they are required by the interface.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads after the interstitial closes so that isReady can become true again for a later
        // roll.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    /**
     * The Unity initialization results are ignored; loading and showing do not wait for them.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }
}
