/*
 * Runs a three-step checkout screen. Step one lists the server cart with its totals, an optional
 * bag and related products. Step two collects delivery or pickup, a time, an address, the payer
 * type and the pay mode. Step three lets the user pick a saved card or a web payment and opens its
 * page. The continue button moves between steps, and currentStep decides which container is
 * visible and how the progress bar is drawn. Each network call builds its own Apollo client, takes
 * the token from the first User stored in Realm and posts the result back to the UI thread, while
 * the shared CartOrder carries the user's choices from step to step.
 */
package central.express.cu.cart.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.AddProductToCartMutation;
import central.express.cu.BagQuery;
import central.express.cu.CartQuery;
import central.express.cu.CheckoutOrderMutation;
import central.express.cu.CreateOrderMutation;
import central.express.cu.MyAddressesQuery;
import central.express.cu.MyApplication;
import central.express.cu.PayOrderMutation;
import central.express.cu.R;
import central.express.cu.RelatedProductQuery;
import central.express.cu.RemoveProductFromCartMutation;
import central.express.cu.adapters.CartProductAdapter;
import central.express.cu.adapters.ProductSmallAdapter;
import central.express.cu.address.FindAddressActivity;
import central.express.cu.address.adapters.AddressSmallAdapter;
import central.express.cu.cart.CartActivity;
import central.express.cu.cart.adapters.CardSmallWebPaymentAdapter;
import central.express.cu.cart.dialogs.ConfirmDeliveryTimeFragment;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.dialogs.CustomPickupDialogFragment;
import central.express.cu.model.Card;
import central.express.cu.model.CartOrder;
import central.express.cu.model.CartProduct;
import central.express.cu.model.DeliverTime;
import central.express.cu.model.Gallery;
import central.express.cu.model.MyAddress;
import central.express.cu.model.MyCardSelected;
import central.express.cu.model.Product;
import central.express.cu.model.User;
import central.express.cu.model.WebPayment;
import central.express.cu.mycards.MyCardActivity;
import central.express.cu.mycards.adapters.CardSmallAdapter;
import central.express.cu.type.OrderItemInput;
import central.express.cu.util.Constants;
import central.express.cu.util.Util;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.suke.widget.SwitchButton;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by CartActivity, because several handlers cast getActivity() to it, either to
 * finish it or to call its cart UI methods.
 */
public class CartFragment extends Fragment {
    RecyclerView cartProductsRecyclerView;
    ProgressBar cartProductLoading;
    CartProductAdapter cartProductAdapter;
    LinearLayout container;
    /**
     * Holds the order being built across the three steps. Step one fills its products and pack
     * flag. Step two fills pickup, pay mode, payer type, register number, schedule and address.
     * checkoutOrder, payOrder and createOrder read these values back when they build their
     * mutations.
     */
    CartOrder cartOrder = new CartOrder();

    FrameLayout continueButton;
    TextView continueButtonText;
    ProgressBar progressLoading;
    LinearLayout mainContainer;
    TextView totalAmountText;
    android.widget.FrameLayout step1Container;
    android.widget.FrameLayout step2Container;
    android.widget.FrameLayout step3Container;

    TextView totalPriceText;
    TextView shipmentFeeText;
    TextView saledText;
    TextView packPriceText;
    SwitchButton isPackButton;

    FrameLayout moreViewButton;
    LinearLayout moreContainer;
    TextView toggleText;
    ImageView toggleImage;
    LinearLayout packContainer;
    ProgressBar packProgressbar;

    FrameLayout deliveryButton;
    FrameLayout pickupButton;

    FrameLayout deliveryTimeButton;
    FrameLayout addressArrowButton;
    FrameLayout selectedAddressContainer;

    ImageView deliveryTypeImage;
    ImageView selectDeliveryImage;
    ImageView pickupTypeImage;
    ImageView selectPickupImage;

    TextView deliveryTypeText;
    TextView pickupTypeText;
    TextView deliveryTimeText;
    TextView deliveryTimeTitleText;

    FrameLayout addAddressButton;
    ImageView addressArrowImage;
    TextView selectedAddressText;
    RecyclerView addressRecyclerView;
    LinearLayout addressContainer;
    ProgressBar addressLoading;

    FrameLayout registerContainer;
    ImageView selectPersonImage;
    FrameLayout personButton;
    FrameLayout companyButton;
    ImageView personTypeImage;
    ImageView companyTypeImage;
    ImageView selectCompanyImage;
    TextView personTypeText;
    TextView companyTypeText;
    FrameLayout clearRegisterButton;
    EditText registerEditText;

    FrameLayout prePayButton;
    ImageView prePayTypeImage;
    TextView prePayTypeText;
    ImageView selectPrePayImage;
    FrameLayout postPayButton;
    ImageView postPayTypeImage;
    TextView postPayTypeText;
    ImageView selectPostPayImage;

    FrameLayout selectedCardContainer;
    FrameLayout addCardButton;
    TextView selectedCardText;
    RecyclerView cardsRecyclerView;
    RecyclerView webPaymentsRecyclerView;
    LinearLayout cardContainer;
    ProgressBar cardLoading;

    FrameLayout cardArrowButton;
    ImageView cardArrowImage;
    /**
     * Holds the last grand total shown: subtotal plus shipment fee minus adjustments.
     * getCartProducts and onChangeTotalUi both recompute it.
     */
    Double totalAmount = 0.0;
    /**
     * Card currently shown as selected in step three. loadCards sets it from the card stored in
     * Realm, and the card adapter sets it on a tap. Choosing a web payment clears it and puts the
     * card back into the card list.
     */
    Card selectedCard;

    /**
     * Empty when the adapter is created; the loaded items reach the adapter later through
     * setProducts rather than through this list.
     */
    ArrayList<CartProduct> cartProducts = new ArrayList<CartProduct>();
    /**
     * The bag offered by the pack switch. Its id and unit price stay unset until loadProductBag
     * receives the bag from the server. From then on, any cart item whose product id equals this
     * id counts as the bag.
     */
    CartProduct bagCartProduct = new CartProduct();
    /**
     * Payment page to open in step three, taken from the card or web payment picked last. It stays
     * empty until one is picked, and the continue button reports an error while it is empty.
     */
    String currentRedirectUrl = "";
    /**
     * Step ids that the continue button, changeStepView and setOrderStepUI compare against
     * currentStep.
     */
    public static final int STEP1 = 1;
    public static final int STEP2 = 2;
    public static final int STEP3 = 3;
    /**
     * Starts at step one. The continue button moves it to STEP2, and only a successful payOrder
     * response moves it to STEP3.
     */
    int currentStep = STEP1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds every view once. All later handlers and network callbacks use these fields, so
        // none of them can run before this method.
        cartProductsRecyclerView = view.findViewById(R.id.cartProductsRecyclerView);
        cartProductLoading = view.findViewById(R.id.cartProductLoading);
        container = view.findViewById(R.id.container);
        continueButton = view.findViewById(R.id.continueButton);
        continueButtonText = view.findViewById(R.id.continueButtonText);
        progressLoading = view.findViewById(R.id.progressLoading);
        mainContainer = view.findViewById(R.id.mainContainer);
        totalAmountText = view.findViewById(R.id.totalAmountText);
        step1Container = view.findViewById(R.id.step1Container);
        step2Container = view.findViewById(R.id.step2Container);
        step3Container = view.findViewById(R.id.step3Container);

        totalPriceText = view.findViewById(R.id.totalPriceText);
        shipmentFeeText = view.findViewById(R.id.shipmentFeeText);
        saledText = view.findViewById(R.id.saledText);
        packPriceText = view.findViewById(R.id.packPriceText);
        isPackButton = view.findViewById(R.id.isPackButton);
        moreViewButton = view.findViewById(R.id.moreViewButton);
        moreContainer = view.findViewById(R.id.moreContainer);
        toggleText = view.findViewById(R.id.toggleText);
        toggleImage = view.findViewById(R.id.toggleImage);
        packContainer = view.findViewById(R.id.packContainer);
        packProgressbar = view.findViewById(R.id.packProgressbar);

        deliveryButton = view.findViewById(R.id.deliveryButton);
        pickupButton = view.findViewById(R.id.pickupButton);
        deliveryTimeButton = view.findViewById(R.id.deliveryTimeButton);
        addressArrowButton = view.findViewById(R.id.addressArrowButton);
        selectedAddressContainer = view.findViewById(R.id.selectedAddressContainer);
        deliveryTypeImage = view.findViewById(R.id.deliveryTypeImage);
        selectDeliveryImage = view.findViewById(R.id.selectDeliveryImage);
        pickupTypeImage = view.findViewById(R.id.pickupTypeImage);
        selectPickupImage = view.findViewById(R.id.selectPickupImage);
        deliveryTypeText = view.findViewById(R.id.deliveryTypeText);
        pickupTypeText = view.findViewById(R.id.pickupTypeText);
        deliveryTimeText = view.findViewById(R.id.deliveryTimeText);
        deliveryTimeTitleText = view.findViewById(R.id.deliveryTimeTitleText);
        deliveryTimeTitleText = view.findViewById(R.id.deliveryTimeTitleText);
        deliveryTimeTitleText = view.findViewById(R.id.deliveryTimeTitleText);
        deliveryTimeTitleText = view.findViewById(R.id.deliveryTimeTitleText);
        deliveryTimeTitleText = view.findViewById(R.id.deliveryTimeTitleText);
        addAddressButton = view.findViewById(R.id.addAddressButton);
        addressArrowImage = view.findViewById(R.id.addressArrowImage);
        selectedAddressText = view.findViewById(R.id.selectedAddressText);
        addressRecyclerView = view.findViewById(R.id.addressRecyclerView);
        addressContainer = view.findViewById(R.id.addressContainer);
        addressLoading = view.findViewById(R.id.addressLoading);

        registerContainer = view.findViewById(R.id.registerContainer);
        selectPersonImage = view.findViewById(R.id.selectPersonImage);
        personButton = view.findViewById(R.id.personButton);
        companyButton = view.findViewById(R.id.companyButton);
        personTypeImage = view.findViewById(R.id.personTypeImage);
        companyTypeImage = view.findViewById(R.id.companyTypeImage);
        selectCompanyImage = view.findViewById(R.id.selectCompanyImage);
        personTypeText = view.findViewById(R.id.personTypeText);
        companyTypeText = view.findViewById(R.id.companyTypeText);
        clearRegisterButton = view.findViewById(R.id.clearRegisterButton);
        registerEditText = view.findViewById(R.id.registerEditText);

        prePayButton = view.findViewById(R.id.prePayButton);
        prePayTypeImage = view.findViewById(R.id.prePayTypeImage);
        prePayTypeText = view.findViewById(R.id.prePayTypeText);
        selectPrePayImage = view.findViewById(R.id.selectPrePayImage);
        postPayButton = view.findViewById(R.id.postPayButton);
        postPayTypeImage = view.findViewById(R.id.postPayTypeImage);
        postPayTypeText = view.findViewById(R.id.postPayTypeText);
        selectPostPayImage = view.findViewById(R.id.selectPostPayImage);

        selectedCardContainer = view.findViewById(R.id.selectedCardContainer);
        addCardButton = view.findViewById(R.id.addCardButton);
        selectedCardText = view.findViewById(R.id.selectedCardText);
        cardsRecyclerView = view.findViewById(R.id.cardsRecyclerView);
        webPaymentsRecyclerView = view.findViewById(R.id.webPaymentsRecyclerView);
        cardContainer = view.findViewById(R.id.cardContainer);
        cardLoading = view.findViewById(R.id.cardLoading);
        cardArrowButton = view.findViewById(R.id.cardArrowButton);
        cardArrowImage = view.findViewById(R.id.cardArrowImage);
        // Sets up the cart list and starts the cart request. The list, the totals, the related
        // products and the bag all fill in later, when responses arrive.
        setStep1Data();

        // A single button drives the whole flow. Its action depends on currentStep, and the root
        // view is captured here so that setOrderStepUI can look up the progress-bar views after
        // each step change.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step one advances only when the cart holds at least one product. setStep2Data
                // runs before the containers are switched, so its defaults and the address request
                // are already in place when step two appears.
                if (currentStep == STEP1) {
                    if (cartOrder.getCartProducts() != null && cartOrder.getCartProducts().size() > 0) {
                        currentStep = STEP2;
                        setStep2Data();
                        changeStepView();
                        setOrderStepUI(view);
                    } else {
                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай картанд бүтээгдэхүүн байхгүй байна.");
                        customDialog.show(getChildFragmentManager(), "");
                    }
                } else if (currentStep == STEP2) {
                    // Company payers must have entered a register number before anything is sent;
                    // person payers skip this check.
                    boolean isCheck = true;
                    if (cartOrder.getPayerType() != null && cartOrder.getPayerType().equals("company")) {
                        if (cartOrder.getCompanyRegister().isEmpty()) {
                            CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай компаний регистр оруулаагүй байна.");
                            customDialog.show(getChildFragmentManager(), "");
                            isCheck = false;
                        }
                    }
                    if (isCheck) {
                        // the bag item is not shown in the delivery time confirmation
                        ArrayList<CartProduct> cartProductArrayList = new ArrayList<>();
                        for (CartProduct cartProduct : cartOrder.getCartProducts()) {
                            if (bagCartProduct != null) {
                                if (bagCartProduct != null && cartProduct.getProductId() != null && cartProduct.getProductId().equals(bagCartProduct.getId())) continue;
                            }
                            cartProductArrayList.add(cartProduct);
                        }

                        // Nothing is sent until the user confirms in this dialog. Confirming calls
                        // checkoutOrder, passing the main container and spinner to toggle and the
                        // root view for the later progress-bar update.
                        ConfirmDeliveryTimeFragment confirmDeliveryTimeFragment = new ConfirmDeliveryTimeFragment(cartProductArrayList);
                        confirmDeliveryTimeFragment.show(getChildFragmentManager(), "");
                        confirmDeliveryTimeFragment.setOnOrderAgainListener(new ConfirmDeliveryTimeFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                checkoutOrder(mainContainer, progressLoading, view);
                            }
                        });

                    }
                } else if (currentStep == STEP3) {
                    // Step three needs a chosen card or web payment. The activity is finished and
                    // the stored redirect URL is opened.
                    if (!currentRedirectUrl.isEmpty()) {
                        ((CartActivity) getActivity()).finish();
                        // ACTION_VIEW lets the system pick an app that can show the redirect URL,
                        // so payment finishes outside this screen.
                        String url = currentRedirectUrl;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } else {
                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Тѳлбѳрийн хэрэгсэл сонгоогүй байна");
                        customDialog.show(getChildFragmentManager(), "");
                    }
                }
            }
        });
    }

    /**
     * The adapter receives the bag product so it can tell the bag row apart. Its change callback
     * sends every list change through onChangeTotalUi, which keeps the totals and cartOrder in
     * step with what the user sees.
     */
    void setStep1Data() {
        cartProductsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartProductAdapter = new CartProductAdapter(getActivity(), cartProducts, bagCartProduct);
        cartProductsRecyclerView.setAdapter(cartProductAdapter);
        cartProductAdapter.setOnChangeCartListListener(new CartProductAdapter.OnChangeCartListListener() {
            @Override
            public void onChange(ArrayList<CartProduct> cartProducts, double subTotal, double shipmentFee, double adjustment) {
                onChangeTotalUi(cartProducts, subTotal, shipmentFee, adjustment);
            }
        });
        getCartProducts();
    }

    /**
     * Recomputes the grand total from the figures passed in. For example, subTotal 12000,
     * shipmentFee 2000 and adjustment 500 give 13500. The new list is written to both the adapter
     * and cartOrder, so checkoutOrder later sends exactly these items.
     */
    void onChangeTotalUi(ArrayList<CartProduct> cartProducts, double subTotal, double shipmentFee, double adjustment) {
        totalAmount = (subTotal + shipmentFee) - adjustment;
        cartProductAdapter.setProducts(cartProducts, bagCartProduct);
        cartOrder.setCartProducts(cartProducts);
        totalPriceText.setText(Util.getPriceFormat(subTotal));
        totalAmountText.setText(Util.getPriceFormat(totalAmount));
        shipmentFeeText.setText(Util.getPriceFormat(shipmentFee));
        saledText.setText(Util.getPriceFormat(adjustment));

        // Looks for the bag among the items. If it is found, the pack switch is turned on and
        // shows the bag's price. This loop never turns the switch off, so when the bag is absent
        // the switch keeps its previous state.
        for (CartProduct cartProduct : cartProducts) {
            if (bagCartProduct != null) {
                if (cartProduct.getProductId() != null && cartProduct.getProductId().equals(bagCartProduct.getId())) {
                    packPriceText.setText(Util.getPriceFormat(bagCartProduct.getUnitPrice()));
                    isPackButton.setChecked(true);
                    break;
                }
            }
        }
        cartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the step-two choices to delivery, pre-pay and person payer, then starts loading
     * addresses and wires the selection buttons. Each pair of buttons works as a radio group: the
     * tapped one takes the primary colour and a check mark, and the other is greyed out.
     */
    void setStep2Data() {
        cartOrder.setPickup(false);
        cartOrder.setPostPay(false);
        cartOrder.setPayerType("person");
        loadAddresses(addressContainer, addressLoading);

        // Empties the register field, which in turn empties the register held in cartOrder through
        // the text watcher below.
        clearRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerEditText.setText("");
            }
        });

        // Switches to a company payer and shows the register input. The field is cleared first, so
        // any register typed earlier does not carry over.
        companyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field here also resets cartOrder's register through the text
                // watcher. A company payer then has to type a number before the continue check
                // passes.
                registerEditText.setText("");
                cartOrder.setPayerType("company");
                companyButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                companyTypeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectCompanyImage.setVisibility(View.VISIBLE);
                companyTypeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                personButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                personTypeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectPersonImage.setVisibility(View.GONE);
                personTypeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                registerContainer.setVisibility(View.VISIBLE);
            }
        });


        // Mirror of the company handler. With the register input hidden and cleared, a person
        // payer sends the cleared register value with the order.
        personButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerEditText.setText("");
                cartOrder.setPayerType("person");
                personButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                personTypeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectPersonImage.setVisibility(View.VISIBLE);
                personTypeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                companyButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                companyTypeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectCompanyImage.setVisibility(View.GONE);
                companyTypeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                registerContainer.setVisibility(View.GONE);
            }
        });

        // Pre-pay keeps postPay false. checkoutOrder then calls createOrder, which places the
        // order without reaching step three.
        prePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartOrder.setPostPay(false);
                prePayButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                prePayTypeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectPrePayImage.setVisibility(View.VISIBLE);
                prePayTypeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                postPayButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                postPayTypeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectPostPayImage.setVisibility(View.GONE);
                postPayTypeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
            }
        });

        // Post-pay sets postPay true. checkoutOrder then calls payOrder, which fetches payment
        // methods and opens step three.
        postPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartOrder.setPostPay(true);
                postPayButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                postPayTypeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectPostPayImage.setVisibility(View.VISIBLE);
                postPayTypeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                prePayButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                prePayTypeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectPrePayImage.setVisibility(View.GONE);
                prePayTypeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
            }
        });

        // Copies each edit into cartOrder. The register checked by the continue button, and later
        // sent by payOrder or createOrder, is therefore the field's current text.
        registerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                cartOrder.setCompanyRegister(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Switches back to delivery and retitles the time row. The schedule already chosen is
        // kept.
        deliveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartOrder.setPickup(false);
                deliveryTimeTitleText.setText("ХҮРГЭЛТ АВАХ ХУГАЦАА СОНГОХ");
                deliveryButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                deliveryTypeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectDeliveryImage.setVisibility(View.VISIBLE);
                deliveryTypeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                pickupButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                pickupTypeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectPickupImage.setVisibility(View.GONE);
                pickupTypeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
            }
        });

        // Switches to pickup and opens the time picker at once. The picked time is stored without
        // the earliest-date check that deliveryTimeButton applies.
        pickupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartOrder.setPickup(true);
                deliveryTimeTitleText.setText("ОЧИЖ АВАХ ХУГАЦАА СОНГОХ");
                deliveryButton.setElevationShadowColor(getResources().getColor(R.color.colorGrey));
                deliveryTypeImage.setColorFilter(getResources().getColor(R.color.colorPlaceholder));
                selectDeliveryImage.setVisibility(View.GONE);
                deliveryTypeText.setTextColor(getResources().getColor(R.color.colorPlaceholder));
                pickupButton.setElevationShadowColor(getResources().getColor(R.color.colorPrimary));
                pickupTypeImage.setColorFilter(getResources().getColor(R.color.colorPrimary));
                selectPickupImage.setVisibility(View.VISIBLE);
                pickupTypeText.setTextColor(getResources().getColor(R.color.colorPrimary));

                CustomPickupDialogFragment customPickupDialogFragment = new CustomPickupDialogFragment();
                customPickupDialogFragment.show(getChildFragmentManager(), "");
                customPickupDialogFragment.setOnSelectPickerTimeListener(new CustomPickupDialogFragment.OnSelectPickupTimerListener() {
                    @Override
                    public void onSelectPickupTime(String datetime, boolean isAfter) {
                        // isAfter chooses the schedule type string sent with the order: "after"
                        // when it is true and "before" otherwise.
                        deliveryTimeText.setText(datetime);
                        cartOrder.setScheduleAt(datetime);
                        cartOrder.setScheduleType(isAfter ? "after" : "before");
                    }
                });
            }
        });

        // Sets the default schedule to the earliest allowed day from getPossibleDate, with type
        // "before", so the order can go through without opening the picker. getPossibleDate reads
        // cartOrder's products, which are set by this point because step two needs a non-empty
        // cart.
        deliveryTimeText.setText(getPossibleDate());
        cartOrder.setScheduleAt(getPossibleDate());
        cartOrder.setScheduleType ("before");
        // Opens the time picker for delivery. Any time earlier than the first allowed day is
        // refused with a warning.
        deliveryTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPickupDialogFragment customPickupDialogFragment = new CustomPickupDialogFragment();
                customPickupDialogFragment.show(getChildFragmentManager(), "");
                customPickupDialogFragment.setOnSelectPickerTimeListener(new CustomPickupDialogFragment.OnSelectPickupTimerListener() {
                    @Override
                    public void onSelectPickupTime(String datetime, boolean isAfter) {
                        // Both strings are parsed with a date-only pattern. DateFormat.parse stops
                        // once the pattern is matched, so any time part is ignored and only days
                        // are compared. For example, if getPossibleDate gives day D+1, picking day
                        // D is refused, while picking D+1 at any hour is stored.
                        try {
                            Date selectDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(datetime);
                            Date possibleDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(getPossibleDate());
                            if(selectDate.compareTo(possibleDate) >= 0) {
                                deliveryTimeText.setText(datetime);
                                cartOrder.setScheduleAt(datetime);
                                cartOrder.setScheduleType(isAfter ? "after" : "before");
                            } else {
                                String message = "";
                                // The warning names the 48-hour rule when any item has that flag.
                                // Every other refused pick gets the 24-hour wording.
                                if(hasDelivery48()) {
                                    message = "Таны хүргэлтэнд 48 цагын бүтээгдэхүүн байгаа учраас маргаашаас хойш ѳдѳр сонгоно уу.";
                                } else {
                                    message = "Таны хүргэлтэнд 24 цагын бүтээгдэхүүн байгаа учраас ѳнѳѳдрѳѳс хойш ѳдѳр сонгоно уу.";
                                }
                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_WARNING, "Анхааруулга", message);
                                customDialog.show(getChildFragmentManager(), "");
                            }
                        } catch (Exception ex) {
                            // A string that does not begin with a yyyy-MM-dd date ends up here,
                            // and the schedule stays as it was.
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Step three only relabels the continue button. The payment lists are filled by loadCards and
     * loadWebPayments.
     */
    void setStep3Data() {
        continueButtonText.setText("Захиалах");
    }

    /**
     * Shows exactly one of the three step containers, chosen by currentStep. Any other value
     * leaves visibility unchanged.
     */
    public void changeStepView() {
        if (currentStep == STEP1) {
            step1Container.setVisibility(View.VISIBLE);
            step2Container.setVisibility(View.GONE);
            step3Container.setVisibility(View.GONE);
        } else if (currentStep == STEP2) {
            step1Container.setVisibility(View.GONE);
            step2Container.setVisibility(View.VISIBLE);
            step3Container.setVisibility(View.GONE);
        } else if (currentStep == STEP3) {
            step1Container.setVisibility(View.GONE);
            step2Container.setVisibility(View.GONE);
            step3Container.setVisibility(View.VISIBLE);
        }
    }

    public void setOrderStepUI(View view) {
        ImageView stepIcon1 = view.findViewById(R.id.icon1);
        ImageView stepIcon2 = view.findViewById(R.id.icon2);
        ImageView stepIcon3 = view.findViewById(R.id.icon3);

        FrameLayout round1 = view.findViewById(R.id.round1);
        FrameLayout round2 = view.findViewById(R.id.round2);
        FrameLayout round3 = view.findViewById(R.id.round3);

        TextView title1 = view.findViewById(R.id.title1);
        TextView title2 = view.findViewById(R.id.title2);
        TextView title3 = view.findViewById(R.id.title3);

        android.widget.FrameLayout line2 = view.findViewById(R.id.line2);
        android.widget.FrameLayout line3 = view.findViewById(R.id.line3);
        android.widget.FrameLayout line4 = view.findViewById(R.id.line4);
        android.widget.FrameLayout line5 = view.findViewById(R.id.line5);

        if (currentStep == STEP1) {
            round1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            round2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
            round3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));

            line2.setBackgroundColor(getResources().getColor(R.color.colorStepLine));
            line3.setBackgroundColor(getResources().getColor(R.color.colorStepLine));
            line4.setBackgroundColor(getResources().getColor(R.color.colorStepLine));
            line5.setBackgroundColor(getResources().getColor(R.color.colorStepLine));

            stepIcon1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
            stepIcon2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));
            stepIcon3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));

            title1.setTextColor(getResources().getColor(R.color.colorPrimary));
            title2.setTextColor(getResources().getColor(R.color.colorPlaceholder));
            title3.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        } else if (currentStep == STEP2) {
            round1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            round2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            round3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));

            line2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            line3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            line4.setBackgroundColor(getResources().getColor(R.color.colorStepLine));
            line5.setBackgroundColor(getResources().getColor(R.color.colorStepLine));

            stepIcon1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
            stepIcon2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
            stepIcon3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPlaceholder));

            title1.setTextColor(getResources().getColor(R.color.colorPrimary));
            title2.setTextColor(getResources().getColor(R.color.colorPrimary));
            title3.setTextColor(getResources().getColor(R.color.colorPlaceholder));
        } else if (currentStep == STEP3) {
            round1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            round2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            round3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            line2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            line3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            line4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            line5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            stepIcon1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
            stepIcon2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));
            stepIcon3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryWhite));

            title1.setTextColor(getResources().getColor(R.color.colorPrimary));
            title2.setTextColor(getResources().getColor(R.color.colorPrimary));
            title3.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Returns the first allowed day as yyyy-MM-dd. It is today plus 2 days if any item is a
     * 48-hour item, plus 1 day if only 24-hour items are present, and today otherwise. For
     * example, on day D a cart with one 24-hour item and one 48-hour item gives D+2, because is48
     * takes precedence after the loop.
     */
    String getPossibleDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        boolean is48 = false, is24 = false;
        // An item already flagged for 48 hours is not checked for 24 hours. This does not change
        // the result, since is48 wins anyway.
        for(CartProduct cartProduct : cartOrder.getCartProducts()) {
            if(cartProduct.isDelivery48()) {
                is48 = true;
            } else if(cartProduct.isDelivery24()) {
                is24 = true;
            }
        }

        if(is48) {
            calendar.add(Calendar.DATE, 2);
        } else if(is24) {
            calendar.add(Calendar.DATE, 1);
        }

        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Picks which warning text deliveryTimeButton shows when a date is refused.
     */
    private boolean hasDelivery48() {
        for (CartProduct cartProduct : cartOrder.getCartProducts()) {
            if (cartProduct.isDelivery48()) return true;
        }
        return false;
    }

    /**
     * Loads the server cart and turns each line into a CartProduct. It then fills the adapter,
     * cartOrder and the total texts, and starts the related-products and bag requests. The spinner
     * replaces the list until a response or failure arrives.
     */
    void getCartProducts() {
        cartProductLoading.setVisibility(View.VISIBLE);
        cartProductsRecyclerView.setVisibility(View.GONE);
        // The first stored User supplies the token. The Realm is closed as soon as the token
        // string is read, because the request finishes later on another thread.
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        String token = realmUser.getToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + token);
        realm.close();

        try {
            apolloClient.query(new CartQuery())
                    .requestHeaders(RequestHeaders.builder()
                    .addHeaders(headers)
                    .build())
                    .enqueue(new ApolloCall.Callback<CartQuery.Data>() {
                        @Override
                        public void onResponse(Response<CartQuery.Data> response) {
                            // Skips all UI work when the fragment has been detached before the
                            // response arrives.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cartProductLoading.setVisibility(View.GONE);
                                        cartProductsRecyclerView.setVisibility(View.VISIBLE);
                                        ArrayList<CartProduct> cartProducts = new ArrayList<>();
                                        // Without cart data the spinner is hidden and the list is
                                        // left as it was. Related products and the bag are not
                                        // requested in that case.
                                        if (response.getData() != null && response.getData().cart() != null && response.getData().cart().itemList() != null) {
                                            ArrayList<String> excludeProductIds = new ArrayList<>();
                                            for (CartQuery.ItemList item : response.getData().cart().itemList()) {
                                                CartProduct cartProduct = new CartProduct();
                                                try {
                                                    // Ids of products already in the cart are excluded
                                                    // from the related-products query. An item without
                                                    // eats throws here and is simply left out of that
                                                    // list.
                                                    excludeProductIds.add(item.eats().id());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }

                                                cartProduct.setAdjustmentsTotal(item.adjustmentsTotal());
                                                cartProduct.setDescription(item.description());
                                                // When eats is missing, the exception is caught and
                                                // the product id, image and name stay unset, but the
                                                // item is still listed with its price and quantity.
                                                try {
                                                    cartProduct.setProductId(item.eats().id());
                                                    cartProduct.setImage(item.eats().image());
                                                    cartProduct.setName(item.eats().name());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                                cartProduct.setQuantity(item.quantity());
                                                cartProduct.setTotal(item.total());
                                                cartProduct.setUnitPrice(item.unitPrice());
                                                // Each flag comes from comparing the item's
                                                // delivery-time id with one fixed id. The three ids
                                                // differ, so each item gets at most one flag, and
                                                // items without a delivery time get none.
                                                // getPossibleDate and hasDelivery48 read these
                                                // flags.
                                                if(item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZTox")) {
                                                    cartProduct.setDelivery30(true);
                                                } else {
                                                    cartProduct.setDelivery30(false);
                                                }

                                                if(item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToy")) {
                                                    cartProduct.setDelivery24(true);
                                                } else {
                                                    cartProduct.setDelivery24(false);
                                                }

                                                if(item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToz")) {
                                                    cartProduct.setDelivery48(true);
                                                } else {
                                                    cartProduct.setDelivery48(false);
                                                }

                                                cartProducts.add(cartProduct);
                                            }

                                            // Requests related products before the list is shown.
                                            // The response later appends a section under the cart.
                                            getRelatedProducts(excludeProductIds);
                                            cartProductAdapter.setProducts(cartProducts, bagCartProduct);
                                            cartOrder.setCartProducts(cartProducts);
                                            // Pack starts false; loadProductBag sets it to true
                                            // when the bag turns up among these items.
                                            cartOrder.setPack(false);
                                            // Uses the same formula as onChangeTotalUi, but with
                                            // the server's cart totals. For example, amount 15000,
                                            // shipmentFee 0 and adjustmentsTotal 1000 give 14000.
                                            totalAmount = (response.getData().cart().amount() + response.getData().cart().shipmentFee()) - response.getData().cart().adjustmentsTotal();
                                            totalPriceText.setText(Util.getPriceFormat(response.getData().cart().amount()));
                                            totalAmountText.setText(Util.getPriceFormat(totalAmount));
                                            shipmentFeeText.setText(Util.getPriceFormat(response.getData().cart().shipmentFee()));
                                            saledText.setText(Util.getPriceFormat(response.getData().cart().adjustmentsTotal()));
                                            // Toggles the breakdown panel. The label changes and
                                            // the arrow turns to 90° when the panel opens and back
                                            // to 270° when it closes.
                                            moreViewButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (moreContainer.getVisibility() == View.VISIBLE) {
                                                        toggleText.setText("Дэлгэрэнгүй харах");
                                                        toggleImage.setRotation(270);
                                                        moreContainer.setVisibility(View.GONE);
                                                    } else {
                                                        toggleText.setText("Дэлгэрэнгүй нуух");
                                                        toggleImage.setRotation(90);
                                                        moreContainer.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });

                                            // The bag is loaded only after cartOrder holds its
                                            // products, because loadProductBag searches them for
                                            // the bag.
                                            loadProductBag(packContainer, packProgressbar);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    e.printStackTrace();
                                    cartProductLoading.setVisibility(View.GONE);
                                    cartProductsRecyclerView.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sums unit price times quantity. For example, 2 × 3500 plus 1 × 4000 gives 11000.
     */
    double getTotalCartPrice(ArrayList<CartProduct> cartProducts) {
        double total = 0;
        for(CartProduct cartProduct : cartProducts) {
            total += cartProduct.getUnitPrice() * cartProduct.getQuantity();
        }

        return total;
    }

    /**
     * Shipment fee from the same item sum: 0 when the sum is above 10000, and 2000 otherwise. For
     * example, 9000 gives 2000, exactly 10000 also gives 2000 because the test is strict, and
     * 12000 gives 0.
     */
    double getShipmentFee(ArrayList<CartProduct> cartProducts) {
        double total = 0;
        for(CartProduct cartProduct : cartProducts) {
            total += cartProduct.getUnitPrice() * cartProduct.getQuantity();
        }

        if(total > 10000) {
            return 0;
        } else {
            return 2000;
        }
    }

    /**
     * Sums each item's adjustment times its quantity. For example, an adjustment of 300 on 3 units
     * adds 900.
     */
    double getTotalCartAdjustmentTotal(ArrayList<CartProduct> cartProducts) {
        double total = 0;
        for(CartProduct cartProduct : cartProducts) {
            total += cartProduct.getAdjustmentsTotal() * cartProduct.getQuantity();
        }

        return total;
    }

    /**
     * Fetches up to 15 products related to the given ids, starting at offset 0, and adds them as a
     * horizontal section below the cart. The ids are copied into a new list before they are passed
     * to the query.
     */
    void getRelatedProducts(ArrayList<String> ids) {
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();

        ArrayList<String> productIds = new ArrayList<>();

        for (String id : ids) {
            productIds.add(id);
        }

        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        String token = realmUser.getToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + token);
        realm.close();
        Input<Integer> offset = new Input<>(0, true);
        Input<Integer> limit = new Input<>(15, true);

        apolloClient.query(new RelatedProductQuery(productIds, offset, limit))
                .requestHeaders(RequestHeaders
                        .builder()
                        .addHeaders(headers)
                        .build())
                .enqueue(new ApolloCall.Callback<RelatedProductQuery.Data>() {
                    @Override
                    public void onResponse(Response<RelatedProductQuery.Data> response) {
                        // Skips all UI work when the fragment has been detached before the
                        // response arrives.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ArrayList<Product> products = new ArrayList<>();
                                    if (response.getData() != null) {
                                        for (RelatedProductQuery.RelatedProduct relatedProduct : response.getData().relatedProduct()) {
                                            Product product = new Product();
                                            try {
                                                // A related product without an author throws when
                                                // the name is read, and gets an empty author
                                                // instead.
                                                product.setAuthor(relatedProduct.author().name());
                                            } catch (Exception ex) {
                                                product.setAuthor("");
                                            }
                                            product.setDescription(relatedProduct.description());
                                            product.setDiscountInPercent(relatedProduct.discountInPercent());

                                            ArrayList<Gallery> galleries = new ArrayList<>();
                                            for (RelatedProductQuery.Gallery gallery : relatedProduct.gallery()) {
                                                Gallery g = new Gallery();
                                                g.setUrl(gallery.url());
                                                galleries.add(g);
                                            }

                                            // Delivery time is attached only when the server sent
                                            // one; otherwise the product has none.
                                            if (relatedProduct.productDeliveryTime() != null) {
                                                DeliverTime deliverTime = new DeliverTime();
                                                deliverTime.setIcon(relatedProduct.productDeliveryTime().icon());
                                                deliverTime.setPrefix(relatedProduct.productDeliveryTime().prefix());
                                                deliverTime.setName(relatedProduct.productDeliveryTime().name());
                                                deliverTime.setId(relatedProduct.productDeliveryTime().id());
                                                product.setDeliverTime(deliverTime);
                                            }
                                            product.setGalleries(galleries);
                                            product.setId(relatedProduct.id());
                                            product.setImage(relatedProduct.image());
                                            product.setPrice(relatedProduct.price());
                                            product.setSalePrice(relatedProduct.salePrice());
                                            product.setSlug(relatedProduct.slug());
                                            product.setType(relatedProduct.type());
                                            product.setUnit(relatedProduct.unit());
                                            product.setTitle(relatedProduct.title());
                                            product.setNew(relatedProduct.isNew());
                                            product.setPopular(relatedProduct.isPopular());
                                            products.add(product);
                                        }

                                        // A section is added whenever data came back, even when it
                                        // holds no products.
                                        addProductLayout("ОЙРОЛЦОО БҮТЭЭГДЭХҮҮН", products);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Inflates one titled horizontal product row. Tapping in that row can change the cart, and its
     * change callback goes through onChangeTotalUi so the totals above are refreshed.
     */
    void addProductLayout(String title, ArrayList<Product> products) {
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_product, null);
        TextView titleText = viewGroup.findViewById(R.id.titleText);
        RecyclerView productsRecyclerView = viewGroup.findViewById(R.id.productsRecyclerView);
        FrameLayout moreButton = viewGroup.findViewById(R.id.moreButton);
        titleText.setText(title);
        productsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ProductSmallAdapter productSmallAdapter = new ProductSmallAdapter(getActivity(), products);
        productSmallAdapter.setOnChangeCartListListener(new CartProductAdapter.OnChangeCartListListener() {
            @Override
            public void onChange(ArrayList<CartProduct> cartProducts, double subTotal, double shipmentFee, double adjustment) {
                onChangeTotalUi(cartProducts, subTotal, shipmentFee, adjustment);
            }
        });
        productsRecyclerView.setAdapter(productSmallAdapter);
        // Appended to the outer container on each call, so every related-products response adds
        // one more section.
        container.addView(viewGroup);
    }

    /**
     * Fetches the user's addresses for step two. The default address becomes cartOrder's address
     * and is shown as selected, while the other addresses fill a collapsible list. The given
     * container is hidden behind the spinner until the request ends.
     */
    void loadAddresses(LinearLayout container, ProgressBar loadingProgress) {
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        ArrayList<MyAddress> myAddresses = new ArrayList<>();

        container.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + realmUser.getToken());
        realm.close();

        myAddresses.clear();
        apolloClient.query(new MyAddressesQuery())
                .requestHeaders(RequestHeaders.builder()
                        .addHeaders(headers)
                        .build())
                .enqueue(new ApolloCall.Callback<MyAddressesQuery.Data>() {
                    @Override
                    public void onResponse(Response<MyAddressesQuery.Data> response) {
                        // Runs on the UI thread because the Apollo callback arrives on a
                        // background thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                container.setVisibility(View.VISIBLE);
                                loadingProgress.setVisibility(View.GONE);
                                MyAddress defaultMyAddress = null;
                                if (response.getData() != null && response.getData().myStoraAddresses() != null) {
                                for (MyAddressesQuery.MyStoraAddress myStoraAddress : response.getData().myStoraAddresses()) {
                                    MyAddress myAddress = new MyAddress();
                                    myAddress.setDetail(myStoraAddress.desc());
                                    myAddress.setDoor(myStoraAddress.door());
                                    myAddress.setEntrance(myStoraAddress.entrance());
                                    myAddress.setEntranceCode(myStoraAddress.entranceCode());
                                    myAddress.setId(myStoraAddress.id());
                                    myAddress.setIsDefault(myStoraAddress.isDefault());
                                    myAddress.setName(myStoraAddress.name());
                                    myAddress.setPhoneNumber(myStoraAddress.phoneNumber());
                                    myAddress.setStage(myStoraAddress.stage());

                                    // An address with isDefault 1 sets cartOrder's address id and
                                    // is kept out of the list. If several addresses are marked
                                    // default, the last one processed wins both places.
                                    if (myAddress.getIsDefault() == 1) {
                                        cartOrder.setAddressId(myAddress.getId());
                                        defaultMyAddress = myAddress;
                                    } else {
                                        myAddresses.add(myAddress);
                                    }
                                }
                                }

                                // Starts collapsed. With a default address only the selected row
                                // shows; without one the add button shows, and cartOrder keeps no
                                // address id.
                                addAddressButton.setVisibility(View.GONE);
                                addressRecyclerView.setVisibility(View.GONE);
                                if (defaultMyAddress != null) {
                                    selectedAddressContainer.setVisibility(View.VISIBLE);
                                    selectedAddressText.setText(defaultMyAddress.getName());
                                } else {
                                    selectedAddressContainer.setVisibility(View.GONE);
                                    addAddressButton.setVisibility(View.VISIBLE);
                                }

                                AddressSmallAdapter addressSmallAdapter = new AddressSmallAdapter(getActivity(), myAddresses, getChildFragmentManager());
                                addressRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                addressRecyclerView.setAdapter(addressSmallAdapter);
                                MyAddress finalDefaultMyAddress = defaultMyAddress;
                                // Picking an address makes it the order address and rebuilds the
                                // list as the default address plus every other address except the
                                // pick. For example, with default A and list [B, C], picking B
                                // shows B and leaves [A, C].
                                addressSmallAdapter.setOnSelectAddressListener(new AddressSmallAdapter.OnAddressAdapterEvent() {
                                    @Override
                                    public void onSelect(MyAddress myAddress) {
                                        selectedAddressContainer.setVisibility(View.VISIBLE);
                                        selectedAddressText.setText(myAddress.getName());
                                        cartOrder.setAddressId(myAddress.getId());
                                        ArrayList<MyAddress> cardList = new ArrayList<>();
                                        if (finalDefaultMyAddress != null) {
                                            cardList.add(finalDefaultMyAddress);
                                        }

                                        for (MyAddress tempMyAddress : myAddresses) {
                                            if (!tempMyAddress.getId().equals(myAddress.getId())) {
                                                cardList.add(tempMyAddress);
                                            }
                                        }
                                        addressSmallAdapter.setMyAddresses(cardList);
                                    }
                                });

                                // Opens the screen for finding a new address. This fragment does
                                // not reload its addresses on its own when that screen closes.
                                addAddressButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), FindAddressActivity.class));
                                    }
                                });

                                // The add button's tag holds the next action. "expand" opens the
                                // list and the add button and flips the tag to "collapse"; any
                                // other value closes both and flips the tag back.
                                addressArrowButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (addAddressButton.getTag().equals("expand")) {
                                            addAddressButton.setTag("collapse");
                                            addressArrowImage.setRotation(90);
                                            addressRecyclerView.setVisibility(View.VISIBLE);
                                            addAddressButton.setVisibility(View.VISIBLE);
                                        } else {
                                            addAddressButton.setTag("expand");
                                            addressArrowImage.setRotation(0);
                                            addressRecyclerView.setVisibility(View.GONE);
                                            addAddressButton.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        });
                    }

                    // On failure the section reappears with whatever it held before.
                    @Override
                    public void onFailure(ApolloException e) {
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                container.setVisibility(View.VISIBLE);
                                loadingProgress.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the bag offered by the pack switch and stores its id and price in bagCartProduct. It
     * then marks the pack as on if the bag is already in the cart, and wires the switch to add or
     * remove the bag on the server.
     */
    void loadProductBag(LinearLayout changeContainer, ProgressBar changeLoading) {
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        changeContainer.setVisibility(View.GONE);
        changeLoading.setVisibility(View.VISIBLE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + realmUser.getToken());
        realm.close();
        apolloClient.query(new BagQuery())
                .requestHeaders(RequestHeaders.builder()
                        .addHeaders(headers)
                        .build())
                .enqueue(new ApolloCall.Callback<BagQuery.Data>() {
                    @Override
                    public void onResponse(Response<BagQuery.Data> response) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeContainer.setVisibility(View.VISIBLE);
                                changeLoading.setVisibility(View.GONE);
                                if (response.getData() != null && response.getData().bag() != null) {
                                    String id = response.getData().bag().id();
                                    // The price read from the bag response is cast to double
                                    // before it is shown and stored.
                                    double price = (double) response.getData().bag().price();
                                    packPriceText.setText(Util.getPriceFormat(price));
                                    bagCartProduct.setId(id);
                                    bagCartProduct.setUnitPrice(price);
                                    // Checks whether the cart already holds the bag. A match turns
                                    // the switch and cartOrder's pack flag on and ends the loop;
                                    // each non-matching item refreshes the adapter so it sees the
                                    // new bag id.
                                    for (CartProduct cartProduct : cartOrder.getCartProducts()) {
                                        if (bagCartProduct == null) continue;
                                        if (cartProduct.getProductId() != null && cartProduct.getProductId().equals(bagCartProduct.getId())) {
                                            packPriceText.setText(Util.getPriceFormat(bagCartProduct.getUnitPrice()));
                                            isPackButton.setChecked(true);
                                            cartOrder.setPack(true);
                                            break;
                                        } else {
                                            cartProductAdapter.setProducts(cartOrder.getCartProducts(), bagCartProduct);
                                        }
                                    }

                                    // The listener is attached after the switch has been set from
                                    // the cart. Restoring that state therefore does not trigger an
                                    // add request; only later user toggles do.
                                    isPackButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                            cartOrder.setPack(isChecked);
                                            if (isChecked) {
                                                addCart(changeLoading, changeContainer);
                                            } else {
                                                removeCart(changeLoading, changeContainer);
                                            }
                                        }
                                    });

                                    // Gives the adapter the bag's id and price even when the cart
                                    // is empty and the loop above never runs.
                                    cartProductAdapter.setProducts(cartOrder.getCartProducts(), bagCartProduct);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeContainer.setVisibility(View.VISIBLE);
                                changeLoading.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    /**
     * Fills the step-three card list from the payment response. The card stored as selected in
     * Realm is shown on top and supplies the redirect URL; the rest go into a collapsible list.
     * With no cards, only the add-card button is wired.
     */
    void loadCards(List<PayOrderMutation.CardPaymentMethod> myStoraCards) {
        ArrayList<Card> myCards = new ArrayList<>();
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        // The Realm stays open until the end of the method, because myCard is a live Realm object
        // whose id is read in the loop and in the filter below.
        MyCardSelected myCard = realm.where(MyCardSelected.class).findFirst();

        if (myStoraCards != null && myStoraCards.size() > 0) {
            Card selectedCard = null;
            for (PayOrderMutation.CardPaymentMethod myStoraCard : myStoraCards) {
                Card card = new Card();
                card.setBankName(myStoraCard.provider());
                card.setCardHolder(myStoraCard.cardHolder());
                card.setCardNumber(myStoraCard.cardNumber());
                card.setId(myStoraCard.cardId());
                card.setDeleteUrl(myStoraCard.deleteUrl());
                card.setRedirectUrl(myStoraCard.redirectUrl());

                // Only a card whose id equals the stored selection becomes preselected; without a
                // match the add-card button shows instead.
                if (myCard != null && myCard.getId().equals(card.getId())) {
                    selectedCard = card;
                }
                myCards.add(card);
            }

            addCardButton.setVisibility(View.GONE);
            cardsRecyclerView.setVisibility(View.GONE);

            if (selectedCard != null) {
                selectedCardContainer.setVisibility(View.VISIBLE);
                selectedCardText.setText(selectedCard.getCardNumber() + " - " + selectedCard.getBankName());
                this.selectedCard = selectedCard;
                currentRedirectUrl = selectedCard.getRedirectUrl();
            } else {
                selectedCardContainer.setVisibility(View.GONE);
                addCardButton.setVisibility(View.VISIBLE);
            }

            // Leaves the preselected card out of the list, so it appears only in the selected row.
            ArrayList<Card> cardList = new ArrayList<>();
            for (Card tempCard : myCards) {
                if (myCard == null || !tempCard.getId().equals(myCard.getId())) {
                    cardList.add(tempCard);
                }
            }

            CardSmallAdapter cardSmallAdapter = new CardSmallAdapter(getActivity(), cardList, getChildFragmentManager());
            cardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            cardsRecyclerView.setAdapter(cardSmallAdapter);
            // A tapped card becomes the payment source: its redirect URL replaces
            // currentRedirectUrl and any web payment selection is cleared, so only one source
            // stays selected. The list is rebuilt from the card stored in Realm at the moment of
            // the tap, not from the card just tapped.
            cardSmallAdapter.setOnSelectCardListener(new CardSmallAdapter.OnCardAdapterEvent() {
                @Override
                public void onSelect(Card card) {
                    selectedCardContainer.setVisibility(View.VISIBLE);
                    selectedCardText.setText(card.getCardNumber() + " - " + card.getBankName());
                    currentRedirectUrl = card.getRedirectUrl();
                    CartFragment.this.selectedCard = card;
                    Realm realm = Realm.getInstance(MyApplication.realmConfig);
                    MyCardSelected myCard = realm.where(MyCardSelected.class).findFirst();
                    ArrayList<Card> cardList = new ArrayList<>();
                    for (Card tempCard : myCards) {
                        if (myCard == null || !tempCard.getId().equals(myCard.getId())) {
                            cardList.add(tempCard);
                        }
                    }
                    realm.close();

                    cardSmallAdapter.setMyCards(cardList);
                    // The web-payment adapter may not exist yet, so it is only cleared when it has
                    // been set.
                    CardSmallWebPaymentAdapter cardSmallWebPaymentAdapter = (CardSmallWebPaymentAdapter) webPaymentsRecyclerView.getAdapter();
                    if (cardSmallWebPaymentAdapter != null) {
                        cardSmallWebPaymentAdapter.clearSelectedWebPayments();
                    }
                }
            });

            // Opens the card screen. This fragment does not reload its card list on its own when
            // that screen closes.
            addCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyCardActivity.class));
                }
            });

            cardArrowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tag-as-next-action toggle as for addresses: "expand" opens the card
                    // list and the add button, and any other value closes them.
                    if (addCardButton.getTag().equals("expand")) {
                        addCardButton.setTag("collapse");
                        cardArrowImage.setRotation(90);
                        cardsRecyclerView.setVisibility(View.VISIBLE);
                        addCardButton.setVisibility(View.VISIBLE);
                    } else {
                        addCardButton.setTag("expand");
                        cardArrowImage.setRotation(0);
                        cardsRecyclerView.setVisibility(View.GONE);
                        addCardButton.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            addCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyCardActivity.class));
                }
            });
            selectedCardContainer.setVisibility(View.GONE);
        }
        realm.close();
    }

    /**
     * Lists the web payment methods from the payment response, all starting unselected. Picking
     * one makes it the payment source instead of a card.
     */
    private void loadWebPayments(List<PayOrderMutation.WebPaymentMethod> webPayments) {
        webPaymentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<WebPayment> webPaymentArrayList = new ArrayList<>();

        for (PayOrderMutation.WebPaymentMethod webPayment : webPayments) {
            WebPayment payment = new WebPayment();
            payment.setIconUrl(webPayment.iconUrl());
            payment.setId(webPayment.id());
            payment.setProvider(webPayment.provider());
            payment.setRedirectUrl(webPayment.redirectUrl());
            payment.setType(webPayment.type());
            payment.setSelected(false);
            webPaymentArrayList.add(payment);
        }

        CardSmallWebPaymentAdapter cardSmallWebPaymentAdapter = new CardSmallWebPaymentAdapter(getActivity(), webPaymentArrayList, getChildFragmentManager());
        // Selecting a web payment takes over currentRedirectUrl, hides the selected-card row and
        // opens the card list. The previously selected card goes back to the front of that list,
        // and selectedCard is cleared. For example, with card A selected and list [B], picking a
        // web payment leaves no card selected and a list of [A, B].
        cardSmallWebPaymentAdapter.setOnSelectWebPaymentListener(new CardSmallWebPaymentAdapter.OnWebPaymentAdapterEvent() {
            @Override
            public void onSelect(WebPayment webPayment) {
                currentRedirectUrl = webPayment.getRedirectUrl();

                selectedCardContainer.setVisibility(View.GONE);
                addCardButton.setTag("collapse");
                cardArrowImage.setRotation(90);
                cardsRecyclerView.setVisibility(View.VISIBLE);
                addCardButton.setVisibility(View.VISIBLE);

                CardSmallAdapter cardSmallAdapter = (CardSmallAdapter) cardsRecyclerView.getAdapter();
                ArrayList<Card> cardList = new ArrayList<>();
                if (selectedCard != null) {
                    cardList.add(selectedCard);
                    selectedCard = null;
                }

                if (cardSmallAdapter != null && cardSmallAdapter.getMyCards() != null) {
                    cardList.addAll(cardSmallAdapter.getMyCards());
                }

                if (cardSmallAdapter != null) {
                    cardSmallAdapter.setMyCards(cardList);
                }
            }
        });
        webPaymentsRecyclerView.setAdapter(cardSmallWebPaymentAdapter);
    }

    /**
     * Sends the cart items with the order address and token to create an order. The returned order
     * id then goes to payOrder when post-pay is chosen, or to createOrder otherwise. The given
     * container is hidden behind the spinner while the request runs.
     */
    void checkoutOrder(LinearLayout changeContainer, ProgressBar changeLoading, View view) {
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        changeContainer.setVisibility(View.GONE);
        changeLoading.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + realmUser.getToken());
        List<OrderItemInput> products = new ArrayList<>();

        // Every item in cartOrder is sent, including the bag, with its quantity converted to
        // double.
        for (CartProduct cartProduct : cartOrder.getCartProducts()) {
            OrderItemInput.Builder builder = OrderItemInput.builder();
            builder.item(cartProduct.getProductId());
            builder.quantity((double) cartProduct.getQuantity());
            products.add(builder.build());
        }

        // The second argument marks each input as defined, so the value is sent even when it is
        // null.
        Input<String> addressId = new Input<>(cartOrder.getAddressId(), true);
        Input<String> token = new Input(realmUser.getToken(), true);
        realm.close();
        apolloClient.mutate(new CheckoutOrderMutation(products, token, addressId))
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<CheckoutOrderMutation.Data>() {
            @Override
            public void onResponse(Response<CheckoutOrderMutation.Data> response) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changeContainer.setVisibility(View.VISIBLE);
                            changeLoading.setVisibility(View.GONE);

                            // An order id in the response is needed before going on. Otherwise the
                            // first server error message is shown, or a generic error text when
                            // there is none.
                            if (response.getData() != null && response.getData().checkoutBasket() != null && response.getData().checkoutBasket().order() != null && response.getData().checkoutBasket().order().id() != null) {
                                String id = response.getData().checkoutBasket().order().id();
                                // postPay is true only after the post-pay button was tapped, since
                                // setStep2Data resets it to false.
                                if (cartOrder.isPostPay()) {
                                    payOrder(id, changeContainer, changeLoading, view);
                                } else {
                                    createOrder(id, changeContainer, changeLoading, view);
                                }
                            } else {
                                if (response.getErrors() != null && response.getErrors().get(0) != null) {
                                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", response.getErrors().get(0).getMessage());
                                    customDialog.show(getChildFragmentManager(), "");
                                } else {
                                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай системд алдаа гарлаа.");
                                    customDialog.show(getChildFragmentManager(), "");
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeContainer.setVisibility(View.VISIBLE);
                        changeLoading.setVisibility(View.GONE);
                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай системд алдаа гарлаа.");
                        customDialog.show(getChildFragmentManager(), "");
                    }
                });
            }
        });
    }

    /**
     * Sends the chosen options for the order and receives the card and web payment methods.
     * Success moves the screen to step three, where the continue button opens the chosen payment
     * page.
     */
    void payOrder(String orderId, LinearLayout changeContainer, ProgressBar changeLoading, View view) {
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        changeContainer.setVisibility(View.GONE);
        changeLoading.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + realmUser.getToken());
        Input<Boolean> isPackCart = new Input<>(cartOrder.isPack(), true);

        // Payer type is sent as a code: "person" maps to "1", and any other value, such as
        // "company", maps to "3".
        String payerType = cartOrder.getPayerType().equals("person") ? "1" : "3";
        Input<String> payerTypeInput = new Input<>(payerType, true);

        // A register that was never set is sent as an empty string.
        String companyRegister = cartOrder.getCompanyRegister() != null ? cartOrder.getCompanyRegister() : "";
        Input<String> companyRegisterInput = new Input<>(companyRegister, true);

        // The receiver name is always sent empty.
        String rcvName = "";
        Input<String> rcvNameInput = new Input<>(rcvName, true);

        String scheduleAt = cartOrder.getScheduleAt();
        Input<String> scheduleAtInput = new Input<>(scheduleAt, true);

        Input<Boolean> isPickupInput = new Input<>(cartOrder.isPickup(), true);
        // A fixed in-app redirect URL is sent along with the order options.
        Input<String> redirectUrl = new Input<>("app://cu/orderlist", true);
        Input<String> scheduleType = new Input<>(cartOrder.getScheduleType(), true);
        Input<String> token = new Input(realmUser.getToken(), true);
        realm.close();

        apolloClient.mutate(new PayOrderMutation(orderId, isPackCart,payerTypeInput,companyRegisterInput, rcvNameInput, scheduleAtInput, isPickupInput, redirectUrl, scheduleType))
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<PayOrderMutation.Data>() {
            @Override
            public void onResponse(Response<PayOrderMutation.Data> response) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changeContainer.setVisibility(View.VISIBLE);
                            changeLoading.setVisibility(View.GONE);
                            // On success the payment lists are filled first. The step then
                            // changes, and the button label, containers and progress bar are
                            // updated to match.
                            if (response.getData() != null && response.getData().payOrderPickup() != null && response.getData().payOrderPickup() != null) {

                                currentStep = STEP3;
                                loadCards(response.getData().payOrderPickup().cardPaymentMethods());
                                loadWebPayments(response.getData().payOrderPickup().webPaymentMethods());

                                setStep3Data();

                                changeStepView();
                                setOrderStepUI(view);
                            } else {
                                if (response.getErrors() != null && response.getErrors().get(0) != null) {
                                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", response.getErrors().get(0).getMessage());
                                    customDialog.show(getChildFragmentManager(), "");
                                } else {
                                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай системд алдаа гарлаа.");
                                    customDialog.show(getChildFragmentManager(), "");
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeContainer.setVisibility(View.VISIBLE);
                        changeLoading.setVisibility(View.GONE);
                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай системд алдаа гарлаа.");
                        customDialog.show(getChildFragmentManager(), "");
                    }
                });
            }
        });
    }


    /**
     * Places the order directly without a card. On success it clears the cart badge, shows the
     * server message, and tapping OK restarts CartActivity.
     */
    void createOrder(String orderId, LinearLayout changeContainer, ProgressBar changeLoading, View view) {
        // Unlike payOrder, only the pack flag, payer code and register are sent. Schedule, pickup
        // and receiver are not part of this mutation.
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        changeContainer.setVisibility(View.GONE);
        changeLoading.setVisibility(View.VISIBLE);

        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + realmUser.getToken());
        realm.close();
        Input<Boolean> isPackCart = new Input<>(cartOrder.isPack(), true);

        String payerType = cartOrder.getPayerType().equals("person") ? "1" : "3";
        Input<String> payerTypeInput = new Input<>(payerType, true);

        String companyRegister = cartOrder.getCompanyRegister() != null ? cartOrder.getCompanyRegister() : "";
        Input<String> companyRegisterInput = new Input<>(companyRegister, true);

        String scheduleAt = cartOrder.getScheduleAt();
        // Both Input.absent() slots are left out of the request entirely.
        apolloClient.mutate(new CreateOrderMutation(orderId, isPackCart, Input.absent(), payerTypeInput,companyRegisterInput, Input.absent()))
                .requestHeaders(RequestHeaders.builder().addHeaders(headers).build()).enqueue(new ApolloCall.Callback<CreateOrderMutation.Data>() {
            @Override
            public void onResponse(Response<CreateOrderMutation.Data> response) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changeContainer.setVisibility(View.VISIBLE);
                            changeLoading.setVisibility(View.GONE);
                            // Success shows the server's message. Failure shows the first server
                            // error, or a generic text when there is none.
                            if (response.getData() != null && response.getData().createStoraOrder() != null) {
                                ((CartActivity) getActivity()).clearCardUI();
                                String message = response.getData().createStoraOrder().message();
                                CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_SUCCESS_, "Амжилттай", message);
                                customDialog.setOnSelectAddressListener(new CustomDialog.OnClickOkListener() {
                                    @Override
                                    public void onClickOk() {
                                        ((CartActivity) getActivity()).finish();
                                        // The restarted CartActivity receives INTENT_TO_ORDER set
                                        // to "ORDER".
                                        Intent addActivity = new Intent(getActivity(), CartActivity.class);
                                        addActivity.putExtra("INTENT_TO_ORDER", "ORDER");
                                        startActivity(addActivity);
                                    }
                                });
                                customDialog.show(getChildFragmentManager(), "");
                            } else {
                                if (response.getErrors() != null && response.getErrors().get(0) != null) {
                                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", response.getErrors().get(0).getMessage());
                                    customDialog.show(getChildFragmentManager(), "");
                                } else {
                                    CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай системд алдаа гарлаа.");
                                    customDialog.show(getChildFragmentManager(), "");
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeContainer.setVisibility(View.VISIBLE);
                        changeLoading.setVisibility(View.GONE);
                        CustomDialog customDialog = new CustomDialog(CustomDialog.DIALOG_ERROR, "Анхааруулга", "Уучлаарай системд алдаа гарлаа.");
                        customDialog.show(getChildFragmentManager(), "");
                    }
                });
            }
        });
    }

    /**
     * Adds one bag to the server cart for the pack switch. It rebuilds the list from the returned
     * order and refreshes totals, and then updates CartActivity's cart UI.
     */
    void addCart(ProgressBar changeLoading, LinearLayout changeContainer) {
        changeLoading.setVisibility(View.VISIBLE);
        changeContainer.setVisibility(View.GONE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + realmUser.getToken());
        realm.close();

        OrderItemInput.Builder orderItemInputBuilder = OrderItemInput.builder();
        // The bag id is set by loadProductBag before the switch listener exists, so a toggle
        // always sends a known id.
        orderItemInputBuilder.item(bagCartProduct.getId());
        orderItemInputBuilder.quantity(1.0);
        ArrayList<OrderItemInput> products = new ArrayList<>();
        products.add(orderItemInputBuilder.build());

        apolloClient.mutate(new AddProductToCartMutation(products))
                .requestHeaders(RequestHeaders.builder()
                        .addHeaders(headers)
                        .build())
                .enqueue(new ApolloCall.Callback<AddProductToCartMutation.Data>() {
                    @Override
                    public void onResponse(Response<AddProductToCartMutation.Data> response) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The spinner is hidden before the data check. CartActivity's
                                // addCartUI runs after the check, so it runs even when the
                                // response carried no data.
                                changeLoading.setVisibility(View.GONE);
                                changeContainer.setVisibility(View.VISIBLE);
                                if (response.getData() != null && response.getData().addProductToCart() != null && response.getData().addProductToCart().order().itemList() != null) {
                                    ArrayList<CartProduct> cartProducts = new ArrayList<CartProduct>();
                                    double totalAmount = response.getData().addProductToCart().order().amount();
                                    for (AddProductToCartMutation.ItemList item : response.getData().addProductToCart().order().itemList()) {
                                        CartProduct cartProduct = new CartProduct();
                                        cartProduct.setAdjustmentsTotal(item.adjustmentsTotal());
                                        cartProduct.setDescription(item.description());
                                        cartProduct.setId(item.id());
                                        try {
                                            cartProduct.setProductId(item.eats().id());
                                            cartProduct.setImage(item.eats().image());
                                            cartProduct.setName(item.eats().name());
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        // The delivery-time flags are set with the same fixed-id
                                        // comparison used in getCartProducts.
                                        if (item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZTox")) {
                                            cartProduct.setDelivery30(true);
                                        } else {
                                            cartProduct.setDelivery30(false);
                                        }

                                        if (item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToy")) {
                                            cartProduct.setDelivery24(true);
                                        } else {
                                            cartProduct.setDelivery24(false);
                                        }

                                        if (item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToz")) {
                                            cartProduct.setDelivery48(true);
                                        } else {
                                            cartProduct.setDelivery48(false);
                                        }

                                        cartProduct.setQuantity(item.quantity());
                                        cartProduct.setTotal(item.total());
                                        cartProduct.setUnitPrice(item.unitPrice());
                                        cartProducts.add(cartProduct);
                                    }

                                    // The order amount is passed in as the subtotal, so the screen
                                    // shows amount plus shipment fee minus adjustments, as
                                    // getCartProducts does.
                                    onChangeTotalUi(cartProducts, totalAmount, response.getData().addProductToCart().order().shipmentFee(), response.getData().addProductToCart().order().adjustmentsTotal());
                                    cartProductAdapter.setProducts(cartProducts, bagCartProduct);
                                }
                                ((CartActivity) getActivity()).addCartUI();
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        getActivity().runOnUiThread(new Runnable() {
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
     * Removes one bag from the server cart when the pack switch is turned off. It rebuilds the
     * list and totals from the returned order, and then calls CartActivity's removeCartUI even
     * when no data came back.
     */
    void removeCart(ProgressBar changeLoading, LinearLayout changeContainer) {
        changeLoading.setVisibility(View.VISIBLE);
        changeContainer.setVisibility(View.GONE);
        Realm realm = Realm.getInstance(MyApplication.realmConfig);
        User realmUser = realm.where(User.class).findFirst();
        ApolloClient apolloClient = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + realmUser.getToken());
        realm.close();

        OrderItemInput.Builder orderItemInputBuilder = OrderItemInput.builder();
        // The request removes a quantity of 1 of the bag.
        orderItemInputBuilder.item(bagCartProduct.getId());
        orderItemInputBuilder.quantity(1.0);
        ArrayList<OrderItemInput> products = new ArrayList<>();
        products.add(orderItemInputBuilder.build());

        apolloClient.mutate(new RemoveProductFromCartMutation(products))
                .requestHeaders(RequestHeaders.builder()
                        .addHeaders(headers)
                        .build())
                .enqueue(new ApolloCall.Callback<RemoveProductFromCartMutation.Data>() {
                    @Override
                    public void onResponse(Response<RemoveProductFromCartMutation.Data> response) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeLoading.setVisibility(View.GONE);
                                changeContainer.setVisibility(View.VISIBLE);
                                if (response.getData() != null && response.getData().removeProductFromCart() != null && response.getData().removeProductFromCart().order().itemList() != null) {
                                    ArrayList<CartProduct> cartProducts = new ArrayList<CartProduct>();
                                    double totalAmount = response.getData().removeProductFromCart().order().amount();

                                    for (RemoveProductFromCartMutation.ItemList item : response.getData().removeProductFromCart().order().itemList()) {
                                        CartProduct cartProduct = new CartProduct();
                                        cartProduct.setAdjustmentsTotal(item.adjustmentsTotal());
                                        cartProduct.setDescription(item.description());
                                        cartProduct.setId(item.id());
                                        try {
                                            cartProduct.setProductId(item.eats().id());
                                            cartProduct.setImage(item.eats().image());
                                            cartProduct.setName(item.eats().name());
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        // The delivery-time flags are set with the same fixed-id
                                        // comparison used in getCartProducts.
                                        if (item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZTox")) {
                                            cartProduct.setDelivery30(true);
                                        } else {
                                            cartProduct.setDelivery30(false);
                                        }

                                        if (item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToy")) {
                                            cartProduct.setDelivery24(true);
                                        } else {
                                            cartProduct.setDelivery24(false);
                                        }

                                        if (item.eats() != null && item.eats().deliveryTime() != null && item.eats().deliveryTime().id().equals("RGVsaXZlcnlUaW1lTm9kZToz")) {
                                            cartProduct.setDelivery48(true);
                                        } else {
                                            cartProduct.setDelivery48(false);
                                        }

                                        cartProduct.setQuantity(item.quantity());
                                        cartProduct.setTotal(item.total());
                                        cartProduct.setUnitPrice(item.unitPrice());
                                        cartProducts.add(cartProduct);
                                    }

                                    // The returned amount is used as the subtotal, as in addCart,
                                    // so the total shown is amount plus shipment fee minus
                                    // adjustments.
                                    onChangeTotalUi(cartProducts, totalAmount, response.getData().removeProductFromCart().order().shipmentFee(), response.getData().removeProductFromCart().order().adjustmentsTotal());
                                    cartProductAdapter.setProducts(cartProducts, bagCartProduct);
                                }
                                ((CartActivity) getActivity()).removeCartUI();
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeLoading.setVisibility(View.GONE);
                                changeContainer.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Only stores the step. Containers and the progress bar keep their old state until
     * changeStepView and setOrderStepUI are called.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
