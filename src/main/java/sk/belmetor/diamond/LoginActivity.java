/*
 * Start screen that plays a bounce animation on an image; the login button hides the image and
 * opens Home, and back closes the app.
 */
package sk.belmetor.diamond;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {

    Button login_btn;
    ImageView bounce_anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        login_btn = findViewById(R.id.login_btn);
        bounce_anim = findViewById(R.id.bounce_anim);

        Animation animation = AnimationUtils.loadAnimation(this,R.anim.animation_dice);
        bounce_anim.startAnimation(animation);

        // Nothing is checked before Home opens, and this activity is not finished, so it stays
        // below Home in the task.
        login_btn.setOnClickListener(view ->{
            bounce_anim.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(),Home.class);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity ends this activity and the ones below it in the task.
        finishAffinity();
    }
}
