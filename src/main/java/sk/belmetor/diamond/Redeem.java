/*
 * Shows three diamond redemption tiers costing 520, 1060 and 2180, plus a guide link, all driven
 * by the balance kept in shared preferences. onCreateView reads the balance once into
 * current_diamonds, starts loading a MAX interstitial and wires each tier button. A tier click
 * shows the ad when one is ready, then opens a confirmation dialog or shows a toast. Confirming
 * subtracts the cost, writes the new balance back, updates the counter in Home's static
 * tb_diamonds view and opens a Telegram invite. The fragment is its own ad listener, so each
 * displayed ad starts loading the next.
 */
package sk.belmetor.diamond;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class Redeem extends Fragment implements MaxAdListener {
    Button claim_one;
    Button claim_three;
    Button claim_two;
    /**
     * Balance copy read only in onCreateView; each confirmed claim subtracts from it and then
     * persists it, so later clicks in the same view compare against the reduced value.
     */
    private int current_diamonds;
    /**
     * One interstitial shared by all three tier buttons.
     */
    private MaxInterstitialAd interstitialAd;
    SharedPreferences sharedPreferences;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_redeem, container, false);
        // The no-internet check does not stop setup: the view is still built and returned, and the
        // dialog sits over it until Retry or Exit is chosen.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showNoInternetDialog();
        }
        this.claim_one = this.view.findViewById(R.id.claim_one);
        this.claim_two = this.view.findViewById(R.id.claim_two);
        this.claim_three = this.view.findViewById(R.id.claim_three);
        // The balance lives in this file under "key_diamonds", so renaming either one reads as a
        // zero balance.
        this.sharedPreferences = getActivity().getSharedPreferences("fire_diamond", Context.MODE_PRIVATE);
        this.current_diamonds = this.sharedPreferences.getInt("key_diamonds", this.current_diamonds);
        // The listener is set before the first load so that load's callbacks reach this fragment;
        // loadAd is asynchronous, so isReady can still be false on an early click.
        this.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", requireActivity());
        this.interstitialAd.setListener(this);
        this.interstitialAd.loadAd();
        this.claim_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance check below runs right after this whether or not an ad was shown,
                // and it does not wait for the ad to close.
                if (Redeem.this.interstitialAd.isReady()) {
                    Redeem.this.interstitialAd.showAd();
                }
                // The threshold is inclusive, so exactly 520 qualifies. With 600 diamonds,
                // confirming leaves 80; with 519 the toast shows instead and nothing changes.
                if (Redeem.this.current_diamonds >= 520) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this.getContext());
                    // Inflated with a null parent because the AlertDialog supplies the container
                    // through setView.
                    View dialogView = Redeem.this.getLayoutInflater().inflate(R.layout.diamond_claim_dialog, null);
                    Button join = dialogView.findViewById(R.id.join_tele_btn);
                    Button cancel = dialogView.findViewById(R.id.cancel_btn_dialog);
                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            alertDialog.dismiss();
                        }
                    });
                    join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            // The in-memory balance changes first and apply then saves it
                            // asynchronously; the toolbar text is set from the same value, so the
                            // shown and stored totals match.
                            Redeem.this.current_diamonds -= 520;
                            SharedPreferences.Editor editor = Redeem.this.sharedPreferences.edit();
                            editor.putInt("key_diamonds", Redeem.this.current_diamonds);
                            editor.apply();
                            // Writes the new total into the text view held in Home's static
                            // tb_diamonds field, the counter that lives outside this fragment.
                            Home.tb_diamonds.setText(String.valueOf(Redeem.this.current_diamonds));
                            // Dismissed before the link opens so the dialog is not still showing
                            // when the user comes back.
                            alertDialog.dismiss();
                            Uri uri = Uri.parse("https://t.me/+ExampleInviteOne");
                            // ACTION_VIEW with an https URI lets the system choose a browser or
                            // app that handles the link.
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            Redeem.this.startActivity(intent);
                        }
                    });
                    alertDialog.show();
                    return;
                }
                Toast.makeText(Redeem.this.getContext(), "Not enough diamonds", Toast.LENGTH_SHORT).show();
            }
        });
        this.claim_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Redeem.this.interstitialAd.isReady()) {
                    Redeem.this.interstitialAd.showAd();
                }
                // Same flow as the first tier at a cost of 1060: for example, 1500 diamonds leave
                // 440 after confirming, and 1059 gets the toast.
                if (Redeem.this.current_diamonds >= 1060) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this.getContext());
                    View dialogView = Redeem.this.getLayoutInflater().inflate(R.layout.diamond_claim_dialog, null);
                    Button join = dialogView.findViewById(R.id.join_tele_btn);
                    Button cancel = dialogView.findViewById(R.id.cancel_btn_dialog);
                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            alertDialog.dismiss();
                        }
                    });
                    join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            Redeem.this.current_diamonds -= 1060;
                            SharedPreferences.Editor editor = Redeem.this.sharedPreferences.edit();
                            editor.putInt("key_diamonds", Redeem.this.current_diamonds);
                            editor.apply();
                            Home.tb_diamonds.setText(String.valueOf(Redeem.this.current_diamonds));
                            alertDialog.dismiss();
                            Uri uri = Uri.parse("https://t.me/+ExampleInviteTwo");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            Redeem.this.startActivity(intent);
                        }
                    });
                    alertDialog.show();
                    return;
                }
                Toast.makeText(Redeem.this.getContext(), "Not enough diamonds", Toast.LENGTH_SHORT).show();
            }
        });
        this.claim_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Redeem.this.interstitialAd.isReady()) {
                    Redeem.this.interstitialAd.showAd();
                }
                // Highest tier at 2180; a balance of exactly 2180 passes and ends at 0 after
                // confirming.
                if (Redeem.this.current_diamonds >= 2180) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this.getContext());
                    View dialogView = Redeem.this.getLayoutInflater().inflate(R.layout.diamond_claim_dialog, null);
                    Button join = dialogView.findViewById(R.id.join_tele_btn);
                    Button cancel = dialogView.findViewById(R.id.cancel_btn_dialog);
                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            alertDialog.dismiss();
                        }
                    });
                    join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            Redeem.this.current_diamonds -= 2180;
                            SharedPreferences.Editor editor = Redeem.this.sharedPreferences.edit();
                            editor.putInt("key_diamonds", Redeem.this.current_diamonds);
                            editor.apply();
                            Home.tb_diamonds.setText(String.valueOf(Redeem.this.current_diamonds));
                            alertDialog.dismiss();
                            Uri uri = Uri.parse("https://t.me/+ExampleInviteThree");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            Redeem.this.startActivity(intent);
                        }
                    });
                    alertDialog.show();
                    return;
                }
                Toast.makeText(Redeem.this.getContext(), "Not enough diamonds", Toast.LENGTH_SHORT).show();
            }
        });
        // The guide link is free and shows no ad; it only opens the page.
        TextView learn_more = this.view.findViewById(R.id.learn_more_btn);
        learn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://guide.example/how-to-win.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Redeem.this.startActivity(intent);
            }
        });
        return this.view;
    }

    /**
     * Built non-cancelable, so back presses and outside taps cannot dismiss it and the user must
     * pick Retry or Exit.
     */
    private void showNoInternetDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setView(getLayoutInflater().inflate(R.layout.no_internet_alert, null)).setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // recreate rebuilds the host activity and with it this fragment, so onCreateView
                // runs again and repeats the network check.
                Redeem.this.getActivity().recreate();
            }
        }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // finishAffinity closes this activity together with those below it in the task
                // that share its affinity.
                Redeem.this.getActivity().finishAffinity();
            }
        }).setCancelable(false);
        builder.create().show();
    }

    /**
     * Required by MaxAdListener; loading needs no action because the buttons poll isReady at click
     * time.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Starting the next load as soon as an ad is displayed keeps one ready for the next claim
        // click.
        this.interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * A failed load is not retried here; until another load succeeds, claim clicks go straight to
     * the balance check with no ad.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
