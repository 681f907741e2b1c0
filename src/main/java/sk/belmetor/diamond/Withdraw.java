/*
 * Shows a withdraw screen where the user spends a locally stored diamond balance on one of three
 * fixed claims, costing 1060, 2180 or 4800 diamonds. The balance is read from the "fire_diamond"
 * preferences when the view is built and kept in a field that the click handlers change. Each
 * claim button first shows an interstitial ad if one has loaded, then checks the balance, opens a
 * dialog asking for a game id, and on confirm subtracts the cost, saves the new balance and writes
 * it into Home.tb_diamonds. A blocking dialog is shown when no network connection is found.
 */
package sk.belmetor.diamond;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class Withdraw extends Fragment implements MaxAdListener {
    /**
     * The three claim buttons, bound in onCreateView; each has its own cost threshold.
     */
    Button claim_one,claim_two,claim_three;
    /**
     * Preferences file "fire_diamond", opened in onCreateView and reused by the confirm handlers
     * to save the balance.
     */
    SharedPreferences sharedPreferences;
    /**
     * In-memory balance, read from preferences once per view creation and decreased by a confirmed
     * claim; the handlers compare against this field, not against a fresh preferences read.
     */
    private int current_diamonds;
    View view;
    /**
     * One interstitial shared by all three buttons; it is reloaded in onAdDisplayed so a later
     * click can show another ad.
     */
    private MaxInterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to container, as a Fragment must do because the framework
        // attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_withdraw,container,false);
        // The check only shows a dialog; the rest of the view is still built and returned while
        // offline.
        if (!NetworkUtils.isNetworkConnected(getContext()))
        {
            showNoInternetDialog();
        }

        claim_one = view.findViewById(R.id.claim_one);
        claim_two = view.findViewById(R.id.claim_two);
        claim_three = view.findViewById(R.id.claim_three);

        //Retrieving diamonds
        sharedPreferences = getActivity().getSharedPreferences("fire_diamond",Context.MODE_PRIVATE);
        // The default passed is the field itself, which is 0 on first creation, so a missing key
        // gives a balance of 0.
        current_diamonds = sharedPreferences.getInt("key_diamonds",current_diamonds);


        // Creating an ad.
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", requireActivity() );

        // This fragment is the listener for the ad.
        interstitialAd.setListener(this);

        // Load the ad
        interstitialAd.loadAd();


        // The three listeners are identical except for the cost: 1060 here, 2180 and 4800 below.
        claim_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown before the balance check, so it can appear even when the claim
                // is then refused for lack of diamonds.
                if ( interstitialAd.isReady() )
                {
                    interstitialAd.showAd();
                }

                // The balance must be at least the cost, so a claim cannot take it below zero; for
                // example 1059 gives "Not enough diamonds".
                if (current_diamonds >= 1060)
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    // A new dialog view is inflated on every click, so the id field starts empty
                    // each time.
                    View dialogView = getLayoutInflater().inflate(R.layout.withdraw_claim_dialog,null);

                    //binding xml elements
                    EditText et_dialog = dialogView.findViewById(R.id.et_dialog);
                    Button btn_dialog = dialogView.findViewById(R.id.btn_dialog);
                    Button btn_dialog_two = dialogView.findViewById(R.id.btn_dialog_two);

                    dialog.setView(dialogView);
                    // Built as final so the inner button listeners can dismiss this dialog.
                    final AlertDialog alertDialog = dialog.create();
                    // Cancel button: closes the dialog without touching the balance.
                    btn_dialog_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    btn_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Any text of one or more characters passes; an empty field keeps the
                            // dialog open and shows "Invalid game id".
                            if ( et_dialog.length() >= 1)
                            {
                                // With a balance of 1500 this leaves 440, which is below every
                                // cost, so a further claim is refused.
                                current_diamonds = current_diamonds - 1060;
                                Toast.makeText(getContext(), "Diamonds will receive in 48 hours", Toast.LENGTH_SHORT).show();

                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so the next read of "key_diamonds"
                                // already sees the new value.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putInt("key_diamonds",current_diamonds);
                                editor.apply();

                                //setting last saved values
                                Home.tb_diamonds.setText(String.valueOf(current_diamonds));

                                // Closed only after a successful claim, so an invalid id leaves
                                // the dialog open for another try.
                                alertDialog.dismiss();
                            }
                            else {
                                Toast.makeText(getContext(), "Invalid game id", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    alertDialog.show();
                }
                else {
                    // Reached whenever the balance is below 1060, no matter whether an ad was just
                    // shown.
                    Toast.makeText(getContext(), "Not enough diamonds", Toast.LENGTH_SHORT).show();
                }
            }
        });
        claim_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( interstitialAd.isReady() )
                {
                    interstitialAd.showAd();
                }
                // Example: a balance of 2500 passes here, and a confirmed claim leaves 320.
                if (current_diamonds >= 2180)
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    View dialogView = getLayoutInflater().inflate(R.layout.withdraw_claim_dialog,null);

                    //binding xml elements
                    EditText et_dialog = dialogView.findViewById(R.id.et_dialog);
                    Button btn_dialog = dialogView.findViewById(R.id.btn_dialog);
                    Button btn_dialog_two = dialogView.findViewById(R.id.btn_dialog_two);

                    dialog.setView(dialogView);
                    final AlertDialog alertDialog = dialog.create();
                    btn_dialog_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    btn_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ( et_dialog.length() >= 1)
                            {
                                // Same save-and-update order as the first claim; only the cost
                                // differs.
                                current_diamonds = current_diamonds - 2180;
                                Toast.makeText(getContext(), "Diamonds will receive in 48 hours", Toast.LENGTH_SHORT).show();

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putInt("key_diamonds",current_diamonds);
                                editor.apply();

                                //setting last saved values
                                Home.tb_diamonds.setText(String.valueOf(current_diamonds));

                                alertDialog.dismiss();
                            }
                            else {
                                Toast.makeText(getContext(), "Invalid game id", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    alertDialog.show();
                }
                else {
                    Toast.makeText(getContext(), "Not enough diamonds", Toast.LENGTH_SHORT).show();
                }
            }
        });
        claim_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( interstitialAd.isReady() )
                {
                    interstitialAd.showAd();
                }
                // Highest cost; a balance of 4799 is refused.
                if (current_diamonds >= 4800)
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    View dialogView = getLayoutInflater().inflate(R.layout.withdraw_claim_dialog,null);

                    //binding xml elements
                    EditText et_dialog = dialogView.findViewById(R.id.et_dialog);
                    Button btn_dialog = dialogView.findViewById(R.id.btn_dialog);
                    Button btn_dialog_two = dialogView.findViewById(R.id.btn_dialog_two);

                    dialog.setView(dialogView);
                    final AlertDialog alertDialog = dialog.create();
                    btn_dialog_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    btn_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ( et_dialog.length() >= 1)
                            {
                                // Example: 5000 becomes 200 and is saved under "key_diamonds".
                                current_diamonds = current_diamonds - 4800;
                                Toast.makeText(getContext(), "Diamonds will receive in 48 hours", Toast.LENGTH_SHORT).show();

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putInt("key_diamonds",current_diamonds);
                                editor.apply();

                                //setting last saved values
                                Home.tb_diamonds.setText(String.valueOf(current_diamonds));

                                alertDialog.dismiss();
                            }
                            else {
                                Toast.makeText(getContext(), "Invalid game id", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    alertDialog.show();
                }
                else {
                    Toast.makeText(getContext(), "Not enough diamonds", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Returned to the framework, which attaches it to the container.
        return view;
    }

    /*----------------No internet Dialog box-----------------*/

    private void showNoInternetDialog() {

        // Uses the platform AlertDialog, not the AppCompat one used for the claim dialogs.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        View view_no_internet = getLayoutInflater().inflate(R.layout.no_internet_alert,null);

        // setCancelable(false) means back presses and outside taps cannot close the dialog; only
        // Retry or Exit can.
        builder.setView(view_no_internet).setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Recreating the activity builds this fragment's view again, so the network check
                // runs again.
                getActivity().recreate();
            }
        }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // finishAffinity closes this activity and the ones below it in the same task that
                // share its affinity.
                getActivity().finishAffinity();
            }
        }).setCancelable(false);

        Dialog dialog = builder.create();
        dialog.show();
    }


    /*-----------Applovin ad load-----------*/

    @Override
    public void onAdLoaded(MaxAd ad)
    {

    }
    /**
     * Left empty, so a failed load is not retried here and isReady() stays false until another
     * load succeeds.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    /**
     * Loading the next ad as soon as one is displayed keeps an ad ready for the next claim click.
     */
    @Override
    public void onAdDisplayed(MaxAd ad)
    {
        interstitialAd.loadAd();
    }
    /**
     * Nothing is done when the ad closes; the claim flow has already run without waiting for it.
     */
    @Override
    public void onAdHidden(MaxAd ad) {

    }
    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * Left empty; a failed display does not trigger a reload, unlike a successful one.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

}
