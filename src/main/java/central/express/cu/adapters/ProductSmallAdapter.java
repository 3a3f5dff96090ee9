/*
 * Shows products as small cards in a RecyclerView and lets the user open a product or add one unit
 * of it to the server-side cart. onBindViewHolder resets each recycled holder, then fills in the
 * price or sale price, at most one new/popular badge and a delivery icon picked by prefix. It also
 * wires taps to the detail screen or to addCart. addCart reads the first stored User's token from
 * Realm and sends AddProductToCartMutation through Apollo with that token. On success it rebuilds
 * the cart as CartProduct objects, hands them to the listener given to
 * setOnChangeCartListListener, and calls addCartUI on the hosting BaseActivity. The context must
 * therefore be a BaseActivity, and the listener must be set before a successful add returns.
 */
package central.express.cu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;
import carbon.widget.LinearLayout;

import central.express.cu.AddProductToCartMutation;
import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.delivery.ProductDetailActivity;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.CartProduct;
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

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductSmallAdapter extends  RecyclerView.Adapter<ProductSmallAdapter.RecyclerViewHolders>{
    /**
     * Used for resources, toasts and starting the detail screen. The cart callbacks also cast it
     * to Activity and BaseActivity, so whatever the constructor parameter is called, it has to be
     * one.
     */
    private Context context;
    /**
     * Backing list for the cards; getItemCount reads its size directly, so it must not be null.
     */
    ArrayList<Product> products;
    /**
     * Gets the rebuilt cart after each successful add; it is invoked with the item list, order
     * amount, shipment fee and adjustments total.
     */
    CartProductAdapter.OnChangeCartListListener onChangeCartListListener;
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN)
            .build();
    public ProductSmallAdapter(Context applicationContext, ArrayList<Product> products){
        this.context = applicationContext;
        this.products = products;
    }
    public void setOnChangeCartListListener(CartProductAdapter.OnChangeCartListListener onChangeCartListListener){
        this.onChangeCartListListener = onChangeCartListListener;
    }
    /**
     * Only swaps the reference; the caller must still notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setProducts(ArrayList<Product> product){
        this.products = product;
    }
    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_product_small, viewGroup, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }
    public interface OnChangeCartListListener{
        void onChange( ArrayList<CartProduct> cartProducts, double amount);
    }
    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, int i) {
        // A null entry skips all binding, so the holder keeps whatever it last displayed.
        final   Product data = products.get(i);
        if(data != null){
            // If loading throws, the pending request for this view is cancelled and the drawable
            // cleared, so an image from an earlier bind of this recycled view cannot land later.
            try{
                Picasso.get().load(data.getImage()).into(holder.productImage);
            }catch (Exception e){
                e.printStackTrace();
                Picasso.get().cancelRequest(holder.productImage);
                holder.productImage.setImageDrawable(null);
            }
            // Recycled holders carry state from earlier items, so the delivery row and both badges
            // are hidden first and shown again only when this product qualifies.
            holder.deliveryTimeContainer.setVisibility(View.GONE);

            holder.newImage.setVisibility(View.GONE);
            holder.popularImage.setVisibility(View.GONE);
            // Example: price 10000, discount 20, sale price 8000 gives main price 10000, percent
            // text "(20% )" and price 8000 in the secondary colour. The new/popular badges stay
            // hidden, so a discounted item shows only the sale badge.
            if(data.getDiscountInPercent() > 0){
                holder.mainPriceText.setText(Util.getPriceFormat(data.getPrice()));
                holder.salePercentText.setText( "(" +Util.getPriceFormat(data.getDiscountInPercent()) + "% )");
                holder.priceText.setText( Util.getPriceFormat(data.getSalePrice()));
                holder.priceText.setTextColor( context.getResources().getColor(R.color.colorSecondaryHeyroo));
                holder.currencyImage.setColorFilter( context.getResources().getColor(R.color.colorSecondaryHeyroo) );
                holder.salePriceContainer.setVisibility(View.VISIBLE);
                holder.salePercentText.setVisibility(View.VISIBLE);
                holder.saleImage.setVisibility(View.VISIBLE);
            }else{
                holder.priceText.setText(Util.getPriceFormat(data.getPrice()));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.colorTitleActive));
                holder.currencyImage.setColorFilter(context.getResources().getColor(R.color.colorTitleActive));
                // INVISIBLE rather than GONE keeps the sale views' space, so discounted and
                // regular cards keep the same layout.
                holder.salePriceContainer.setVisibility(View.INVISIBLE);
                holder.salePercentText.setVisibility(View.INVISIBLE);
                holder.saleImage.setVisibility(View.INVISIBLE);
                // New takes precedence over popular when both are set. If neither is set, both
                // badges stay hidden.
                if(data.isNew()){
                    holder.newImage.setVisibility(View.VISIBLE);
                    holder.popularImage.setVisibility(View.GONE);
                    holder.saleImage.setVisibility(View.GONE);
                }else if(data.isPopular()){
                    holder.newImage.setVisibility(View.GONE);
                    holder.popularImage.setVisibility(View.VISIBLE);
                    holder.saleImage.setVisibility(View.GONE);
                }
            }
            // The prefix picks the icon: "A-" gives 30 minutes, "B-" 24 hours and "C-" 48 hours.
            // Any other prefix hides the row again, and a null delivery time leaves it hidden from
            // the reset above.
            if(data.getDeliverTime() != null ){
                holder.deliveryTimeContainer.setVisibility(View.VISIBLE);
                if(data.getDeliverTime().getPrefix().equals("A-") ){
                    holder.deliveryIcon.setImageResource(R.mipmap.ic_delivery_30m);
                    // The listener is reassigned on every bind so a recycled icon's toast matches
                    // the current product.
                    holder.deliveryIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "30 минутын хүргэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                        }
                    });
                }else if(data.getDeliverTime().getPrefix().equals("B-") ){
                    holder.deliveryIcon.setImageResource(R.mipmap.ic_delivery_24h);
                    holder.deliveryIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "24 цагын хүргэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                        }
                    });
                }else  if(data.getDeliverTime().getPrefix().equals("C-") ){
                    holder.deliveryIcon.setImageResource(R.mipmap.ic_delivery_48h);
                    holder.deliveryIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "48 цагын хүргэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                        }
                    });
                }else{
                    holder.deliveryTimeContainer.setVisibility(View.GONE);
                }
            }

            // These badge toasts are fixed texts and are attached on every bind, whether the badge
            // is visible or not.
            holder.saleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "Хямдралтай бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                }
            });
            holder.newImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "Шинэ бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                }
            });
            holder.popularImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "Эрэлттэй бүтээгдэхүүн", Toast.LENGTH_LONG).show();
                }
            });
            holder.nameText.setText(data.getTitle());
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // putExtra with a Product requires Product to be Parcelable or Serializable;
                    // ProductDetailActivity reads it back under the key "INTENT_PRODUCT".
                    intent.putExtra("INTENT_PRODUCT", data);
                    context.startActivity(intent);
                }
            });
            // The holder's own spinner and button are passed along so addCart can swap them while
            // its request is running.
            holder.cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCart(data, holder.loadingCartContainer, holder.cartButton);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Hides the cart button behind the loading view until the request ends; both callbacks restore
     * it, so a tap cannot be repeated while a request is in flight.
     */
    void addCart(Product product, FrameLayout loadingCartContainer, FrameLayout cartButton){
        loadingCartContainer.setVisibility(View.VISIBLE);
        cartButton.setVisibility(View.GONE);
        // The first User row holds the JWT. Realm is closed once the token string has been read,
        // before the network call, so the managed User object is not touched afterwards.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        // A fresh client is built for each add.
        ApolloClient apolloClients = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN)
                .build();
        Map<String,String> h = new HashMap<>();
        h.put("Authorization", "JWT " + user.getToken() );
        realm.close();
        OrderItemInput.Builder inputBuilder = OrderItemInput.builder();
        // Each tap sends one item with quantity 1.0, so the server adds a single unit per tap.
        inputBuilder.item(product.getId());
        inputBuilder.quantity(1.0);
        ArrayList<OrderItemInput> cart = new ArrayList<>();
        cart.add(inputBuilder.build());

        // enqueue runs asynchronously and its callbacks may arrive off the main thread, which is
        // why both of them post their view work through runOnUiThread.
        apolloClients.mutate(new AddProductToCartMutation( cart)).requestHeaders(RequestHeaders.builder().addHeaders(h).build()).enqueue(new ApolloCall.Callback<AddProductToCartMutation.Data>() {
            @Override
            public void onResponse(Response<AddProductToCartMutation.Data> response) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button is restored before parsing, so the user gets it back even
                        // when the response carries no data.
                        loadingCartContainer.setVisibility(View.GONE);
                        cartButton.setVisibility(View.VISIBLE);
                        // A response with no data or no addProductToCart result skips the rebuild
                        // and the listener call, but addCartUI still runs afterwards.
                        if(response.getData() != null && response.getData().addProductToCart() != null){
                            if(response.getData().addProductToCart().order().itemList() != null){
                                ArrayList<CartProduct> cp = new ArrayList<>();
                                // The total comes from the order's amount as reported by the
                                // server, not from summing the item totals locally.
                                double  totalAmount = response.getData().addProductToCart().order().amount();
                                // Each returned order item becomes a CartProduct that carries its
                                // id, description, quantity, unit price, total and adjustments.
                                for(AddProductToCartMutation.ItemList pp: response.getData().addProductToCart().order().itemList()){
                                    CartProduct cartProduct = new CartProduct();
                                    cartProduct.setAdjustmentsTotal(pp.adjustmentsTotal());
                                    cartProduct.setDescription(pp.description());
                                    cartProduct.setId(pp.id());
                                    // Product id, image and name come from the nested eats object.
                                    // If reading them throws, the error is logged and that item
                                    // keeps its other fields.
                                    try{
                                        cartProduct.setProductId(pp.eats().id());
                                        cartProduct.setImage(pp.eats().image());
                                        cartProduct.setName(pp.eats().name());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // The three checks compare the delivery-time node id to three
                                    // fixed ids. Since the ids differ, at most one flag ends up
                                    // true, and a null delivery time leaves all three false.
                                    if(pp.eats().deliveryTime() != null && pp.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZTox")){
                                        cartProduct.setDelivery30( true);
                                    }else{
                                        cartProduct.setDelivery30( false);
                                    }
                                    if(pp.eats().deliveryTime() != null && pp.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToy")){
                                        cartProduct.setDelivery24( true);
                                    }else{
                                        cartProduct.setDelivery24( false);
                                    }
                                    if(pp.eats().deliveryTime() != null && pp.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToz")){
                                        cartProduct.setDelivery48( true);
                                    }else{
                                        cartProduct.setDelivery48( false);
                                    }
                                    cartProduct.setQuantity(pp.quantity());
                                    cartProduct.setTotal(pp.total());
                                    cartProduct.setUnitPrice(pp.unitPrice());
                                    cp.add(cartProduct);
                                }
                                // The listener gets the rebuilt list, the order amount, the
                                // shipment fee and the adjustments total, so the cart view can
                                // redraw from the server's state.
                                onChangeCartListListener.onChange( cp, totalAmount, response.getData().addProductToCart().order().shipmentFee(),response.getData().addProductToCart().order().adjustmentsTotal());
                            }
                        }
                        ((BaseActivity)context).addCartUI();
                    }
                });
            }
            @Override
            public void onFailure(ApolloException e) {
                // Views may only be touched on the UI thread
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the button comes back and the exception message is shown in a
                        // warning dialog through the BaseActivity's fragment manager, with an
                        // empty tag.
                        loadingCartContainer.setVisibility(View.GONE);
                        cartButton.setVisibility(View.VISIBLE);
                        new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", e.getMessage()).show(((BaseActivity)context).getSupportFragmentManager(), "");
                    }
                });
            }
        });
    }
    /**
     * Looks up each view once per inflated cell, so onBindViewHolder can reuse the references when
     * the cell is recycled.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView productImage, currencyImage, newImage, popularImage, deliveryIcon, saleImage;
        TextView nameText, priceText, salePercentText, mainPriceText;
        /**
         * These are carbon FrameLayouts to match the addCart parameter types; swapping the widget
         * class in the layout would break the lookups.
         */
        FrameLayout cartButton, deliveryTimeContainer, loadingCartContainer;
        LinearLayout selectButton;
        RelativeLayout salePriceContainer;
        public RecyclerViewHolders(final View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.productImage);
            currencyImage = itemView.findViewById(R.id.currencyImage);
            newImage = itemView.findViewById(R.id.newImage);
            popularImage = itemView.findViewById(R.id.popularImage);
            deliveryIcon = itemView.findViewById(R.id.deliveryIcon);
            nameText = itemView.findViewById(R.id.nameText);
            priceText = itemView.findViewById(R.id.priceText);
            mainPriceText = itemView.findViewById(R.id.mainPriceText);
            cartButton = itemView.findViewById(R.id.cartButton);
            selectButton = itemView.findViewById(R.id.selectButton);
            saleImage = itemView.findViewById(R.id.saleImage);
            salePercentText = itemView.findViewById(R.id.salePercentText);
            salePriceContainer = itemView.findViewById(R.id.salePriceContainer);
            deliveryTimeContainer = itemView.findViewById(R.id.deliveryTimeContainer);
            loadingCartContainer = itemView.findViewById(R.id.loadingCartContainer);
        }
        @Override
        public void onClick(View v){
            Log.e("click","click");
        }
    }
}
