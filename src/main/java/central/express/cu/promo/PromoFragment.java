/*
 * Loads promotions from a GraphQL endpoint with Apollo, turns them into PromoType model objects,
 * and shows them as a horizontal strip of category tabs above the content of the tab that is
 * currently selected, with an optional pager of small banners. onViewCreated binds the views and
 * calls getPromos, which is also called on each pull-to-refresh. getPromos reads the stored user
 * token from Realm and enqueues the query. Its callback maps each listed promotion by its type
 * through one of the set*PromoType helpers, marks the first one selected, and posts the view
 * updates to the main thread. PromoTypeAdapter shares that list; binding the selected tab rebuilds
 * promoContainer, and tapping a tab moves the selected flag and rebinds every tab.
 */
package central.express.cu.promo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.FrameLayout;

import central.express.cu.ListPromotionsQuery;
import central.express.cu.MyApplication;
import central.express.cu.R;
import central.express.cu.adapters.BannerPagerAdapter;
import central.express.cu.adapters.ProductAdapter;
import central.express.cu.model.Banner;
import central.express.cu.model.DeliverTime;
import central.express.cu.model.Discount;
import central.express.cu.model.Event;
import central.express.cu.model.Fbp;
import central.express.cu.model.Gallery;
import central.express.cu.model.Offer;
import central.express.cu.model.Other;
import central.express.cu.model.Product;
import central.express.cu.model.PromoType;
import central.express.cu.model.User;
import central.express.cu.promo.adapters.DiscountAdapter;
import central.express.cu.promo.adapters.EventAdapter;
import central.express.cu.promo.adapters.FbpAdapter;
import central.express.cu.promo.adapters.OfferAdapter;
import central.express.cu.promo.adapters.OtherAdapter;
import central.express.cu.util.Constants;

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
import java.util.List;
import java.util.Map;

/**
 * Screen-level fragment; the view fields below are assigned in onViewCreated and used later from
 * network callbacks and adapter bindings, so none of them may be touched before the view exists.
 */
public class PromoFragment extends Fragment {


    /**
     * Horizontal strip of promotion category tabs, driven by PromoTypeAdapter.
     */
    RecyclerView promoTypeRecyclerView;
    /**
     * Holds the item list of the selected tab; it is cleared and refilled whenever a selected tab
     * is bound.
     */
    LinearLayout promoContainer;
    /**
     * Holds the banner pager; getPromos empties it first so refreshes do not stack pagers.
     */
    LinearLayout itemContainer;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Content area hidden while loading and shown once results arrive; the field shadows the
     * container parameter name in onCreateView only.
     */
    NestedScrollView container;
    /**
     * Spinner shown during a load and left visible after a failure.
     */
    ProgressBar loadingProgress;

    public PromoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_promo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views must be looked up before getPromos runs, because the callback and adapter
        // write to these fields.
        super.onViewCreated(view, savedInstanceState);


        container = view.findViewById(R.id.container);
        itemContainer = view.findViewById(R.id.itemContainer);

        loadingProgress = view.findViewById(R.id.loadingProgress);
        promoTypeRecyclerView = view.findViewById(R.id.promoTypeRecyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        promoContainer = view.findViewById(R.id.promoContainer);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is stopped at once, since getPromos shows loadingProgress
                // for the reload instead.
                swipeRefresh.setRefreshing(false);
                getPromos();
            }
        });

        getPromos();
    }


    /**
     * Builds a ViewPager in code and appends it to itemContainer; called only with a non-empty
     * banner list from the response handler.
     */
    void addBannerLayout(ArrayList<Banner> banners) {
        ViewPager viewPager = new ViewPager(getActivity());
        // A generated id gives the pager a unique view id, which a FragmentManager-backed pager
        // adapter needs to attach its page fragments.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new BannerPagerAdapter(getChildFragmentManager(), banners, BannerPagerAdapter.BANNER_TYPE_SMALL));
        // Height comes from the small_banner_height dimension, while width fills the parent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.small_banner_height));
        // With clipToPadding off and 40 px side padding, neighbouring pages peek in at the edges;
        // setPageMargin adds a 20 px gap between pages.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(40,0,40,0);
        viewPager.setPageMargin(20);
        viewPager.setLayoutParams(lp);
        // The layout params just set are read back and passed to addView, so the pager keeps that
        // height inside itemContainer.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        itemContainer.addView(viewPager,layoutParams);
    }


    /**
     * Runs a full reload: shows the spinner, drops old banners, and fetches again; the tab list
     * and promoContainer are rebuilt only when a response with data arrives.
     */
    public void getPromos() {

        loadingProgress.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        // Removing the old banner pager here keeps each refresh to one pager in itemContainer.
        itemContainer.removeAllViews();

        ApolloClient apolloClient;
        // A new client is built on each call, pointing at Constants.BASE_DOMAIN.
        apolloClient =
                ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        // A stored User row is expected; its token is read into the header map before
        // realm.close(), since Realm objects cannot be read after their instance is closed.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User user = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        // The server receives the token as "JWT <token>" in the Authorization header.
        headers.put("Authorization", "JWT " + user.getToken());
        realm.close();


        // Both inputs are marked as defined so they are sent as query variables; position asks for
        // the PROMO_BANNER placement.
        Input<String> lang = new Input<>("", true);
        Input<String> position = new Input<>("PROMO_BANNER", true);
        apolloClient.query(new ListPromotionsQuery(lang, position)).requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<ListPromotionsQuery.Data>() {
            @Override
            public void onResponse(final Response<ListPromotionsQuery.Data> response) {
                // When the response has no data, nothing is changed, so the spinner stays visible
                // and the content stays hidden.
                if (response.getData() != null) {

                    final ArrayList<PromoType> promoTypes = new ArrayList<>();

                    ArrayList<Fbp> fbps = new ArrayList<>();

                    // Each promotion whose raw type matches one of six names becomes a PromoType
                    // with a fixed numeric code and its mapped item list; a null or unmatched type
                    // adds nothing.
                    for (ListPromotionsQuery.ListPromotion i : response.getData().listPromotions()) {
                        if (i.types() != null) {
                            if (i.types().rawValue().equals("EVENT")) {
                                PromoType promoType = new PromoType(i.name(), 5, i.icon(), false);
                                promoType = setEventsPromoType(promoType, i.events());
                                promoTypes.add(promoType);

                            } else if (i.types().rawValue().equals("OFFER")) {
                                PromoType promoType = new PromoType(i.name(), 3, i.icon(), false);
                                promoType = setOffersPromoType(promoType, i.offers());
                                promoTypes.add(promoType);

                            } else if (i.types().rawValue().equals("FBP")) {
                                PromoType promoType = new PromoType(i.name(), 1, i.icon(), false);
                                promoType = setFbpsPromoType(promoType, i.fbp());
                                promoTypes.add(promoType);

                            } else if (i.types().rawValue().equals("PRODUCT")) {
                                PromoType promoType = new PromoType(i.name(), 4, i.icon(), false);
                                promoType = setProductsPromoType(promoType, i.products());
                                promoTypes.add(promoType);

                            } else if (i.types().rawValue().equals("DISCOUNT")) {
                                PromoType promoType = new PromoType(i.name(), 2, i.icon(), false);
                                promoType = setDiscountsPromoType(promoType, i.discounts());
                                promoTypes.add(promoType);

                            } else if (i.types().rawValue().equals("OTHER")) {
                                PromoType promoType = new PromoType(i.name(), 6, i.icon(), false);
                                promoType = setOthersPromoType(promoType, i.others());
                                promoTypes.add(promoType);

                            }
                        }

                        // This check sits inside the loop, so it runs on every pass, but it only
                        // ever marks index 0; the rest keep the false set by the constructor,
                        // leaving exactly one tab selected when the list is non-empty.
                        if (promoTypes.size() > 0) {
                            PromoType promoType = promoTypes.get(0);
                            promoType.setSelected(true);
                        }
                    }

                    // Banners are converted here, off the main thread, so the posted runnable only
                    // touches views.
                    final ArrayList<Banner> finalBanners = setBanners(response.getData().banners());


                    try {


                        // A null activity means the fragment is no longer attached by the time the
                        // callback runs, and the results are dropped.
                        if (getActivity() != null) {
                            // View changes must run on the main thread, so they are posted with
                            // runOnUiThread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgress.setVisibility(View.GONE);
                                    container.setVisibility(View.VISIBLE);

                                    // A fresh layout manager and adapter are set on each load;
                                    // binding the selected tab then fills promoContainer.
                                    promoTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                    PromoTypeAdapter promoTypeAdapter = new PromoTypeAdapter(getActivity(), promoTypes);
                                    promoTypeRecyclerView.setAdapter(promoTypeAdapter);


                                    // The pager is added only for a non-empty banner list;
                                    // itemContainer was already cleared at the start of getPromos.
                                    if (finalBanners != null && finalBanners.size() > 0) {
                                        addBannerLayout(finalBanners);
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                // On failure the spinner stays visible and the content stays hidden, so only a new
                // swipe retries the load.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgress.setVisibility(View.VISIBLE);
                            container.setVisibility(View.GONE);
                        }
                    });

                }
            }
        });

    }


    /**
     * Inner, non-static adapter so that binding can reach the fragment's promoContainer, resources
     * and child fragment manager; its list is the same one built in the response callback.
     */
    public class PromoTypeAdapter extends RecyclerView.Adapter<PromoTypeAdapter.RecyclerViewHolders> {
        private Context context;


        ArrayList<PromoType> promoTypes;

        public PromoTypeAdapter(Context context, ArrayList<PromoType> promoTypes) {
            this.context = context;
            this.promoTypes = promoTypes;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_type, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            // Binding a selected tab has a side effect beyond its own cell, because it rebuilds
            // promoContainer; unselected tabs only restyle their cell.
            final PromoType data = promoTypes.get(position);


            if (data != null) {

                if (data.isSelected()) {

                    // The old content is removed first, so after notifyDataSetChanged only the
                    // newly selected tab's list remains.
                    promoContainer.removeAllViews();

                    holder.categoryText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIconContainer.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                    holder.categoryIconContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));


                    // Only the first non-empty list is shown, checked in the order events, offers,
                    // fbps, products, discounts, others; a tab with every list empty leaves
                    // promoContainer empty.
                    if (data.getEvents() != null && data.getEvents().size() > 0) {
                        RecyclerView recyclerView = new RecyclerView(getActivity());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        EventAdapter adapter = new EventAdapter(getActivity(), data.getEvents());
                        recyclerView.setAdapter(adapter);
                        promoContainer.addView(recyclerView);
                    } else if (data.getOffers() != null && data.getOffers().size() > 0) {
                        RecyclerView recyclerView = new RecyclerView(getActivity());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        OfferAdapter adapter = new OfferAdapter(getActivity(), data.getOffers(), true);
                        recyclerView.setAdapter(adapter);
                        promoContainer.addView(recyclerView);
                    } else if (data.getFbps() != null && data.getFbps().size() > 0) {
                        // Fbp items are split by their partner flag into two sections, each with
                        // its own fixed title; both sections are added even when one of them is
                        // empty.
                        ArrayList<Fbp> cuFbps = new ArrayList<>();
                        ArrayList<Fbp> partnerFbps = new ArrayList<>();
                        for (Fbp i: data.getFbps()) {
                            if (i.isPartner())
                                partnerFbps.add(i);
                            else
                                cuFbps.add(i);
                        }
                        addFbpLayout(promoContainer, "CU - ДААЛГАВАР", cuFbps, false);
                        addFbpLayout(promoContainer, "ХАМТАРСАН - ДААЛГАВАР", partnerFbps, true);
                    } else if (data.getProducts() != null && data.getProducts().size() > 0) {
                        RecyclerView recyclerView = new RecyclerView(getActivity());
                        // Products are laid out in a two-column grid, unlike the single-column
                        // lists used for the other types.
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        ProductAdapter adapter = new ProductAdapter(getActivity(), data.getProducts(), false,getChildFragmentManager());
                        recyclerView.setAdapter(adapter);
                        promoContainer.addView(recyclerView);
                    } else if (data.getDiscounts() != null && data.getDiscounts().size() > 0) {
                        RecyclerView recyclerView = new RecyclerView(getActivity());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        DiscountAdapter adapter = new DiscountAdapter(getActivity(), data.getDiscounts());
                        recyclerView.setAdapter(adapter);
                        promoContainer.addView(recyclerView);
                    } else if (data.getOthers() != null && data.getOthers().size() > 0) {
                        RecyclerView recyclerView = new RecyclerView(getActivity());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        OtherAdapter adapter = new OtherAdapter(getActivity(), data.getOthers());
                        recyclerView.setAdapter(adapter);
                        promoContainer.addView(recyclerView);
                    }



                } else {
                    holder.categoryText.setTextColor(getResources().getColor(R.color.colorLabel));
                    holder.categoryIcon.setColorFilter(getResources().getColor(R.color.colorLabel));
                    holder.categoryIconContainer.setElevationShadowColor(getResources().getColor(R.color.transparent));
                    holder.categoryIconContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                }


                holder.categoryText.setText(data.getName());
                try {
                    // Picasso loads the icon asynchronously; an exception while building the
                    // request is printed and the icon is left unchanged.
                    Picasso.get().load(data.getIcon()).into(holder.categoryIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every item equal to the tapped one becomes selected and all others are
                        // cleared, then notifyDataSetChanged rebinds every tab so the selected one
                        // refills promoContainer.
                        for (PromoType promoType : promoTypes) {
                            if (promoType.equals(data))
                                promoType.setSelected(true);
                            else
                                promoType.setSelected(false);
                        }
                        notifyDataSetChanged();
                    }
                });


            }

        }

        @Override
        public int getItemCount() {
            return this.promoTypes.size();
        }

        /**
         * Holds the cell_product_type views; selectButton receives the tab's click listener in
         * onBindViewHolder.
         */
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


            }
        }
    }




    /**
     * Copies each query product into a Product, adds the list to promoType, and returns the same
     * object; the caller reassigns it only for readability.
     */
    PromoType setProductsPromoType(PromoType promoType, List<ListPromotionsQuery.Product1> products1) {
        ArrayList<Product> products = new ArrayList<>();
        for (ListPromotionsQuery.Product1 i : products1) {
            Product item = new Product();
            // If reading the author name throws, for example because the product has no author,
            // the author is stored as an empty string instead of stopping the conversion.
            try {
                item.setAuthor(i.author().name());
            } catch (Exception e) {
                item.setAuthor("");
            }

            item.setDescription(i.description());

            item.setDiscountInPercent(i.discountInPercent());

            ArrayList<Gallery> galleries = new ArrayList<>();
            // Only each gallery entry's url is kept.
            for (ListPromotionsQuery.Gallery j : i.gallery()) {
                Gallery gallery = new Gallery();
                gallery.setUrl(j.url());
                galleries.add(gallery);
            }
            item.setGalleries(galleries);

            item.setId(i.id());

            item.setImage(i.image());
            item.setPrice(i.price());
            item.setSalePrice(i.salePrice());
            item.setSlug(i.slug());
            item.setType(i.type());
            item.setUnit(i.unit());
            item.setTitle(i.title());
            item.setFavourite(i.isFavourite());
            item.setNew(i.isNew());
            item.setPopular(i.isPopular());
            // Delivery time is optional; without it the product keeps no DeliverTime.
            if (i.productDeliveryTime() != null) {
                DeliverTime deliverTime = new DeliverTime();
                deliverTime.setIcon(i.productDeliveryTime().icon());
                deliverTime.setPrefix(i.productDeliveryTime().prefix());
                deliverTime.setName(i.productDeliveryTime().name());
                deliverTime.setId(i.productDeliveryTime().id());
                item.setDeliverTime(deliverTime);

            }

            products.add(item);
        }

        promoType.setProducts(products);
        return promoType;
    }

    /**
     * Builds Event objects from the query's events; the branch name comes from the store's
     * Description, and the ending date is stored as its toString text.
     */
    PromoType setEventsPromoType(PromoType promoType, List<ListPromotionsQuery.Event> events) {
        ArrayList<Event> eventsList = new ArrayList<>();
        for (ListPromotionsQuery.Event i : events) {
            Event item = new Event();
            item.setBranchName(i.store().Description());
            item.setContent(i.content());
            item.setEndDate(i.endingDate().toString());
            item.setName(i.name());
            item.setImageUrl(i.image());
            item.setShortInfo(i.shortInfo());
            item.setId(i.id());


            eventsList.add(item);
        }

        promoType.setEvents(eventsList);
        return promoType;
    }

    /**
     * Builds Offer objects; the Details field fills both detailText and details, and dates are
     * stored as text.
     */
    PromoType setOffersPromoType(PromoType promoType, List<ListPromotionsQuery.Offer> offers) {
        ArrayList<Offer> offersList = new ArrayList<>();
        for (ListPromotionsQuery.Offer i : offers) {
            Offer item = new Offer();
            item.setDescription(i.Description());
            item.setEndingDate(i.EndingDate().toString());
            item.setId(i.id());
            item.setDetailText(i.Details());
            item.setBasePrice(i.BasePrice());
            item.setDiscountPrice(i.DiscountPrice());
            item.setDiscountPercent(i.DiscountPercent());
            item.setStatus(i.Status());

            item.setDetails(i.Details());
            // An exception while reading or setting the image URL is printed, and the offer is
            // still added without it.
            try {
                item.setImgUrl(i.imageUrl());

            } catch (Exception e) {
                e.printStackTrace();
            }

            offersList.add(item);
        }

        promoType.setOffers(offersList);
        return promoType;
    }

    /**
     * Builds Fbp objects; the partner flag set here later decides which section of the fbp tab
     * shows each item.
     */
    PromoType setFbpsPromoType(PromoType promoType, List<ListPromotionsQuery.Fbp> fbps) {
        ArrayList<Fbp> fbpList = new ArrayList<>();
        for (ListPromotionsQuery.Fbp i : fbps) {
            Fbp item = new Fbp();
            item.setDescription(i.Description());
            item.setEndingDate(i.EndingDate().toString());
            item.setId(i.id());
            item.setPartner(i.hasPartner());
            item.setImageUrl(i.ImageUrl());
            item.setNumberOfBenefitCoupons(i.NumberOfBenefitCoupons());
            item.setText(i.Text());
            item.setPartner(i.hasPartner());
            item.setProgress(i.progress());
            item.setCouponCount(i.couponCount());
            item.setQuantityToTrigger(i.QuantityToTrigger());
            // Only the id of the first linked product is kept, and only when the list is
            // non-empty; otherwise productId stays unset.
            if (i.products() != null && i.products().size() > 0) {
                item.setProductId(i.products().get(0).id());
            }
            fbpList.add(item);
        }

        promoType.setFbps(fbpList);
        return promoType;
    }

    /**
     * Builds Discount objects, storing the start and end timestamps as their toString text.
     */
    PromoType setDiscountsPromoType(PromoType promoType, List<ListPromotionsQuery.Discount> discounts) {
        ArrayList<Discount> discountList = new ArrayList<>();
        for (ListPromotionsQuery.Discount i : discounts) {
            Discount item = new Discount();
            item.setEndedAt(i.endedAt().toString());
            item.setImage(i.image());
            item.setName(i.name());
            item.setStartedAt(i.startedAt().toString());

            discountList.add(item);
        }

        promoType.setDiscounts(discountList);
        return promoType;
    }

    /**
     * Builds Other objects, storing the creation time as its toString text.
     */
    PromoType setOthersPromoType(PromoType promoType, List<ListPromotionsQuery.Other> others) {
        ArrayList<Other> otherList = new ArrayList<>();
        for (ListPromotionsQuery.Other i : others) {
            Other item = new Other();
            item.setContent(i.content());
            item.setImage(i.image());
            item.setShortInfo(i.shortInfo());
            item.setCreatedAt(i.createdAt().toString());

            otherList.add(item);
        }

        promoType.setOthers(otherList);
        return promoType;
    }


    /**
     * Builds the pager's Banner list from the small image of each banner only; an empty input
     * gives an empty list, which leaves out the pager.
     */
    ArrayList<Banner> setBanners(List<ListPromotionsQuery.Banner> banners1) {
        ArrayList<Banner> banners = new ArrayList<>();

        for (ListPromotionsQuery.Banner i : banners1) {
            Banner item = new Banner();
            item.setImageUrl(i.smallImage());
            banners.add(item);
        }

        return banners;
    }




    /**
     * Inflates one titled fbp section and appends it to the given container; called twice per fbp
     * tab, first for the non-partner items, then for the partner items.
     */
    void addFbpLayout(LinearLayout container, String title, ArrayList<Fbp> fbps, boolean hasPartner) {
        // The layout is inflated with no parent, so addView gives it the container's default
        // layout params rather than those of its XML root.
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_fbps, null);

         TextView titleText = viewGroup.findViewById(R.id.titleText);
        RecyclerView fbpsRecyclerView = viewGroup.findViewById(R.id.fbpsRecyclerView);
        titleText.setText(title);
        fbpsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // hasPartner tells FbpAdapter which kind of items this section holds; it matches the flag
        // the list was split on.
        FbpAdapter adapter = new FbpAdapter(getActivity(), fbps, hasPartner);
        fbpsRecyclerView.setAdapter(adapter);

        container.addView(viewGroup);
    }

}
