/*
 * Shows one product's detail screen and lets the user favourite it, unfavourite it or add it to
 * the cart. onCreate binds the views and takes the product from the launching intent, then
 * getFavouriteDetail fetches the full product over GraphQL, copies the reply into that same
 * Product object and calls setUi to fill and wire the views. The favourite and cart actions each
 * send a mutation with the stored user's token, swapping a view for a spinner until the callback
 * returns on the UI thread. Every request reads the first User row from Realm, so one must exist.
 */
package central.express.cu.delivery;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.FrameLayout;

import central.express.cu.AddProductToCartMutation;
import central.express.cu.AddProductToFavouriteMutation;
import central.express.cu.BaseActivity;
import central.express.cu.GetProductQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.RemoveProductFromFavouriteMutation;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.model.Category;
import central.express.cu.model.DeliverTime;
import central.express.cu.model.Gallery;
import central.express.cu.model.Product;
import central.express.cu.model.User;
import central.express.cu.type.OrderItemInput;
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

public class ProductDetailActivity extends BaseActivity {
    /**
     * Bound once in onCreate; setUi and the network callbacks only change text, images and
     * visibility on these views.
     */
    TextView mainPriceText, categoryNameText, priceText, productNameText, productTagText, infoText, deliveryInfoText, salePercentText;
    ImageView productImage, favImage, currencyImage, productTagImage, deliveryInfoArrowImage, infoArrowImage;
    /**
     * These buttons are the carbon FrameLayout, not the platform one used for the container field
     * below.
     */
    FrameLayout shareButton, favButton, infoToggleButton, deliveryInfoToggleButton, addCartButton;
    /**
     * Shared state for the screen: seeded from the intent extra, overwritten field by field by the
     * product query, then read by setUi and by the favourite click handler, whose chosen action
     * depends on the current isFavourite value.
     */
    Product product;
    LinearLayout infoContainer, deliveryInfoContainer, salePriceContainer, productTagContainer;
    LinearLayout textContainer;
    ProgressBar favLoading;
    ProgressBar addCartButtonLoading;
    FrameLayout detailInfoToggleButton;
    LinearLayout detailInfoContainer;
    /**
     * Wraps the whole content. It is hidden while the product query runs and shown again whatever
     * the outcome.
     */
    android.widget.FrameLayout container;
    ProgressBar progressLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // The intent must carry a Product under this key. Its id is used at once by
        // getFavouriteDetail to build the query.
        product = getIntent().getParcelableExtra("INTENT_PRODUCT");
        setToolbar("Бүтээгдэхүүн");
        productImage = findViewById(R.id.productImage);
        favImage = findViewById(R.id.favImage);
        currencyImage = findViewById(R.id.currencyImage);
        productTagImage = findViewById(R.id.productTagImage);
        salePriceContainer = findViewById(R.id.salePriceContainer);
        mainPriceText = findViewById(R.id.mainPriceText);
        salePercentText = findViewById(R.id.salePercentText);
        shareButton = findViewById(R.id.shareButton);
        favButton = findViewById(R.id.favButton);
        favLoading = findViewById(R.id.favLoading);
        infoToggleButton = findViewById(R.id.infoToggleButton);
        deliveryInfoToggleButton = findViewById(R.id.deliveryInfoToggleButton);
        detailInfoToggleButton = findViewById(R.id.detailInfoToggleButton);
        infoContainer = findViewById(R.id.infoContainer);
        deliveryInfoContainer = findViewById(R.id.deliveryInfoContainer);
        detailInfoContainer = findViewById(R.id.detailInfoContainer);
        productNameText = findViewById(R.id.productNameText);
        categoryNameText = findViewById(R.id.categoryNameText);
        productTagText = findViewById(R.id.productTagText);
        priceText = findViewById(R.id.priceText);
        infoText = findViewById(R.id.infoText);
        deliveryInfoText = findViewById(R.id.deliveryInfoText);
        container = findViewById(R.id.container);
        progressLoading = findViewById(R.id.progressLoading);
        productTagContainer = findViewById(R.id.productTagContainer);
        deliveryInfoArrowImage = findViewById(R.id.deliveryInfoArrowImage);
        infoArrowImage = findViewById(R.id.infoArrowImage);
        addCartButton = findViewById(R.id.addCartButton);
        textContainer = findViewById(R.id.textContainer);
        addCartButtonLoading = findViewById(R.id.addCartButtonLoading);
        // Starts the fetch last, so every view it and setUi touch is already bound.
        getFavouriteDetail();
    }

    /**
     * Runs only after a successful product query. It fills the views from the product and attaches
     * every click listener, so until then the buttons have no handlers.
     */
    void setUi() {
        // Image loading errors are caught and logged so the rest of the screen still fills in.
        try {
            Picasso.get().load(product.getImage()).into(productImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        productNameText.setText(product.getTitle());
        // When categories is null the category text keeps its previous content.
        if (product.getCategories() != null) {
            String categoryName = "";
            // Joins the titles with " , ". For example, titles Milk and Dairy give "Milk , Dairy".
            // A single category gives just its title.
            for (Category category : product.getCategories()) {
                if (categoryName.isEmpty())
                    categoryName = category.getTitle();
                else
                    categoryName += " , " + category.getTitle();
            }
            categoryNameText.setText(categoryName);
        }
        priceText.setText("" + Util.getPriceFormat(product.getPrice()));
        // Starts with the sale block hidden; only the discount branch below shows it again.
        salePriceContainer.setVisibility(View.GONE);
        // Only one tag is shown, chosen in the order popular, new, discounted. A product that is
        // both popular and 10% off shows the popular tag and its full price, with no sale price or
        // percent. None of the branches hides productTagContainer, so with no tag it keeps its
        // layout visibility.
        if (product.isPopular()) {
            productTagContainer.setVisibility(View.VISIBLE);
            productTagImage.setImageResource(R.mipmap.ic_tag_popular);
            productTagText.setText("Эрэлттэй!");
        } else if (product.isNew()) {
            productTagContainer.setVisibility(View.VISIBLE);
            productTagImage.setImageResource(R.mipmap.ic_tag_new);
            productTagText.setText("Шинэ!");
        } else if (product.getDiscountInPercent() > 0) {
            productTagContainer.setVisibility(View.VISIBLE);
            productTagImage.setImageResource(R.mipmap.ic_saled);
            productTagText.setText("Хямдралтай!");
            salePriceContainer.setVisibility(View.VISIBLE);
            // With a discount, the large price shows the sale price and mainPriceText shows the
            // full price.
            priceText.setText("" + Util.getPriceFormat(product.getSalePrice()));
            mainPriceText.setText("" + Util.getPriceFormat(product.getPrice()));
            // The percent goes through the same number formatter as the prices, inside "(" and "%
            // )".
            salePercentText.setText("(" + Util.getPriceFormat(product.getDiscountInPercent()) + "% )");
            priceText.setTextColor(getResources().getColor(R.color.colorSecondaryHeyroo));
            currencyImage.setColorFilter(getResources().getColor(R.color.colorSecondaryHeyroo));
        }

        // The icon follows the fetched favourite flag. The add and remove callbacks update it
        // afterwards.
        if (product.isFavourite())
            favImage.setImageResource(R.mipmap.ic_fav_fill);
        else
            favImage.setImageResource(R.mipmap.ic_fav);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag at click time, so after a successful add the next tap removes. If
                // a mutation fails the flag is unchanged and the same action is tried again.
                if (product.isFavourite())
                    removeFavourite();
                else
                    addFavourite();
            }
        });
        // The cart button is offered only when the product has an id. The id is read again at each
        // click.
        if (product.getId() != null) {
            addCartButton.setVisibility(View.VISIBLE);
            addCartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the text block and the button's spinner so addCart swaps them while
                    // the request runs.
                    addCart(product.getId(), textContainer, addCartButtonLoading);
                }
            });
        } else {
            addCartButton.setVisibility(View.GONE);
        }
        // The description is rendered as HTML. With no description the whole info section is
        // hidden.
        if (product.getDescription() != null)
            infoText.setText(Html.fromHtml(product.getDescription()));
        else
            infoContainer.setVisibility(View.GONE);
        // Needs both a delivery time and a name. Otherwise the delivery section is hidden.
        if (product.getDeliverTime() != null && product.getDeliverTime().getName() != null)
            deliveryInfoText.setText(product.getDeliverTime().getName());
        else deliveryInfoContainer.setVisibility(View.GONE);

        // Rotation 90 marks an expanded section and 0 a collapsed one. Both start expanded to
        // match their visible containers.
        deliveryInfoArrowImage.setRotation(90);
        infoArrowImage.setRotation(90);
        deliveryInfoToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flips visibility and the arrow. A section hidden above for lack of data
                // becomes visible on the first tap.
                if (deliveryInfoContainer.getVisibility() == View.VISIBLE) {
                    deliveryInfoArrowImage.setRotation(0);
                    deliveryInfoContainer.setVisibility(View.GONE);
                } else {
                    deliveryInfoArrowImage.setRotation(90);
                    deliveryInfoContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        infoToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoContainer.getVisibility() == View.VISIBLE) {
                    infoArrowImage.setRotation(0);
                    infoContainer.setVisibility(View.GONE);
                } else {
                    infoArrowImage.setRotation(90);
                    infoContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the spinner in place of the content, then queries the product by the id from the
     * intent. On success it copies the reply into product and calls setUi. On failure or an empty
     * reply it only restores the content, so the views keep their layout defaults.
     */
    void getFavouriteDetail() {
        progressLoading.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        // Only the token is needed from the User row, and it is read into the header before the
        // Realm instance is closed.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        // A new client is built for each request. Each request sends "JWT " followed by the token
        // in the Authorization header.
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();

        GetProductQuery getProductQuery = new GetProductQuery(product.getId());

        apolloClient.query(getProductQuery).requestHeaders(RequestHeaders.builder()
                .addHeaders(headers)
                .build()).enqueue(new ApolloCall.Callback<GetProductQuery.Data>() {
            @Override
            public void onResponse(final Response<GetProductQuery.Data> response) {
                // The callback may arrive off the main thread, so all view work is posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressLoading.setVisibility(View.GONE);
                        container.setVisibility(View.VISIBLE);
                        // Both the data and the product field must be present; a reply carrying
                        // only errors leaves the screen unfilled.
                        if (response.getData() != null && response.getData().getProduct() != null) {
                            GetProductQuery.GetProduct getProduct = response.getData().getProduct();
                            // A missing author makes the chained call throw; that case is caught
                            // and stored as an empty name.
                            try {
                                product.setAuthor(getProduct.author().name());
                            } catch (Exception e) {
                                product.setAuthor("");
                            }
                            product.setDescription(getProduct.description());
                            product.setDiscountInPercent(getProduct.discountInPercent());

                            // The gallery list is rebuilt from the reply and replaces the old one.
                            // Only each image's url is kept.
                            ArrayList<Gallery> galleries = new ArrayList<>();
                            for (GetProductQuery.Gallery dataGallery : getProduct.gallery()) {
                                Gallery gallery = new Gallery();
                                gallery.setUrl(dataGallery.url());
                                galleries.add(gallery);
                            }
                            product.setGalleries(galleries);
                            // Every field below is overwritten from the reply, including the id
                            // used by later mutations.
                            product.setId(getProduct.id());
                            product.setImage(getProduct.image());
                            product.setPrice(getProduct.price());
                            product.setSalePrice(getProduct.salePrice());
                            product.setSlug(getProduct.slug());
                            product.setType(getProduct.type());
                            product.setUnit(getProduct.unit());
                            product.setTitle(getProduct.title());
                            product.setFavourite(getProduct.isFavourite());
                            product.setNew(getProduct.isNew());
                            product.setPopular(getProduct.isPopular());

                            // The delivery time is replaced only when the reply has one. Otherwise
                            // any value from the intent product stays and setUi will show it.
                            if (getProduct.productDeliveryTime() != null) {
                                DeliverTime deliverTime = new DeliverTime();
                                deliverTime.setIcon(getProduct.productDeliveryTime().icon());
                                deliverTime.setPrefix(getProduct.productDeliveryTime().prefix());
                                deliverTime.setName(getProduct.productDeliveryTime().name());
                                deliverTime.setId(getProduct.productDeliveryTime().id());
                                product.setDeliverTime(deliverTime);
                            }

                            // Each category is rebuilt with only its title and a fixed category
                            // type of 7.
                            if (getProduct.categories() != null) {
                                ArrayList<Category> categories = new ArrayList<>();
                                for (GetProductQuery.Category getCategory : getProduct.categories()) {
                                    Category category = new Category();
                                    category.setCategoryType(7);
                                    category.setTitle(getCategory.title());
                                    categories.add(category);
                                }
                                product.setCategories(categories);
                            }
                            // Called only here, after product holds the fetched values.
                            setUi();
                        }
                    }
                });
            }

            @Override
            public void onFailure(final ApolloException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressLoading.setVisibility(View.GONE);
                        container.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Hides the heart behind a spinner, sends the add-to-favourite mutation with the product id,
     * and marks the product favourite only when the reply confirms it.
     */
    void addFavourite() {
        favLoading.setVisibility(View.VISIBLE);
        favImage.setVisibility(View.GONE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();

        // The second argument marks the value as defined, so the id is sent even if it is null.
        Input<String> input = new Input<String>(product.getId(),true);
        AddProductToFavouriteMutation addProductToFavouriteMutation = new AddProductToFavouriteMutation(input);
        apolloClient.mutate(addProductToFavouriteMutation).requestHeaders(RequestHeaders.builder()
                .addHeaders(headers)
                .build()).enqueue(new ApolloCall.Callback<AddProductToFavouriteMutation.Data>() {
            @Override
            public void onResponse(final Response<AddProductToFavouriteMutation.Data> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        favLoading.setVisibility(View.GONE);
                        favImage.setVisibility(View.VISIBLE);
                        // The flag and icon change only on a confirmed reply; a response with no
                        // payload just restores the heart as it was.
                        if (response.getData() != null && response.getData().addProductToFavourite() != null) {
                            product.setFavourite(true);
                            favImage.setImageResource(R.mipmap.ic_fav_fill);
                        }
                    }
                });
            }

            @Override
            public void onFailure(ApolloException e) {
                // A transport failure only brings the heart back. The flag and icon are left
                // unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        favLoading.setVisibility(View.GONE);
                        favImage.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Mirrors addFavourite with the remove mutation, clearing the flag and icon only when the
     * reply confirms it.
     */
    void removeFavourite() {
        favLoading.setVisibility(View.VISIBLE);
        favImage.setVisibility(View.GONE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();

        // Same defined-value input as in addFavourite.
        Input<String> input = new Input<String>(product.getId(),true);
        RemoveProductFromFavouriteMutation removeProductFromFavouriteMutation = new RemoveProductFromFavouriteMutation(input);

        apolloClient.mutate(removeProductFromFavouriteMutation).requestHeaders(RequestHeaders.builder()
                .addHeaders(headers)
                .build()).enqueue(new ApolloCall.Callback<RemoveProductFromFavouriteMutation.Data>() {
            @Override
            public void onResponse(final Response<RemoveProductFromFavouriteMutation.Data> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        favLoading.setVisibility(View.GONE);
                        favImage.setVisibility(View.VISIBLE);
                        // Only a confirmed reply clears the favourite flag, so a failed removal
                        // leaves the next tap trying to remove again.
                        if (response.getData() != null && response.getData().removeProductFromFavourite() != null) {
                            product.setFavourite(false);
                            favImage.setImageResource(R.mipmap.ic_fav);
                        }
                    }
                });
            }

            @Override
            public void onFailure(ApolloException e) {
                // Failure restores the heart without changing state.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        favLoading.setVisibility(View.GONE);
                        favImage.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Sends a cart mutation for one item of the given id. The caller's container is hidden and its
     * progress bar shown until the callback returns, then the two are swapped back.
     */
    void addCart(String id, final LinearLayout loadingCartContainer, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        loadingCartContainer.setVisibility(View.GONE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();

        // Builds a single order line with quantity 1.0, so each tap adds one unit.
        OrderItemInput.Builder builder = OrderItemInput.builder();
        builder.item(id);
        builder.quantity(1.0);
        OrderItemInput orderItemInput = builder.build();
        // The mutation takes a list; here it always holds exactly this one line.
        ArrayList<OrderItemInput> orderItemInputs = new ArrayList<>();
        orderItemInputs.add(orderItemInput);

        AddProductToCartMutation addProductToCartMutation = new AddProductToCartMutation(orderItemInputs);

        apolloClient.mutate(addProductToCartMutation).requestHeaders(RequestHeaders.builder()
                .addHeaders(headers)
                .build()).enqueue(new ApolloCall.Callback<AddProductToCartMutation.Data>() {
            @Override
            public void onResponse(final Response<AddProductToCartMutation.Data> response) {
                // Any response, including one carrying only errors, restores the views and calls
                // addCartUI; the payload is not inspected.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        loadingCartContainer.setVisibility(View.VISIBLE);
                        addCartUI();
                    }
                });
            }

            @Override
            public void onFailure(ApolloException e) {
                // A transport failure restores the views and shows a warning dialog with the
                // exception's message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        loadingCartContainer.setVisibility(View.VISIBLE);
                        new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхаарулга", e.getMessage()).show(getSupportFragmentManager(), "");
                    }
                });
            }
        });
    }
}
