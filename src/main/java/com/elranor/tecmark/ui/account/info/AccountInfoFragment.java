/*
 * The account screen. When the view is created, it asks AuthManager for the logged member, whose
 * load runs off the main thread. When the member arrives on the main thread, it fills the bound
 * views with the member's details and opt-ins. Dagger must inject the fragment before onCreateView
 * runs, because authManager is used there.
 */
package com.elranor.tecmark.ui.account.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elranor.tecmark.R;
import com.elranor.tecmark.databinding.FragmentAccountInfoBinding;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.di.Injectable;
import com.elranor.tecmark.repository.AuthManager;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * The account screen: the logged member's values and opt-ins.
 */
public class AccountInfoFragment extends Fragment implements Injectable {

    /**
     * Set through AppComponent.inject and null until then.
     */
    @Inject
    AuthManager authManager;
    /**
     * Holds the inflated views and is read again when the member arrives.
     */
    FragmentAccountInfoBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAccountInfoBinding.inflate(inflater, container, false);
        authManager.getLoggedUser(new AuthManager.LoadLoggedUserCallback() {
            @Override
            public void onLoggedUserLoaded(User loggedInUser) {
                showUser(loggedInUser);
            }

            @Override
            public void onNoLoggedInUserFound() {
            }
        });
        return binding.getRoot();
    }

    private void showUser(User user) {
        binding.txtFullNameValue.setText(user.getFullName());
        binding.txtEmailValue.setText(user.getUsername());
        binding.txtPhoneNumberValue.setText(user.getPhoneNumber());
        binding.txtDateOfBirthValue.setText(user.getBirthDate());
        StringBuilder address = new StringBuilder();
        // Joins the non-empty address parts with ", ". For example, address "1 Main St", no city,
        // state "MN" and zip "55001" give "1 Main St, MN, 55001".
        for (String part : new String[]{user.getAddress(), user.getCity(), user.getState(), user.getZip()}) {
            if (part != null && !part.isEmpty()) {
                address.append(address.length() > 0 ? ", " : "").append(part);
            }
        }
        binding.txtMailingAddressValue.setText(address);
        // The enrollment date is treated as epoch milliseconds and shown in the device's default
        // date style. When the date is absent, the field keeps its layout text.
        if (user.getEnrollmentDate() != null) {
            binding.txtEnrollmentDateValue.setText(
                    DateFormat.getDateInstance().format(new Date(user.getEnrollmentDate())));
        }
        // The member number fills both loyalty id fields and the label, each through its own
        // format string.
        binding.txtLoyaltyIdOne.setText(getString(R.string.member_number_formatted, user.getMemberNumber()));
        binding.txtLoyaltyIdTwo.setText(getString(R.string.member_number_formatted, user.getMemberNumber()));
        binding.txtLoyaltyIdLabel.setText(getString(R.string.loyalty_id_label, user.getMemberNumber()));
        // Boolean.TRUE.equals treats a null opt-in as off instead of failing on unboxing.
        binding.switchEmailOption.setChecked(Boolean.TRUE.equals(user.getEmailOptIn()));
        binding.switchTextOption.setChecked(Boolean.TRUE.equals(user.getSmsOptIn()));
        binding.switchTobaccoOption.setChecked(Boolean.TRUE.equals(user.getTobaccoOptIn()));
        binding.switchAlcoholOption.setChecked(Boolean.TRUE.equals(user.getAlcoholOptIn()));
    }
}
