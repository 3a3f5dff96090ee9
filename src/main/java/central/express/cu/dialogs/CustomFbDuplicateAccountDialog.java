/*
 * Shows a full-screen list of the mobile phone numbers of users tied to a social account id,
 * fetched with a GraphQL ListUsers query as soon as the dialog's view is built. While the request
 * runs, a progress bar replaces the list. The response callback swaps them back on the UI thread
 * and fills a RecyclerView whose rows, when tapped, pass the phone number as both id and name to
 * the listener and then dismiss. The OK button only closes the dialog, and pausing closes it as
 * well.
 */
package central.express.cu.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.ListUsersQuery;
import central.express.cu.R;
import central.express.cu.model.SelectItem;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CustomFbDuplicateAccountDialog extends DialogFragment {

	ArrayList<SelectItem> selectItems;
	RecyclerView recyclerView;
	// 0 = DIALOG INFO
	// 1 = DIALOG ERROR
	// 2 = DIALOG WARNING
	public static final int DIALOG_INFO = 0;
	public static final int DIALOG_ERROR = 1;
	public static final int DIALOG_WARNING = 2;
	public static final int DIALOG_SUCCESS_ = 3;


	String titleValue = "";
	String socialIdValue = "";
	TextView title;
	ProgressBar progressLoading;
	FrameLayout okButton;
	/**
	 * Optional; a row tap still dismisses when it is null.
	 */
	OnSelectValueInsideListener onSelectValueInsideListener;

	public void setOnSelectValueListener(
			OnSelectValueInsideListener onSelectValueInsideListener) {
		this.onSelectValueInsideListener = onSelectValueInsideListener;
	}

	/**
	 * socialIdValue is sent as the query argument; titleValue is shown as is.
	 */
	public CustomFbDuplicateAccountDialog(String titleValue, String socialIdValue){
		this.titleValue = titleValue;
		this.socialIdValue = socialIdValue;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

		Dialog mDialog = new Dialog(getActivity(), R.style.FullScreenDialogStyle);

		View rootView = getActivity().getLayoutInflater()
				.inflate(R.layout.dialog_fb_duplicate_account_custom, null);
		mDialog.setContentView(rootView);

		title = (TextView) rootView.findViewById(R.id.title);

		progressLoading = (ProgressBar) rootView.findViewById(R.id.progressLoading);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		okButton = (FrameLayout) rootView.findViewById(R.id.okButton);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});


		title.setText(titleValue);
		// Runs after the views are found, since getListUser toggles progressLoading and
		// recyclerView right away.
		getListUser(socialIdValue);
		return mDialog;
	}

	@Override
	public void onPause() {
		super.onPause();
		dismiss();
	}

	public interface OnSelectValueInsideListener {
		public void onSelectValue(String id, String name);
	}

	/**
	 * Binds one row per SelectItem using the cell_item_phone layout; it reads the dialog's
	 * listener and calls the dialog's dismiss, so it is an inner class tied to one dialog.
	 */
	class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

		private Context context;
		ArrayList<SelectItem> selectItems;

		public RecyclerViewAdapter(Context context, ArrayList<SelectItem> selectItems) {
			this.context = context;
			this.selectItems = selectItems;
		}

		@Override
		public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
			View layoutView = null;
			layoutView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.cell_item_phone, parent, false);

			RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
			return rcv;
		}

		@Override
		public void onBindViewHolder(RecyclerViewHolders holder, int position) {
			SelectItem data = selectItems.get(position);
			if (data != null) {
				holder.title.setText(data.getName());
				// Captures this row's item, so the tap reports the value bound at this position.
				holder.selectButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (onSelectValueInsideListener != null) {
							onSelectValueInsideListener.onSelectValue(data.getId(), data.getName());
						}
						dismiss();
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return selectItems.size();
		}
	}

	/**
	 * Builds a new ApolloClient against Constants.BASE_DOMAIN on each call and sends the query
	 * asynchronously; the callbacks may arrive off the UI thread, which is why both post their
	 * view changes with runOnUiThread.
	 */
	void getListUser(String socialId) {
		progressLoading.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);

		ApolloClient apolloClient = ApolloClient.builder()
				.serverUrl(Constants.BASE_DOMAIN)
				.build();

		// The true flag marks the argument as defined, so it is sent even when socialId is null.
		apolloClient.query(new ListUsersQuery(new Input<>(socialId, true))).enqueue(new ApolloCall.Callback<ListUsersQuery.Data>() {
			@Override
			public void onResponse(@NotNull Response<ListUsersQuery.Data> response) {
				final ArrayList<SelectItem> dataList = new ArrayList<>();
				// The try covers only posting the Runnable; building the list runs later on the UI
				// thread, outside it.
				try {
					// When the dialog is already detached, the response is dropped.
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressLoading.setVisibility(View.GONE);
								recyclerView.setVisibility(View.VISIBLE);

								// With no data or no listUsers, the list is shown with no adapter,
								// so it stays empty.
								if (response.getData() != null &&
										response.getData().listUsers() != null) {

									for (ListUsersQuery.ListUser item: response.getData().listUsers()) {
										SelectItem selectItem = new SelectItem();
										// The phone number serves as both label and id: a user
										// whose MobilePhone is P yields a row showing P that
										// reports (P, P).
										selectItem.setName(item.MobilePhone());
										selectItem.setId(item.MobilePhone());
										dataList.add(selectItem);
									}
									// The layout manager and adapter are set fresh on every
									// response.
									recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
									RecyclerViewAdapter adapter = new RecyclerViewAdapter(getActivity(), dataList);
									recyclerView.setAdapter(adapter);
								}
							}
						});
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(@NotNull ApolloException e) {
				// The dialog may already be detached when the request fails
				FragmentActivity activity = getActivity();
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Failure shows the list as it stands, which is empty on a first load,
						// and reports the error to the user.
						progressLoading.setVisibility(View.GONE);
						recyclerView.setVisibility(View.VISIBLE);
						Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
					}
				});
			}
		});
	}

	public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View
			.OnClickListener{

		FrameLayout selectButton;
		TextView title;

		public RecyclerViewHolders(View itemView) {
			super(itemView);


			selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);

			title = (TextView) itemView.findViewById(R.id.title);
		}


		@Override
		public void onClick(View view) {

		}
	}
}
