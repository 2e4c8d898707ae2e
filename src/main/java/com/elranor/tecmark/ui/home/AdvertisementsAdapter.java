/*
 * Displays a vertical list of advertisements for the home screen, with each row inflated from the
 * item layout through data binding. The host passes in the list, a listener that receives an
 * advertisement's external URL when its image is clicked, a load-error listener and a divider
 * color. On each bind the adapter colors the row divider and attaches the error listener to the
 * advertisement. It then hands the row to its view holder, which binds the model and wires the
 * image click.
 */
package com.elranor.tecmark.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elranor.tecmark.BR;
import com.elranor.tecmark.api.models.Advertisement;
import com.elranor.tecmark.databinding.ItemAdvertisementBinding;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementsAdapter extends RecyclerView.Adapter<AdvertisementsAdapter.AdvertisementsViewHolder> {
    /**
     * The adapter's own copy of the items, filled once in the constructor; a null list leaves it
     * empty, so getItemCount returns 0.
     */
    private final List<Advertisement> advertisements = new ArrayList<>();
    private InteractionListener listener;
    private OnLoadErrorListener errorListener;
    private final int dividerColor;

    public AdvertisementsAdapter(@Nullable List<Advertisement> advertisements, InteractionListener listener, OnLoadErrorListener errorListener, int dividerColor) {
        this.listener = listener;
        if (advertisements != null) {
            this.advertisements.addAll(advertisements);
        }
        this.errorListener = errorListener;
        this.dividerColor = dividerColor;
    }

    @NonNull
    @Override
    public AdvertisementsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding advertisementsBinding =
                ItemAdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                        false);
        return new AdvertisementsViewHolder(advertisementsBinding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvertisementsViewHolder holder, int position) {
        View dividerView =
                ((ItemAdvertisementBinding) holder.binding).viewAdvertisementDivider;
        dividerView.setBackgroundColor(dividerColor);
        // The first row has no divider, so lines appear only between advertisements: with three
        // items, rows 1 and 2 show one and row 0 does not.
        if (position == 0) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        Advertisement advertisement = advertisements.get(position);
        // The error listener is attached on every bind, so the advertisement can report a failed
        // image load back to the host.
        advertisement.setCallback(errorListener);
        holder.displayAdvertisement(advertisement, listener);
    }

    @Override
    public int getItemCount() {
        return advertisements.size();
    }

    public static class AdvertisementsViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public AdvertisementsViewHolder(ViewDataBinding binding, InteractionListener listener) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void displayAdvertisement(final Advertisement advertisement,
                                         final InteractionListener listener) {
            binding.setVariable(BR.advertisement, advertisement);
            ((ItemAdvertisementBinding) binding).ivAdvertisement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onUrlButtonClicked(advertisement.getExternalUrl());
                }
            });
            // Applies the new variable right away instead of on the next frame, so a recycled row
            // does not briefly show the previous advertisement.
            binding.executePendingBindings();
        }
    }

    interface InteractionListener {
        void onUrlButtonClicked(String externalUrl);
    }

    /**
     * Called when an advertisement reports a failed load; the home fragment counts these calls to
     * decide when no advertisement can be shown.
     */
    public interface OnLoadErrorListener {
        void onLoadError();
    }
}
