/*
 * Fetches one page of notifications from the GraphQL server and lists them in a RecyclerView, with
 * a detail dialog for each row. onViewCreated finds the list and the spinner and then calls
 * loadNotifications. That method reads the saved user's token from Realm, sends
 * GetnotificationQuery with type 1, page 0 and limit 50, and posts the result back to the UI
 * thread. There the server records are copied into Notification objects and handed to the inner
 * NotificationAdapter, whose rows open CustomNotificationDetailDialog with the row's type and
 * details.
 */
package central.express.cu.notification.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.GetnotificationQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.model.Notification;
import central.express.cu.model.User;
import central.express.cu.notification.dialogs.CustomNotificationDetailDialog;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import org.jetbrains.annotations.NotNull;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherFragment extends Fragment {

    /**
     * Both views are looked up in onViewCreated, and loadNotifications uses them at once and again
     * from its callbacks.
     */
    RecyclerView notificationRecyclerView;
    ProgressBar progressLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationRecyclerView = view.findViewById(R.id.notificationRecyclerView);
        progressLoading = view.findViewById(R.id.progressLoading);

        loadNotifications();
    }

    /**
     * Must run after onViewCreated has set both view fields. Each call starts a fresh request, and
     * a success with at least one item replaces the adapter.
     */
    void loadNotifications() {
        // The list stays hidden and the spinner visible until onResponse or onFailure runs.
        notificationRecyclerView.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);

        // The token is copied out before realm.close(), since a Realm object can't be read once
        // its Realm is closed. With no stored User the token stays null.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        String token = user != null ? user.getToken() : null;
        realm.close();
        // A new client is built on every call, aimed at Constants.BASE_DOMAIN.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

        // Input(value, true) marks each variable as defined so that it is sent: page 0, limit 50
        // and type 1, where PointFragment sends type 0.
        Input<Integer> type = new Input<Integer>(1, true);
        Input<Integer> page = new Input<Integer>(0, true);
        Input<Integer> limit = new Input<Integer>(50, true);

        // The header is added only when there is a token; for example, a token of abc gives the
        // value JWT abc. Without a token the query goes out with no Authorization header.
        Map<String, String> headers1 = new HashMap<>();
        if (token != null)
            headers1.put("Authorization", "JWT " + token);

        RequestHeaders requestHeaders = RequestHeaders.builder()
                .addHeaders(headers1)
                .build();

        GetnotificationQuery otherQuery = new GetnotificationQuery(page, limit, type);
        // enqueue returns at once, and Apollo calls onResponse or onFailure on a background
        // thread, which is why both switch to the UI thread before touching views.
        apolloClient.query(otherQuery).requestHeaders(requestHeaders).enqueue(new ApolloCall.Callback<GetnotificationQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetnotificationQuery.Data> response) {
                try {
                    // If the fragment has been detached, getActivity() is null. The resulting
                    // exception is caught below and printed, and the views are left unchanged.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The spinner is cleared before the data is checked, so a response
                            // with no data still ends the loading state.
                            notificationRecyclerView.setVisibility(View.VISIBLE);
                            progressLoading.setVisibility(View.GONE);

                            if (response.getData() != null && response.getData().notifications() != null) {
                                ArrayList<Notification> list = new ArrayList<>();
                                List<GetnotificationQuery.Notification> list2 = response.getData().notifications();

                                for (GetnotificationQuery.Notification element: list2) {
                                    Notification newPOJO = new Notification();

                                    newPOJO.setCntactId(element.ContactId());
                                    newPOJO.setCode(element.Code());
                                    newPOJO.setType(element.Type());
                                    // String.valueOf turns a null Created, ExpiryDate or Notified
                                    // into the text null. For Created that is 4 characters, so the
                                    // row hides its date space.
                                    newPOJO.setCreated(String.valueOf(element.Created()));
                                    newPOJO.setDetails(element.Details());
                                    newPOJO.setExpiryDate(String.valueOf(element.ExpiryDate()));
                                    newPOJO.setNotified(String.valueOf(element.Notified()));

                                    list.add(newPOJO);
                                }

                                // With zero items no adapter is attached, so the list keeps
                                // whatever it showed before.
                                if (list.size() > 0) {
                                    notificationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    NotificationAdapter rcAdapter = new NotificationAdapter(getActivity(), list);
                                    notificationRecyclerView.setAdapter(rcAdapter);
                                }
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // On failure the list is shown as it was, with no adapter if none was set earlier,
                // and the spinner stops.
                e.printStackTrace();
                try {
                    getActivity().runOnUiThread(() -> {
                        notificationRecyclerView.setVisibility(View.VISIBLE);
                        progressLoading.setVisibility(View.GONE);
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds a fixed list of Notification objects to cell_notification rows. It keeps the list by
     * reference and doesn't copy it.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.RecyclerViewHolders>{

        private Context context;
        ArrayList<Notification> notifications;

        public NotificationAdapter(Context context, ArrayList<Notification> nearbyproviderObjects) {
            this.context = context;
            notifications = nearbyproviderObjects;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notification, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolders holder, int position) {
            final Notification currentItem = notifications.get(position);

            if (currentItem != null) {
                holder.bodyText.setText(currentItem.getDetails());

                // The title view is hidden for a null or empty type and shown with the type text
                // otherwise.
                if (currentItem.getType() != null && !currentItem.getType().isEmpty()) {
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText(currentItem.getType());
                } else {
                    holder.titleText.setVisibility(View.GONE);
                }

                // The lambda captures this row's item, so the dialog shows the type and details
                // bound here. It is shown through the fragment's child FragmentManager.
                holder.selectButton.setOnClickListener(v -> {
                    CustomNotificationDetailDialog dialog = new CustomNotificationDetailDialog(currentItem.getType(), currentItem.getDetails());
                    dialog.show(getChildFragmentManager(), "");
                });

                // The date is the first 10 characters of Created: a 24-character value shows
                // characters 0 to 9 and makes the space visible. An empty value, or one of 1 to 9
                // characters, hides the space and leaves dateText untouched.
                if (!currentItem.getCreated().isEmpty()) {
                    holder.space.setVisibility(View.VISIBLE);
                    if (currentItem.getCreated().length() > 9) {
                        holder.dateText.setText(currentItem.getCreated().substring(0, 10));
                        holder.space.setVisibility(View.VISIBLE);
                    } else
                        holder.space.setVisibility(View.GONE);
                } else
                    holder.space.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return this.notifications.size();
        }

        /**
         * Looks up the row's views once per holder, so onBindViewHolder doesn't search the layout
         * on every bind.
         */
        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
            View space;
            TextView titleText, bodyText, dateText;
            ImageView image;
            FrameLayout selectButton;

            public RecyclerViewHolders(View itemView) {
                super(itemView);
                space = itemView.findViewById(R.id.space);
                image = itemView.findViewById(R.id.image);
                selectButton = itemView.findViewById(R.id.selectButton);
                titleText = itemView.findViewById(R.id.titleText);
                bodyText = itemView.findViewById(R.id.bodyText);
                dateText = itemView.findViewById(R.id.date);
            }

            @Override
            public void onClick(View view) {

            }
        }
    }
}
