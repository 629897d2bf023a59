/*
 * Routes the launch to one of three sub-apps. onCreate either shows the consent dialog or goes
 * straight to toSelectedApp, which dispatches on the stored app code. toFlApp and toGQtApp then
 * choose between the login and main screens from the stored login flag, and finish the splash
 * afterwards.
 */
package com.zo.szmudu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.dialog.PowerDialog;
import com.zo.szmudu.gqtApp.activity.GqtLoginActivity;
import com.zo.szmudu.gqtApp.activity.GqtMainActivity;

/**
 * Entry screen: on first run it shows a consent dialog; then it opens the sub-app recorded in
 * PREFERENCES_APP_SELECT, or shows the three sub-apps to choose from when none is recorded.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        XStatusBar.setTranslucent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The consent flag defaults to false when absent, so a fresh install sees the dialog;
        // refusing closes the splash, and accepting continues exactly as the else branch does.
        if(!(boolean)XPreferencesUtils.get(Config.PREFERENCES_LOGIN_POWER,false)){
            final PowerDialog dialog = new PowerDialog(SplashActivity.this);
            dialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getId()==R.id.txt_refuse){
                        finish();
                    }else if(v.getId()==R.id.txt_ok){
                        toSelectedApp();
                    }
                }
            });
            dialog.show();
        }else{
            toSelectedApp();
        }

    }

    private void toSelectedApp(){
        // An empty or unknown code matches no branch, so nothing is opened and the splash stays up
        // showing its three choices.
        String app = (String) XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "");
        if(app.equals("FL")){
            toFlApp();
        }else if(app.equals("GQT")){
            toGQtApp();
        }else if(app.equals("DJ")){
            // DJ reuses the click handler by passing the img_dj view, keeping one launch path for
            // that sub-app.
            onViewClicked(findViewById(R.id.img_dj));
        }
    }

    private void toGQtApp(){
        // Login flag "0" opens the login screen and "1" opens the main screen; any other value
        // opens neither, yet the splash still finishes.
        String isLogin = (String) XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN,"0");
        if(isLogin.equals("0")){
            Intent intent = new Intent(this, GqtLoginActivity.class);
            startActivity(intent);
        }else if(isLogin.equals("1")) {
            Intent intent = new Intent(this, GqtMainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Same flag logic as toGQtApp, but it targets LoginActivity and MainActivity in this package.
     */
    private void toFlApp(){
        String isLogin = (String) XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN,"0");
        if(isLogin.equals("0")){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }else if(isLogin.equals("1")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @OnClick({R.id.img_dj, R.id.img_fl, R.id.img_gqt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dj:
                startActivity(new Intent(this, com.zo.szmudu.partyBuildingApp.activity.MainActivity.class));
                finish();
                break;
            case R.id.img_fl:
                toFlApp();
                break;
            case R.id.img_gqt:
                toGQtApp();
                break;
        }
    }
}
