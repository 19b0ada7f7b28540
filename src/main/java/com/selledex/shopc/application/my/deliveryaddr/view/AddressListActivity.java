/*
 * Shows the user's delivery addresses in a pull-to-refresh list and handles delete, edit,
 * set-default and pick actions on them. initData connects the adapter to AddressActionHandler and
 * asks AddressListPresenter to load. The presenter answers through the AddressListView callbacks,
 * which refill addressList and update the status view. Delete and set-default are asynchronous, so
 * the handler first stores the row index, id or bean in fields, and the success callbacks read
 * them back. Adding or editing opens AddrAddActivity with request code 1, and a result code of 1
 * triggers a reload.
 */
package com.selledex.shopc.application.my.deliveryaddr.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.a.AddressAdapter;
import com.selledex.shopc.application.my.deliveryaddr.b.AddressListView;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.deliveryaddr.d.AddressListPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.callback.CompleteListener;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.DialogUtils;
import com.selledex.shopc.base.utils.RealmAddressStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */
public class AddressListActivity extends MvpActivity<AddressListPresenter> implements AddressListView {

    @BindView(R.id.deliveryaddr_list)
    RecyclerView rcy_addr_list;

    @BindView(R.id.mu_view)
    MultipleStatusView statusView;

    @BindView(R.id.deliveryaddr_refresh)
    SwipeRefreshLayout swp_list;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private AddressAdapter adapter;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps working on the same instance.
     */
    List<AddressBean> addressList = new ArrayList<>();

    /**
     * True when the caller passed the "data" extra as true; only then does tapping a row hand that
     * address back.
     */
    private boolean selectMode;

    /**
     * position, addrId and selectedAddress are set by the handler just before a delete or
     * set-default request, and read by onDeleteSuccess or onSetDefaultSuccess when the presenter
     * replies.
     */
    private int position;
    private String addrId;
    private AddressBean selectedAddress;

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliveryaddr;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, CommonUtils.getString2(R.string.receive_goods_management));

        // Picking mode defaults to false when the extra is absent.
        selectMode = getIntent().getBooleanExtra("data", false);
        adapter = new AddressAdapter(this, R.layout.item_deliveryaddr_list, addressList);
        adapter.setListener(new AddressActionHandler());
        rcy_addr_list.setLayoutManager(new LinearLayoutManager(this));
        rcy_addr_list.setAdapter(adapter);

        statusView.c();
        presenter.loadAddresses();

        // A swipe reloads through the same presenter call, and each result callback turns the
        // spinner off again.
        swp_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadAddresses();//加载地址
            }
        });
    }

    @OnClick(R.id.deliveryaddr_add)
    public void clickAddrAdd() {
        // A null address opens the form for a new entry rather than an edit.
        openAddAddress(null);
    }

    @Override
    public void showAddressList(List<AddressBean> beanList) {
        statusView.e();

        swp_list.setRefreshing(false);

        addressList.clear();
        addressList.addAll(beanList);
        adapter.notifyDataSetChanged();
        // After every load, the first row is written to the local address store.
        RealmAddressStore.getInstance().saveAddress(addressList.get(0));
    }

    @Override
    public void showLoadError(String msg) {
        swp_list.setRefreshing(false);

        statusView.b();
    }

    @Override
    public void showEmpty() {
        swp_list.setRefreshing(false);

        statusView.a();
    }

    @Override
    public void onLoadFailed() {
        swp_list.setRefreshing(false);

        statusView.d();
    }

    @Override
    public void showOperationError(String msg) {
        showToast2(msg);
    }

    @Override
    public void onOperationFailed() {
        showNetError();
    }

    @Override
    public void onDeleteSuccess() {
        // Removes the entry from the local store by the id saved when the delete was confirmed,
        // then updates the rows from the saved position.
        RealmAddressStore.getInstance().deleteAddress(addrId);
        adapter.notifyItemRemoved(position);
        if (position <= addressList.size()) {
            adapter.notifyItemRangeChanged(position, (addressList.size() - position));
        }
        addressList.remove(position);
    }

    @Override
    public void onSetDefaultSuccess() {
        // Treats row 0 as the previous default. That row is flagged "0", the chosen bean is
        // flagged "1" and saved to the store, and the bean is then moved to the top in both the
        // adapter and addressList.
        addressList.get(0).setIsDefault("0");
        selectedAddress.setIsDefault("1");
        adapter.notifyItemChanged(0);

        RealmAddressStore.getInstance().saveAddress(selectedAddress);

        adapter.notifyItemMoved(position, 0);
        adapter.notifyItemRangeChanged(0, addressList.size());
        addressList.remove(position);
        addressList.add(0, selectedAddress);

        // Scrolls so the new default at the top is visible.
        rcy_addr_list.scrollToPosition(0);
    }

    private class AddressActionHandler implements AddressAdapter.AddressActionListener {
        @Override
        public void onDelete(final int position, final String addrId) {
            // The position and id are stored only after the user confirms, so cancelling the
            // dialog leaves the earlier values and sends no request.
            DialogUtils.showConfirmDialog(AddressListActivity.this, "确定要删除吗？", new CompleteListener() {
                @Override
                public void onComplete() {
                    AddressListActivity.this.position = position;
                    AddressListActivity.this.addrId = addrId;
                    presenter.deleteAddress(AddressListActivity.this.addrId);
                }
            });
        }

        @Override
        public void onEdit(int position, final AddressBean addr) {
            openAddAddress(addr);
        }

        @Override
        public void onItemClick(int position, AddressBean bean) {
            // Outside picking mode a row tap does nothing. In picking mode the bean goes back
            // under "key" with result code 2, and the screen closes.
            if (selectMode) {
                Intent intent = new Intent();
                intent.putExtra("key", bean);
                setResult(2, intent);
                finish();
            }
        }

        @Override
        public void onSetDefault(int position, AddressBean addr) {
            AddressListActivity.this.position = position;
            AddressListActivity.this.selectedAddress = addr;
            presenter.setDefaultAddress(addr.getId());
        }
    }

    private void openAddAddress(AddressBean address) {
        // Request code 1 matches the check in onActivityResult.
        startActivityForResult(AddrAddActivity.newIntent(AddressListActivity.this, address), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 1 reloads, and it shows the status view first; any other
        // result leaves the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            statusView.c();
            presenter.loadAddresses();
        }
    }
}
