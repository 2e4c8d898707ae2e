package com.elranor.tecmark.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elranor.tecmark.FlavorConstants;
import com.elranor.tecmark.R;
import com.elranor.tecmark.ui.account.info.AccountInfoFragment;
import com.elranor.tecmark.ui.home.HomeRemodelledFragment;

/**
 * Shows one screen at a time: home, or account. It opens on the screen that the extra
 * extraDeepLinkUri names, else on home.
 */
public class MainActivity extends AppCompatActivity {

    public static final String EXTRA_DEEP_LINK_URI = "extraDeepLinkUri";
    public static final int REQUEST_EDIT_ACCOUNT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            navigateToScreen(getIntent().getStringExtra(EXTRA_DEEP_LINK_URI));
        }
    }

    /**
     * Shows the screen that the URI names, whether it ends in an id or in "{id}". A URI with no
     * screen here leaves home showing.
     */
    public void navigateToScreen(String uri) {
        String screenUri = uri == null ? "" : uri.substring(0, uri.lastIndexOf('/') + 1) + "{id}";
        if (FlavorConstants.ACCOUNT_SCREEN_URI.equals(screenUri)) {
            showScreen(new AccountInfoFragment());
        } else if (!(getCurrentScreen() instanceof HomeRemodelledFragment)) {
            showScreen(new HomeRemodelledFragment());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_ACCOUNT && getCurrentScreen() instanceof HomeRemodelledFragment) {
            ((HomeRemodelledFragment) getCurrentScreen()).refreshHomeScreenData();
        }
    }

    private Fragment getCurrentScreen() {
        return getSupportFragmentManager().findFragmentById(R.id.grp_screen);
    }

    private void showScreen(Fragment screen) {
        getSupportFragmentManager().beginTransaction().replace(R.id.grp_screen, screen).commit();
    }
}
