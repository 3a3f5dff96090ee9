/*
 * Shows a bottom sheet with one order's details. Orders that are still open show a four-step
 * progress strip; delivered or canceled orders show a reorder button instead. Both kinds show the
 * total price and the ordered items. The order is passed to the constructor and also kept in the
 * arguments bundle, and onCreate reads it back from there. For a delivered order, tapping an item
 * opens a product review dialog. Reordering sends all items to the server in one Apollo GraphQL
 * mutation, authorised with the user token stored in Realm. On success a dialog appears whose OK
 * button restarts the cart screen and adds the item count to the cart badge. Network callbacks
 * switch to the UI thread, and they skip all view work once the sheet has no activity.
 */
package central.express.cu.cart.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.adapters.OrderActiveAdapter;
import central.express.cu.AddProductToCartMutation;
import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.cart.CartActivity;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomReviewProductNPSDialog;
import central.express.cu.model.Order;
import central.express.cu.model.ProductOrder;
import central.express.cu.model.Review;
import central.express.cu.model.User;
import central.express.cu.type.OrderItemInput;
import central.express.cu.type.ReviewRateType;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailFragment extends BottomSheetDialogFragment {

    LinearLayout statusContainer;

    /**
     * The four progress steps, numbered left to right. They are only looked up in the open-order
     * branch, so they stay null for delivered and canceled orders.
     */
    ImageView icon1, icon2, icon3, icon4;
    FrameLayout round1, round2, round3, round4;
    TextView title1, title2, title3, title4;
    TextView totalPriceText;
    RecyclerView orderedItemsRecyclerView;
    FrameLayout reOrderButton;
    ProgressBar reOrderButtonLoading;
    LinearLayout reOrderContainer;
    /**
     * This default is what onCreateView reads when the sheet has no arguments, which is the case
     * when it is built through the empty constructor.
     */
    Order order = new Order();
    public interface OnOrderAgainListener {
        void onOrder(ArrayList<ProductOrder> productOrders);
    }

    OnOrderAgainListener onOrderAgainListener;

    public void setOnOrderAgainListener(OnOrderAgainListener onOrderAgainListener) {
        this.onOrderAgainListener = onOrderAgainListener;
    }

    public OrderDetailFragment() {
    }

    /**
     * This is the only way to supply the order. It is kept in the arguments too, so a sheet that
     * the system rebuilds through the no-arg path after a rotation shows the same order.
     */
    public OrderDetailFragment(Order order) {
        this.order = order;
        Bundle arguments = new Bundle();
        arguments.putSerializable("order", order);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // The copy in the arguments replaces the field. After the system rebuilds the sheet, this
        // copy is the only source of the order.
        if (getArguments() != null) {
            order = (Order) getArguments().getSerializable("order");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_order_detail_bottom, container, false);

        statusContainer = view.findViewById(R.id.statusContainer);
        totalPriceText = view.findViewById(R.id.totalPriceText);
        orderedItemsRecyclerView = view.findViewById(R.id.orderedItemsRecyclerView);
        reOrderButton = view.findViewById(R.id.reOrderButton);
        reOrderContainer = view.findViewById(R.id.reOrderContainer);
        reOrderButtonLoading = view.findViewById(R.id.reOrderButtonLoading);


        // Delivered and canceled orders get the reorder button with the progress strip hidden.
        // Every other state gets the strip with the button hidden.
        if (order.getState() == OrderActiveAdapter.STATUS_DELIVERED || order.getState() == OrderActiveAdapter.STATUS_CANCELED) {
            statusContainer.setVisibility(View.GONE);
            reOrderButton.setVisibility(View.VISIBLE);
            reOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCart(order.getProductOrders(), reOrderButtonLoading, reOrderContainer);
                }
            });
        } else {
            statusContainer.setVisibility(View.VISIBLE);
            reOrderButton.setVisibility(View.GONE);

            icon1 = view.findViewById(R.id.icon1);
            icon2 = view.findViewById(R.id.icon2);
            icon3 = view.findViewById(R.id.icon3);
            icon4 = view.findViewById(R.id.icon4);

            round1 = view.findViewById(R.id.round1);
            round2 = view.findViewById(R.id.round2);
            round3 = view.findViewById(R.id.round3);
            round4 = view.findViewById(R.id.round4);

            title1 = view.findViewById(R.id.title1);
            title2 = view.findViewById(R.id.title2);
            title3 = view.findViewById(R.id.title3);
            title4 = view.findViewById(R.id.title4);

            // A highlighted step has the warning-colour background and a white icon; a pending
            // step has a white background and a placeholder-coloured icon. ORDERED highlights step
            // 1, PREPARING steps 1–2, and ONWAY steps 1–3. No state here highlights step 4, and
            // any other state keeps the colours from the layout.
            if (order.getState() == OrderActiveAdapter.STATUS_ORDERED) {
                round1.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWarningDefault));
                round2.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryWhite));
                round3.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryWhite));
                round4.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryWhite));
                icon1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
                icon2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));
                icon3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));
                icon4.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));
            } else if (order.getState() == OrderActiveAdapter.STATUS_PRERARING)  {
                round1.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWarningDefault));
                round2.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWarningDefault));
                round3.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryWhite));
                round4.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryWhite));
                icon1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
                icon2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
                icon3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));
                icon4.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));
            } else if (order.getState() == OrderActiveAdapter.STATUS_ONWAY) {
                round1.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWarningDefault));
                round2.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWarningDefault));
                round3.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWarningDefault));
                round4.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryWhite));
                icon1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
                icon2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
                icon3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
                icon4.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));
            }

        }


        totalPriceText.setText(Util.getPriceFormat(order.getAmount()));

        orderedItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row is bound from the order's product list. The same list is what addCart sends
        // when the user reorders.
        orderedItemsRecyclerView.setAdapter(new ProductsAdapter(getActivity(), order.getProductOrders()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.RecyclerViewHolders> {
        private Context context;
        ArrayList<ProductOrder> productOrders;

        public ProductsAdapter(Context context, ArrayList<ProductOrder> productOrders) {
            this.context = context;
            this.productOrders = productOrders;
        }

        public void setProducts(ArrayList<Order> products) {
            this.productOrders = productOrders;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_order_product, parent, false);
            return new RecyclerViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolders holder, int position) {
            // This local order is one product line and shadows the fragment's order field. That is
            // why the state check below reaches the field through OrderDetailFragment.this.
            ProductOrder order = productOrders.get(position);
            if (order != null) {
                try {
                    Picasso.get().load(order.getImageUrl()).into(holder.productImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.nameText.setText(order.getName());
                holder.priceText.setText(Util.getPriceFormat(order.getPrice()));
                holder.quantityText.setText(order.getQuantity() + " ширхэг");
                // The items of a delivered order open the product review.
                if (OrderDetailFragment.this.order.getState() == OrderActiveAdapter.STATUS_DELIVERED) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The review is built from the tapped product: its name, its image,
                            // and its product id passed to setEatsId, with the PRODUCT rate type.
                            Review review = new Review();
                            review.setTitle(order.getName());
                            review.setImage(order.getImageUrl());
                            review.setEatsId(order.getProductId());
                            review.setRateType(ReviewRateType.PRODUCT.rawValue());
                            CustomReviewProductNPSDialog reviewDialog = new CustomReviewProductNPSDialog(review);
                            reviewDialog.setOnSendReviewListener(new CustomReviewProductNPSDialog.OnSendReviewListener() {
                                @Override
                                public void onSendReview(String title, String message, int status) {
                                    // The review dialog reports the outcome as a status, title and
                                    // message, which are shown in a CustomDialog. Both dialogs are
                                    // hosted by this sheet's child fragment manager.
                                    new CustomDialog(status, title, message).show(getChildFragmentManager(), "");
                                }
                            });
                            reviewDialog.show(getChildFragmentManager(), "");
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return productOrders.size();
        }

        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView productImage;
            TextView nameText;
            TextView priceText;
            TextView quantityText;

            public RecyclerViewHolders(View itemView) {
                super(itemView);
                productImage = (ImageView) itemView.findViewById(R.id.productImage);
                nameText = (TextView) itemView.findViewById(R.id.nameText);
                priceText = (TextView) itemView.findViewById(R.id.priceText);
                quantityText = (TextView) itemView.findViewById(R.id.quantityText);
            }

            @Override
            public void onClick(View view) {

            }
        }
    }

    /**
     * Swaps the button contents for the spinner, reads the token, and sends one cart item per
     * product line with its quantity. The quantities are also summed for the badge; for example,
     * lines with quantities 2 and 3 produce two inputs and a total of 5. The spinner is swapped
     * back on both success and failure.
     */
    void addCart(ArrayList<ProductOrder> productOrders, ProgressBar changeLoading, LinearLayout changeContainer) {
        changeLoading.setVisibility(View.VISIBLE);
        changeContainer.setVisibility(View.GONE);
        // The Realm instance is closed in finally, so the token string has to be copied out before
        // the close. This requires a stored User row.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        String token;
        try {
            User user = realm.where(User.class).findFirst();
            token = user.getToken();
        } finally {
            realm.close();
        }

        // A new client is built for each call, pointed at the server address in Constants.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

        Map<String, String> headers = new HashMap<>();
        // The token is sent as "JWT " followed by the stored token.
        headers.put("Authorization", "JWT " + token);
        List<OrderItemInput> orderItemInputs = new ArrayList<>();
        int quantityTotal = 0;
        for (ProductOrder productInput : productOrders) {
            OrderItemInput.Builder orderItemInput = OrderItemInput.builder();
            orderItemInput.item(productInput.getProductId());
            orderItemInput.quantity((double) productInput.getQuantity());
            orderItemInputs.add(orderItemInput.build());
            quantityTotal += productInput.getQuantity();
        }

        // The anonymous callback below can only capture an effectively final local, hence this
        // copy of the running total.
        int finalQuantity = quantityTotal;

        AddProductToCartMutation addProductToCartMutationQuery = new AddProductToCartMutation(orderItemInputs);
        // enqueue returns at once, and one of the two callbacks runs later, off the UI thread.
        apolloClient.mutate(addProductToCartMutationQuery)
                .requestHeaders(RequestHeaders.builder()
                        .addHeaders(headers)
                        .build()).enqueue(new ApolloCall.Callback<AddProductToCartMutation.Data>() {
            @Override
            public void onResponse(Response<AddProductToCartMutation.Data> response) {
                Activity activity = getActivity();
                // When the fragment is no longer attached, getActivity returns null, so the
                // response is dropped without touching any views.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeLoading.setVisibility(View.GONE);
                        changeContainer.setVisibility(View.VISIBLE);
                        // Success requires data, addProductToCart, its order and that order's
                        // itemList to all be non-null. In any other case the spinner is hidden and
                        // no message is shown.
                        if (response.getData() != null && response.getData().addProductToCart() != null) {
                            if (response.getData().addProductToCart().order() != null
                                    && response.getData().addProductToCart().order().itemList() != null) {

                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Амжилттай", "Сагсанд амжилттай нэмлээ.");
                                customDialog.show(getChildFragmentManager(), "");
                                // When OK is pressed, the host is cast to CartActivity and
                                // finished, then a new CartActivity is started, and the host cast
                                // to BaseActivity receives the summed quantity through addCartUI.
                                customDialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                    @Override
                                    public void onClickOk() {
                                        ((CartActivity) getActivity()).finish();
                                        Intent cartActivityIntent = new Intent(getActivity(), CartActivity.class);
                                        startActivity(cartActivityIntent);
                                        ((BaseActivity) getActivity()).addCartUI(finalQuantity);
                                    }
                                });

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ApolloException e) {
                // Callbacks arrive on a background thread; views must be touched on the UI thread
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button contents return without any message, so the user can tap
                        // reorder again.
                        changeLoading.setVisibility(View.GONE);
                        changeContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });


    }

}
