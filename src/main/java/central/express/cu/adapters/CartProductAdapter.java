/*
 * Shows cart lines in a RecyclerView, and each row's plus and minus buttons add or remove one unit
 * through GraphQL mutations sent with the stored user's JWT. Each request hides the row's controls
 * behind a spinner until the asynchronous reply arrives, and the reply is handled on the UI
 * thread. A usable reply is turned into a fresh list of CartProduct objects, which goes with the
 * order amount, shipment fee and adjustments total to the OnChangeCartListListener. setProducts
 * replaces the shown list and bag entry and redraws the rows. The Context must be an Activity, and
 * a BaseActivity for the cart UI refresh that follows each reply.
 */
package central.express.cu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.AddProductToCartMutation;
import central.express.cu.BaseActivity;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.RemoveProductFromCartMutation;
import central.express.cu.model.CartProduct;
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
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.RecyclerViewHolders> {
    /**
     * Rows in display order. The list is held by reference and replaced as a whole by setProducts.
     */
    ArrayList<CartProduct> cartProducts;
    private Context context;
    /**
     * Receives each rebuilt cart. Both reply paths call it directly, so it must be set before any
     * plus or minus tap.
     */
    OnChangeCartListListener onChangeCartListListener;
    /**
     * Cart entry whose id, when equal to a row's product id, hides that row's select button. It
     * may be null, and then every row shows the button.
     */
    CartProduct bagCartProduct;

    public interface OnChangeCartListListener{
        /**
         * Called on the UI thread with the newly built list and the order's amount, shipment fee
         * and adjustments total.
         */
        void onChange(ArrayList<CartProduct> cartProducts, double amount, double shipmentFee, double adjustmentsTotal);
    }

    public void setOnChangeCartListListener(OnChangeCartListListener onChangeCartListListener) {
        this.onChangeCartListListener = onChangeCartListListener;
    }

    public CartProductAdapter(Context context, ArrayList<CartProduct> cartProducts, CartProduct bagCartProduct){
        this.context = context;
        this.cartProducts = cartProducts;
        this.bagCartProduct = bagCartProduct;
    }
    /**
     * Swaps the rows and the bag entry together, then redraws every row, because
     * notifyDataSetChanged carries no per-item change information.
     */
    public void setProducts(ArrayList<CartProduct> _products, CartProduct _bagCartProduct){
        this.cartProducts = _products;
        this.bagCartProduct = _bagCartProduct;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_cart_product, parent, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }
    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        // A null entry is skipped, so a recycled row keeps whatever it showed from its last bind.
        CartProduct data = cartProducts.get(position);
        if(data!=null){
            try{
                // Image load errors are caught and printed, so a bad image value does not stop the
                // rest of the binding.
                Picasso.get().load(data.getImage()).into(holder.productImage);
            }catch(Exception e){
                e.printStackTrace();
            }
            holder.nameText.setText(data.getName());
            holder.priceText.setText(Util.getPriceFormat(data.getUnitPrice()));
            // The empty-string prefix turns the quantity into text for the TextView.
            holder.quantityText.setText("" + data.getQuantity());
            try{
                Picasso.get().load(data.getImage()).into(holder.productImage);
            }catch(Exception e){
                e.printStackTrace();
            }

            // Both listeners capture this row's data and views. A recycled holder gets new
            // listeners on each bind, so a tap always acts on the item currently shown.
            holder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCart(data, holder.changeLoading, holder.changeContainer);
                }
            });
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeCart(data, holder.changeLoading, holder.changeContainer);
                }
            });

            // The row's product id is compared with the bag entry's id, not its product id. For
            // example, with a bag id of B, a row whose product id is B hides its select button. A
            // null bag or a null product id shows the button.
            if(bagCartProduct!=null && data.getProductId()!=null && data.getProductId().equals(bagCartProduct.getId())){
                holder.selectButton.setVisibility(View.GONE);
            }else{
                holder.selectButton.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.cartProducts.size();
    }

    /**
     * Looks up the row's views once at creation, so binding only sets values.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView productImage;
        TextView nameText, priceText, quantityText;
        LinearLayout changeContainer;
        ProgressBar changeLoading;
        FrameLayout minusButton, plusButton, selectButton;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.productImage);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            priceText = (TextView) itemView.findViewById(R.id.priceText);
            quantityText = (TextView) itemView.findViewById(R.id.quantityText);
            minusButton = (FrameLayout) itemView.findViewById(R.id.minusButton);
            plusButton = (FrameLayout) itemView.findViewById(R.id.plusButton);
            selectButton = (FrameLayout) itemView.findViewById(R.id.selectButton);
            changeContainer = (LinearLayout) itemView.findViewById(R.id.changeContainer);
            changeLoading = (ProgressBar) itemView.findViewById(R.id.changeLoading);
        }
        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Asks the server to add one unit of the row's product. The token is copied into the header
     * map before the Realm is closed, because the User object from the Realm is not read after
     * close. A User must be stored, because its token is read without a check.
     */
    void addCart(CartProduct cartProduct, ProgressBar changeLoading, LinearLayout changeContainer){
        // The spinner replaces the plus and minus controls until the reply comes back, which
        // blocks further taps on this row.
        changeLoading.setVisibility(View.VISIBLE);
        changeContainer.setVisibility(View.GONE);
        RealmConfiguration realmConfig = MyApplication.realmConfig;
        Realm realm = Realm.getInstance(realmConfig);
        User user = realm.where(User.class).findFirst();
        // A new client pointed at Constants.BASE_DOMAIN is built on every call.
        ApolloClient client = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        Map<String, String> headers = new HashMap<String, String>();
        // The header value is the word JWT, a space, then the token.
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();
        OrderItemInput.Builder builder = OrderItemInput.builder();
        builder.item(cartProduct.getProductId());
        // Each tap sends exactly one unit, in a single-element input list.
        builder.quantity(1.0);
        ArrayList<OrderItemInput> orderItemInputs = new ArrayList<>();
        orderItemInputs.add(builder.build());
        client.mutate(new AddProductToCartMutation(orderItemInputs))
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                .enqueue(new ApolloCall.Callback<AddProductToCartMutation.Data>() {
                    @Override
                    public void onResponse(Response<AddProductToCartMutation.Data> response) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Controls come back before any parsing, so they reappear even
                                // when the reply holds no order.
                                changeLoading.setVisibility(View.GONE);
                                changeContainer.setVisibility(View.VISIBLE);
                                // Parsing goes ahead when the error list is null or its first
                                // entry is null, and then the data's addProductToCart result must
                                // be present.
                                if(response.getErrors()==null || response.getErrors().get(0)==null){
                                    if(response.getData().addProductToCart()!=null){
                                        if(response.getData().addProductToCart().order().itemList()!=null){
                                            // The whole cart is rebuilt from the server's order
                                            // rather than the tapped row being edited, so every
                                            // quantity and total shown matches what the server
                                            // returned.
                                            ArrayList<CartProduct> newCartProductArrayList = new ArrayList<>();
                                            double shipmentFee = response.getData().addProductToCart().order().shipmentFee();
                                            double amount = response.getData().addProductToCart().order().amount();
                                            for(AddProductToCartMutation.ItemList orderItem : response.getData().addProductToCart().order().itemList()){
                                                CartProduct cartProduct = new CartProduct();
                                                cartProduct.setAdjustmentsTotal(orderItem.adjustmentsTotal());
                                                cartProduct.setDescription(orderItem.description());
                                                cartProduct.setId(orderItem.id());
                                                // If the item has no eats data, the exception is
                                                // caught, product id, image and name stay unset, and
                                                // the item is still added to the list.
                                                try{
                                                    cartProduct.setProductId(orderItem.eats().id());
                                                    cartProduct.setImage(orderItem.eats().image());
                                                    cartProduct.setName(orderItem.eats().name());
                                                }
                                                catch(Exception e){
                                                    e.printStackTrace();
                                                }
                                                // Each of the three delivery flags is true only when
                                                // the item's delivery-time id equals that flag's own
                                                // fixed id. Because the three ids differ, at most
                                                // one flag is true, and all are false when eats or
                                                // its delivery time is absent.
                                                if(orderItem.eats()!=null && orderItem.eats().deliveryTime()!=null && orderItem.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZTox")){
                                                    cartProduct.setDelivery30(true);
                                                }
                                                else{
                                                    cartProduct.setDelivery30(false);
                                                }
                                                if(orderItem.eats()!=null && orderItem.eats().deliveryTime()!=null && orderItem.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToy")){
                                                    cartProduct.setDelivery24(true);
                                                }
                                                else{
                                                    cartProduct.setDelivery24(false);
                                                }
                                                if(orderItem.eats()!=null && orderItem.eats().deliveryTime()!=null && orderItem.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToz")){
                                                    cartProduct.setDelivery48(true);
                                                }
                                                else{
                                                    cartProduct.setDelivery48(false);
                                                }
                                                // Quantity, total and unit price come straight from
                                                // the server's item, and onBindViewHolder later
                                                // shows the quantity and unit price.
                                                cartProduct.setQuantity(orderItem.quantity());
                                                cartProduct.setTotal(orderItem.total());
                                                cartProduct.setUnitPrice(orderItem.unitPrice());
                                                newCartProductArrayList.add(cartProduct);
                                            }
                                            // The amount and shipment fee read above go out with
                                            // the order-level adjustments total, not a sum of the
                                            // items' own adjustment totals.
                                            onChangeCartListListener.onChange(newCartProductArrayList, amount, shipmentFee, response.getData().addProductToCart().order().adjustmentsTotal());
                                        }
                                    }
                                }
                                ((BaseActivity)context).addCartUI();
                            }
                        });
                    }
                    @Override
                    public void onFailure(ApolloException e) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeLoading.setVisibility(View.GONE);
                                changeContainer.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }
    /**
     * Asks the server to remove one unit of the row's product. It uses the same Realm token read,
     * header and single-unit input as addCart, and the same rebuild of the cart from the returned
     * order.
     */
    void removeCart(CartProduct cartProduct, ProgressBar changeLoading, LinearLayout changeContainer){
        changeLoading.setVisibility(View.VISIBLE);
        changeContainer.setVisibility(View.GONE);
        RealmConfiguration realmConfig = MyApplication.realmConfig;
        Realm realm = Realm.getInstance(realmConfig);
        User user = realm.where(User.class).findFirst();
        ApolloClient client = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();
        OrderItemInput.Builder builder = OrderItemInput.builder();
        // The product id, not the cart line id, identifies the item to the server, as in addCart.
        builder.item(cartProduct.getProductId());
        builder.quantity(1.0);
        ArrayList<OrderItemInput> orderItemInputs = new ArrayList<>();
        orderItemInputs.add(builder.build());
        // The same client and header steps as addCart are followed, but with the remove mutation.
        client.mutate(new RemoveProductFromCartMutation(orderItemInputs))
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                .enqueue(new ApolloCall.Callback<RemoveProductFromCartMutation.Data>() {
                    @Override
                    public void onResponse(Response<RemoveProductFromCartMutation.Data> response) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // As in addCart, the controls come back before the reply is
                                // parsed.
                                changeLoading.setVisibility(View.GONE);
                                changeContainer.setVisibility(View.VISIBLE);
                                // Here the rebuild depends only on the data and its
                                // removeProductFromCart being non-null. The error list is not read.
                                if(response.getData()!=null && response.getData().removeProductFromCart()!=null){
                                    if(response.getData().removeProductFromCart().order().itemList()!=null){
                                        // Each server item maps to a CartProduct exactly as in
                                        // addCart, including the three delivery flags.
                                        ArrayList<CartProduct> newCartProductArrayList = new ArrayList<>();
                                        // This shipmentFee local is not passed on, because the
                                        // listener call below reads the fee from the response
                                        // again, with the same value.
                                        double shipmentFee = response.getData().removeProductFromCart().order().shipmentFee();
                                        double amount = response.getData().removeProductFromCart().order().amount();
                                        for(RemoveProductFromCartMutation.ItemList orderItem : response.getData().removeProductFromCart().order().itemList()){
                                            CartProduct cartProduct = new CartProduct();
                                            cartProduct.setAdjustmentsTotal(orderItem.adjustmentsTotal());
                                            cartProduct.setDescription(orderItem.description());
                                            cartProduct.setId(orderItem.id());
                                            try{
                                                cartProduct.setProductId(orderItem.eats().id());
                                                cartProduct.setImage(orderItem.eats().image());
                                                cartProduct.setName(orderItem.eats().name());
                                            }
                                            catch(Exception e){
                                                e.printStackTrace();
                                            }
                                            if(orderItem.eats()!=null && orderItem.eats().deliveryTime()!=null && orderItem.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZTox")){
                                                cartProduct.setDelivery30(true);
                                            }
                                            else{
                                                cartProduct.setDelivery30(false);
                                            }
                                            if(orderItem.eats()!=null && orderItem.eats().deliveryTime()!=null && orderItem.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToy")){
                                                cartProduct.setDelivery24(true);
                                            }
                                            else{
                                                cartProduct.setDelivery24(false);
                                            }
                                            if(orderItem.eats()!=null && orderItem.eats().deliveryTime()!=null && orderItem.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToz")){
                                                cartProduct.setDelivery48(true);
                                            }
                                            else{
                                                cartProduct.setDelivery48(false);
                                            }
                                            cartProduct.setQuantity(orderItem.quantity());
                                            cartProduct.setTotal(orderItem.total());
                                            cartProduct.setUnitPrice(orderItem.unitPrice());
                                            newCartProductArrayList.add(cartProduct);
                                        }
                                        onChangeCartListListener.onChange(newCartProductArrayList, amount, response.getData().removeProductFromCart().order().shipmentFee(), response.getData().removeProductFromCart().order().adjustmentsTotal());
                                    }
                                }
                                ((BaseActivity)context).removeCartUI();
                            }
                        });
                    }
                    @Override
                    public void onFailure(ApolloException e) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeLoading.setVisibility(View.GONE);
                                changeContainer.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }
}
