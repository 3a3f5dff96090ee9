/*
 * Fragment that loads the user's account state and pending IPO orders into an AdapterAccount and
 * handles cancelling an order. On each resume it clears the list and requests the account; that
 * response adds one of three card types, and only a fully active account adds the order section
 * and then requests the order list. A cancel tap asks for confirmation, sends a delete request
 * and, on a 200 status code, reloads the order list. Each request reads the bearer token from the
 * first stored Realm User on the main thread, runs the HTTP call in the background and updates the
 * adapter back on the main thread.
 */
package central.express.cu.ipo.main.page_account;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.ipo.main.ActivityMyIpo;
import central.express.cu.model.User;
import central.express.cu.util.Constants;
import central.express.cu.util.Utils;

import io.realm.Realm;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageAccount extends Fragment implements CancelButtonClickListener {

	private LinearLayout empty;
	/**
	 * Static and replaced by a new client at the start of every request, so all instances and
	 * tasks share whichever was built last.
	 */
	private static OkHttpClient client;
	public AdapterAccount accountAdapter;

	/**
	 * The current account-card row, set by the account response; the order list response also
	 * writes an order id into it.
	 */
	public ModelAccount accountModel;

	public PageAccount() {
	}

	public static PageAccount newInstance() {
		return new PageAccount();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate rather than onCreateView, so the same adapter and its rows outlive a
		// recreated view.
		accountAdapter = new AdapterAccount((ActivityMyIpo) requireActivity(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_broker_account_page, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.my_account_recyclerview);

		final LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setAdapter(accountAdapter);

		empty = (LinearLayout) view.findViewById(R.id.empty);
		return view;
	}


	@SuppressLint("StaticFieldLeak")
	@Override
	public void onResume() {
		super.onResume();
		// Clearing first keeps rows from an earlier visit from piling up, since the account
		// response adds its rows again.
		accountAdapter.clearAllData();
		getMyAccountRequest();

	}

	public void getMyOrderListRequest() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				Realm realm = Realm.getInstance(MyApplication.realmConfig);
				User user = realm.where(User.class).findFirst();

				client = new OkHttpClient();
				// The token is read before realm.close() because a managed Realm object can't be
				// used after its Realm is closed.
				String newToken = user.getToken();
				realm.close();
				// Sets the anonymous task's own field, declared below, which doInBackground then
				// uses.
				taskRequest = new Request.Builder()
						.url(Constants.IPO_SERVICE + "/nv/api/rest/ipo/list/")
						.addHeader("Authorization", "Bearer " + newToken)
						.addHeader("Content-Type", "application/json")
						.build();
			}

			private Request taskRequest;

			@Override
			protected String doInBackground(Void... params) {
				String result = "";
				try {
					Response response = client.newCall(taskRequest).execute();
					// Any failure, including a missing body, is caught and leaves the result as
					// "", which onPostExecute ignores.
					result = Objects.requireNonNull(response.body()).string();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (result != null && !result.isEmpty()) {
					if (Utils.isJSONValid(result)) {
						try {
							JSONArray resultArray = new JSONArray(result);
							// Placeholder and old transaction rows are removed first, so the new rows
							// are appended after the section. With no orders the placeholder is put back.
							accountAdapter.removeEmptyViewItem();
							accountAdapter.removeTransactionItem();
							// An empty array puts the placeholder row back, since the removals
							// above cleared it.
							if (resultArray.length() == 0) {
								accountAdapter.addItem(new ModelAccount(AdapterAccount.TYPE_EMPTY));
							}
							accountModel.id = -1;
							for (int i = 0; i < resultArray.length(); i++) {
								JSONObject jsonObject = resultArray.getJSONObject(i);
								ModelAccount modelTransaction = new ModelAccount(AdapterAccount.TYPE_PENDING_TRANSACTION);

								// Each key is optional; a missing one leaves the default, so id
								// stays -1, numbers 0 and strings null.
								if (jsonObject.has("id")) {
									modelTransaction.id = jsonObject.getInt("id");
									// After the loop, accountModel holds the id of the last order
									// in the array, or -1 when there is none.
									if (accountModel != null) {
										accountModel.id = jsonObject.getInt("id");
									}
								}

								if (jsonObject.has("price")) {
									modelTransaction.price = jsonObject.getInt("price");
								}

								if (jsonObject.has("quantity")) {
									modelTransaction.quantity = jsonObject.getInt("quantity");
								}

								if (jsonObject.has("total")) {
									modelTransaction.total = jsonObject.getInt("total");
								}

								if (jsonObject.has("rate")) {
									modelTransaction.rate = jsonObject.getInt("rate");
								}

								if (jsonObject.has("label")) {
									modelTransaction.label = jsonObject.getString("label");
								}

								if (jsonObject.has("complete_shares")) {
									modelTransaction.completeShares = jsonObject.getInt("complete_shares");
								}

								if (jsonObject.has("incomplete_shares")) {
									modelTransaction.incompleteShares = jsonObject.getInt("incomplete_shares");
								}

								if (jsonObject.has("is_completed")) {
									modelTransaction.isCompleted = jsonObject.getBoolean("is_completed");
								}

								if (jsonObject.has("created_at")) {
									// The server's created_at string is shown as-is in the date
									// field.
									modelTransaction.date = jsonObject.getString("created_at");
								}
								// Rows are appended in array order after the section header.
								accountAdapter.addTransactionItem(modelTransaction);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							// getContext() is null once the fragment is detached, so the error
							// toast is skipped then.
							if (getContext() != null) {
								Toast.makeText(getContext(), "Алдаа гарлаа дахин оролдоно уу.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		}.execute();
	}

	@SuppressLint("StaticFieldLeak")
	public void removeLastOrder(int id) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				Realm realm = Realm.getInstance(MyApplication.realmConfig);
				User user = realm.where(User.class).findFirst();

				client = new OkHttpClient();
				String newToken = user.getToken();
				realm.close();
				// The id goes in the order_id query parameter; with no method set, OkHttp sends a
				// GET.
				taskRequest = new Request.Builder()
						.url(Constants.IPO_SERVICE + "/nv/api/rest/ipo/delete/?order_id=" + id)
						.addHeader("Authorization", "Bearer " + newToken)
						.addHeader("Content-Type", "application/json")
						.build();
			}

			private Request taskRequest;

			@Override
			protected String doInBackground(Void... params) {
				String result = "";
				try {
					Response response = client.newCall(taskRequest).execute();
					result = Objects.requireNonNull(response.body()).string();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (result != null && !result.isEmpty()) {
					if (Utils.isJSONValid(result)) {
						try {
							JSONObject jsonResult = new JSONObject(result);
							if (jsonResult.has("status_code")) {
								// Only status code 200 reloads the order list, which removes the
								// cancelled row from the screen.
								if (jsonResult.getInt("status_code") == 200) {
									getMyOrderListRequest();
								}
								// The server's detail message is shown whatever the status code.
								if (jsonResult.has("detail") && getContext() != null) {
									Toast.makeText(getContext(), jsonResult.getString("detail"), Toast.LENGTH_SHORT).show();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}.execute();
	}

	@SuppressLint("StaticFieldLeak")
	public void getMyAccountRequest() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				Realm realm = Realm.getInstance(MyApplication.realmConfig);
				User user = realm.where(User.class).findFirst();

				client = new OkHttpClient();
				String newToken = user.getToken();
				realm.close();
				taskRequest = new Request.Builder()
						.url(Constants.IPO_SERVICE + "/nv/api/rest/account/")
						.addHeader("Authorization", "Bearer " + newToken)
						.addHeader("Content-Type", "application/json")
						.build();
			}

			private Request taskRequest;

			@Override
			protected String doInBackground(Void... params) {
				String result = "";
				try {
					Response response = client.newCall(taskRequest).execute();
					result = Objects.requireNonNull(response.body()).string();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (result != null && !result.isEmpty()) {
					if (Utils.isJSONValid(result)) {
						try {
							JSONObject jsonResult = new JSONObject(result);
							// Only responses with "is_paid" change the list; the old card is
							// removed before a new one is added.
							if (jsonResult.has("is_paid")) {
								accountAdapter.removeAccountData();
								empty.setVisibility(View.GONE);
								// Branches in order: is_paid false gives the inactive card with
								// its payment URL; is_paid true with bank_info_completed false
								// gives the bank info card; both true give the active card.
								if (!jsonResult.getBoolean("is_paid")) {
									accountModel = new ModelAccount(AdapterAccount.TYPE_INACTIVE);
									accountModel.setPaymentUrl(jsonResult.getString("payment_url"));
									accountAdapter.addAccountItem(accountModel);
								} else if (!jsonResult.getBoolean("bank_info_completed")) {
									accountModel = new ModelAccount(AdapterAccount.TYPE_BANK_INFO_NOT_COMPLETED);
									accountAdapter.addAccountItem(accountModel);
								} else {
									accountModel = new ModelAccount(AdapterAccount.TYPE_ACTIVE_ACCOUNT);
									accountModel.setBrokerName(jsonResult.getString("bank_account_name"));
									accountModel.setBankName(jsonResult.getString("bank_name"));
									accountModel.setAccountNumber(jsonResult.getString("bank_number"));
									// The balance is read as an int, so the card shows it without
									// decimals.
									accountModel.setAccountBalance(jsonResult.getInt("balance"));
									accountModel.setDepositId(jsonResult.getString("bank_description"));

									accountModel.setStatus(jsonResult.getString("status"));
									accountAdapter.addAccountItem(accountModel);
									// Only a fully active account gets the section, the
									// placeholder and an order list request; the other cards stand
									// alone.
									accountAdapter.addEmptyTransactionSection();
									getMyOrderListRequest();
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					// The empty view appears only when the response is empty, as after a network
					// error; invalid JSON leaves the screen unchanged.
					empty.setVisibility(View.VISIBLE);
				}
			}
		}.execute();
	}

	@Override
	public void onClick(int accountId) {
		// The confirm listener calls removeLastOrder with the tapped row's id; the dialog is shown
		// through the child fragment manager.
		CustomDialog dialog = new CustomDialog(CustomDialog.DIALOG_CANCEL_ORDER_CONFIRM,"","Та захиалгаа цуцлахдаа итгэлтэй байна уу?");
		dialog.setOnSelectAddressListener(() -> {
			removeLastOrder(accountId);
		});
		dialog.show(getChildFragmentManager(), "");

	}
}
