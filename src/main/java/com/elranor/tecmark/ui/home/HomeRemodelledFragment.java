/*
 * Shows the home screen: a greeting, points, the member barcode group, the program name, and
 * either an advertisement list or a logo. In onCreateView it inflates the layout and obtains
 * HomeViewModel from the injected factory. It then prepares the views, attaches the refresh and
 * barcode-button listeners, and subscribes to each LiveData it reads from the view model.
 * onViewCreated then asks the view model to load data, so the observers are in place before the
 * first values arrive. Navigation and server-error signals are reset to false or null by their
 * observers once handled.
 */
package com.elranor.tecmark.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.elranor.tecmark.R;
import com.elranor.tecmark.databinding.FragmentRemodelledHomeBinding;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.di.Injectable;
import com.elranor.tecmark.ui.MainActivity;
import com.elranor.tecmark.ui.account.info.EditAccountInfoActivity;
import com.elranor.tecmark.ui.common.AlertDialogCreator;
import com.elranor.tecmark.ui.login.LoginActivity;
import com.elranor.tecmark.util.BarcodeUtils;
import com.elranor.tecmark.util.ValidationUtils;
import com.elranor.tecmark.util.WlUtils;
import com.elranor.tecmark.util.images.ImageLoader;

import javax.inject.Inject;

public class HomeRemodelledFragment extends Fragment implements Injectable {

    /**
     * Static, so the shown or hidden state of the barcode survives the fragment being recreated
     * within the same process and is restored by initWhiteLabelViews.
     */
    private static boolean isBarCodeShown = false;
    /**
     * Banner color from the latest branding data, passed to each new advertisements adapter as its
     * divider color; it stays 0 until branding data has been observed.
     */
    private int bannerColor ;
    HomeViewModel homeViewModel;
    FragmentRemodelledHomeBinding binding;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ImageLoader imageLoader;
    /**
     * Number of advertisement image load failures for the current list, reset whenever a non-empty
     * list arrives.
     */
    private int errorCount;



    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remodelled_home,
                container, false);

        // Get a new or existing ViewModel from the ViewModelProvider.
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        initWhiteLabelViews();
        initListeners();
        initSubscribers();
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshHomeScreenData();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears whatever was added to the menu before this call, so the home screen shows no
        // options menu items.
        menu.clear();
    }

    private void initWhiteLabelViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvAdvertisements.setLayoutManager(linearLayoutManager);
        if (WlUtils.hasCustomLogo()) {
            binding.imgWhiteLabelImage.setBackgroundResource(R.drawable.logo_custom);
        } else {
            binding.imgWhiteLabelImage.setBackgroundResource(R.drawable.logo);
        }
        // Passing the negation re-applies the saved state: if the barcode was shown (true), hide
        // is false and it is shown again; on first use the flag is false, so the barcode starts
        // hidden.
        showHideBarCode(!isBarCodeShown);
    }
    /**
     * False shows the barcode group and records it as shown, and true hides it and records it as
     * hidden.
     */
    public void showHideBarCode(boolean hide) {
        if (!hide) {
            binding.grpBarcodeHome.setVisibility(View.VISIBLE);
            binding.btnShowBarCode.setText(R.string.hide_bar_code_txt);
            isBarCodeShown = true;

        } else {
            binding.btnShowBarCode.setText(R.string.show_bar_code_txt);
            binding.grpBarcodeHome.setVisibility(View.GONE);
            isBarCodeShown = false;
        }
    }
    private void initListeners() {
        binding.grpSwipeToRefresh.setOnRefreshListener(() -> homeViewModel.onRefreshTriggered());
        // Passing the current flag toggles the barcode: when it is shown the call hides it, and
        // when it is hidden the call shows it.
        binding.btnShowBarCode.setOnClickListener((v) -> showHideBarCode(isBarCodeShown));
    }
    private void initSubscribers() {
        homeViewModel.getFirstName().observe(getViewLifecycleOwner(), firstName -> {
            // An empty or missing name falls back to the plain greeting instead of formatting an
            // empty name into the message.
            if (firstName == null || firstName.length() == 0) {
                binding.txtHiMessage.setText(getString(R.string.hi));
            } else {
                String capitalizedFirstName = User.capitalizeName(firstName);
                binding.txtHiMessage.setText(
                        String.format(getString(R.string.hi_message), capitalizedFirstName));
            }
            binding.grpUserStatus.setVisibility(View.VISIBLE);
        });
        homeViewModel.getTotalPoints().observe(getViewLifecycleOwner(), totalPoints -> {
            // The view model sets null for programs that are not points based, so the points line
            // is removed from the layout.
            if (totalPoints == null) {
                binding.txtPoints.setVisibility(View.GONE);

            } else {
                binding.txtPoints.setVisibility(View.VISIBLE);
                binding.txtPoints.setText(
                        String.format(getString(R.string.current_points), totalPoints));
            }
        });
        homeViewModel.getBarcodeNumber().observe(getViewLifecycleOwner(), barcodeNumber -> {

            // The same member number fills both loyalty id texts and, through a different format
            // string, the label.
            binding.txtLoyaltyIdOne.setText(
                    String.format(getString(R.string.member_number_formatted), barcodeNumber));
            binding.txtLoyaltyIdTwo.setText(
                    String.format(getString(R.string.member_number_formatted), barcodeNumber));
            binding.txtLoyaltyIdLabel.setText(
                    String.format(getString(R.string.loyalty_id_label), barcodeNumber));
        });

        homeViewModel.getProgramName().observe(getViewLifecycleOwner(), programName -> {
            // The view stays invisible (not gone) until there is a valid program name
            binding.txtStoreName.setVisibility(
                    programName != null && programName.length() != 0 ? View.VISIBLE : View.INVISIBLE);
            binding.txtStoreName.setText(programName);
        });
        homeViewModel.getShouldNavigateToLoginScreen().observe(getViewLifecycleOwner(), shouldNavigate -> {
            if ((shouldNavigate != null) && shouldNavigate) {
                // NEW_TASK with CLEAR_TASK makes the login screen the root of a fresh task,
                // removing this activity from the back stack.
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // LiveData replays its last value to new observers, so the flag is reset to keep a
                // recreated view from opening the login screen again.
                homeViewModel.getShouldNavigateToLoginScreen().setValue(false);
            }
        });
        homeViewModel.getShouldNavigateToEditAccountScreen().observe(getViewLifecycleOwner(), shouldNavigate -> {
            if (shouldNavigate != null && shouldNavigate) {
                Intent intent = new Intent(getContext(), EditAccountInfoActivity.class);
                intent.putExtra("extra_is_age_gate", true);
                if (getActivity() instanceof MainActivity) {
                    // Started from the activity so the result with REQUEST_EDIT_ACCOUNT is delivered
                    // to MainActivity. The flag is reset even when the host is another activity.
                    getActivity().startActivityForResult(intent, MainActivity.REQUEST_EDIT_ACCOUNT);
                }
                homeViewModel.getShouldNavigateToEditAccountScreen().setValue(false);
            }
        });
        homeViewModel.getShouldShowNoInternetError().observe(getViewLifecycleOwner(), shouldShow -> {
            if (shouldShow != null && shouldShow) {
                Snackbar.make(binding.grpSwipeToRefresh, R.string.no_internet_connection,
                        Snackbar.LENGTH_LONG).show();
            }
        });

        homeViewModel.getServerErrorMessage().observe(getViewLifecycleOwner(), serverErrorMessage -> {
            if (serverErrorMessage != null && serverErrorMessage.length() > 0) {
                AlertDialogCreator.create(getContext(),
                                R.string.error, serverErrorMessage, null)
                        .show();
                // Clearing the message after showing the dialog keeps it from reappearing when the
                // view is recreated; the null value is then skipped by the check above.
                homeViewModel.getServerErrorMessage().setValue(null);
            }
        });
        homeViewModel.getIsRefreshing().observe(getViewLifecycleOwner(), isRefreshing -> {
            // A null value is treated as not refreshing.
            if (isRefreshing != null) {
                binding.grpSwipeToRefresh.setRefreshing(isRefreshing);
            } else {
                binding.grpSwipeToRefresh.setRefreshing(false);
            }
        });
        homeViewModel.getUserBrandingData().observe(getViewLifecycleOwner(), brandingDetails -> {
            // Color.parseColor expects a string such as #RRGGBB and throws
            // IllegalArgumentException otherwise; the parsed color is kept for the advertisements
            // adapter and also tints the barcode button.
            bannerColor = Color.parseColor(brandingDetails.getBannerColor());
            binding.btnShowBarCode.getBackground().setTint(Color.parseColor(brandingDetails.getBannerColor()));
            // The barcode button appears only when the branding barcode settings say there is a
            // barcode to show.
            if (BarcodeUtils.hasBarcode(this, brandingDetails.getBarcodeSettings())) {
                binding.btnShowBarCode.setVisibility(View.VISIBLE);
            } else {
                binding.btnShowBarCode.setVisibility(View.GONE);
            }

        });
        homeViewModel.getAdvertisements().observe(getViewLifecycleOwner(), advertisements -> {
            if (advertisements != null && !advertisements.isEmpty()) {
                // A new list restarts the failure count, so failures from an earlier list do not
                // hide this one.
                errorCount = 0;
                updateAdvertisementsView(true);

                // Set an adapter to the advertisements Recycler view.
                AdvertisementsAdapter adapter = new AdvertisementsAdapter(advertisements, (externalUrl) -> {
                    // Web URLs open outside the app, and only when some installed activity can
                    // handle the intent; any other value is tried as an in-app deep link.
                    if (ValidationUtils.isUrlValid(externalUrl)) {
                        // Open the external url outside the app, if it is a valid url
                        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                        urlIntent.setData(Uri.parse(externalUrl));
                        if (getActivity() != null && urlIntent.resolveActivity(
                                getActivity().getPackageManager()) != null) {
                            startActivity(urlIntent);
                        }
                    } else {
                        // External url is not a web url, check if it is a deep link to a fragment
                        if (getActivity() != null && ValidationUtils.isDeepLinkValid(getActivity(),
                                externalUrl)) {
                            // Deep links are followed only when the host is MainActivity;
                            // otherwise the click does nothing.
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).navigateToScreen(externalUrl);
                            }
                        }
                    }
                }, () -> {
                    // Each advertisement reports its failure through this listener; once the count
                    // reaches the list size, for example 3 failures for 3 advertisements, the logo
                    // replaces the list.
                    errorCount++;
                    if (errorCount == advertisements.size()) {
                        // None of the advertisement images could be loaded
                        updateAdvertisementsView(false);
                    }
                }, bannerColor);

                binding.rvAdvertisements.setAdapter(adapter);

            } else {
                // A null or empty list, including the null the view model sets when it falls back
                // to cached data, shows the logo.
                updateAdvertisementsView(false);
            }
        });
    }
    private void updateAdvertisementsView(boolean hasAdvertisements) {
        // The whole swipe-to-refresh container is hidden along with the list, so pull-to-refresh
        // is not available while the logo is shown.
        if (!hasAdvertisements) {
            // Advertisements list is empty, hide recycler view and show
            // white label logo instead.
            binding.grpSwipeToRefresh.setVisibility(View.GONE);
            binding.imgWhiteLabelImage.setVisibility(View.VISIBLE);
        } else {
            // Advertisements list is not empty, show recycler view
            // and hide white label logo.
            binding.grpSwipeToRefresh.setVisibility(View.VISIBLE);
            binding.imgWhiteLabelImage.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the view model to load the home data, either from a recently updated stored user or
     * from the API.
     */
    public void refreshHomeScreenData() {
        homeViewModel.onHomeScreenReady();
    }
}
