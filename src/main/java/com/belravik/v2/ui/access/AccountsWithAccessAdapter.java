package com.belravik.v2.ui.access;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.api.client.android.model.AccessGrant;
import com.belravik.api.client.android.model.Account;
import com.belravik.databinding.V2ViewAccountsWithAccessItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador para la lista de usuarios que tienen acceso a la cuenta de otro usuario.
 *
 * Esta lista está contenida en el fragmento {@link AccountsWithAccessFragment}.
 *
 */
public class AccountsWithAccessAdapter extends RecyclerView.Adapter<AccountsWithAccessAdapter.ViewHolder> {

    /**
     * The adapter keeps its own list. setData copies the items in, so later changes to the
     * caller's list are not seen until the next setData.
     */
    private final List<AccessGrant> grants = new ArrayList<>();

    private final ItemClickedListener listener;

    private final ViewBindedListener viewBindedListener;

    public AccountsWithAccessAdapter(ItemClickedListener listener, ViewBindedListener viewBindedListener) {
        this.listener = listener;
        this.viewBindedListener = viewBindedListener;
    }

    /**
     * Replaces every row and redraws the whole list. An empty list leaves no rows to bind.
     */
    public void setData(List<AccessGrant> grants) {
        this.grants.clear();
        this.grants.addAll(grants);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final V2ViewAccountsWithAccessItemBinding itemBinding = V2ViewAccountsWithAccessItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new ViewHolder(itemBinding);
    }

    private String getFullName(Account account) {
        // Joins the first and last name with one space, so "A" and "B" gives "A B".
        return account.getFirstName() + " " + account.getLastName();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handler captures this grant, and a rebind of the row replaces it.
        final AccessGrant grant = grants.get(position);
        holder.title.setText(getFullName(grant.getGrantee()));
        holder.root.setOnClickListener(view -> listener.onItemClicked(grant));

        // Fires on every bind, including rows bound again while scrolling, not only the first one.
        // An empty list never fires it.
        viewBindedListener.onViewBinded();
    }

    @Override
    public int getItemCount() {
        return grants.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public TextView title;

        ViewHolder(V2ViewAccountsWithAccessItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.root = itemBinding.getRoot();
            this.title = itemBinding.title;
        }

    }

    /**
     * Escucha los eventos de pulsación sobre un cuenta con acceso.
     */
    public interface ItemClickedListener {

        void onItemClicked(AccessGrant grant);

    }

    /**
     * Escucha los eventos de enlace de una vista en la lista con
     * el objetivo de dejar de refrescar su contenido.
     */
    public interface ViewBindedListener {

        void onViewBinded();

    }

}
