/*
 * Binds a list of devices to rows showing name and id, and reports a tapped row's device to the
 * listener given at construction. setDeviceList inserts the whole list when the adapter is empty
 * and otherwise diffs the old list against the new one, so only changed rows are redrawn.
 */
package com.belravik.v2.ui.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.databinding.V2ViewDeviceItemBinding;
import com.belravik.v2.device.Device;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView title;
        public TextView subtitle;

        public DeviceViewHolder(V2ViewDeviceItemBinding binding) {
            super(binding.getRoot());
            root = binding.getRoot();
            title = binding.title;
            subtitle = binding.subtitle;
        }
    }

    public interface DeviceClickedListener {
        void onItemClicked(Device device);
    }

    @NonNull
    private List<Device> devices = new ArrayList<>();
    private final DeviceClickedListener listener;

    public DeviceListAdapter(DeviceClickedListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter keeps the caller's list itself, not a copy. The diff reads the old list, so it
     * must be calculated before devices is replaced, and dispatched only after, so item counts
     * match the new list. Example: old [A, B], new [A, C, B] gives one insert at position 1.
     */
    public void setDeviceList(List<Device> deviceList) {
        if (CollectionUtils.isEmpty(devices)) {
            devices = deviceList;
            notifyItemRangeInserted(0, deviceList.size());
        } else {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return devices.size();
                }

                @Override
                public int getNewListSize() {
                    return deviceList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows count as the same item by id; areContentsTheSame then uses equals to
                    // decide whether that row needs a change notification.
                    return devices.get(oldItemPosition).getId() == deviceList.get(newItemPosition).getId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return deviceList.get(newItemPosition).equals(devices.get(oldItemPosition));
                }
            });
            devices = deviceList;
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public long getItemId(int position) {
        return devices == null ? -1 : devices.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V2ViewDeviceItemBinding itemBinding = V2ViewDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        final Device device = devices.get(position);
        holder.title.setText(device.getName());
        holder.subtitle.setText(device.getId());
        // The listener captures the device bound at this moment, so a recycled row reports
        // whichever device it was last bound to.
        holder.root.setOnClickListener(v -> listener.onItemClicked(device));
    }
}
