/*
 * Builds the home page shown inside Home: four cards open the roll game, the redeem page, a
 * privacy page and the store listing. The first two cards show an interstitial ad first whenever
 * one is ready. The diamond count comes from the preferences file that Home also reads, and
 * onPause schedules a one-time bonus of 200 diamonds. That bonus writes the new total both to the
 * file and to Home's static toolbar text. The fragment is its own ad listener, but every listener
 * callback is empty.
 */
package sk.belmetor.diamond;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class HomeFragment extends Fragment implements MaxAdListener {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    View view;
    CardView cv_spin,cv_wth,cv_rateus,cv_privacy;
    /**
     * Read once in onCreateView; the bonus adds to this value rather than to a fresh read.
     */
    private int current_diamonds;
    /**
     * The bonus in onPause is granted only while this is true.
     */
    private boolean telegramOpened = false;

    // Interstitial Ads
    private MaxInterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home, container, false);

        if (!NetworkUtils.isNetworkConnected(requireActivity())){
            // The check only warns; the cards below are still wired up.
            showNoInternetDialog();
        }

        cv_spin = view.findViewById(R.id.cv_spin);
        cv_wth = view.findViewById(R.id.cv_wth);
        cv_rateus = view.findViewById(R.id.cv_rateus);
        cv_privacy = view.findViewById(R.id.cv_privacy);

        // AppLovin Max Interstitial Ads
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", requireActivity() );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        // Diamonds Accessing from Shared Preferences
        sharedPreferences = getActivity().getSharedPreferences("fire_diamond",Context.MODE_PRIVATE);
        current_diamonds = sharedPreferences.getInt("key_diamonds",current_diamonds);
        // A single editor is kept for the fragment's whole life and reused by the delayed bonus.
        editor = sharedPreferences.edit();

        // Go roll game after click spin card view
        cv_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown only if it has already loaded; the game starts either way, so a
                // tap never waits for an ad.
                if ( interstitialAd.isReady() ) {
                    interstitialAd.showAd();
                }
                Intent intent = new Intent(getActivity(),RollGame.class);
                startActivity(intent);
            }
        });

        // Go redeem page after click withdraw card view
        cv_wth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( interstitialAd.isReady() ) {
                    interstitialAd.showAd();
                }
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,new Redeem()).commit();
                // Moves Home's static bottom bar to the withdraw item to match the page; this
                // needs Home.onCreate to have run first.
                Home.btm_navigation.setSelectedItemId(R.id.btm_wth);
            }
        });

        // Go browser after click privacy card view clicked
        cv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://privacy-policy.example/policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        // Go browser after click rate card view clicked
        cv_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page for this app's package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A Handler created with no arguments posts to the current thread's looper, here the main
        // thread, so the runnable is allowed to update the toolbar text.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both checks must pass, and key_telegram is then stored as true, so the bonus is
                // paid only once while the stored data lasts; for example, a count of 150 becomes
                // 350.
                if (telegramOpened && !sharedPreferences.getBoolean("key_telegram",false)) {
                    current_diamonds = current_diamonds + 200;
                    editor.putInt("key_diamonds", current_diamonds);
                    editor.putBoolean("key_telegram", true);
                    // apply writes in the background; the toolbar is updated straight from the
                    // total held in memory.
                    editor.apply();
                    Home.tb_diamonds.setText("" + current_diamonds);
                }
            }
        }, 10000);
    }

    //    Alert dialog box when the no internet in the divice
    private void showNoInternetDialog(){

        // Builds the dialog with the fragment's context, so the fragment must be attached to an
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setView( getLayoutInflater().inflate(R.layout.no_internet_alert, null))
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Recreating the host activity also rebuilds this fragment, which repeats
                        // the network check.
                        getActivity().recreate();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        getActivity().finishAffinity();
                    }
                })
                .setCancelable(false);

        AlertDialog alertDialog =builder.create();
        alertDialog.show();
    }

    /**
     * These callbacks are required by MaxAdListener; none of them acts, so ad loads, shows and
     * failures change nothing on the page.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
