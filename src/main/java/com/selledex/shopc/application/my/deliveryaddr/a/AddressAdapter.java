/*
 * Binds each delivery address to a list row and turns taps on the row's default, edit, delete and
 * card views into calls on an AddressActionListener supplied through setListener. The row shows
 * the consignee name, the phone, and the city, location and street joined with no separator. It
 * also shows a checkbox that reflects whether the address's default flag equals "1". Each click
 * handler reads the listener at click time, so setListener may be called after rows are bound, and
 * taps are ignored while it is null.
 */
package com.selledex.shopc.application.my.deliveryaddr.a;

import android.content.Context;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.view.SmoCheckbox.SmoothCheckBox;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class AddressAdapter extends a_2<AddressBean> {
    
    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }
    
    public AddressAdapter(Context context, int viewId, List<AddressBean> data) {
        super(context, viewId, data);
    }
    
    private AddressActionListener listener;
    
    @Override
    protected void a(c holder, final AddressBean address, final int position) {
        if (address != null) {
            holder.a(R.id.item_deliveryaddr_name, address.getConsigneeName());
            holder.a(R.id.item_deliveryaddr_phone, address.getPhone());
            holder.a(R.id.item_deliveryaddr_addrdetails,
                    address.getCityName() + address.getLocationName() + address.getAddress());
            final SmoothCheckBox checkBox = (SmoothCheckBox) holder.a(R.id.item_deliveryaddr_default_cb);
            // The default flag must be non-null because equals is called on it; any value other
            // than "1", such as "0", leaves the box unchecked.
            checkBox.setCheckedNoEvent(address.getIsDefault().equals("1"));
            holder.a(R.id.item_deliveryaddr_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an address that is already default does nothing. Otherwise the bean
                    // and the checkbox are updated locally before the listener is told, so the row
                    // shows the new default at once. The checkboxes on other rows are not touched
                    // here.
                    if (!checkBox.isChecked() && listener != null) {
                        address.setIsDefault("1");
                        checkBox.setCheckedNoEvent(true);
                        listener.onSetDefault(position, address);
                    }
                }
            });
            holder.a(R.id.item_deliveryaddr_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEdit(position, address);
                    }
                }
            });
            holder.a(R.id.item_deliveryaddr_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Delete passes only the address id, while the other callbacks pass the
                        // whole bean; position is the value captured when this row was bound.
                        listener.onDelete(position, address.getId());
                    }
                }
            });
            
            holder.a(R.id.card_view, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position, address);
                    }
                }
            });
        }
    }
    
    public interface AddressActionListener {
        void onEdit(int position, AddressBean addressBean);
        
        void onDelete(int position, String addressId);
        
        void onSetDefault(int position, AddressBean addressBean);
        
        void onItemClick(int position, AddressBean addressBean);
    }
}
