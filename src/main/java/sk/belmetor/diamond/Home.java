/*
 * Hosts the main screen: a toolbar that shows the diamond count, a navigation drawer, a bottom
 * navigation bar and a frame that holds either HomeFragment or Redeem. onCreate warns when
 * offline, starts the AppLovin SDK and loads the banner, reads the stored diamond count, and wires
 * every navigation control to swap the fragment in the frame. onResume reads the count again, so
 * totals written while the activity was stopped appear in the toolbar. The bottom bar and the
 * count text are static so HomeFragment can reach them through the class, and they point at the
 * views of whichever Home instance last ran onCreate.
 */
package sk.belmetor.diamond;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class Home extends AppCompatActivity {
    DrawerLayout drawerLayout;
    Toolbar home_toolbar;
    FrameLayout frameLayout;
    /**
     * Static so fragments can select items on it directly; it is set only in onCreate, so it is
     * null before the first Home is created.
     */
    static BottomNavigationView btm_navigation;
    NavigationView navigationView;
    ActionBarDrawerToggle drawerToggle;
    SharedPreferences sharedPreferences;

    /**
     * Static for the same reason; HomeFragment writes a new total into it after adding its bonus.
     */
    static TextView tb_diamonds;
    /**
     * Holds the count last shown; it starts at 0, which is also the value used when no count is
     * stored.
     */
    private int current_diamonds;
    MaxAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        if (!NetworkUtils.isNetworkConnected(getApplicationContext())){
            // The check only opens a dialog; the setup below still runs, so the screen is built
            // behind the dialog.
            showNoInternetDialog();
        }

        // Find view by id
        drawerLayout = findViewById(R.id.drawerLayout);
        home_toolbar = findViewById(R.id.home_toolbar);
        frameLayout = findViewById(R.id.frameLayout);
        btm_navigation = findViewById(R.id.btm_navigation);
        navigationView = findViewById(R.id.navigationView);
        tb_diamonds = findViewById(R.id.tb_diamonds);

        // Banner Ads
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
        adView = findViewById(R.id.home_banner);
        adView.loadAd();

        // Go redeem page after click diamond icon
        tb_diamonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows Redeem and moves the bottom bar highlight to the withdraw item, so the bar
                // matches the page.
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,new Redeem()).commit();
                btm_navigation.setSelectedItemId(R.id.btm_wth);
            }
        });

        // Accessing diamond from SharedPreference
        sharedPreferences = getSharedPreferences("fire_diamond",MODE_PRIVATE);
        // With no stored value, the field's initial 0 is returned and the toolbar shows 0; a
        // stored 350 shows 350.
        current_diamonds = sharedPreferences.getInt("key_diamonds",current_diamonds);
        tb_diamonds.setText("" + current_diamonds);

//        for opening and close Navigation Drawer
        drawerToggle = new ActionBarDrawerToggle(this,drawerLayout,home_toolbar,R.string.open,R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // syncState matches the drawer icon to whether the drawer is currently open or closed; the
        // icon is then tinted white.
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));

        // add rather than replace, because the container starts empty. HomeFragment is the first
        // page shown. A recreated activity gets its page back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout,new HomeFragment()).commit();
        }

        // Bottom Navigation Here
        btm_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if(item.getItemId() == R.id.btm_home){
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,new HomeFragment()).commit();
                }
                if(item.getItemId() == R.id.btm_wth){
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,new Redeem()).commit();
                }
                return true;
            }
        });

        // Navigation Drawer Here
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.top_home) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new HomeFragment()).commit();
                    drawerLayout.closeDrawer(Gravity.START);
                    btm_navigation.setSelectedItemId(R.id.btm_home);
                }
                if (item.getItemId() == R.id.top_wth) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new Redeem()).commit();
                    drawerLayout.closeDrawer(Gravity.START);
                    btm_navigation.setSelectedItemId(R.id.btm_wth);
                }
                if (item.getItemId() == R.id.top_rate_us) {
                    // Opens the store listing built from this app's package name, in whichever app
                    // handles the view intent.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                    drawerLayout.closeDrawer(Gravity.START);
                }
                if (item.getItemId() == R.id.top_privacy) {
                    Uri uri = Uri.parse("https://privacy-policy.example/policy.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                    drawerLayout.closeDrawer(Gravity.START);
                }
                // Returning true marks the chosen item as selected in the drawer.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // after update the diamond page again come the diamond will add
        int secondDiamond = sharedPreferences.getInt("key_diamonds", current_diamonds);
        if (secondDiamond != current_diamonds) {
            current_diamonds = secondDiamond;
            tb_diamonds.setText(String.valueOf(secondDiamond));
        }
    }

    @Override
    public void onBackPressed() {
        // Back never simply leaves this screen: Exit calls finishAffinity, which ends this
        // activity and those below it in the task, and Cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Confirm Exit")
                .setMessage("Are you sure you want to exit the app?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finishAffinity();
                    }
                })
                .setNegativeButton("Cancel",null).show();
    }

    //    Alert dialog box when the no internet in the divice
    private void showNoInternetDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView( getLayoutInflater().inflate(R.layout.no_internet_alert, null))
                .setPositiveButton("Retry",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Recreating the activity runs onCreate again, so the network check is
                        // repeated.
                        recreate();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finishAffinity();
                    }
                })
                .setCancelable(false);
        AlertDialog alertDialog =builder.create();
        alertDialog.show();
    }
}
