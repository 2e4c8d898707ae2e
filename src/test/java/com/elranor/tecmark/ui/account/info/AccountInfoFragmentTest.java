/*
 * Checks the account-info screen and its view binding. The first test stores a member built field
 * by field, opens MainActivity with the account-screen URI extra, and reads the values the
 * fragment bound. It starts no server. The second test inflates the layout once through the
 * binding and once by hand, then compares the two bindings by reflection over every declared
 * field.
 */
package com.elranor.tecmark.ui.account.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elranor.tecmark.AppDriver;
import com.elranor.tecmark.FlavorConstants;
import com.elranor.tecmark.R;
import com.elranor.tecmark.databinding.FragmentAccountInfoBinding;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoFragmentTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void accountUriShowsTheMembersValues() {
        // Only these fields are set, and the rest keep their defaults, so the phone number shows
        // as an empty string and the alcohol switch stays off.
        User member = new User();
        member.userAccessToken = "user-token-1";
        member.selectedProgramAccessToken = "program-token-1";
        member.fullName = "Jane Doe";
        member.username = "jane@example.com";
        member.address = "12 Bayou Road";
        member.state = "LA";
        member.memberNumber = "4000123";
        member.isTobaccoOptIn = true;
        driver.store(member);
        driver.open(new Intent(driver.app, MainActivity.class)
                .putExtra("extraDeepLinkUri", FlavorConstants.ACCOUNT_SCREEN_URI)).settle();
        FragmentAccountInfoBinding binding = ((AccountInfoFragment) driver.latest(MainActivity.class)
                .getSupportFragmentManager().findFragmentById(R.id.grp_screen)).binding;
        assertEquals("Jane Doe", binding.txtFullNameValue.getText().toString());
        assertEquals("jane@example.com", binding.txtEmailValue.getText().toString());
        assertEquals("", binding.txtPhoneNumberValue.getText().toString());
        // The address and state are joined with a comma and a space.
        assertEquals("12 Bayou Road, LA", binding.txtMailingAddressValue.getText().toString());
        assertEquals("Loyalty ID: 4000123", binding.txtLoyaltyIdLabel.getText().toString());
        assertTrue(binding.switchTobaccoOption.isChecked());
        assertFalse(binding.switchAlcoholOption.isChecked());
    }

    @Test
    public void inflateAndBindGiveTheLayoutsViewsInTheirFields() throws Exception {
        // Inflating under the app theme matches how the activity inflates this layout.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(driver.app, R.style.AppTheme));
        FragmentAccountInfoBinding inflated = FragmentAccountInfoBinding.inflate(inflater);
        FragmentAccountInfoBinding bound = FragmentAccountInfoBinding.bind(inflater.inflate(R.layout.fragment_account_info, null));
        // Each declared field is read and cast as a View, so the binding is expected to declare
        // only view fields.
        for (Field field : FragmentAccountInfoBinding.class.getDeclaredFields()) {
            View view = (View) field.get(inflated);
            // The camelCase field name becomes the snake_case view id, so txtFullNameValue becomes
            // txt_full_name_value.
            String id = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
            assertEquals(id, driver.app.getResources().getResourceEntryName(view.getId()));
            // Binding a separately inflated tree must yield views of the same class and id as
            // inflate does.
            assertEquals(view.getClass(), field.get(bound).getClass());
            assertEquals(view.getId(), ((View) field.get(bound)).getId());
        }
    }
}
