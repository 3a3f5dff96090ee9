/*
 * Binds a list of Product objects to product cards in a RecyclerView, showing the image, the
 * title, the normal or sale price, a delivery-tier icon and at most one badge, and wires the taps
 * on each card. Tapping the card body opens ProductDetailActivity with the product attached.
 * Tapping the cart button calls addCart, which swaps the button for a loading view, reads the
 * token of the first stored User from Realm and sends an AddProductToCartMutation for one unit
 * through Apollo. The mutation callbacks reach the UI thread through the adapter's Context, so
 * that Context must be an Activity, and a BaseActivity for the success path. Warning dialogs go
 * through the FragmentManager passed in.
 */
package central.express.cu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;
import carbon.widget.LinearLayout;

import central.express.cu.AddProductToCartMutation;
import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.delivery.ProductDetailActivity;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.Product;
import central.express.cu.model.User;
import central.express.cu.type.OrderItemInput;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.RecyclerViewHolders> {

    /**
     * Used for toasts, colours and starting activities, and cast to Activity and BaseActivity
     * inside the addCart callbacks.
     */
    private Context context;
    ArrayList<Product> products;
    /**
     * Picks the row layout in onCreateViewHolder: cell_product_width when true, cell_product
     * otherwise. Every row uses the same layout.
     */
    boolean isStaticWidth = false;
    FragmentManager fragmentManager;
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

    /**
     * Keeps the caller's list reference as it is. getItemCount reads it directly, so the list must
     * not be null.
     */
    public ProductAdapter(Context context, ArrayList<Product> products, boolean isStaticWidth, FragmentManager fragmentManager) {
        this.context = context;
        this.products = products;
        this.isStaticWidth = isStaticWidth;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Only swaps the reference and triggers no redraw itself, so the new list shows once the
     * RecyclerView is refreshed.
     */
    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    @NonNull
    @Override
    public RecyclerViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, so the layout depends only on isStaticWidth.
        View layoutView = null;
        if (isStaticWidth)
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_width, parent, false);
        else
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product, parent, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolders holder, int position) {

        Product data = products.get(position);

        // Every step below runs only for a non-null entry. A null entry binds nothing.
        if (data != null) {
            try {
                // If loading throws, the request for this ImageView is cancelled and the image
                // cleared, so a recycled view does not keep an earlier product's picture.
                Picasso.get().load(data.getImage()).into(holder.productImage);
            } catch (Exception e) {
                e.printStackTrace();
                Picasso.get().cancelRequest(holder.productImage);
                holder.productImage.setImageDrawable(null);
            }

            // Hidden first because holders are recycled. It is shown again only when a deliver
            // time exists and its prefix is one of the three known values.
            holder.deliveryTimeContainer.setVisibility(View.GONE);
            if (data.getDeliverTime() != null) {
                holder.deliveryTimeContainer.setVisibility(View.VISIBLE);

                // The prefix picks the tier: "A-" gives the 30-minute icon, "B-" the 24-hour icon
                // and "C-" the 48-hour icon. Any other prefix, such as "D-", falls to the last
                // branch and hides the container again.
                if (data.getDeliverTime().getPrefix().equals("A-")) {
                    holder.deliveryIcon.setImageResource(R.mipmap.ic_delivery_30m);

                    // The listener is replaced on each bind, so the toast always matches the icon
                    // currently shown.
                    holder.deliveryIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "30 минутын хүргэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                        }
                    });
                } else if (data.getDeliverTime().getPrefix().equals("B-")) {
                    holder.deliveryIcon.setImageResource(R.mipmap.ic_delivery_24h);

                    holder.deliveryIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "24 цагын хүргэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                        }
                    });
                } else if (data.getDeliverTime().getPrefix().equals("C-")) {
                    holder.deliveryIcon.setImageResource(R.mipmap.ic_delivery_48h);

                    holder.deliveryIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "48 цагын хүргэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    holder.deliveryTimeContainer.setVisibility(View.GONE);
                }
            }

            // A positive discount shows the original price in mainPriceText and the sale price in
            // priceText, both in the secondary colour. The percentage is wrapped as "(" +
            // formatted value + "% )". The sale badge takes precedence and hides the new and
            // popular badges.
            if (data.getDiscountInPercent() > 0) {
                holder.mainPriceText.setText(Util.getPriceFormat(data.getPrice()) + "");
                holder.priceText.setText(Util.getPriceFormat(data.getSalePrice()) + "");
                holder.salePercentText.setText("(" + Util.getPriceFormat(data.getDiscountInPercent()) + "% )");
                holder.priceText.setTextColor(context.getResources().getColor(R.color.colorSecondaryHeyroo));
                holder.currencyImage.setColorFilter(context.getResources().getColor(R.color.colorSecondaryHeyroo));
                holder.salePriceContainer.setVisibility(View.VISIBLE);
                holder.salePercentText.setVisibility(View.VISIBLE);
                holder.saleImage.setVisibility(View.VISIBLE);
                holder.popularImage.setVisibility(View.GONE);
                holder.newImage.setVisibility(View.GONE);
            } else {
                // With no discount, only getPrice is shown in the title colour, and every
                // sale-related view is hidden.
                holder.priceText.setText(Util.getPriceFormat(data.getPrice()) + "");
                holder.priceText.setTextColor(context.getResources().getColor(R.color.colorTitleActive));
                holder.currencyImage.setColorFilter(context.getResources().getColor(R.color.colorTitleActive));
                holder.salePriceContainer.setVisibility(View.GONE);
                holder.salePercentText.setVisibility(View.GONE);
                holder.saleImage.setVisibility(View.GONE);

                // Badge precedence without a discount: new beats popular. For example, a product
                // flagged both new and popular shows only the new badge.
                if (data.isNew()) {
                    holder.newImage.setVisibility(View.VISIBLE);
                    holder.popularImage.setVisibility(View.GONE);
                    holder.saleImage.setVisibility(View.GONE);
                } else if (data.isPopular()) {
                    holder.newImage.setVisibility(View.GONE);
                    holder.popularImage.setVisibility(View.VISIBLE);
                    holder.saleImage.setVisibility(View.GONE);
                } else {
                    // Recycled views may still show a badge from a previous item
                    holder.newImage.setVisibility(View.GONE);
                    holder.popularImage.setVisibility(View.GONE);
                }
            }

            // The badge listeners are attached whatever the badge's visibility. Only a visible
            // badge can actually be tapped.
            holder.saleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "Хямдралтай бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                }
            });

            holder.newImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "Шинэ бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                }
            });

            holder.popularImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "Эрэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                }
            });

            holder.nameText.setText(data.getTitle());

            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The product travels under the key INTENT_PRODUCT. Because putExtra accepts
                    // it, Product is Serializable or Parcelable.
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("INTENT_PRODUCT", data);
                    context.startActivity(intent);
                }
            });

            // The holder's own loading view and button are passed in, so only this row switches to
            // its loading state.
            holder.cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCart(data, holder.loadingCartContainer, holder.cartButton);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts null entries too. They occupy a position but bind nothing.
        return products.size();
    }

    /**
     * Caches view lookups once per inflated row. Both row layouts must contain every id below,
     * because binding calls methods on each of these views.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView productImage, newImage, popularImage, deliveryIcon, currencyImage, saleImage;
        TextView nameText, priceText, mainPriceText, salePercentText;
        FrameLayout cartButton, deliveryTimeContainer, loadingCartContainer;
        LinearLayout selectButton;
        RelativeLayout salePriceContainer;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            productImage = (ImageView) itemView.findViewById(R.id.productImage);
            newImage = (ImageView) itemView.findViewById(R.id.newImage);
            popularImage = (ImageView) itemView.findViewById(R.id.popularImage);
            deliveryIcon = (ImageView) itemView.findViewById(R.id.deliveryIcon);
            currencyImage = (ImageView) itemView.findViewById(R.id.currencyImage);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            priceText = (TextView) itemView.findViewById(R.id.priceText);
            mainPriceText = (TextView) itemView.findViewById(R.id.mainPriceText);
            cartButton = (FrameLayout) itemView.findViewById(R.id.cartButton);
            selectButton = (LinearLayout) itemView.findViewById(R.id.selectButton);
            saleImage = (ImageView) itemView.findViewById(R.id.saleImage);
            salePercentText = (TextView) itemView.findViewById(R.id.salePercentText);
            salePriceContainer = (RelativeLayout) itemView.findViewById(R.id.salePriceContainer);
            deliveryTimeContainer = (FrameLayout) itemView.findViewById(R.id.deliveryTimeContainer);
            loadingCartContainer = (FrameLayout) itemView.findViewById(R.id.loadingCartContainer);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Shows the loading view in place of the button until the callback restores them. The request
     * sends one unit of the product, so each tap adds one more.
     */
    void addCart(Product product, FrameLayout loadingCartContainer, FrameLayout cartButton) {
        loadingCartContainer.setVisibility(View.VISIBLE);
        cartButton.setVisibility(View.GONE);

        // Opened with the app's Realm configuration and closed once the token has been read into
        // the header map. The first User found is taken as the signed-in user.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User loggedInUser = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        Map<String, String> map = new HashMap<>();
        // The header value is the literal prefix "JWT " followed by the stored token.
        map.put("Authorization", "JWT " + loggedInUser.getToken());
        realm.close();
        OrderItemInput.Builder orderItemInputProduct = OrderItemInput.builder();
        orderItemInputProduct.item(product.getId());
        // A single-item list holding quantity 1.0 is the whole mutation input.
        orderItemInputProduct.quantity(1.0);
        ArrayList<OrderItemInput> orderItemInputArrayList = new ArrayList<OrderItemInput>();
        orderItemInputArrayList.add(orderItemInputProduct.build());
        apolloClient.mutate(new AddProductToCartMutation(orderItemInputArrayList))
                .requestHeaders(RequestHeaders.builder().addHeaders(map).build())
                .enqueue(new ApolloCall.Callback<AddProductToCartMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<AddProductToCartMutation.Data> response) {
                        // Apollo's enqueue reports on a background thread, so the view changes are
                        // posted through runOnUiThread. The catch swallows failures thrown before
                        // posting, such as the cast when the Context is not an Activity.
                        try {
                            ((Activity) context).runOnUiThread(() -> {
                                loadingCartContainer.setVisibility(View.GONE);
                                cartButton.setVisibility(View.VISIBLE);

                                // Success means both the data and addProductToCart are non-null,
                                // and the host BaseActivity then refreshes its cart display.
                                // Otherwise the first GraphQL error message is shown. If there are
                                // no errors either, only the button is restored.
                                if (response.getData() != null && response.getData().addProductToCart() != null) {
                                    ((BaseActivity) context).addCartUI();
                                } else {
                                    if (response.getErrors() != null && !response.getErrors().isEmpty())
                                        new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", response.getErrors().get(0).getMessage()).show(fragmentManager, "");
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        try {
                            ((Activity) context).runOnUiThread(() -> {
                                // A transport or parse failure restores the button the same way
                                // and shows the exception message in a warning dialog.
                                loadingCartContainer.setVisibility(View.GONE);
                                cartButton.setVisibility(View.VISIBLE);
                                new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", e.getMessage()).show(fragmentManager, "");
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
