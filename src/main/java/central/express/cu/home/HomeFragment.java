/*
 * Builds the home screen from one GraphQL home-page query. getHomes reads the stored user's token
 * from Realm and sends the query with a JWT Authorization header, then on the UI thread turns each
 * returned page section into a HomeType model. setHomeUi walks those models in the order the
 * server sent them and appends one view per section to the container layout, so the screen follows
 * the response order. The big-banner section keeps its ViewPager in a field, which a
 * java.util.Timer, a touch-driven CountDownTimer and the pause and resume callbacks share to flip
 * banner pages automatically.
 */
package central.express.cu.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.FrameLayout;

import central.express.cu.Get_homeQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.adapters.BannerPagerAdapter;
import central.express.cu.adapters.ProductAdapter;
import central.express.cu.adapters.VlogPagerAdapter;
import central.express.cu.fragments.ImageFragment;
import central.express.cu.home.adapters.TagsAdapter;
import central.express.cu.model.Banner;
import central.express.cu.model.DeliverTime;
import central.express.cu.model.Discount;
import central.express.cu.model.Event;
import central.express.cu.model.Fbp;
import central.express.cu.model.Gallery;
import central.express.cu.model.HomeType;
import central.express.cu.model.Offer;
import central.express.cu.model.Other;
import central.express.cu.model.Product;
import central.express.cu.model.SearchProduct;
import central.express.cu.model.SearchWeather;
import central.express.cu.model.Tag;
import central.express.cu.model.User;
import central.express.cu.model.Vlog;
import central.express.cu.promo.adapters.DiscountAdapter;
import central.express.cu.promo.adapters.EventAdapter;
import central.express.cu.promo.adapters.FbpAdapter;
import central.express.cu.promo.adapters.OfferAdapter;
import central.express.cu.promo.adapters.OtherAdapter;
import central.express.cu.search.SearchActivity;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views are looked up in onViewCreated, so getHomes and every add...Layout method need the view to
 * exist first. All of them write into the one container field, and the banner fields are shared
 * between the UI thread and the Timer thread through runOnUiThread.
 */
public class HomeFragment extends Fragment {

    /**
     * Runs UpdateTimeTask on a background thread. onPause and a touch on the banner leave it
     * cancelled, and startBannerSwitchTimer replaces it with a new Timer whenever it is null or
     * cancelled.
     */
    private Timer bannerSwitchTimer;
    /**
     * Set only by addBannerBigLayout, so it stays null until a BANNER_BIG section is built. If a
     * response has several such sections, each one overwrites the field and the last one built is
     * the pager the timer flips.
     */
    private ViewPager bannerViewPager;
    /**
     * Milliseconds, used both as the Timer period between page changes and as the CountDownTimer
     * delay before switching resumes after a touch. A value of 4000 gives one page change every 4
     * seconds.
     */
    public static final int BANNER_SWITCH_PERIOD = 4000;
    /**
     * Vertical holder that every add...Layout method appends to. getHomes empties it first, so
     * each load starts from a blank page.
     */
    LinearLayout container;
    /**
     * Made visible at the start of getHomes; both the success and the failure callbacks hide it
     * again on the UI thread.
     */
    ProgressBar loadingProgress;
    /**
     * Its vertical scroll offset drives the alpha of the host activity's toolbar background.
     */
    NestedScrollView scrollView;
    /**
     * Pulling down reruns getHomes.
     */
    SwipeRefreshLayout swipeRefresh;

    //bannerları avtomatik dəyişdirmək üçün
    private CountDownTimer startingBannerSwitcherSmoothly;
    /**
     * Records whether bannerSwitchTimer has been cancelled, because java.util.Timer offers no way
     * to ask. onPause and a banner touch set it; startBannerSwitchTimer clears it when it builds a
     * new Timer. The touch handler also reads it to decide whether to build a fresh
     * CountDownTimer.
     */
    private boolean isCanceled = false;

    /**
     * Stops automatic switching while the fragment is not in the foreground, so the TimerTask does
     * not post page changes to a paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        // purge removes the cancelled task from the Timer's queue. Setting isCanceled makes the
        // next startBannerSwitchTimer build a new Timer instead of scheduling on this dead one.
        if (bannerSwitchTimer != null) {
            bannerSwitchTimer.cancel();
            bannerSwitchTimer.purge();
            isCanceled = true;
        }
        // Cancelling the pending restart keeps a touch made just before pausing from restarting
        // the Timer through onFinish while the fragment is paused.
        if (startingBannerSwitcherSmoothly != null) {
            startingBannerSwitcherSmoothly.cancel();
        }
    }

    /**
     * A non-null Timer means a banner pager was set up during an earlier resume, so switching
     * restarts here. On the first resume the Timer is still null and the first start comes from
     * setHomeUi once data arrives. onPause has set isCanceled, so the call below builds a new
     * Timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerSwitchTimer != null && bannerViewPager != null && bannerViewPager.getAdapter() != null) {
            startBannerSwitchTimer();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_home, container,false);
        return root;
    }

    /**
     * Runs after onCreateView, so the lookups below find their views. They must happen before
     * getHomes, which uses container and loadingProgress straight away.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = view.findViewById(R.id.container);
        loadingProgress = view.findViewById(R.id.loadingProgress);
        scrollView = view.findViewById(R.id.scrollView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        // Set on the scroll view itself, so nothing outside this fragment's views keeps the listener.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The toolbar background alpha grows linearly with scroll. For example, scrollY 200
            // gives 200 / 400.0 = 0.5 (half transparent) and 400 gives 1.0 (opaque). If the host
            // is not a HomeActivity, or the fragment is detached so requireActivity throws, the
            // error is logged and the alpha is left as it was.
            try {
                final int scroll = scrollView.getScrollY(); // на сколько проскроллили
                ((HomeActivity)requireActivity()).toolbarBackground.setAlpha(scroll / 400.0f); //cem 400 de 1 olacaq, nezere al bunu
            } catch (Exception e){
                e.printStackTrace();
            }
        });

        // First load. The response comes later through a callback, so until then only the progress
        // bar is shown.
        getHomes();

        swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once because getHomes shows its own centred
            // loadingProgress and hides the page while it reloads.
            swipeRefresh.setRefreshing(false);
            getHomes();
        });
    }

    /**
     * Clears every previously added section before querying, so a refresh rebuilds the page
     * instead of appending a second copy. Each call builds its own ApolloClient against
     * Constants.BASE_DOMAIN and sends one Get_homeQuery.
     */
    public void getHomes() {
        loadingProgress.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        container.removeAllViews();
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        // The Realm instance is opened only to read the token. It is closed in finally, so it is
        // not held open while the network call runs.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        Map<String, String> headers = new HashMap<>();
        try {
            // The first stored User is taken as the session. The header value is the word JWT, a
            // space, then that user's token.
            User user = realm.where(User.class).findFirst();
            headers.put("Authorization", "JWT " + user.getToken());
        } finally {
            realm.close();
        }
        // enqueue returns at once; the result arrives through onResponse or onFailure below, never
        // both for one call.
        apolloClient.query(new Get_homeQuery())
                .requestHeaders(RequestHeaders.builder()
                        .addHeaders(headers)
                        .build())
                .enqueue(new ApolloCall.Callback<Get_homeQuery.Data>() {
                    @Override
                    public void onResponse(@NonNull com.apollographql.apollo.api.Response<Get_homeQuery.Data> response) {
                        try {
                            // The callback arrives off the UI thread, and all view work is moved
                            // onto it. If the fragment is no longer attached, here or when that
                            // work runs, getActivity() is null and the response is dropped.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    if (getActivity() == null) return;
                                    // The loading indicator is hidden even when the response has
                                    // no data, so such a response leaves an empty, visible
                                    // container.
                                    loadingProgress.setVisibility(View.GONE);
                                    container.setVisibility(View.VISIBLE);

                                    // When the response carries no data object, no sections are
                                    // built and setHomeUi is not called.
                                    if (response.getData() != null) {
                                        List<Get_homeQuery.HomePage> homePages = response.getData().homePages();
                                        ArrayList<HomeType> homes = new ArrayList<>();
                                        if (homePages != null) {
                                            // Sections are collected in server order, and
                                            // setHomeUi lays them out in that same order.
                                            for (Get_homeQuery.HomePage homePage : homePages) {
                                                HomeType homeType = new HomeType();
                                                // A page with no viewType is skipped entirely and is
                                                // not added to homes.
                                                if (homePage.viewType() != null) {
                                                    // rawValue yields the server's string for the type.
                                                    // Both the equals chain below and the switch in
                                                    // setHomeUi match on it. A string matching none of
                                                    // them still gives a HomeType with only type and
                                                    // title set, and setHomeUi adds no view for it.
                                                    homeType.setType(homePage.viewType().rawValue());
                                                    homeType.setTitle(homePage.viewTitle());
                                                    // BANNER_BIG, BANNER_MEDIUM and BANNER_SMALL all map
                                                    // to Banner objects holding only an image URL. They
                                                    // differ only in which image field is read and which
                                                    // HomeType setter stores the list.
                                                    if (homeType.getType().equals("BANNER_BIG")) {
                                                        ArrayList<Banner> banners = new ArrayList<>();
                                                        for (Get_homeQuery.BannerBig banner : homePage.bannerBig()) {
                                                            Banner homeBannerBig = new Banner();
                                                            homeBannerBig.setImageUrl(banner.bigImage());
                                                            banners.add(homeBannerBig);
                                                        }
                                                        homeType.setBannersBig(banners);
                                                    } else if (homeType.getType().equals("BANNER_MEDIUM")) {
                                                        ArrayList<Banner> banners = new ArrayList<>();
                                                        for (Get_homeQuery.BannerMedium banner : homePage.bannerMedium()) {
                                                            Banner homeBannerMedium = new Banner();
                                                            homeBannerMedium.setImageUrl(banner.mediumImage());
                                                            banners.add(homeBannerMedium);
                                                        }
                                                        homeType.setBannersMedium(banners);
                                                    } else if (homeType.getType().equals("BANNER_SMALL")) {
                                                        ArrayList<Banner> banners = new ArrayList<>();
                                                        for (Get_homeQuery.BannerSmall banner : homePage.bannerSmall()) {
                                                            Banner homeBannerSmall = new Banner();
                                                            homeBannerSmall.setImageUrl(banner.smallImage());
                                                            banners.add(homeBannerSmall);
                                                        }
                                                        homeType.setBannersSmall(banners);
                                                    } else if (homeType.getType().equals("SEARCH_PRODUCT")) {
                                                        // Each search shortcut keeps icon, keyword and
                                                        // title; addSearchProductLayout later turns them
                                                        // into Tag items.
                                                        ArrayList<SearchProduct> searchProducts = new ArrayList<>();
                                                        for (Get_homeQuery.SearchProduct searchProduct : homePage.searchProducts()) {
                                                            SearchProduct item = new SearchProduct();
                                                            item.setIcon(searchProduct.icon());
                                                            item.setKeyword(searchProduct.keyword());
                                                            item.setTitle(searchProduct.title());
                                                            searchProducts.add(item);
                                                        }
                                                        homeType.setSearchProducts(searchProducts);

                                                    } else if (homeType.getType().equals("DISCOUNT")) {
                                                        ArrayList<Discount> discounts = new ArrayList<>();
                                                        for (Get_homeQuery.Discount discount : homePage.discounts()) {
                                                            Discount item = new Discount();
                                                            // Start and end times are stored as the string form
                                                            // of whatever objects the query returns for them.
                                                            item.setEndedAt(discount.endedAt().toString());
                                                            item.setImage(discount.image());
                                                            item.setName(discount.name());
                                                            item.setStartedAt(discount.startedAt().toString());
                                                            discounts.add(item);
                                                        }
                                                        homeType.setDiscounts(discounts);

                                                    } else if (homeType.getType().equals("EVENT")) {
                                                        ArrayList<Event> events = new ArrayList<>();
                                                        for (Get_homeQuery.Event event : homePage.events()) {
                                                            Event item = new Event();
                                                            // The try sits inside the loop, so an event that
                                                            // fails to map, such as one with no store, is logged
                                                            // and left out while later events are still read.
                                                            // events.add is the last step, so a half-filled item
                                                            // is never kept.
                                                            try {
                                                                item.setBranchName(event.store().Description());
                                                                item.setContent(event.content());
                                                                item.setEndDate(event.endingDate().toString());
                                                                item.setName(event.name());
                                                                item.setImageUrl(event.image());
                                                                item.setShortInfo(event.shortInfo());
                                                                item.setId(event.id());
                                                                events.add(item);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        homeType.setEvents(events);
                                                    } else if (homeType.getType().equals("FBP")) {
                                                        ArrayList<Fbp> fbps = new ArrayList<>();
                                                        for (Get_homeQuery.Fbp fbp : homePage.fbp()) {
                                                            Fbp item = new Fbp();
                                                            item.setDescription(fbp.Description());
                                                            item.setEndingDate(fbp.EndingDate().toString());
                                                            item.setId(fbp.id());
                                                            item.setImageUrl(fbp.ImageUrl());
                                                            item.setNumberOfBenefitCoupons(fbp.NumberOfBenefitCoupons());
                                                            item.setText(fbp.Text());
                                                            item.setProgress(fbp.progress());
                                                            item.setCouponCount(fbp.couponCount());
                                                            item.setQuantityToTrigger(fbp.QuantityToTrigger());
                                                            // Only the first linked product's id is kept. An FBP
                                                            // with a null or empty products list is added with
                                                            // its product id unset.
                                                            if (fbp.products() != null && fbp.products().size() > 0)
                                                                item.setProductId(fbp.products().get(0).id());
                                                            fbps.add(item);
                                                        }
                                                        homeType.setFbps(fbps);
                                                    } else if (homeType.getType().equals("OFFER")) {
                                                        ArrayList<Offer> offers = new ArrayList<>();
                                                        for (Get_homeQuery.Offer offer : homePage.offers()) {
                                                            Offer item = new Offer();
                                                            item.setDescription(offer.Description());
                                                            item.setEndingDate(offer.EndingDate().toString());
                                                            item.setId(offer.id());
                                                            item.setDetailText(offer.Details());
                                                            item.setBasePrice(offer.BasePrice());
                                                            item.setDiscountPrice(offer.DiscountPrice());
                                                            item.setDiscountPercent(offer.DiscountPercent());
                                                            item.setStatus(offer.Status());
                                                            item.setDetails(offer.Details());
                                                            // A failure reading the image URL is logged, and the
                                                            // offer is still added without an image.
                                                            try {
                                                                item.setImgUrl(offer.imageUrl());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            offers.add(item);
                                                        }
                                                        homeType.setOffers(offers);
                                                    } else if (homeType.getType().equals("OTHER")) {
                                                        ArrayList<Other> others = new ArrayList<>();
                                                        for (Get_homeQuery.Other other : homePage.others()) {
                                                            Other item = new Other();
                                                            item.setContent(other.content());
                                                            item.setImage(other.image());
                                                            item.setShortInfo(other.shortInfo());
                                                            item.setCreatedAt(other.createdAt().toString());
                                                            others.add(item);
                                                        }
                                                        homeType.setOthers(others);
                                                    } else if (homeType.getType().equals("WEATHER")) {
                                                        // WEATHER carries a single object rather than a
                                                        // list, so this section holds one SearchWeather.
                                                        Get_homeQuery.Weather weather = homePage.weather();
                                                        SearchWeather item = new SearchWeather();
                                                        item.setBackgroundImage(weather.backgroundImage());
                                                        item.setColor(weather.color());
                                                        item.setIcon(weather.icon());
                                                        item.setId(weather.id());
                                                        item.setKeyword(weather.keyword());
                                                        item.setButtonText(weather.textButton());
                                                        // Concatenating with an empty string stores the
                                                        // temperature in its string form, whatever numeric
                                                        // type the query returns.
                                                        item.setTemperature(weather.temprature() + "");
                                                        item.setTemperatureText(weather.textTemprature());
                                                        item.setTitle(weather.title());
                                                        homeType.setSearchWeather(item);

                                                    } else if (homeType.getType().equals("PRODUCT")) {
                                                        ArrayList<Product> products = new ArrayList<>();
                                                        for (Get_homeQuery.Product3 product : homePage.products()) {
                                                            Product item = new Product();
                                                            // Any failure reading the author's name, such as a
                                                            // product with no author object, stores an empty
                                                            // author instead of dropping the product.
                                                            try {
                                                                item.setAuthor(product.author().name());
                                                            } catch (Exception e) {
                                                                item.setAuthor("");
                                                            }

                                                            item.setDescription(product.description());
                                                            item.setDiscountInPercent(product.discountInPercent());
                                                            ArrayList<Gallery> gallery = new ArrayList<>();
                                                            // Gallery images are copied in order into Gallery
                                                            // models that hold only the URL.
                                                            for (Get_homeQuery.Gallery galleryItem : product.gallery()) {
                                                                Gallery galleryModel = new Gallery();
                                                                galleryModel.setUrl(galleryItem.url());
                                                                gallery.add(galleryModel);
                                                            }
                                                            item.setGalleries(gallery);
                                                            item.setId(product.id());
                                                            item.setImage(product.image());
                                                            item.setPrice(product.price());
                                                            item.setSalePrice(product.salePrice());
                                                            item.setSlug(product.slug());
                                                            item.setType(product.type());
                                                            item.setUnit(product.unit());
                                                            item.setTitle(product.title());
                                                            item.setFavourite(product.isFavourite());
                                                            item.setNew(product.isNew());
                                                            item.setPopular(product.isPopular());
                                                            // Delivery time is optional. Without it the
                                                            // product's DeliverTime is never set.
                                                            if (product.productDeliveryTime() != null) {
                                                                DeliverTime deliverTime = new DeliverTime();
                                                                deliverTime.setIcon(product.productDeliveryTime().icon());
                                                                deliverTime.setPrefix(product.productDeliveryTime().prefix());
                                                                deliverTime.setName(product.productDeliveryTime().name());
                                                                deliverTime.setId(product.productDeliveryTime().id());
                                                                item.setDeliverTime(deliverTime);
                                                            }
                                                            products.add(item);
                                                        }
                                                        homeType.setProducts(products);

                                                    }
                                                    // Added even when the type matched no branch above,
                                                    // so homes has one entry per page that has a
                                                    // viewType.
                                                    homes.add(homeType);
                                                }
                                            }
                                            // Called once, after every section is parsed. It is
                                            // skipped when homePages is null, which leaves the
                                            // container empty.
                                            setHomeUi(homes);
                                        }

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull ApolloException e) {
                        e.printStackTrace();
                        // A network or parse failure only hides the progress bar and shows the
                        // emptied container. Nothing is retried here; pulling to refresh calls
                        // getHomes again.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loadingProgress.setVisibility(View.GONE);
                                container.setVisibility(View.VISIBLE);
                            });
                        }
                    }
                });
    }

    /**
     * Dispatches each section to its builder by type string. The finally starts the banner timer
     * even if a builder throws partway through, using whatever banner pager was set up before the
     * throw. The exception still propagates after that.
     */
    void setHomeUi(ArrayList<HomeType> homes) {
        try {
            for (HomeType home : homes) {
                switch (home.getType()) {
                    case "BANNER_BIG":
                        addBannerBigLayout(home.getBannersBig());
                        break;
                    case "BANNER_MEDIUM":
                        // Medium banners reuse the small-banner builder, so both render as the
                        // same padded ViewPager at small_banner_height.
                        addBannerSmallLayout(home.getBannersMedium());
                        break;
                    case "BANNER_SMALL":
                        addBannerSmallLayout(home.getBannersSmall());
                        break;
                    case "SEARCH_PRODUCT":
                        addSearchProductLayout(home.getSearchProducts());
                        break;
                    case "OTHER":
                        // An OTHER section is always followed by a vlog pager built from an empty
                        // list.
                        addOtherstLayout(home.getTitle(), home.getOthers());
                        addVlogLayout(new ArrayList<>());
                        break;
                    case "OFFER":
                        addOffertLayout(home.getTitle(), home.getOffers());
                        break;
                    case "FBP":
                        addFbpsLayout(home.getTitle(), home.getFbps());
                        break;
                    case "EVENT":
                        addEventsLayout(home.getTitle(), home.getEvents());
                        break;
                    case "DISCOUNT":
                        addDiscountsLayout(home.getTitle(), home.getDiscounts());
                        break;
                    case "WEATHER":
                        addWeatherLayout(home.getSearchWeather());
                        break;
                    case "PRODUCT":
                        addProductLayout(home.getTitle(), home.getProducts());
                        break;
                }
            }
        } finally {
            // Runs after the loop so that bannerViewPager, if a BANNER_BIG section exists, has
            // already been assigned and has its adapter.
            startBannerSwitchTimer();
        }
    }

    /**
     * Called from setHomeUi after a load, from onResume, and from the CountDownTimer that fires
     * after a banner touch. With one banner or none nothing is scheduled, so a single image never
     * auto-scrolls.
     */
    final void startBannerSwitchTimer() {
        // no big banner section on the page
        if (bannerViewPager == null || bannerViewPager.getAdapter() == null) {
            return;
        }
        //eger 1 den chox foto varsa avtomatiki deyishecek
        if (Objects.requireNonNull(bannerViewPager.getAdapter()).getCount() > 1) {
            // A running Timer is cancelled first so its task does not run alongside the new one;
            // scheduling on a cancelled Timer would throw IllegalStateException, so a new one is made.
            if (bannerSwitchTimer != null && !isCanceled) {
                bannerSwitchTimer.cancel();
                isCanceled = true;
            }
            // Reached with a null Timer on the very first start, or with isCanceled true after the
            // block above, after onPause, or after a touch. Each of these cases needs a fresh
            // Timer before schedule.
            if (bannerSwitchTimer == null || isCanceled) {
                bannerSwitchTimer = new Timer();
                isCanceled = false;
            }
            // A delay of 0 means the first page switch happens at once, then every
            // BANNER_SWITCH_PERIOD ms. Each call replaces the previous Timer, so only one task
            // runs.
            bannerSwitchTimer.schedule(new UpdateTimeTask(), 0, BANNER_SWITCH_PERIOD);
        }
    }

    /**
     * Inflates with a null parent, so the XML root's layout attributes are dropped and the
     * container applies its default layout params on addView. The whole build is in a try, so a
     * failure is logged and this section is not added.
     */
    void addBannerBigLayout(ArrayList<Banner> banners){
        try {
            ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_banner_big, null);
            TextView currentBannerText = root.findViewById(R.id.currentBannerText);
            TextView totalBannerText = root.findViewById(R.id.totalBannerText);
            // Stored in the field so the timer, onResume and the touch handler all act on this
            // pager.
            bannerViewPager = root.findViewById(R.id.bannerViewPager);
            // Uses the child fragment manager because each page is an ImageFragment nested inside
            // this fragment.
            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(),  banners);
            bannerViewPager.setAdapter(sectionsPagerAdapter);
            // The total is fixed when the section is built. For example, 5 banners show 5 beside
            // the current position.
            totalBannerText.setText(banners.size()+"");
            //bannerin neche oldugu posizyasi oyxunan texte yazmaq ucun
            bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is zero-based, so the first page shows as 1. During a swipe it
                    // reports the leftmost visible page, so the number updates as soon as the next
                    // page reaches the left edge.
                    currentBannerText.setText((position + 1) +"");
                }

                @Override
                public void onPageSelected(int position) { }

                @Override
                public void onPageScrollStateChanged(int state) { }
            });

            //banner animasiyasini basladir/saxla
            bannerViewPager.setOnTouchListener((view, motionEvent) -> {
                // Only ACTION_DOWN and ACTION_UP are acted on. Any other action passes through,
                // and the listener returns false in every case.
                switch (motionEvent.getAction()) {
                    //banner animasiyasini saxla
                    case MotionEvent.ACTION_DOWN:
                        // A touch stops both the running Timer and any pending restart, so an
                        // automatic page change does not interrupt the user's drag. With only one
                        // banner nothing was started, so nothing is stopped.
                        if (Objects.requireNonNull(bannerViewPager.getAdapter()).getCount() > 1) {
                            if (bannerSwitchTimer != null) {
                                bannerSwitchTimer.cancel();
                                bannerSwitchTimer.purge();
                            }
                            if (startingBannerSwitcherSmoothly != null) {
                                startingBannerSwitcherSmoothly.cancel();
                            }
                            // Set even when bannerSwitchTimer is null, so the next ACTION_UP
                            // builds a new CountDownTimer and the next start builds a new Timer.
                            isCanceled = true;
                        }
                        break;
                    //touch bittikden 4 saniye sonra bannerin avtomatik deyishmesini start edir
                    case MotionEvent.ACTION_UP:
                        if (Objects.requireNonNull(bannerViewPager.getAdapter()).getCount() > 1) {
                            // A new countdown is built on the first touch or after any
                            // cancellation. Otherwise the existing instance is started again.
                            if (startingBannerSwitcherSmoothly == null || isCanceled) {
                                // Both duration and interval are BANNER_SWITCH_PERIOD. The empty
                                // onTick does nothing, and only onFinish, called after the full
                                // period, matters.
                                startingBannerSwitcherSmoothly = new CountDownTimer(BANNER_SWITCH_PERIOD, BANNER_SWITCH_PERIOD) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Because ACTION_DOWN set isCanceled, this builds a new
                                        // Timer. Its zero delay moves the pager one page at once,
                                        // then once every period after that.
                                        startBannerSwitchTimer();
                                    }
                                };
                            }
                            startingBannerSwitcherSmoothly.start();
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so manual swiping still
                // works.
                return false;
            });
            container.addView(root);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the section title as given, unlike the title/content sections, which hide an empty
     * title. Products scroll horizontally, and the adapter also receives the child fragment
     * manager and a true flag.
     */
    void addProductLayout(String title, ArrayList<Product> products) {
        ViewGroup productLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_product, null);
        TextView titleText = productLayout.findViewById(R.id.titleText);
        RecyclerView productsRecyclerView = productLayout.findViewById(R.id.productsRecyclerView);
        FrameLayout moreButton = productLayout.findViewById(R.id.moreButton);

        titleText.setText(title);

        // A horizontal LinearLayoutManager turns the RecyclerView into a single scrolling row of
        // cards.
        productsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        productsRecyclerView.setAdapter(new ProductAdapter(getActivity(), products, true, getChildFragmentManager()));

        container.addView(productLayout);
    }

    /**
     * Converts search shortcuts to Tag items: the icon becomes the tag image, the title its
     * visible name, and the keyword its search text.
     */
    void addSearchProductLayout(ArrayList<SearchProduct> searchProducts){
        ArrayList<Tag> tags = new ArrayList<>();
        for(SearchProduct searchProduct : searchProducts){
            Tag tag = new Tag();
            tag.setImage(searchProduct.getIcon());
            tag.setName(searchProduct.getTitle());
            tag.setSearchText(searchProduct.getKeyword());
            tags.add(tag);
        }

        // Shortcuts are drawn as a horizontal row of tags handled by TagsAdapter; an empty list
        // still adds the empty row.
        ViewGroup root = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_cu_tags, null);
        RecyclerView tagsRecyclerView = root.findViewById(R.id.tagsRecyclerView);
        tagsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        tagsRecyclerView.setAdapter(new TagsAdapter(getActivity(), tags));
        container.addView(root);
    }

    /**
     * Built in code instead of inflated. Its height comes from the small_banner_height dimension
     * resource, converted to pixels.
     */
    void addBannerSmallLayout(ArrayList<Banner> banners){
        ViewPager viewPager = new ViewPager(getActivity());
        // Each pager gets a freshly generated id, so several medium or small banner sections on
        // one page never share an id.
        viewPager.setId(View.generateViewId());

        viewPager.setAdapter(new BannerPagerAdapter(getChildFragmentManager(),  banners, BannerPagerAdapter.BANNER_TYPE_SMALL));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.small_banner_height));
        // With clipToPadding off and 40 px padding on each side, neighbouring pages show inside
        // the padding, and a 20 px margin separates pages. This gives a peek at the previous and
        // next banner.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(40,0,40,0);
        viewPager.setPageMargin(20);
        viewPager.setLayoutParams(layoutParams);
        container.addView(viewPager, viewPager.getLayoutParams());
    }

    /**
     * Same peek layout as the small-banner pager, sized by vlog_height. With the empty list that
     * setHomeUi passes, the pager has no pages but still takes up that height.
     */
    void addVlogLayout(ArrayList<Vlog> vlogs){
        ViewPager viewPager = new ViewPager(getActivity());
        viewPager.setId(View.generateViewId());

        viewPager.setAdapter(new VlogPagerAdapter(getChildFragmentManager(),  vlogs));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.vlog_height));
        viewPager.setClipToPadding(false);
        viewPager.setPadding(40,0,40,0);
        viewPager.setPageMargin(20);
        viewPager.setLayoutParams(layoutParams);
        container.addView(viewPager);
    }

    /**
     * Title/content section: the title row is hidden when the server title is empty, followed by a
     * horizontal list filled by OtherAdapter.
     */
    void addOtherstLayout(String title, ArrayList<Other> others){
        ViewGroup root = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_title_content, null);
        android.widget.FrameLayout titleContainer = root.findViewById(R.id.titleContainer);
        TextView titleText = root.findViewById(R.id.titleText);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        // Collapsing with GONE rather than INVISIBLE frees the title row's space, so the list
        // moves up when no title is sent.
        if(!title.isEmpty()) {
            titleContainer.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new OtherAdapter(getActivity(), others));
        container.addView(root);
    }

    /**
     * Same layout and title rule as addOtherstLayout, with an OfferAdapter; the false flag is
     * passed through to that adapter unchanged.
     */
    void addOffertLayout(String title, ArrayList<Offer> offers){
        ViewGroup root = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_title_content, null);
        android.widget.FrameLayout titleContainer = root.findViewById(R.id.titleContainer);
        TextView titleText = root.findViewById(R.id.titleText);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        if(!title.isEmpty()) {
            titleContainer.setVisibility(View.VISIBLE);
            titleText.setText(title);

        } else {
            titleContainer.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new OfferAdapter(getActivity(), offers, false));
        container.addView(root);
    }

    /**
     * Same layout and title rule as addOtherstLayout, listing FBP promotions through FbpAdapter
     * with a false flag.
     */
    void addFbpsLayout(String title, ArrayList<Fbp> fbps){
        ViewGroup root = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_title_content, null);
        android.widget.FrameLayout titleContainer = root.findViewById(R.id.titleContainer);
        TextView titleText = root.findViewById(R.id.titleText);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        if(!title.isEmpty()) {
            titleContainer.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new FbpAdapter(getActivity(), fbps, false));
        container.addView(root);
    }

    /**
     * Same layout and title rule as addOtherstLayout, listing events through EventAdapter.
     */
    void addEventsLayout(String title, ArrayList<Event> events){
        ViewGroup root = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_title_content, null);
        android.widget.FrameLayout titleContainer = root.findViewById(R.id.titleContainer);
        TextView titleText = root.findViewById(R.id.titleText);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        if(!title.isEmpty()) {
            titleContainer.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new EventAdapter(getActivity(), events));
        container.addView(root);
    }

    /**
     * Same layout and title rule as addOtherstLayout, listing discounts through DiscountAdapter.
     */
    void addDiscountsLayout(String title, ArrayList<Discount> discounts){
        ViewGroup root = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_title_content, null);
        android.widget.FrameLayout titleContainer = root.findViewById(R.id.titleContainer);
        TextView titleText = root.findViewById(R.id.titleText);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        if(!title.isEmpty()) {
            titleContainer.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new DiscountAdapter(getActivity(), discounts));
        container.addView(root);
    }

    /**
     * Fills the weather recommendation card from the single SearchWeather parsed for a WEATHER
     * section.
     */
    void addWeatherLayout(SearchWeather searchWeather) {
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_weather_recommend, null);

        ImageView weatherIcon = root.findViewById(R.id.weatherIcon);
        TextView tempText = root.findViewById(R.id.tempText);
        TextView tempTypeText = root.findViewById(R.id.tempTypeText);
        TextView titleText = root.findViewById(R.id.titleText);
        FrameLayout selectButton = root.findViewById(R.id.selectButton);
        TextView buttonText = root.findViewById(R.id.buttonText);

        // Picasso loads the icon asynchronously. The try catches only errors thrown while starting
        // the load, such as an invalid path; the rest of the card is filled either way.
        try {
            Picasso.get().load(searchWeather.getIcon()).into(weatherIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempText.setText(searchWeather.getTemperature());
        tempTypeText.setText(searchWeather.getTemperatureText());
        titleText.setText(searchWeather.getTitle());
        buttonText.setText(searchWeather.getButtonText());

        // A tap opens SearchActivity searching for the weather keyword, with an empty slug and the
        // new, sale and popular filters off.
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("INTENT_SEARCH_VALUE", searchWeather.getKeyword());
                intent.putExtra("INTENT_SEARCH_SLUG", "");

                intent.putExtra("INTENT_FILTER_NEW", false);
                intent.putExtra("INTENT_FILTER_SALE", false);
                intent.putExtra("INTENT_FILTER_POPULAR", false);
                // The price filter spans 0.0 to 1000000.0 as doubles, so the search starts with
                // the widest price range this screen passes.
                intent.putExtra("INTENT_FILTER_MIN_PRICE", 0.0);
                intent.putExtra("INTENT_FILTER_MAX_PRICE", 1000000.0);
                getActivity().startActivity(intent);
            }
        });
        container.addView(root);
    }

    /**
     * burda birbasha reklamların chengini başladan viewpagerlə etmək ucun
     */
    public static class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The banners shown, one ImageFragment per entry. The list reference is kept as passed,
         * not copied.
         */
        ArrayList<Banner> data;

        public SectionsPagerAdapter(@NonNull FragmentManager fm, ArrayList<Banner> data) {
            super(fm);
            this.data = data;
        }

        /**
         * An empty restoreState and a null saveState mean no page fragment state is kept across
         * recreation; the pager builds fresh ImageFragments from data instead.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The ViewPager asks only for positions from 0 to getCount() - 1, so data.get stays in
            // range.
            Banner banner = data.get(position);
            return new ImageFragment(banner.getImageUrl());
        }

        @Override
        public int getCount() {
            return data.size();
        }

        //ekranda gorunen basliq oldugu uchun ve bizim arxa planda gorunmesini istemediyimiz ucun tepeden bichdik
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Timer runs this task on its own background thread, so each page change is posted to the UI
     * thread. It moves forward one page with animation, and from the last page jumps back to page
     * 0 without animation. With 3 banners the pages run 0, 1, 2, 0, 1 and so on.
     */
    private class UpdateTimeTask extends TimerTask {
        @Override
        public void run() {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                // For example, with 3 banners the limit is 3 - 1 = 2: pages 0 and 1 move forward,
                // and page 2 falls to the else branch.
                if (bannerViewPager.getCurrentItem() < Objects.requireNonNull(bannerViewPager.getAdapter()).getCount() - 1) {
                    bannerViewPager.setCurrentItem((bannerViewPager.getCurrentItem() + 1), true);
                } else {
                    // Jumping without animation avoids a visible scroll backwards across every
                    // page when wrapping from the last banner to the first.
                    bannerViewPager.setCurrentItem(0, false);
                }
            });
        }
    }

}
