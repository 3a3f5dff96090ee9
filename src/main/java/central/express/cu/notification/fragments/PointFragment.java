/*
 * Loads page 0 of notifications of type 0 from the GraphQL server and lists them with a detail
 * dialog for each row, in the same way as OtherFragment. onViewCreated binds the list and the
 * spinner and calls loadNotifications. That method reads the stored User from Realm, sends
 * GetnotificationQuery with the token in a JWT header and posts the outcome to the UI thread. A
 * successful response is copied into Notification objects and given to the inner
 * NotificationAdapter, while a failure or an empty result only swaps the spinner for the list.
 */
package central.express.cu.notification.fragments;

import android.os.Bundle;
import android.util.Log;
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
import java.util.Objects;

public class PointFragment extends Fragment {

    /**
     * Set in onViewCreated and read both directly and from the request callbacks, so they must be
     * assigned before loadNotifications runs.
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
        return inflater.inflate(R.layout.fragment_point, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationRecyclerView = view.findViewById(R.id.notificationRecyclerView);
        progressLoading = view.findViewById(R.id.progressLoading);

        loadNotifications();
    }

    /**
     * Needs the view fields set. Each call issues a new request, and a success with items replaces
     * the layout manager and the adapter.
     */
    void loadNotifications() {
        // The spinner is shown until a response or a failure is posted back.
        notificationRecyclerView.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);

        // The first stored User supplies id and token. Both are read before realm.close() because
        // managed Realm objects can't be read after closing. If there is no user, both remain
        // null.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();

        String id = null;
        String token = null;

        if (user != null) {
            id = user.getId();
            token = user.getToken();
        }
        realm.close();

        // A fresh client for each call, pointed at Constants.BASE_DOMAIN.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

        // Each Input is built with defined set to true so that its value is sent: type 0, page 0,
        // limit 50.
        Input<Integer> type = new Input<Integer>(0, true);
        Input<Integer> page = new Input<Integer>(0, true);
        Input<Integer> limit = new Input<Integer>(50, true);

        Map<String, String> headers1 = new HashMap<>();
        // A token of abc produces the header value JWT abc. With no token the map stays empty and
        // no Authorization header is added.
        if (token != null)
            headers1.put("Authorization", "JWT " + token);

        RequestHeaders requestHeaders = RequestHeaders.builder()
                .addHeaders(headers1)
                .build();

        GetnotificationQuery pointQuery = new GetnotificationQuery(page, limit, type);
        // Apollo delivers these callbacks off the main thread, so every view change below is
        // posted with runOnUiThread.
        apolloClient.query(pointQuery).requestHeaders(requestHeaders).enqueue(new ApolloCall.Callback<GetnotificationQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetnotificationQuery.Data> response) {

                try {
                    // Objects.requireNonNull throws when the fragment is no longer attached. The
                    // catch below prints it, and the views keep their loading state.
                    Objects.requireNonNull(getActivity()).runOnUiThread(()->{
                        notificationRecyclerView.setVisibility(View.VISIBLE);
                        progressLoading.setVisibility(View.GONE);

                        // Null data, or a null notifications list, skips the copy and leaves the
                        // list showing with whatever adapter it had.
                        if (response.getData() != null && response.getData().notifications() != null) {
                            ArrayList<Notification> list = new ArrayList<>();
                            List<GetnotificationQuery.Notification> list2 = response.getData().notifications();

                            for (GetnotificationQuery.Notification element: Objects.requireNonNull(list2)) {
                                Notification newPOJO = new Notification();

                                newPOJO.setCntactId(element.ContactId());
                                newPOJO.setCode(element.Code());
                                newPOJO.setType(element.Type());
                                // String.valueOf never returns null here: a null field becomes the
                                // four-character text null, which is too short for the row to show
                                // a date.
                                newPOJO.setCreated(String.valueOf(element.Created()));
                                newPOJO.setDetails(element.Details());
                                newPOJO.setExpiryDate(String.valueOf(element.ExpiryDate()));
                                newPOJO.setNotified(String.valueOf(element.Notified()));

                                list.add(newPOJO);
                            }

                            // An empty result attaches no adapter, so the RecyclerView keeps its
                            // previous contents.
                            if (list.size() > 0) {
                                notificationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                PointFragment.NotificationAdapter rcAdapter = new PointFragment.NotificationAdapter(list);
                                notificationRecyclerView.setAdapter(rcAdapter);
                            }
                        }

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                try {
                    Objects.requireNonNull(getActivity()).runOnUiThread(()->{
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
     * Adapter over a list it keeps by reference, so the item count follows the list's size at each
     * call.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.RecyclerViewHolders>{

        ArrayList<Notification> notifications;

        public NotificationAdapter(ArrayList<Notification> nearbyproviderObjects) {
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
                holder.titleText.setText(currentItem.getType());

                // The title view is hidden when the type is null or empty; otherwise it is shown
                // with the type.
                if (currentItem.getType() != null && !currentItem.getType().isEmpty()) {
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText(currentItem.getType());
                } else {
                    holder.titleText.setVisibility(View.GONE);
                }

                // Each tap builds a new dialog from this row's type and details and shows it in
                // the fragment's child FragmentManager with an empty tag.
                holder.selectButton.setOnClickListener(v -> {
                    CustomNotificationDetailDialog dialog = new CustomNotificationDetailDialog(currentItem.getType(), currentItem.getDetails());
                    dialog.show(getChildFragmentManager(), "");
                });

                // Only a Created value of 10 or more characters is shown, cut to its first 10. For
                // example, a 19-character value shows characters 0 to 9 and the space is visible.
                // Shorter or empty values hide the space and leave dateText as it was.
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
         * Holds references to the cell's views, found once when the holder is created.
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
                Log.e("click", "click");
            }
        }
    }
}
