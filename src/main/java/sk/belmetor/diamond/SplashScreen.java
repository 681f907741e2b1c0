/*
 * Launch screen that routes to LoginActivity two seconds after it opens, but only if the network
 * is connected. Without a connection it shows a blocking dialog instead: Retry recreates the
 * screen to check again, and Exit finishes it. The pending launch is posted on a handler that
 * onDestroy clears.
 */
package sk.belmetor.diamond;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    ProgressBar splash_progress;
    /**
     * Created during field initialization on the main thread, so posted runnables run on the UI
     * thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        splash_progress = findViewById(R.id.splash_progress);

        // Check for internet connection
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {

            // The splash itself is not finished after starting the login screen, so it remains on
            // the back stack beneath it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Any exception from starting the login screen is printed and swallowed,
                    // leaving the user on the splash.
                    try {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000);
        } else {
            showNoInternetDialog();
        }
    }

    // No Internet Alert Dialog Box
    private void showNoInternetDialog() {
        // Same blocking dialog as the game screen, except that Exit calls finish(), which closes
        // only this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
        LayoutInflater inflater= getLayoutInflater();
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
                        finish();
                    }
                })
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Leaving within the 2 s drops the pending login screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
