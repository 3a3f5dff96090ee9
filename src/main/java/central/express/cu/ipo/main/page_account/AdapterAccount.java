/*
 * Shows a user's broker account card followed by a section header and either an empty placeholder
 * or pending-order rows, each built from a ModelAccount whose fixed view type picks the layout and
 * binding. The hosting fragment first adds the account card at index 0, then the section and
 * placeholder, then swaps the placeholder for order rows as they arrive. Deposit, payment and
 * bank-info buttons call back into ActivityMyIpo, while a cancel tap on an order row goes to the
 * CancelButtonClickListener with that row's id. Every mutator edits the list and then sends the
 * matching RecyclerView notification.
 */
package central.express.cu.ipo.main.page_account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.text.Bold;
import central.express.cu.text.Regular;

import java.util.ArrayList;
import java.util.List;

public class AdapterAccount extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View-type codes stored in each ModelAccount; types 0, 4 and 5 share one account-card layout
	 * and differ only in how onBindViewHolder fills it.
	 */
	public static final int TYPE_ACTIVE_ACCOUNT = 0;
	public static final int TYPE_PENDING_TRANSACTION = 1;
	public static final int TYPE_SECTION = 2;
	public static final int TYPE_EMPTY = 3;

	public static final int TYPE_INACTIVE = 4;
	public static final int TYPE_BANK_INFO_NOT_COMPLETED = 5;

	/**
	 * Not final because clearAllData swaps in a new list; rows run account card first, then
	 * section, then the placeholder or pending orders.
	 */
	private List<ModelAccount> modelAccountList;
	/**
	 * Used only by button click handlers, to open the payment sheet, the payment web view or the
	 * bank info sheet.
	 */
	private final ActivityMyIpo activityMyIpo;
	private final CancelButtonClickListener clickListener;

	public AdapterAccount(ActivityMyIpo activityMyIpo, CancelButtonClickListener clickListener) {
		modelAccountList = new ArrayList<>();
		this.activityMyIpo = activityMyIpo;
		this.clickListener = clickListener;
	}

	/**
	 * Appends at the end and notifies that single position, e.g. a list of 2 gets the item at
	 * index 2.
	 */
	public void addItem(ModelAccount item) {
		modelAccountList.add(item);
		notifyItemInserted(modelAccountList.size() - 1);
	}

	public void clearAllData() {
		// A fresh list plus notifyDataSetChanged drops every row at once without per-item removal
		// notifications.
		modelAccountList = new ArrayList<>();
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view;
		// All three account-card types inflate the same layout and holder, so binding must set
		// every view it relies on.
		if (viewType == TYPE_ACTIVE_ACCOUNT || viewType == TYPE_INACTIVE || viewType == TYPE_BANK_INFO_NOT_COMPLETED) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accountpage_active, parent, false);
			return new ViewHolderActiveAccount(view);
		} else if (viewType == TYPE_PENDING_TRANSACTION) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accountpage_transaction, parent, false);
			return new ViewHolderPendingTransaction(view);
		} else if (viewType == TYPE_EMPTY) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_transaction_list, parent, false);
			return new ViewHolderEmpty(view);
		} else {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accountpage_section, parent, false);
			return new ViewHolderSectionTitle(view);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		switch (getItemViewType(position)) {
			case TYPE_ACTIVE_ACCOUNT:
				ViewHolderActiveAccount currentItem = (ViewHolderActiveAccount) holder;
				ModelAccount accountObject = modelAccountList.get(position);
				// Only the exact status "success" shows broker name and balance; any other status
				// hides the info and dims the deposit button.
				if (accountObject.getStatus().equals("success")) {
					currentItem.containerForPending.setVisibility(View.GONE);
					currentItem.accountInfoContainer.setVisibility(View.VISIBLE);
					currentItem.btnDeposit.setAlpha(1f);
					currentItem.setBrokerName(accountObject.getBrokerName());
					// The balance is an int with the currency sign appended, e.g. 15000 becomes
					// "15000 ₮".
					currentItem.setAccountBalances(accountObject.getAccountBalance() + " ₮");
					currentItem.btnDeposit.setOnClickListener(v -> activityMyIpo.showPaymentBottomSheet(accountObject));
				} else {
					currentItem.containerForPending.setVisibility(View.VISIBLE);
					currentItem.btnDeposit.setAlpha(.3f);
					// An empty listener replaces any left from an earlier bind of this recycled
					// holder, so the dimmed button does nothing.
					currentItem.btnDeposit.setOnClickListener(v -> {
					});
					currentItem.accountInfoContainer.setVisibility(View.GONE);
				}

				break;
			// Section and empty rows carry no data, so their static layouts need no binding.
			case TYPE_SECTION:
			default:
				break;
			case TYPE_PENDING_TRANSACTION:
				ViewHolderPendingTransaction orderItem = (ViewHolderPendingTransaction) holder;
				ModelAccount orderObject = modelAccountList.get(position);
				// Quantity and price are ints turned into text, e.g. quantity 10 and price 500
				// show "10ш хувьцаа" and "500₮".
				orderItem.quantity.setText(orderObject.quantity + "ш хувьцаа");
				orderItem.price.setText(orderObject.price + "₮");
				orderItem.date.setText(orderObject.getDate());
				orderItem.btnCancel.setOnClickListener(v -> {
					// Passes the order's id, which stays -1 if the list response had no "id" key.
					clickListener.onClick(orderObject.id);
				});
				break;
			case TYPE_INACTIVE:
				ViewHolderActiveAccount inactiveAccount = (ViewHolderActiveAccount) holder;
				// The inactive card reuses the account layout, overwriting status, description and
				// button label and hiding the account info block.
				inactiveAccount.containerForPending.setVisibility(View.VISIBLE);
				inactiveAccount.status.setText("Идэвхгүй");
				inactiveAccount.btnDeposit.setAlpha(1f);
				inactiveAccount.description.setText("Үнэт цаасны төвлөрсөн хадгаламжийн төв (ҮЦТХТ) дээр шинэ данс үүсгэхэд 5,000₮-ийн хураамж төлөх шаардлагатай байдаг. Та төлбөрөө төлж дансаа идэвхижүүлнэ үү.");
				inactiveAccount.btnText.setText("Төлбөр төлөх");
				ModelAccount inactiveObject = modelAccountList.get(position);
				inactiveAccount.btnDeposit.setOnClickListener(v -> {
					// Uses the item captured when this row was bound.
					activityMyIpo.showPaymentWebView(inactiveObject.getPaymentUrl());
				});
				inactiveAccount.accountInfoContainer.setVisibility(View.GONE);
				break;
			case TYPE_BANK_INFO_NOT_COMPLETED:
				ViewHolderActiveAccount bankInfoErrorAccount = (ViewHolderActiveAccount) holder;
				bankInfoErrorAccount.containerForPending.setVisibility(View.VISIBLE);
				bankInfoErrorAccount.status.setText("Идэвхгүй");
				bankInfoErrorAccount.btnDeposit.setAlpha(1f);
				bankInfoErrorAccount.description.setText("Та ногдол ашиг авах банк болон дансны мэдээллээ бүртгүүлнэ үү.");
				bankInfoErrorAccount.btnText.setText("Бүртгүүлэх");
				// Needs no item data; the button only opens the bank info bottom sheet.
				bankInfoErrorAccount.btnDeposit.setOnClickListener(v -> {
					activityMyIpo.showBankInfoBottomSheet();
				});
				bankInfoErrorAccount.accountInfoContainer.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public int getItemCount() {
		return modelAccountList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The type comes from the model, so a row's layout is fixed by the type it was constructed
		// with.
		return modelAccountList.get(position).getItemViewType();
	}

	public static class ViewHolderEmpty extends RecyclerView.ViewHolder {

		public ViewHolderEmpty(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Removes rows of TYPE_EMPTY and notifies each removal at the index where the row stood.
	 */
	public void removeEmptyViewItem() {
		for (int i = 0; i < modelAccountList.size(); i++) {
			ModelAccount currentObject = modelAccountList.get(i);
			if (currentObject.getItemViewType() == TYPE_EMPTY) {
				modelAccountList.remove(currentObject);
				notifyItemRemoved(i);
			}
		}
	}

	public void removeTransactionItem() {
		for (int i = 0; i < modelAccountList.size(); i++) {
			ModelAccount currentObject = modelAccountList.get(i);
			if (currentObject.getItemViewType() == TYPE_PENDING_TRANSACTION) {
				modelAccountList.remove(currentObject);
				notifyItemRemoved(i);
				// the next item has shifted into index i
				i--;
			}
		}
	}

	public void removeAccountData() {
		for (int i = 0; i < modelAccountList.size(); i++) {
			ModelAccount currentObject = modelAccountList.get(i);
			if (currentObject.getItemViewType() == TYPE_ACTIVE_ACCOUNT) {
				modelAccountList.remove(currentObject);
				notifyItemRemoved(i);
				// the next item has shifted into index i
				i--;
			}
		}
	}

	/**
	 * Inserting at index 0 keeps the account card above the section and order rows that are
	 * appended later.
	 */
	public void addAccountItem(ModelAccount object) {
		modelAccountList.add(0, object);
		notifyItemInserted(0);
	}

	public void addTransactionItem(ModelAccount object) {
		// Adding at index size is the same as appending, so the new row's position is size - 1
		// after the add.
		modelAccountList.add(modelAccountList.size(), object);
		notifyItemInserted(modelAccountList.size() - 1);
	}

	/**
	 * Appends the section header and then the empty placeholder, notifying each insertion
	 * separately, so both land at the end in that order.
	 */
	public void addEmptyTransactionSection() {
		addItem(new ModelAccount(TYPE_SECTION));
		modelAccountList.add(new ModelAccount(TYPE_EMPTY));
		notifyItemInserted(modelAccountList.size() - 1);

	}

	/**
	 * Holds the views for all three account-card variants; bind code decides which blocks show by
	 * toggling visibility.
	 */
	public static class ViewHolderActiveAccount extends RecyclerView.ViewHolder {

		private final Bold brokerName, accountBalances;
		private final android.widget.FrameLayout btnDeposit;
		final LinearLayout accountInfoContainer;
		final LinearLayout containerForPending;
		public Bold status;
		public Regular description;
		public Bold btnText;

		public ViewHolderActiveAccount(View itemView) {
			super(itemView);
			brokerName = itemView.findViewById(R.id.broker_name);
			accountBalances = itemView.findViewById(R.id.account_balance);
			btnDeposit = itemView.findViewById(R.id.btn_deposit);

			accountInfoContainer = itemView.findViewById(R.id.account_info_container);

			containerForPending = itemView.findViewById(R.id.container_for_pending);
			status = itemView.findViewById(R.id.status);
			description = itemView.findViewById(R.id.description);
			btnText = itemView.findViewById(R.id.btn_text);
		}

		public void setBrokerName(String name) {
			this.brokerName.setText(name);
		}

		public void setAccountBalances(String accountBalances) {
			this.accountBalances.setText(accountBalances);
		}
	}

	public static class ViewHolderPendingTransaction extends RecyclerView.ViewHolder {
		final Bold quantity;
		final Regular price;
		final Regular date;
		/**
		 * Uses the carbon FrameLayout, while btnDeposit in the account holder is the plain Android
		 * FrameLayout.
		 */
		final FrameLayout btnCancel;

		public ViewHolderPendingTransaction(View itemView) {
			super(itemView);
			quantity = itemView.findViewById(R.id.quantity);
			price = itemView.findViewById(R.id.price);
			date = itemView.findViewById(R.id.requested_date);
			btnCancel = itemView.findViewById(R.id.btn_cancel_order);
		}
	}

	public static class ViewHolderSectionTitle extends RecyclerView.ViewHolder {
		public ViewHolderSectionTitle(View itemView) {
			super(itemView);
		}
	}

}
