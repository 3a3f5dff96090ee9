/*
 * Shows a bottom sheet that groups the cart's products by delivery speed and asks the user to
 * confirm before ordering. The product list comes only through the constructor. onCreate applies
 * the sheet style. onCreateView splits the products into three lists, keeps the non-empty ones in
 * arrayLists, and inflates one titled section with its own ProductsAdapter for each. Each row
 * shows an expected date computed by getPossibleDate. The order button calls the registered
 * OnConfirmListener and then closes the sheet, so the listener must be set before the sheet is
 * shown.
 */
package central.express.cu.cart.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.R;
import central.express.cu.model.CartProduct;
import central.express.cu.model.Order;
import central.express.cu.util.Util;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ConfirmDeliveryTimeFragment extends BottomSheetDialogFragment {

    LinearLayout container;
    /**
     * Filled by onCreateView with only the non-empty groups, in the order they are displayed.
     */
    ArrayList<ArrayList<CartProduct>> arrayLists = new ArrayList<>();
    ArrayList<CartProduct>  cartProducts;
    CartProduct bagCardProduct;
    public interface OnConfirmListener{
        void onConfirm();
    }

    OnConfirmListener onConfirmListener;
    /**
     * Stores the listener the order button calls. onClick invokes it without a null check, so it
     * has to be set before the button can be pressed.
     */
    public void setOnOrderAgainListener(OnConfirmListener onConfirmListener){
        this.onConfirmListener = onConfirmListener;
    }

    FrameLayout orderButton;
    public ConfirmDeliveryTimeFragment() {
    }

    /**
     * This is the only place cartProducts is set. A sheet that the system rebuilds through the
     * empty constructor has no products and no listener, and closes itself in onCreate.
     */
    public ConfirmDeliveryTimeFragment(ArrayList<CartProduct> cartProducts) {
        this.cartProducts = cartProducts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it runs before the dialog is built, which is why it is
        // called in onCreate rather than in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // Rebuilt after a rotation or a restored process: the cart, rebuilt too, starts again at
        // its first step and offers the sheet again.
        if (cartProducts == null) {
            // An empty list lets onCreateView's loop run over nothing if the view is still built
            // before the dismissal takes effect.
            cartProducts = new ArrayList<>();
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_deliverytime_confirm_bottom, container, false);
        orderButton = (carbon.widget.FrameLayout) view.findViewById(R.id.orderButton);
        this.container = view.findViewById(R.id.container);

        ArrayList<CartProduct> delivery30List = new ArrayList<>();
        ArrayList<CartProduct> delivery24List = new ArrayList<>();
        ArrayList<CartProduct> delivery48List = new ArrayList<>();


        // Each product goes into at most one list. The checks run 30 minutes, then 24 hours, then
        // 48 hours, so a product flagged for both 30 minutes and 48 hours lands in the 30-minute
        // group. A product with none of the three flags is not shown at all.
        for (CartProduct cartProduct : cartProducts) {
            if (cartProduct.isDelivery30()) {
                delivery30List.add(cartProduct);
            } else if (cartProduct.isDelivery24()) {
                delivery24List.add(cartProduct);
            } else if (cartProduct.isDelivery48()) {
                delivery48List.add(cartProduct);
            }
        }
        // Groups are shown in order: 48 hours, 24 hours, 30 minutes
        if (!delivery48List.isEmpty()) {
            arrayLists.add(delivery48List);
        }

        if (!delivery24List.isEmpty()) {
            arrayLists.add(delivery24List);
        }

        if (!delivery30List.isEmpty()) {
            arrayLists.add(delivery30List);
        }

        // One section is built for each group. Every product in a group passed the same
        // first-matching check, so the first product's flags pick the same title and icon as the
        // group they came from.
        for (ArrayList<CartProduct> products : arrayLists) {
            ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_title_delivery, null);
            ImageView titleImage = viewGroup.findViewById(R.id.titleImage);
            TextView titleText = viewGroup.findViewById(R.id.titleText);
            RecyclerView recyclerView = viewGroup.findViewById(R.id.recyclerView);
            // Always true here, because empty groups were never added to arrayLists.
            if (!products.isEmpty()) {
                if (products.get(0).isDelivery30()) {
                    titleImage.setImageResource(R.mipmap.ic_category_30m);
                    titleText.setText("Хүргэлт 30 мин");
                } else if (products.get(0).isDelivery24()) {
                    titleImage.setImageResource(R.mipmap.ic_24hour);
                    titleText.setText("Хүргэлт 24 цаг");
                } else if (products.get(0).isDelivery48()) {
                    titleImage.setImageResource(R.mipmap.ic_category_48h);
                    titleText.setText("Хүргэлт 48 цаг");
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ProductsAdapter(getActivity(), (ArrayList<CartProduct>) products));
            // Sections are appended to the container in arrayLists order, so they stack top to
            // bottom as 48, 24, 30.
            this.container.addView(viewGroup);
        }

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the caller acts while the sheet is still
                // attached.
                onConfirmListener.onConfirm();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Binds one group's products to rows that show the image, name, unit price and expected
     * delivery date.
     */
    public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.RecyclerViewHolders> {
        private Context context;
        ArrayList<CartProduct> productOrders;

        public ProductsAdapter(Context context, ArrayList<CartProduct> productOrders) {
            this.context = context;
            this.productOrders = productOrders;
        }

        public void setProducts(ArrayList<Order> products) {
            this.productOrders = productOrders;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ProductsAdapter.RecyclerViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_delivery_product, parent, false);
            return new RecyclerViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductsAdapter.RecyclerViewHolders holder, int position) {
            CartProduct order = productOrders.get(position);
            if (order != null) {
                try {
                    // Picasso loads the image in the background. The catch logs any exception
                    // thrown while the load is being started, so the name, price and date are
                    // still bound.
                    Picasso.get().load(order.getImage()).into(holder.productImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.nameText.setText(order.getName());
                holder.priceText.setText(Util.getPriceFormat(order.getUnitPrice().doubleValue()));

                // getPossibleDate already returns a yyyy-MM-dd string, and it is parsed and
                // formatted back with the same pattern. The text shown therefore equals that
                // string, and the ParseException branch is not reached for its output.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    Date date = formatter.parse(getPossibleDate(order));
                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String str = formatter.format(date);
                    holder.deliveryTimeText.setText(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public int getItemCount() {
            return productOrders.size();
        }

        public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView productImage;
            TextView nameText;
            TextView priceText;
            TextView deliveryTimeText;

            public RecyclerViewHolders(View itemView) {
                super(itemView);
                productImage = (ImageView) itemView.findViewById(R.id.productImage);
                nameText = (TextView) itemView.findViewById(R.id.nameText);
                priceText = (TextView) itemView.findViewById(R.id.priceText);
                deliveryTimeText = (TextView) itemView.findViewById(R.id.deliveryTimeText);
            }

            @Override
            public void onClick(View view) {

            }
        }
    }

    /**
     * Returns the device's current date, moved forward by whole days: 2 for a 48-hour product, 1
     * for a 24-hour product, and 0 otherwise. The 48-hour check comes first, so a product flagged
     * for both 30 minutes and 48 hours gets today plus two days even though it is listed in the
     * 30-minute section. Calendar.add rolls over month and year ends, so adding one day to the
     * last day of a month yields the first day of the next month.
     */
    String getPossibleDate(CartProduct cartProduct) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        //add days to current date using Calendar.add method
        if (cartProduct.isDelivery48()) {
            c.add(Calendar.DATE, 2);
        } else if (cartProduct.isDelivery24()) {
            c.add(Calendar.DATE, 1);
        }
        return formatter.format(c.getTime());
    }
}
