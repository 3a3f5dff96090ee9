/*
 * Fetches the signed-in user's orders from a GraphQL server, converts each result into an Order
 * model, and splits them into active and finished lists shown in two RecyclerViews. onViewCreated
 * binds the view fields and only then starts the request, because the callbacks write to those
 * fields. The JWT token of the stored User is read from Realm and sent as the Authorization
 * header, and the query asks for a page size of 20. Both callbacks move back to the UI thread, do
 * nothing once the fragment has no activity, and swap the spinner for the content container.
 */
package central.express.cu.cart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.GetAllOrdersQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.adapters.OrderActiveAdapter;
import central.express.cu.adapters.OrderHistoryAdapter;
import central.express.cu.model.Order;
import central.express.cu.model.ProductOrder;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderFragment extends Fragment {

    /**
     * Outer content layout, hidden while the request runs; the onCreateView parameter of the same
     * name shadows it there and means the parent view instead.
     */
    LinearLayout container;
    LinearLayout activeOrdersContainer;
    LinearLayout ordersContainer;

    ProgressBar progressLoading;

    RecyclerView ordersRecyclerView;
    RecyclerView activeOrdersRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups must come before getOrderHistories, since it and its callbacks use every
        // field set here.
        container = view.findViewById(R.id.container);
        progressLoading = view.findViewById(R.id.progressLoading);
        ordersRecyclerView = view.findViewById(R.id.ordersRecyclerView);
        activeOrdersRecyclerView = view.findViewById(R.id.activeOrdersRecyclerView);
        activeOrdersContainer = view.findViewById(R.id.activeOrdersContainer);
        ordersContainer = view.findViewById(R.id.ordersContainer);
        getOrderHistories();
    }

    void getOrderHistories(){
        // The content stays hidden and the spinner shown until one of the callbacks reverses both.
        container.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // Precondition: a User row must already be stored, since its token is read directly below.
        User user = realm.where(User.class).findFirst();

        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

        Map<String, String> authorization = new HashMap<>();
        authorization.put("Authorization", "JWT " + user.getToken());
        // The token is already copied into the header string, so the Realm instance can close
        // before the asynchronous call starts.
        realm.close();

        // The second argument marks the value as defined, so a page size of 20 is actually sent
        // with the query.
        Input<Integer> pageSize = new Input<Integer>(20,true);
        GetAllOrdersQuery getAllOrdersQuery = new GetAllOrdersQuery(pageSize);
        // enqueue returns at once and runs the callbacks off the main thread, which is why each
        // one posts its view changes through runOnUiThread.
        apolloClient.query(getAllOrdersQuery).requestHeaders(RequestHeaders.builder().addHeaders(authorization).build()).enqueue(new ApolloCall.Callback<GetAllOrdersQuery.Data>() {
            @Override
            public void onResponse(final Response<GetAllOrdersQuery.Data> response) {
                // A null activity means the fragment is detached, so the response is dropped
                // without touching views.
                if(getActivity() != null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            container.setVisibility(View.VISIBLE);
                            progressLoading.setVisibility(View.GONE);
                            // When data or orders are null the spinner still goes away, but
                            // neither adapter is set, so the lists keep whatever they showed
                            // before.
                            if(response.getData() != null && response.getData().getOrders() != null){
                                ArrayList<Order> histories = new ArrayList<>();
                                ArrayList<Order> activeOrders = new ArrayList<>();
                                for(GetAllOrdersQuery.GetOrder order : response.getData().getOrders()){
                                    Order order1 = new Order();
                                    // Orders without an address get an empty address id rather
                                    // than null.
                                    if(order.address() != null){
                                        order1.setAddressId(order.address().id());
                                    }else{
                                        order1.setAddressId("");
                                    }
                                    order1.setAmount(order.amount());
                                    try {
                                        // The date arrives as a plain object and is cast to
                                        // String, then parsed as year-month-day with dashes and
                                        // re-emitted with dots, so only the separators change; a
                                        // string that does not parse leaves createdAt empty.
                                        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
                                        Date orderDate = format.parse((String)order.date());
                                        format = new SimpleDateFormat("yyyy.MM.dd");
                                        order1.setCreatedAt(format.format(orderDate));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        order1.setCreatedAt("");
                                    }
                                    order1.setDiscount(order.discount());
                                    order1.setId(order.id());
                                    order1.setItemCount(order.itemCount());
                                    order1.setNumber(order.number());
                                    // A missing shipment fee counts as zero.
                                    order1.setShipmentFee(order.shipmentFee() != null ? order.shipmentFee().doubleValue() : 0d);
                                    // The numeric state comes from the state's orderBy value; a
                                    // missing state falls back to 8, which the split below then
                                    // compares against the adapter's status constants.
                                    if(order.state() != null){
                                        order1.setState(order.state().orderBy());
                                    }else{
                                        order1.setState(8);
                                    }
                                    // When products is null the order keeps no product list at
                                    // all; each listed product takes its image, name and id from
                                    // its eats entry.
                                    if(order.products() != null){
                                        ArrayList<ProductOrder> productOrders = new ArrayList<>();
                                        for(GetAllOrdersQuery.Product product : order.products()){
                                            ProductOrder productOrder = new ProductOrder();
                                            productOrder.setImageUrl(product.eats().image());
                                            productOrder.setPrice(product.unitPrice());
                                            productOrder.setName(product.eats().name());
                                            productOrder.setQuantity(product.quantity());
                                            productOrder.setProductId(product.eats().id());
                                            productOrders.add(productOrder);
                                        }
                                        order1.setProductOrders(productOrders);
                                    }
                                    // States 8 and 9 are finished orders; everything else is still active
                                    if(order1.getState() != OrderActiveAdapter.STATUS_DELIVERED && order1.getState() != OrderActiveAdapter.STATUS_CANCELED)
                                        activeOrders.add(order1);
                                    else
                                        histories.add(order1);
                                }

                                // The active section is shown only when at least one order is
                                // active, for example three active and two finished orders fill
                                // both lists.
                                if(activeOrders.size() > 0){
                                    activeOrdersContainer.setVisibility(View.VISIBLE);
                                    activeOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    activeOrdersRecyclerView.setAdapter(new OrderActiveAdapter(getActivity(), activeOrders, getChildFragmentManager()));
                                }else{
                                    activeOrdersContainer.setVisibility(View.GONE);
                                }
                                // The history adapter is set on every successful response, even
                                // with an empty list, replacing any earlier adapter and layout
                                // manager.
                                ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ordersRecyclerView.setAdapter(new OrderHistoryAdapter(getActivity(), histories, getChildFragmentManager()));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final ApolloException e) {
                // Same detached-fragment guard as in onResponse: the error is not even printed
                // once the activity is gone.
                if(getActivity() == null){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        // On failure the spinner is hidden and the content shown again;
                        // nothing here requests the orders again.
                        container.setVisibility(View.VISIBLE);
                        progressLoading.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
