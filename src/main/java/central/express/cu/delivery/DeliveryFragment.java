/*
 * Fragment screen with a delivery address bar, a horizontal strip of category filters and a
 * two-column product grid, all fed from a GraphQL server. When the view is created it wires both
 * lists to their adapters, loads the first page of products with the "new" filter and fills the
 * strip with six built-in categories. Each resume asks the server for the selected address again.
 * Tapping a category passes its flags and slug to getProducts, which hides the grid behind a
 * progress bar until stopProductLoading brings it back. Address answers are painted on the main
 * thread and mirrored into one cached Realm record, which updateAddress paints from when a request
 * fails.
 */
package central.express.cu.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import carbon.widget.FrameLayout;

import central.express.cu.GetProductsQuery;
import central.express.cu.GetSelectedAddressQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.adapters.ProductAdapter;
import central.express.cu.address.AddressActivity;
import central.express.cu.cart.CartActivity;
import central.express.cu.model.Category;
import central.express.cu.model.DeliverTime;
import central.express.cu.model.Gallery;
import central.express.cu.model.Product;
import central.express.cu.model.SelectedAddress;
import central.express.cu.model.User;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The view fields are only looked up in onViewCreated, so getProducts, updateAddress and the
 * callbacks all assume that method has already run.
 */
public class DeliveryFragment extends Fragment {

    LinearLayout container;
    RecyclerView productsRecyclerView;
    ProductAdapter productAdapter;
    ProductTypeAdapter productTypeAdapter;
    /**
     * Backing list of the product grid, read by ProductAdapter and changed only inside
     * getProducts' main-thread runnable.
     */
    ArrayList<Product> products = new ArrayList<Product>();
    RecyclerView productTypeRecyclerView;
    /**
     * Read by the inner ProductTypeAdapter on every bind and count, so swapping this reference and
     * notifying the adapter is enough to redraw the strip.
     */
    ArrayList<Category> categories =new ArrayList<>();
    FrameLayout addAddressButton;
    FrameLayout cartButton;
    ProgressBar productLoadingProgress;
    ImageView addressPinImage;
    ImageView addressCheckImage;
    TextView addressText;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Built once per fragment instance and reused by every getProducts call, while getAddress
     * builds a client of its own each time.
     */
    ApolloClient apolloClient= ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
    @Override
    public void onResume() {
        // Runs on every return to the fragment, including after AddressActivity or CartActivity
        // closes, so an address chosen there shows up here.
        super.onResume();
        getAddress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.fragment_delivery, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = view.findViewById(R.id.container);
        productTypeRecyclerView = view.findViewById(R.id.productTypeRecyclerView);
        productsRecyclerView = view.findViewById(R.id.productsRecyclerView);
        addAddressButton = view.findViewById(R.id.addAddressButton);
        productLoadingProgress = view.findViewById(R.id.productLoadingProgress);
        addressPinImage = view.findViewById(R.id.addressPinImage);
        addressCheckImage = view.findViewById(R.id.addressCheckImage);
        addressText = view.findViewById(R.id.addressText);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        cartButton = view.findViewById(R.id.cartButton);

        // The adapter gets the products list itself, not a copy, which is why getProducts refills
        // that list in place.
        productAdapter = new ProductAdapter(getActivity(),products,false,getChildFragmentManager());

        // Products are laid out two per row, and categories scroll sideways in a single row.
        productsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        productsRecyclerView.setAdapter(productAdapter);
        productTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        productTypeAdapter = new ProductTypeAdapter(getActivity());
        productTypeRecyclerView.setAdapter(productTypeAdapter);
        // The swipe spinner is dismissed at once because getProducts shows its own progress bar.
        // Rebuilding the categories also reselects the first entry, which matches the default
        // isNew load sent on the line above.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            getAddress();
            getProducts("",true,false,false,0.0,1000000.0,"");
            setCategoryView();
        });

        // The address button opens the address screen whether or not an address is set. Only its
        // look changes, through getAddress or updateAddress.
        addAddressButton.setOnClickListener( v -> startActivity(new Intent(getActivity(), AddressActivity.class)));

        cartButton.setOnClickListener( v -> startActivity(new Intent(getActivity(), CartActivity.class)));

        // Default load: empty category, isNew true, popular and sale false, prices 0.0 to
        // 1000000.0 and no delivery time. This is the same request the first built-in category
        // sends, and setCategoryView marks that category selected.
        getProducts("",true,false,false,0.0,1000000.0,"");
        setCategoryView();
    }

    /**
     * Replaces the strip with a given list. Any exception thrown while notifying the adapter is
     * printed and swallowed.
     */
    public void setCategoryView(ArrayList<Category> newCategories){
        try{
            this.categories = newCategories;
            productTypeAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Builds the six fixed categories with types 1 to 6, the first of them selected. The click
     * handler chooses flags by categoryType, not by id.
     */
    public void setCategoryView(){
        ArrayList<Category> newCategories = new ArrayList<>();
        Category category0 = new Category();
        category0.setSelected(true);
        category0.setId("1002");
        category0.setIcon("ic_category_new");
        category0.setSlug("");
        category0.setTitle("Шинэ");
        category0.setCategoryType(1);

        newCategories.add(category0);

        Category category = new Category();
        category.setSelected(false);
        category.setId("1001");
        category.setIcon("ic_category_sale");
        category.setSlug("");
        category.setTitle("Хямдарсан");
        category.setCategoryType(2);

        newCategories.add(category);

        Category category1 = new Category();
        category1.setSelected(false);
        category1.setId("1003");
        category1.setIcon("ic_category_popular");
        category1.setSlug("");
        category1.setTitle("Эрэлттэй");
        category1.setCategoryType(3);

        newCategories.add(category1);

        Category category2 = new Category();
        category2.setSelected(false);
        category2.setId("1004");
        category2.setIcon("ic_category_30m");
        category2.setSlug("RGVsaXZlcnlUaW1lTm9kZTox");
        category2.setTitle("Хүргэлт 30 минут");
        category2.setCategoryType(4);

        newCategories.add(category2);

        Category category3 = new Category();
        category3.setSelected(false);
        category3.setId("1005");
        category3.setIcon("ic_category_24h");
        category3.setSlug("RGVsaXZlcnlUaW1lTm9kZToy");
        category3.setTitle("Хүргэлт 24 цаг");
        category3.setCategoryType(5);

        newCategories.add(category3);


        Category category4 = new Category();
        category4.setSelected(false);
        category4.setId("1006");
        category4.setIcon("ic_category_48h");
        category4.setSlug("RGVsaXZlcnlUaW1lTm9kZToz");
        category4.setTitle("Хүргэлт 48 цаг");
        category4.setCategoryType(6);

        newCategories.add(category4);
        // Same swap as the other overload, and any previous selection is dropped with the old
        // list.
        try{
            this.categories = newCategories;
            productTypeAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Inner class rather than static, so it can read the fragment's categories field, call
     * getProducts and resolve colors through getResources.
     */
    public class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.RecyclerViewHolders> {

        private Context context;

        public ProductTypeAdapter(Context context) {
            this.context = context;

        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_type, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            // The position indexes whatever list the categories field holds at bind time.
            Category category = categories.get(position);

            // A null entry binds nothing, so the recycled row keeps whatever its last binding
            // showed.
            if (category != null) {
                // Selected entries get primary-colored text, icon and shadow on a white tile.
                // Others get label-colored text and icon on a transparent tile.
                if(category.isSelected()){
                    holder.categoryText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIconContainer.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIconContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
                }else{
                    holder.categoryText.setTextColor(getResources().getColor(R.color.colorLabel));
                    holder.categoryIcon.setColorFilter(getResources().getColor(R.color.colorLabel));
                    holder.categoryIconContainer.setElevationShadowColor(getResources().getColor(R.color.transparent));
                    holder.categoryIconContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                try{
                    // Type 7 icons are loaded with Picasso, treating the icon string as an image
                    // location. Every other type resolves its icon string through Util.getDrawable
                    // with the adapter's context. A failure is printed and leaves the previous
                    // icon in place.
                    if (category.getCategoryType() == 7) {
                        Picasso.get().load(category.getIcon()).into(holder.categoryIcon);
                    } else {
                        Drawable res = Util.getDrawable(category.getIcon(), context);
                        holder.categoryIcon.setImageDrawable(res);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                holder.categoryText.setText(category.getTitle());
                // The listener is set again on every bind and captures the category bound at that
                // moment, not the position.
                holder.selectButton.setOnClickListener(v -> {
                    String slug = "";
                    boolean isPopular = false;
                    boolean isSale = false;
                    boolean isNew = false;

                    // type 7 categories set no filter flags
                    if (category.getCategoryType() == 7) {

                    } else if (category.getCategoryType() == 1) {
                        isNew = true;
                        isSale = false;
                        isPopular = false;
                    } else if (category.getCategoryType() == 2) {
                        isNew = false;
                        isPopular = false;
                        isSale = true;
                    } else if (category.getCategoryType() == 3) {
                        isNew = false;
                        isSale = false;
                        isPopular = true;
                    } else {
                        isNew = false;
                        isPopular = false;
                        isSale = false;
                        slug = category.getSlug();
                    }

                    // The slug is always sent as the category. For types other than 1, 2, 3
                    // and 7 it is also sent as the delivery time, while types 1 to 3 carry empty
                    // slugs. For example, the type 4 entry sends its slug in both arguments with
                    // all three flags false.
                    getProducts(category.getSlug(),isNew,isPopular,isSale,0.0,1000000.0,slug);

                    // Each entry's selected flag is set to whether it equals the tapped category,
                    // which moves the highlight to the tapped entry.
                    for (int i = 0; i < categories.size(); i++) {
                        Category subCategory = categories.get(i);
                        categories.get(i).setSelected(category.equals(subCategory));
                    }

                    // A full redraw restyles both the entry that lost the highlight and the one
                    // that gained it.
                    notifyDataSetChanged();
                });
            }
        }


        @Override
        public int getItemCount() {
            // The count follows the current categories field, so it changes as soon as the list is
            // replaced.
            return categories.size();
        }

        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView categoryIcon;
            TextView categoryText;
            carbon.widget.LinearLayout selectButton;
            FrameLayout categoryIconContainer;

            /**
             * The child views are looked up once per holder and reused each time the row is
             * rebound.
             */
            public RecyclerViewHolders(View itemView) {
                super(itemView);
                categoryIcon = itemView.findViewById(R.id.categoryIcon);
                categoryText = itemView.findViewById(R.id.categoryText);
                selectButton = itemView.findViewById(R.id.selectButton);
                categoryIconContainer = itemView.findViewById(R.id.categoryIconContainer);
            }

            @Override
            public void onClick(View view) {

            }
        }
    }

    /**
     * Paints the address bar from the locally cached SelectedAddress, using the edit icon and
     * active colors when one exists and the plus icon with a placeholder prompt when none does. It
     * must run on the main thread because it touches views directly.
     */
    private void updateAddress(){
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        SelectedAddress selectedAddress = realm.where(SelectedAddress.class).findFirst();

        int pinColor ;
        int checkIcon ;
        int textColor ;
        String addressName = "";
        Drawable addressButtonBackground;

        if (selectedAddress != null) {
            pinColor = getResources().getColor(R.color.colorPrimary);
            checkIcon = R.mipmap.ic_edit;
            textColor = getResources().getColor(R.color.colorTitleActive);
            addressButtonBackground = getResources().getDrawable(R.drawable.active_address_background);
            // The name is copied out while the Realm is still open, because a managed Realm object
            // cannot be read once its Realm has been closed.
            addressName = selectedAddress.getName();
        } else {
            pinColor = getResources().getColor(R.color.colorPlaceholder);
            checkIcon = R.mipmap.ic_plus;
            textColor = getResources().getColor(R.color.colorPlaceholder);
            addressButtonBackground = getResources().getDrawable(R.drawable.unactive_address_background);
            addressName = "Хүргүүлэх хаяг сонгох";

        }
        // Closed before painting, since only the plain values taken out above are used from here
        // on.
        realm.close();

        addressPinImage.setColorFilter(pinColor);
        addressCheckImage.setImageResource(checkIcon);

        addressText.setTextColor(textColor);
        addressText.setText(addressName);

        addAddressButton.setBackground(addressButtonBackground);



    }

    /**
     * Asks the server for the user's selected address, then repaints the bar and replaces the
     * cached copy. It reads the first stored User for the token and expects that user to exist.
     */
    void getAddress(){

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();

        Map<String, String> requestHeaders = new HashMap();
        // The token is sent twice, once as a "JWT " Authorization header and once as the query
        // variable.
        requestHeaders.put("Authorization", "JWT "+user.getToken());

        apolloClient.query(new GetSelectedAddressQuery(user.getToken()))
                .requestHeaders(RequestHeaders.builder().addHeaders(requestHeaders).build())
                .enqueue(new ApolloCall.Callback<GetSelectedAddressQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetSelectedAddressQuery.Data> response) {
                        // An answer that arrives after the fragment has left its activity is
                        // dropped, as getProducts() does.
                        if (getActivity() == null) return;
                        GetSelectedAddressQuery.Data data = response.getData();
                        GetSelectedAddressQuery.SelectedStoraAddress selectedAddress = null;
                        // A response without data is treated the same as having no selected
                        // address, so the bar shows the placeholder and the cache is cleared.
                        if(data!=null){
                            selectedAddress = data.selectedStoraAddress();
                        }

                        int pinColor ;
                        int checkIcon ;
                        int textColor ;
                        String addressName;
                        Drawable addressButtonBackground;

                        if (selectedAddress != null) {
                            pinColor = getResources().getColor(R.color.colorPrimary);
                            checkIcon = R.mipmap.ic_edit;
                            textColor = getResources().getColor(R.color.colorTitleActive);
                            addressButtonBackground = getResources().getDrawable(R.drawable.active_address_background);
                            addressName = selectedAddress.name();
                        } else {
                            pinColor = getResources().getColor(R.color.colorPlaceholder);
                            checkIcon = R.mipmap.ic_plus;
                            textColor = getResources().getColor(R.color.colorPlaceholder);
                            addressButtonBackground = getResources().getDrawable(R.drawable.unactive_address_background);
                            addressName = "Хүргүүлэх хаяг сонгох";

                        }
                        // The colors and drawables are resolved on the callback thread, and only
                        // the view updates are posted to the main thread.
                        requireActivity().runOnUiThread(() -> {

                            addressPinImage.setColorFilter(pinColor);
                            addressCheckImage.setImageResource(checkIcon);

                            addressText.setTextColor(textColor);
                            addressText.setText(addressName);

                            addAddressButton.setBackground(addressButtonBackground);

                        });
                        try{

                            if(selectedAddress!=null){
                                // A new Realm is opened here because Realm instances are bound to
                                // the thread that opened them, and this callback does not run on
                                // the thread that called getAddress.
                                try (Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                                    realm.beginTransaction();
                                    // Delete-then-create inside one transaction keeps at most one
                                    // cached SelectedAddress, which is the record updateAddress
                                    // reads with findFirst.
                                    realm.where(SelectedAddress.class).findAll().deleteAllFromRealm();
                                    SelectedAddress userPaymentRealm = realm.createObject(SelectedAddress.class);
                                    userPaymentRealm.setDesc(selectedAddress.details());
                                    userPaymentRealm.setDoor(selectedAddress.door());
                                    userPaymentRealm.setEntrance(selectedAddress.entrance());
                                    userPaymentRealm.setEntranceCode(selectedAddress.entranceCode());
                                    userPaymentRealm.setPhoneNumber(selectedAddress.phoneNumber());
                                    userPaymentRealm.setName(selectedAddress.name());
                                    realm.commitTransaction();
                                }
                            }else{
                                // With no address on the server, the cache is emptied, so a later
                                // failed request falls back to the placeholder.
                                try (Realm realm = Realm.getInstance(MyApplication.realmConfig)) {
                                    realm.beginTransaction();
                                    realm.where(SelectedAddress.class).findAll().deleteAllFromRealm();
                                    realm.commitTransaction();
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // A failed request falls back to the last address stored by a successful
                        // response, painted on the main thread while the fragment is attached.
                        if (getActivity() != null) getActivity().runOnUiThread(() -> { if (isAdded()) updateAddress(); });
                    }

                });
        // Closed right after enqueueing: the token was already read into strings above, and the
        // callbacks open their own instances.
        realm.close();
    }

    /**
     * Loads the first 30 products matching the filters and replaces the grid contents.
     * categoryType (a slug) is sent as the category and deliveryTime as the delivery time filter.
     */
    public void getProducts(String categoryType,boolean isNew,boolean isPopular,boolean isSale,double minPrice,double maxPrice,String deliveryTime){
        // The grid stays hidden until stopProductLoading runs, whether the query succeeds or
        // fails.
        productLoadingProgress.setVisibility(View.VISIBLE);
        productsRecyclerView.setVisibility(View.GONE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // Expects a stored User, whose token is copied out before the Realm is closed below.
        User user = realm.where(User.class).findFirst();

        Map<String, String> requestHeaders = new HashMap();
        requestHeaders.put("Authorization", "JWT " + user.getToken());

        Input<String> latitude = new Input<>("", true);
        Input<String> longitude = new Input<>("", true);
        Input<String> productType = new Input<>(categoryType, true);
        // skip 0 and first 30 always ask for the first page only, so each call replaces the grid
        // rather than adding to it.
        Input<Integer> skip = new Input<>(0, true);
        Input<Integer> first = new Input<>(30, true);
        Input<String> search = new Input<>("", true);
        Input<String> token = new Input<>(user.getToken(), true);
        realm.close();
        Input<String> deliveryTime1 = new Input<>(deliveryTime, true);
        Input<Boolean> isnew = new Input<>(isNew, true);
        Input<Boolean> ispopular = new Input<>(isPopular, true);
        Input<Boolean> issale = new Input<>(isSale, true);

        Input<Double> minprice = new Input<>(minPrice, true);
        Input<Double> maxprice = new Input<>(maxPrice, true);

        try {
            apolloClient.query(
                    new GetProductsQuery(latitude, search, productType, skip, first, longitude, token,deliveryTime1,isnew,ispopular,issale,minprice,maxprice)).enqueue(
                    new ApolloCall.Callback<GetProductsQuery.Data>() {
                        @Override
                        public void onResponse(Response<GetProductsQuery.Data> response) {
                            // The list is refilled in place on the main thread. This field is never
                            // reassigned, and it is the list handed to ProductAdapter at creation.
                            // A null products() leaves it as it was.
                            final ArrayList<Product> loaded = new ArrayList<>();
                            // With null data or a null products field, the list is left alone, but
                            // loading still stops below.
                            if (response.getData() != null && response.getData().products() != null) {
                                for (GetProductsQuery.Item item : response.getData().products().items()) {
                                    Product product = new Product();
                                    try {
                                        // A null author makes requireNonNull throw, and the catch
                                        // stores an empty author name instead.
                                        product.setAuthor(Objects.requireNonNull(item.author()).name());
                                    } catch (Exception e) {
                                        product.setAuthor("");
                                    }
                                    product.setDescription(item.description());
                                    product.setDiscountInPercent(item.discountInPercent());
                                    ArrayList<Gallery> gallery = new ArrayList<>();
                                    // Each gallery entry becomes a Gallery model holding only its
                                    // url.
                                    for (GetProductsQuery.Gallery gallery1 : Objects.requireNonNull(item.gallery())) {
                                        Gallery newGallery = new Gallery();
                                        newGallery.setUrl(gallery1.url());
                                        gallery.add(newGallery);
                                    }
                                    product.setGalleries(gallery);
                                    product.setId(item.id());
                                    product.setImage(item.image());
                                    product.setPrice(item.price());
                                    product.setSalePrice(item.salePrice());
                                    product.setSlug(item.slug());
                                    product.setType(item.type());
                                    product.setUnit(item.unit());
                                    product.setTitle(item.title());
                                    product.setFavourite(item.isFavourite());
                                    product.setNew(item.isNew());
                                    product.setPopular(item.isPopular());

                                    // Delivery time is optional, and a product without one keeps
                                    // none set.
                                    if(item.productDeliveryTime()!=null){
                                        DeliverTime deliverTime = new DeliverTime();
                                        deliverTime.setIcon(item.productDeliveryTime().icon());
                                        deliverTime.setPrefix(item.productDeliveryTime().prefix());
                                        deliverTime.setName(item.productDeliveryTime().name());
                                        deliverTime.setId(item.productDeliveryTime().id());
                                        product.setDeliverTime(deliverTime);
                                    }

                                    loaded.add(product);
                                }
                                try {
                                    if(getActivity()!=null){
                                        // The swap runs on the main thread because ProductAdapter
                                        // reads the same list there. When the fragment has no
                                        // activity, the loaded items are thrown away.
                                        getActivity().runOnUiThread(()->{
                                            try{
                                                products.clear();
                                                products.addAll(loaded);
                                                productAdapter.notifyDataSetChanged();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Reached after a successful parse and after the null-data case alike.
                            // It is queued after the swap, so the grid reappears holding the new
                            // items.
                            stopProductLoading();
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            e.printStackTrace();
                            // On failure the grid is shown again with its previous contents.
                            stopProductLoading();
                        }
                    }
            );
        } catch (NullPointerException e) {
            // Catches a NullPointerException thrown while building or enqueueing the query.
            // Exceptions raised later, inside the callbacks, are not caught here.
            e.printStackTrace();
        }
    }

    /**
     * Shows the grid and hides the progress bar on the main thread. It does nothing when the
     * fragment is no longer attached to an activity.
     */
    void stopProductLoading(){
        try {
            if(getActivity()!=null)
                getActivity().runOnUiThread(()->
                {
                    productsRecyclerView.setVisibility(View.VISIBLE);
                    productLoadingProgress.setVisibility(View.GONE);
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
