/*
 * Loads the current user's favourite products from a GraphQL server and shows them in a two-column
 * grid. onCreate binds the grid and spinner, then getProducts reads the auth token from the first
 * Realm User, sends FavouritesQuery with a JWT Authorization header through Apollo, and returns
 * while the request runs. When a response arrives, the callback moves onto the UI thread, copies
 * each favourite's product into a local Product model and hands the list to ProductAdapter. On
 * failure it only restores the spinner and grid visibility. Both paths end with the spinner hidden
 * and the grid visible.
 */
package central.express.cu.myfavourite;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import central.express.cu.BaseActivity;
import central.express.cu.FavouritesQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.adapters.ProductAdapter;
import central.express.cu.model.DeliverTime;
import central.express.cu.model.Gallery;
import central.express.cu.model.Product;
import central.express.cu.model.User;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;

import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyFavouriteActivity extends BaseActivity {
    RecyclerView productsRecyclerView;
    ProgressBar loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourite);
        setToolbar("Миний дуртай");

        productsRecyclerView = findViewById(R.id.productsRecyclerView);
        loadingProgress = findViewById(R.id.loadingProgress);

        // Loads at once; the spinner stays up until one of the two callbacks runs.
        getProducts();
    }

    /**
     * Each call shows the spinner, sends a fresh query and, when the response has data, replaces
     * the grid's adapter with a new one.
     */
    public void getProducts() {
        // The spinner is shown and the grid hidden until a callback reverses both.
        loadingProgress.setVisibility(View.VISIBLE);
        productsRecyclerView.setVisibility(View.GONE);

        // The token is copied into a plain String before realm.close(), because a managed Realm
        // object can no longer be read once its instance is closed.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        // The value is the token prefixed by "JWT "; for a token abc the header reads "JWT abc".
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();

        // Built on every call, with Constants.BASE_DOMAIN as the endpoint.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        apolloClient.query(new FavouritesQuery())
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build())
                .enqueue(new ApolloCall.Callback<FavouritesQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<FavouritesQuery.Data> response) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgress.setVisibility(View.GONE);
                                    productsRecyclerView.setVisibility(View.VISIBLE);
                                    // A response without data, for example one carrying only
                                    // GraphQL errors, still hides the spinner but sets no new
                                    // adapter, so the grid shows nothing or keeps its previous
                                    // items.
                                    if (response.getData() != null) {
                                        ArrayList<Product> products = new ArrayList<>();
                                        // The list keeps the server's order, with one Product per
                                        // favourite.
                                        for (FavouritesQuery.Favourite favourite : response.getData().favourites()) {
                                            Product product = new Product();

                                            FavouritesQuery.Product product1 = favourite.product();

                                            // A missing author makes author() return null and
                                            // name() throw; the catch stores an empty author
                                            // instead of dropping the product.
                                            try {
                                                product.setAuthor(product1.author().name());
                                            } catch (Exception e) {
                                                product.setAuthor("");
                                            }

                                            product.setDescription(product1.description());
                                            product.setDiscountInPercent(product1.discountInPercent());
                                            ArrayList<Gallery> galleries = new ArrayList<>();
                                            // Only the url of each gallery entry is copied into a
                                            // local Gallery.
                                            for (FavouritesQuery.Gallery gallery : product1.gallery()) {
                                                Gallery gallery1 = new Gallery();
                                                gallery1.setUrl(gallery.url());
                                                galleries.add(gallery1);
                                            }
                                            product.setGalleries(galleries);
                                            product.setId(product1.id());
                                            product.setImage(product1.image());
                                            product.setPrice(product1.price());
                                            product.setSalePrice(product1.salePrice());
                                            product.setSlug(product1.slug());
                                            product.setType(product1.type());
                                            product.setUnit(product1.unit());
                                            product.setTitle(product1.title());
                                            product.setFavourite(product1.isFavourite());
                                            product.setNew(product1.isNew());
                                            product.setPopular(product1.isPopular());
                                            // Delivery time is optional; when the server sends
                                            // none, the Product is left without a DeliverTime.
                                            if (product1.productDeliveryTime() != null) {
                                                DeliverTime deliverTime = new DeliverTime();
                                                deliverTime.setIcon(product1.productDeliveryTime().icon());
                                                deliverTime.setPrefix(product1.productDeliveryTime().prefix());
                                                deliverTime.setName(product1.productDeliveryTime().name());
                                                deliverTime.setId(product1.productDeliveryTime().id());
                                                product.setDeliverTime(deliverTime);
                                            }
                                            products.add(product);
                                        }

                                        try {
                                            // Two items per row.
                                            productsRecyclerView.setLayoutManager(new GridLayoutManager(MyFavouriteActivity.this, 2));
                                            // A new adapter is set on each successful load, so a
                                            // reload replaces the whole list instead of appending
                                            // to it.
                                            productsRecyclerView.setAdapter(new ProductAdapter(MyFavouriteActivity.this, products, false, getSupportFragmentManager()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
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
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgress.setVisibility(View.GONE);
                                productsRecyclerView.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                });
    }
}
