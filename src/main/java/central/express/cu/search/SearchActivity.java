/*
 * Shows a product search screen: a two-column grid of results, a horizontal strip of category
 * chips above it, and a header with the selected delivery address. The first query comes from
 * intent extras. Later queries come from the keyboard search action, the filter dialog or a chip
 * tap, and each goes through getProducts. getProducts sends a GraphQL product query with the
 * stored user token and refills the shared products list on the main thread. The chip strip reads
 * the shared categories field: six fixed entries from setCategoryView, followed by server
 * categories that getProductCategory appends.
 */
package central.express.cu.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.GetCategoriesQuery;
import central.express.cu.GetProductsQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.adapters.ProductAdapter;
import central.express.cu.address.AddressActivity;
import central.express.cu.dialogs.CustomFilterProductDialog;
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
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Three mutable fields carry shared state. products is displayed in place by the ProductAdapter.
 * categories is read by ProductTypeAdapter on every bind. addressRealm holds the open Realm for
 * the address listener. Network callbacks post their list and view updates with runOnUiThread
 * before touching them.
 */
public class SearchActivity extends BaseActivity {

    RecyclerView productTypeRecyclerView;
    ProductTypeAdapter productTypeAdapter;
    RecyclerView productsRecyclerView;
    ProductAdapter productAdapter;
    /**
     * Created once and handed to ProductAdapter in onCreate; later results are copied into this
     * same instance rather than replacing it, so the adapter keeps seeing them.
     */
    ArrayList<Product> products = new ArrayList<>();
    ProgressBar productLoadingProgress;
    FrameLayout addAddressButton;
    TextView addressText;
    ImageView addressPinImage, addressCheckImage;
    /**
     * One client per activity, pointed at Constants.BASE_DOMAIN; both the product and the category
     * queries go through it, each with its own Authorization header built per request.
     */
    ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
    EditText searchEditText;
    FrameLayout filterButton;
    LinearLayout container;
    /**
     * Both strings are overwritten in onCreate from intent extras; getStringExtra yields null when
     * an extra is missing, so either can be null afterwards.
     */
    String searchValue = "";
    String slug = "";
    ImageView notfoundImage;
    /**
     * Held open from checkSelectedAddress until onDestroy so changeAddress keeps receiving
     * notifications; closed and cleared there.
     */
    Realm addressRealm;
    RealmChangeListener<Realm> changeAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setToolbar("");
        container = findViewById(R.id.container);
        productTypeRecyclerView = findViewById(R.id.productTypeRecyclerView);
        productsRecyclerView = findViewById(R.id.productsRecyclerView);
        addAddressButton = findViewById(R.id.addAddressButton);
        productLoadingProgress = findViewById(R.id.productLoadingProgress);
        addressPinImage = findViewById(R.id.addressPinImage);
        addressCheckImage = findViewById(R.id.addressCheckImage);
        addressText = findViewById(R.id.addressText);
        searchEditText = findViewById(R.id.searchEditText);
        filterButton = findViewById(R.id.filterButton);
        notfoundImage = findViewById(R.id.notfoundImage);
        // products is still empty at this point and is filled later by getProducts.
        productAdapter = new ProductAdapter(this, products, false, getSupportFragmentManager());
        productsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        productsRecyclerView.setAdapter(productAdapter);
        searchValue = getIntent().getStringExtra("INTENT_SEARCH_VALUE");
        // The filter extras default to false and 0.0 when the launching intent does not carry
        // them.
        isNewIntent = getIntent().getBooleanExtra("INTENT_FILTER_NEW",false);
        isSaleIntent = getIntent().getBooleanExtra("INTENT_FILTER_SALE",false);
        isPopularIntent = getIntent().getBooleanExtra("INTENT_FILTER_POPULAR",false);
        minPriceIntent = getIntent().getDoubleExtra("INTENT_FILTER_MIN_PRICE",0);
        maxPriceIntent = getIntent().getDoubleExtra("INTENT_FILTER_MAX_PRICE",0);
        searchValue = getIntent().getStringExtra("INTENT_SEARCH_VALUE");
        slug = getIntent().getStringExtra("INTENT_SEARCH_SLUG");
        searchEditText.setText(searchValue);
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchActivity.this, AddressActivity.class));
            }
        });
        // Only IME_ACTION_SEARCH is consumed; any other action returns false so the default editor
        // handling still applies.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchEditText.getText().toString();
                    // A keyboard search drops every filter: empty slug and type slug, all three
                    // flags false, and a price range of 0 to 1000000.
                    getProducts("",text,false,false,false,0,1000000,"");
                    hideKeyboard(SearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomFilterProductDialog customFilterProductDialog = new CustomFilterProductDialog();
                customFilterProductDialog.setOnSelectFilterListener(new CustomFilterProductDialog.OnClickOkListener() {

                    @Override
                    public void onClickOk(boolean isNew, boolean isSale, boolean isPopular, String brand, double minPrice, double maxPrice) {
                        // The brand chosen in the dialog is sent in the search-text argument, with
                        // empty slug and type slug and the dialog's flags and price bounds.
                        getProducts("",brand,isNew,isPopular,isSale,minPrice,maxPrice,"");
                        hideKeyboard(SearchActivity.this);
                    }
                });
                customFilterProductDialog.show(getSupportFragmentManager(),"");
            }
        });
        // The adapter must exist before getProducts runs, because getProducts calls
        // notifyDataSetChanged on it.
        productTypeAdapter = new ProductTypeAdapter(this, categories);
        productTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        productTypeRecyclerView.setAdapter(productTypeAdapter);
        // Runs before setCategoryView, so its selection reset loops over the still-empty initial
        // list; the six fixed chips are created afterwards, unselected.
        getProducts(slug,searchValue,isNewIntent,isPopularIntent,isSaleIntent,minPriceIntent,maxPriceIntent,"");
        Log.e("slug",slug+"s");
        Log.e("searchValue",searchValue+"s");
        Log.e("isNewIntent",isNewIntent+"s");
        Log.e("isPopularIntent",isPopularIntent+"s");
        Log.e("isSaleIntent",isSaleIntent+"s");
        Log.e("minPriceIntent",minPriceIntent+"s");
        Log.e("maxPriceIntent",maxPriceIntent+"s");
        // Order matters: setCategoryView must swap in the fixed list before getProductCategory
        // starts, because the remote callback appends to whatever list the field holds then, which
        // places server categories after the six fixed ones.
        checkSelectedAddress();
        setCategoryView();
        getProductCategory();
    }

    boolean isNewIntent,isSaleIntent,isPopularIntent;
    double minPriceIntent,maxPriceIntent;
    ArrayList<Category> categories=new ArrayList<>();
    /**
     * Builds the six fixed chips in a local list, then swaps it into the categories field.
     * categoryType drives the click handler: 1, 2 and 3 set the new, sale and popular flags; 4 to
     * 6 carry a delivery-time slug; 7 is the type getProductCategory gives server categories.
     */
    public void setCategoryView(){
        ArrayList<Category> categories = new ArrayList<>();
        Category newCategory = new Category();
        newCategory.setSelected(false);
        newCategory.setId("1002");
        newCategory.setIcon("ic_category_new");
        newCategory.setSlug("");
        newCategory.setTitle("Шинэ");
        newCategory.setCategoryType(1);
        categories.add(newCategory);
        Category saleCategory = new Category();
        saleCategory.setSelected(false);
        saleCategory.setId("1001");
        saleCategory.setIcon("ic_category_sale");
        saleCategory.setSlug("");
        saleCategory.setTitle("Хямдарсан");
        saleCategory.setCategoryType(2);
        categories.add(saleCategory);
        Category popCategory = new Category();
        popCategory.setSelected(false);
        popCategory.setId("1003");
        popCategory.setIcon("ic_category_popular");
        popCategory.setSlug("");
        popCategory.setTitle("Эрэлттэй");
        popCategory.setCategoryType(3);
        categories.add(popCategory);
        // 4
        Category day30Category = new Category();
        day30Category.setSelected(false);
        day30Category.setId("1004");
        day30Category.setIcon("ic_category_30m");
        // The delivery-time chips are the only fixed entries with a non-empty slug; the click
        // handler passes that slug on as the typeSlug argument.
        day30Category.setSlug("RGVsaXZlcnlUaW1lTm9kZTox");
        day30Category.setTitle("Хүргэлт 30 минут");
        day30Category.setCategoryType(4);
        categories.add(day30Category);
        //5
        Category day24hCategory = new Category();
        day24hCategory.setSelected(false);
        day24hCategory.setId("1005");
        day24hCategory.setIcon("ic_category_24h");
        day24hCategory.setSlug("RGVsaXZlcnlUaW1lTm9kZToy");
        day24hCategory.setTitle("Хүргэлт 24 цаг");
        day24hCategory.setCategoryType(5);
        categories.add(day24hCategory);
        //6
        Category day48hCategory = new Category();
        day48hCategory.setSelected(false);
        day48hCategory.setId("1006");
        day48hCategory.setIcon("ic_category_48h");
        day48hCategory.setSlug("RGVsaXZlcnlUaW1lTm9kZToz");
        day48hCategory.setTitle("Хүргэлт 48 цаг");
        day48hCategory.setCategoryType(6);
        categories.add(day48hCategory);
        // Reassigning the field is enough for the adapter because it reads categories through the
        // outer activity, not through a copy of its own; any exception is only printed.
        try{
            this.categories = categories;
            productTypeAdapter.notifyDataSetChanged();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Hides the soft keyboard for the focused view; with nothing focused, a fresh View is created
     * so there is still a view to take the window token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null)
            view = new View(activity);

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.RecyclerViewHolders> {

        private Context context;

        /**
         * Keeps only the context; bound data comes from SearchActivity.categories, the field that
         * getItemCount also reads.
         */
        public ProductTypeAdapter(Context context, ArrayList<Category> ItemList) {
            this.context = context;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_type, parent, false);
            return new RecyclerViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {

            // Selected chips get primary-colour text, tint and shadow on a white background;
            // unselected ones fall back to the label colour with a transparent shadow and
            // background.
            Category data = categories.get(position);
            if (data != null) {
                if (data.isSelected()) {
                    holder.categoryText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIconContainer.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIconContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
                } else {
                    holder.categoryText.setTextColor(getResources().getColor(R.color.colorLabel));
                    holder.categoryIcon.setColorFilter(getResources().getColor(R.color.colorLabel));
                    holder.categoryIconContainer.setElevationShadowColor(getResources().getColor(R.color.transparent));
                    holder.categoryIconContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                try {
                    // Server categories (type 7) carry an icon URL loaded with Picasso; fixed
                    // chips carry a drawable name resolved by Util.getDrawable. A failure here is
                    // printed and the title is still set below.
                    if(data.getCategoryType() == 7) {
                        Picasso.get().load(data.getIcon()).into(holder.categoryIcon);
                    }
                    else {
                        holder.categoryIcon.setImageDrawable(Util.getDrawable(data.getIcon(), SearchActivity.this));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                holder.categoryText.setText(data.getTitle());
                // A new listener is attached on every bind, capturing the Category for this
                // position.
                holder.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping "Хүргэлт 24 цаг" (type 5) leaves all three flags false
                        // and copies its slug into the local slug, so getProducts gets that slug
                        // both as slug and as typeSlug. A type 7 server category keeps the local
                        // slug empty and sends only its own slug as the first argument. Types 1 to
                        // 3 send empty slugs and set one flag.
                        boolean isNew = false, isSale = false,isPopular = false;
                        String slug = "";
                        if (data.getCategoryType() != 7) {
                            if (data.getCategoryType() == 1) {
                                isNew = true; // NEW PRODUCT 1002
                            } else if (data.getCategoryType() == 2) {
                                isSale = true;  // SALE PRODUCT 1001
                            }
                            else if (data.getCategoryType() == 3) {
                                isPopular = true;  // POPULAR PRODUCT 1003
                            }
                            else {
                                slug = data.getSlug(); // deliver time
                            }
                        }
                        // Every chip tap clears the search text and resets the price range to
                        // 0..1000000.
                        getProducts(data.getSlug() ,"" ,isNew,isPopular,isSale,0,1000000, slug);
                        // This loop must run after getProducts, which first clears every
                        // selection; run before it, the highlight would be lost. The tapped chip
                        // is matched through Category.equals and marked, and every other chip is
                        // unmarked.
                        for(int i=0; i < categories.size(); i++){
                            Category category= categories.get(i);
                            if(data.equals(category)){
                                categories.get(i).setSelected(true);
                            }
                            else {
                                categories.get(i).setSelected(false);
                            }
                        }
                        ProductTypeAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts the activity's current list, so it follows both the swap in setCategoryView
            // and the append in getProductCategory.
            return categories.size();
        }

        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView categoryIcon;
            TextView categoryText;
            carbon.widget.LinearLayout selectButton;
            FrameLayout categoryIconContainer;
            public RecyclerViewHolders(View itemView) {
                super(itemView);
                categoryIcon = itemView.findViewById(R.id.categoryIcon);
                categoryText = itemView.findViewById(R.id.categoryText);
                selectButton = itemView.findViewById(R.id.selectButton);
                categoryIconContainer = itemView.findViewById(R.id.categoryIconContainer);
            }

            @Override
            public void onClick(View view) {
                Log.e("click", "click");
            }
        }
    }

    /**
     * Styles the header once from the first stored SelectedAddress, then registers a listener that
     * repeats the same styling whenever this Realm reports a change. The Realm is not closed here;
     * it stays in addressRealm until onDestroy removes the listener and closes it.
     */
    void checkSelectedAddress() {
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        SelectedAddress address = realm.where(SelectedAddress.class).findFirst();
        if (address != null) {
            addressPinImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
            addressCheckImage.setImageResource(R.mipmap.ic_checkbox);
            addressText.setTextColor(getResources().getColor(R.color.colorTitleActive));
            addressText.setText(address.getName());
        } else {
            // With no stored address, the header shows the placeholder colour, a plus icon and the
            // prompt text.
            addressPinImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
            addressCheckImage.setImageResource(R.mipmap.ic_fill_plus);
            addressText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
            addressText.setText("Хаяг сонгох");
        }
        changeAddress = new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                SelectedAddress address = realm.where(SelectedAddress.class).findFirst();
                // Exceptions while restyling are printed rather than thrown out of the listener.
                try {
                    if (address != null) {
                        addressPinImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                        addressCheckImage.setImageResource(R.mipmap.ic_checkbox);
                        addressText.setTextColor(getResources().getColor(R.color.colorTitleActive));
                        addressText.setText(address.getName());
                    } else {
                        addressPinImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                        addressCheckImage.setImageResource(R.mipmap.ic_fill_plus);
                        addressText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                        addressText.setText("Хаяг сонгох");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        realm.addChangeListener(changeAddress);
        addressRealm = realm;
    }
    /**
     * Needs a stored User for the token. Each top-level category is appended to the shared
     * categories list as type 7, and its children are attached as child categories.
     */
    void getProductCategory(){
        // Requires a stored User. Only its token string is used after the Realm is closed, which
        // happens before the request is queued.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User model = realm.where(User.class).findFirst();
        Map<String, String> headersMap = new HashMap<String, String>();
        headersMap.put("Authorization", "JWT " + model.getToken());
        realm.close();
        // Requests categories with the fixed argument "grocery", using the same JWT header scheme
        // as getProducts.
        apolloClient.query(new GetCategoriesQuery("grocery")).requestHeaders(RequestHeaders.builder()
                .addHeaders(headersMap)
                .build()).enqueue(new ApolloCall.Callback<GetCategoriesQuery.Data>() {
            @Override
            public void onResponse(Response<GetCategoriesQuery.Data> response) {
                try {
                    // The list is built on the callback thread and appended only inside
                    // runOnUiThread, because the adapter reads categories while binding.
                    final ArrayList<Category> loadedCategories = new ArrayList<>();
                    for(GetCategoriesQuery.Category category : response.getData().categories()){
                        Category category_ = new Category();
                        category_.setId(category.id());
                        category_.setIcon(category.icon());
                        category_.setSlug(category.slug());
                        category_.setTitle(category.title());
                        category_.setCategoryType(7);
                        // Children become plain Category objects without a categoryType; they are
                        // stored only on their parent and are not added to the chip strip.
                        ArrayList<Category> categories = new ArrayList<>();
                        for(GetCategoriesQuery.Child child: category.children()){
                            Category category1 = new Category();
                            category1.setTitle(child.title());
                            category1.setSlug(child.slug());
                            category1.setIcon(child.icon());
                            category1.setId(child.id());
                            categories.add(category1);
                        }
                        category_.setChildrenCategories(categories);
                        loadedCategories.add(category_);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SearchActivity.this.categories.addAll(loadedCategories);
                            productTypeAdapter.notifyDataSetChanged();
                        }
                    });
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            @Override
            public void onFailure(ApolloException e) {
            }
        });
    }
    /**
     * Shared entry point for every search. It clears all chip selections, shows the spinner, and
     * hides the grid and the not-found image, then queues the query. The response later refills
     * products and calls stopProductLoading. A caller that wants a chip highlighted must mark it
     * after this returns.
     */
    void getProducts(String slug,String searchValue,boolean isNew,boolean isPopular, boolean isSale,double minPrice,double maxPrice,String typeSlug) {
        for(Category category: categories){
            category.setSelected(false);
        }
        productTypeAdapter.notifyDataSetChanged();
        productLoadingProgress.setVisibility(View.VISIBLE);
        productsRecyclerView.setVisibility(View.GONE);
        notfoundImage.setVisibility(View.GONE);
        // Like getProductCategory, needs a stored User; its token is used twice, in the
        // Authorization header and as the token variable.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        Map<String, String> headersMap = new HashMap<String, String>();
        headersMap.put("Authorization", "JWT " + user.getToken());

        // Each of the thirteen variables is wrapped as an Input with the defined flag set. The
        // fixed ones are an empty query, category 0, a limit of 100 and an empty latlng; slug
        // travels as sku and typeSlug as time.
        Input<String> query = new Input<>("", true);
        Input<String> search = new Input<>(searchValue, true);
        Input<String> sku = new Input<>(slug, true);
        Input<Integer> category = new Input<>(0, true);
        Input<Integer> limit = new Input<>(100, true);
        Input<String> latlng = new Input<>("", true);
        Input<String> token = new Input<>(user.getToken(), true);
        realm.close();
        Input<String> time = new Input<>(typeSlug, true); //slug
        Input<Boolean> isNew_ = new Input<>(isNew, true);
        Input<Boolean> isPopular_ = new Input<>(isPopular, true);
        Input<Boolean> isSale_ = new Input<>(isSale, true);
        Input<Double> minPrice_ = new Input<>(minPrice, true);
        Input<Double> maxPrice_ = new Input<>(maxPrice, true);

        apolloClient.query(new GetProductsQuery(query, search, sku, category, limit, latlng, token, time, isNew_, isPopular_, isSale_, minPrice_, maxPrice_)).requestHeaders(RequestHeaders.builder()
                .addHeaders(headersMap)
                .build()).enqueue(new ApolloCall.Callback<GetProductsQuery.Data>() {
            @Override
            public void onResponse(Response<GetProductsQuery.Data> response) {
                Log.e("GetProductsQuery", response.toString());
                // With no data the spinner is removed and the grid shown again, but products still
                // holds the previous results.
                if (response.getData() == null) {
                    stopProductLoading();
                    return;
                }
                // products is the same list the ProductAdapter was built with, so results are
                // collected here and copied into it on the main thread before
                // notifyDataSetChanged.
                final ArrayList<Product> loaded = new ArrayList<>();
                for (GetProductsQuery.Item item : response.getData().products().items()) {
                    Product product = new Product();
                    try {
                        // Any exception while reading the author, such as a null author, leaves an
                        // empty author name instead.
                        product.setAuthor(item.author().name());
                    } catch (Exception ex) {
                        product.setAuthor("");
                    }
                    product.setDescription(item.description());
                    product.setDiscountInPercent(item.discountInPercent());
                    ArrayList<Gallery> galleries = new ArrayList<>();
                    // Each gallery entry keeps only its URL.
                    for (GetProductsQuery.Gallery gallery : item.gallery()) {
                        Gallery gallery1 = new Gallery();
                        gallery1.setUrl(gallery.url());
                        galleries.add(gallery1);
                    }
                    product.setGalleries(galleries);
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
                    // A DeliverTime is attached only when the server sends one for the item.
                    if(item.productDeliveryTime() != null)
                    {
                        DeliverTime deliverTime = new DeliverTime();
                        deliverTime.setIcon(item.productDeliveryTime().icon());
                        deliverTime.setPrefix(item.productDeliveryTime().prefix());
                        deliverTime.setName(item.productDeliveryTime().name());
                        deliverTime.setId(item.productDeliveryTime().id());
                        product.setDeliverTime(deliverTime);
                    }
                    loaded.add(product);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        products.clear();
                        products.addAll(loaded);
                        productAdapter.notifyDataSetChanged();
                        Log.e("products", products.size() + " dd");
                        // An empty result also shows the not-found image. stopProductLoading
                        // still makes the list visible in both the success and the failure path.
                        if (products.isEmpty()) {
                            notfoundImage.setVisibility(View.VISIBLE);
                        }

                    }
                });
                // Called after the list update has been queued; both are posted to the main thread
                // from this callback.
                stopProductLoading();
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                stopProductLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the listener before closing the Realm, then clears the field so a repeated call
        // skips this block.
        if (addressRealm != null) {
            addressRealm.removeChangeListener(changeAddress);
            addressRealm.close();
            addressRealm = null;
        }
        super.onDestroy();
    }

    /**
     * Posts to the main thread because the Apollo callbacks call it. It undoes the spinner and
     * grid changes made at the start of getProducts, while the not-found image is left to the
     * response handler.
     */
    void stopProductLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                productsRecyclerView.setVisibility(View.VISIBLE);
                productLoadingProgress.setVisibility(View.GONE);
            }
        });
    }
}
